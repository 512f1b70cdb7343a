/*
 * Binds the content_settings_chevron_right_image layout. It has no id-bound children, so the
 * holder keeps only the view it was given as its root.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravia.fio.R;

public final class ContentSettingsChevronRightImageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ContentSettingsChevronRightImageBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSettingsChevronRightImageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent is required because the views are inflated straight into it and then become the
        // binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root this two-argument inflate attaches the inflated views to parent, so
        // bind receives parent itself rather than a new subtree root.
        inflater.inflate(R.layout.content_settings_chevron_right_image, parent);
        return bind(parent);
    }

    @NonNull
    public static ContentSettingsChevronRightImageBinding bind(@NonNull View rootView) {
        // bind performs no lookups; it only rejects null and stores the view as given.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ContentSettingsChevronRightImageBinding(rootView);
    }
}
