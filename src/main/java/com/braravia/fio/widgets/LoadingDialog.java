/*
 * A loading dialog that loops a four-frame spinner. The constructor sets the layout and window
 * background, then calls BaseDialog's maximizeDialogSize. Next it builds an AnimationDrawable from
 * four icons shown for 500 ms each, a two-second cycle, and starts it on the dialog's ImageView.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.braravia.fio.R;

public class LoadingDialog extends BaseDialog{

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        if (this.getWindow() != null) {
            this.getWindow().setBackgroundDrawableResource(R.color.dialog_normal_background);
        }
        maximizeDialogSize();

        AnimationDrawable mLoaderAnim = new AnimationDrawable();
        mLoaderAnim.addFrame(context.getResources().getDrawable(R.drawable.icon_loader_1), 500);
        mLoaderAnim.addFrame(context.getResources().getDrawable(R.drawable.icon_loader_2), 500);
        mLoaderAnim.addFrame(context.getResources().getDrawable(R.drawable.icon_loader_3), 500);
        mLoaderAnim.addFrame(context.getResources().getDrawable(R.drawable.icon_loader_4), 500);

        // Not one-shot, so the four frames repeat indefinitely instead of stopping on the last
        // icon.
        mLoaderAnim.setOneShot(false);
        ImageView imageAnim = findViewById(R.id.loading_img);
        imageAnim.setImageDrawable(mLoaderAnim);
        mLoaderAnim.start();
    }
}
