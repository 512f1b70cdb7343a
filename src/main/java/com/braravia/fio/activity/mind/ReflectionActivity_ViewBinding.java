/*
 * Binds a ReflectionActivity. The reflection image view and the fragment control view are each
 * stored in the activity and given a debounced click listener, which calls onWallpaperClicked or
 * onClickFragment. unbind clears both activity fields and then removes the listeners through the
 * copies kept in this binding.
 */
package com.braravia.fio.activity.mind;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braravia.fio.R;

public class ReflectionActivity_ViewBinding implements Unbinder {
    private ReflectionActivity target;

    private View view7f0a0232;
    private View view7f0a01be;

    public ReflectionActivity_ViewBinding(ReflectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReflectionActivity_ViewBinding(final ReflectionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_reflection, "field 'mReflection' and method 'onWallpaperClicked'");
        target.mReflection = Utils.castView(view, R.id.iv_reflection, "field 'mReflection'", ImageView.class);
        view7f0a0232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWallpaperClicked();
            }
        });
        // fragmentView is a plain View field, so no cast is made and any view type with this id is
        // accepted.
        view = Utils.findRequiredView(source, R.id.fragment_reflection_control, "field 'fragmentView' and method 'onClickFragment'");
        target.fragmentView = view;
        view7f0a01be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFragment();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before clearing, so a repeated
        // unbind fails with IllegalStateException instead of clearing twice.
        ReflectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReflection = null;
        target.fragmentView = null;

        view7f0a0232.setOnClickListener(null);
        view7f0a0232 = null;
        view7f0a01be.setOnClickListener(null);
        view7f0a01be = null;
    }
}
