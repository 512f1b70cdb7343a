/*
 * A text view with a label and a left-hand icon fetched from a path or URL through Picasso. The
 * three-argument constructor sets the text, starts the load and, on success, sets the bitmap as
 * the left compound drawable. A failure only prints the stack trace, so the label shows without an
 * icon.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;

import com.braravia.fio.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ImageWorkSansMediumTextView extends WorkSansMediumTextView {
    static final String TAG = "ImageWorkSansTV";

    /**
     * Only this constructor sets vertical centering and icon padding; the XML constructors keep
     * the parent's settings.
     */
    public ImageWorkSansMediumTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.item_spacing_margin));
    }

    public ImageWorkSansMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageWorkSansMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageWorkSansMediumTextView(Context context, String imagePath, String title) {
        this(context);
        Log.d(TAG, "ImageWorkSansMediumTextView: constructor");
        setText(title);
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Log.d(TAG, "onBitmapLoaded: ");
                BitmapDrawable bDrawable = new BitmapDrawable(getResources(), bitmap);
                // The bitmap's intrinsic size sets the icon bounds, so the icon is drawn at the
                // loaded image's own size.
                setCompoundDrawablesWithIntrinsicBounds(bDrawable, null, null, null);
                invalidate();
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // No fallback drawable is applied, so the text stays iconless.
                e.printStackTrace();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                Log.d(TAG, "onPrepareLoad: ");
            }
        };
        // Keep a strong reference so the target isn't garbage collected before loading
        setTag(target);
        // The load is asynchronous and Picasso delivers target callbacks on the main thread, so
        // they can update this view directly.
        Picasso.get().load(imagePath).into(target);
    }
}
