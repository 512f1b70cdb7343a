/*
 * Binds a WallpaperActivity's wallpaper image view and fragment control view into its fields and
 * routes taps on them to onWallpaperClicked and onClickFragment through debounced listeners. Both
 * views are also kept here so unbind can detach the listeners after the activity's fields are
 * nulled. The binding supports only one unbind.
 */
package com.braravia.fio.activity.mind;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braravia.fio.R;

public class WallpaperActivity_ViewBinding implements Unbinder {
    private WallpaperActivity target;

    private View view7f0a023b;
    private View view7f0a01bf;

    public WallpaperActivity_ViewBinding(WallpaperActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it. They call this parameter
     * directly, not this.target, which unbind sets to null.
     */
    public WallpaperActivity_ViewBinding(final WallpaperActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_wallpaper, "field 'mWallpaper' and method 'onWallpaperClicked'");
        target.mWallpaper = Utils.castView(view, R.id.iv_wallpaper, "field 'mWallpaper'", ImageView.class);
        view7f0a023b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWallpaperClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_wallpaper_control, "field 'fragmentView' and method 'onClickFragment'");
        // fragmentView is a plain View, so this view is stored without a type check.
        target.fragmentView = view;
        view7f0a01bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFragment();
            }
        });
    }

    @Override
    public void unbind() {
        WallpaperActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWallpaper = null;
        target.fragmentView = null;

        view7f0a023b.setOnClickListener(null);
        view7f0a023b = null;
        view7f0a01bf.setOnClickListener(null);
        view7f0a01bf = null;
    }
}
