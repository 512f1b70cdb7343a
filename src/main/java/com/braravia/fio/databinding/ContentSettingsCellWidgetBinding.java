/*
 * Binds the content_settings_cell_widget layout, a settings row under a ConstraintLayout root.
 * inflate builds the tree and hands its root to bind, which finds two ImageViews, a Switch and two
 * text views by id and stores them in a holder whose fields never change. A layout missing any of
 * these ids makes bind throw NullPointerException with that id's resource name, so the layout and
 * this class must list the same ids.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumTextView;

/**
 * Every public field is non-null and final once bind returns, so callers can read them without
 * null checks.
 */
public final class ContentSettingsCellWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSettingsCellWidgetAccessibilityIcon;

    @NonNull
    public final ImageView ivSettingsCellWidgetIcon;

    @NonNull
    public final Switch swSettingsCellWidgetToggle;

    @NonNull
    public final CircularStdMediumTextView tvSettingsCellWidgetSubtitle;

    /**
     * The title and subtitle share the CircularStdMediumTextView type, so the field, not the view
     * type, tells them apart.
     */
    @NonNull
    public final CircularStdMediumTextView tvSettingsCellWidgetTitle;

    private ContentSettingsCellWidgetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSettingsCellWidgetAccessibilityIcon,
            @NonNull ImageView ivSettingsCellWidgetIcon, @NonNull Switch swSettingsCellWidgetToggle,
            @NonNull CircularStdMediumTextView tvSettingsCellWidgetSubtitle,
            @NonNull CircularStdMediumTextView tvSettingsCellWidgetTitle) {
        this.rootView = rootView;
        this.ivSettingsCellWidgetAccessibilityIcon = ivSettingsCellWidgetAccessibilityIcon;
        this.ivSettingsCellWidgetIcon = ivSettingsCellWidgetIcon;
        this.swSettingsCellWidgetToggle = swSettingsCellWidgetToggle;
        this.tvSettingsCellWidgetSubtitle = tvSettingsCellWidgetSubtitle;
        this.tvSettingsCellWidgetTitle = tvSettingsCellWidgetTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSettingsCellWidgetBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut for a detached row: no parent, no parent layout params, nothing added to any
        // view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSettingsCellWidgetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the row's own root. addView attaches it
        // afterwards only when asked, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.content_settings_cell_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSettingsCellWidgetBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The five lookups run in the order the fields are declared. The first one that returns
        // null breaks to the throw below with id still naming it, and later views are not checked.
        missingId: {
            id = R.id.iv_settings_cell_widget_accessibility_icon;
            ImageView ivSettingsCellWidgetAccessibilityIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingsCellWidgetAccessibilityIcon == null) {
                break missingId;
            }

            id = R.id.iv_settings_cell_widget_icon;
            ImageView ivSettingsCellWidgetIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingsCellWidgetIcon == null) {
                break missingId;
            }

            id = R.id.sw_settings_cell_widget_toggle;
            // The lookup is generic, so it returns the result already typed as Switch; a view with
            // this id but a different class would fail with a ClassCastException at this
            // assignment.
            Switch swSettingsCellWidgetToggle = ViewBindings.findChildViewById(rootView, id);
            if (swSettingsCellWidgetToggle == null) {
                break missingId;
            }

            id = R.id.tv_settings_cell_widget_subtitle;
            CircularStdMediumTextView tvSettingsCellWidgetSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsCellWidgetSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_settings_cell_widget_title;
            CircularStdMediumTextView tvSettingsCellWidgetTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsCellWidgetTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The root must be a ConstraintLayout
            // for this cast to pass.
            return new ContentSettingsCellWidgetBinding((ConstraintLayout) rootView,
                    ivSettingsCellWidgetAccessibilityIcon, ivSettingsCellWidgetIcon,
                    swSettingsCellWidgetToggle, tvSettingsCellWidgetSubtitle,
                    tvSettingsCellWidgetTitle);
        }
        // Runs only after a break, so id is the id whose lookup failed, and getResourceName gives
        // its readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
