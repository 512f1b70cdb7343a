/*
 * Binds the content_select_another_workout layout. The inflate overloads build its view tree and
 * pass the root to bind, which finds five child views by id and wraps them, with a
 * ConstraintLayout root, in an immutable holder. Callers then use the public final fields for the
 * children and getRoot for the root. If the layout lacks any of the five ids, bind throws
 * NullPointerException naming the first one missing, so the ids here and in the layout resource
 * must change together.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;

/**
 * Instances are created only through bind, which passes every field non-null, and no field changes
 * after construction.
 */
public final class ContentSelectAnotherWorkoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView ivSelectAnotherWorkoutArrow;

    @NonNull
    public final View topDivider;

    @NonNull
    public final CircularStdMediumTextView tvSelectAnotherWorkoutDescription;

    @NonNull
    public final CircularStdBookTextView tvSelectAnotherWorkoutTitle;

    private ContentSelectAnotherWorkoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomDivider, @NonNull ImageView ivSelectAnotherWorkoutArrow,
            @NonNull View topDivider,
            @NonNull CircularStdMediumTextView tvSelectAnotherWorkoutDescription,
            @NonNull CircularStdBookTextView tvSelectAnotherWorkoutTitle) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.ivSelectAnotherWorkoutArrow = ivSelectAnotherWorkoutArrow;
        this.topDivider = topDivider;
        this.tvSelectAnotherWorkoutDescription = tvSelectAnotherWorkoutDescription;
        this.tvSelectAnotherWorkoutTitle = tvSelectAnotherWorkoutTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSelectAnotherWorkoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params taken from a parent and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSelectAnotherWorkoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params and the inflater
        // returns the layout's own root rather than parent. Attaching is done separately by
        // addView, so a true attachToParent with a null parent fails at that call.
        View root = inflater.inflate(R.layout.content_select_another_workout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSelectAnotherWorkoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block past the return, leaving id set to the view
        // that was not found. Lookups run in field order, so if both dividers are absent only
        // bottomDivider is reported.
        missingId: {
            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.iv_select_another_workout_arrow;
            ImageView ivSelectAnotherWorkoutArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAnotherWorkoutArrow == null) {
                break missingId;
            }

            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.tv_select_another_workout_description;
            CircularStdMediumTextView tvSelectAnotherWorkoutDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAnotherWorkoutDescription == null) {
                break missingId;
            }

            id = R.id.tv_select_another_workout_title;
            CircularStdBookTextView tvSelectAnotherWorkoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAnotherWorkoutTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here even when every child was found.
            return new ContentSelectAnotherWorkoutBinding((ConstraintLayout) rootView, bottomDivider,
                    ivSelectAnotherWorkoutArrow, topDivider, tvSelectAnotherWorkoutDescription,
                    tvSelectAnotherWorkoutTitle);
        }
        // getResourceName turns the int back into a package:type/entry name, so a missing title
        // yields a message ending in id/tv_select_another_workout_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
