/*
 * A full-size overlay with a title and a close button for an image viewer. Construction makes it
 * fill its parent and inflates the layout. On Android 15 and later it also adds top padding based
 * on the status bar height. The close button forwards taps to a listener set later.
 */
package com.braravia.fio.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravia.fio.R;

public class ImageViewerOverlay extends RelativeLayout {

    private TextView mTitle;
    private Button mClose;

    private OnClickListener mCloseListener;

    public ImageViewerOverlay(Context context) {
        super(context);
        initComponents();
    }

    public ImageViewerOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponents();
    }

    private void initComponents() {
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        LayoutInflater.from(getContext()).inflate(R.layout.content_image_viewer_overlay, this, true);
        mTitle = findViewById(R.id.tv_image_viewer_overlay_title);
        mClose = findViewById(R.id.b_image_viwer_overlay_close_button);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            int statusBarHeight = getStatusBarHeight();
            if (statusBarHeight > 0) {
                // Top padding becomes three quarters of the status bar height, so 96 px gives 72
                // px. Left, right and bottom padding are kept, and nothing changes when the height
                // is unknown.
                setPadding(getPaddingLeft(), (int) (statusBarHeight * 0.75f), getPaddingRight(), getPaddingBottom());
            }
        }
        mClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on close do nothing.
                if (mCloseListener != null) {
                    mCloseListener.onClick(v);
                }
            }
        });
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when the resource
     * is not found, which the caller treats as no padding.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        @SuppressLint("InternalInsetResource") int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setCloseListener(OnClickListener listener) {
        this.mCloseListener = listener;
    }

}
