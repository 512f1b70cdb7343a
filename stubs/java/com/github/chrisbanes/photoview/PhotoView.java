/*
 * Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2.x, published only on JitPack;
 * Maven Central has only the old 1.x in another package). The app uses it as a plain ImageView:
 * found by id, given an image by Glide and a click listener, so an ImageView with the three view
 * constructors is all it needs.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(@NonNull Context context) {
        super(context);
    }

    public PhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
