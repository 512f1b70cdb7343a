/*
 * Binds the content_sticker_widget layout, an icon plus a label. inflate adds the layout's views
 * directly into a required parent and binds that parent. bind looks up the ImageView and
 * WorkSansMediumTextView by id beneath the given root and returns a holder with both as final
 * fields. It throws NullPointerException carrying the resource name of the first id not found.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.WorkSansMediumTextView;

public final class ContentStickerWidgetBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivStickerWidgetIcon;

    @NonNull
    public final WorkSansMediumTextView tvStickerWidgetLabel;

    private ContentStickerWidgetBinding(@NonNull View rootView,
            @NonNull ImageView ivStickerWidgetIcon,
            @NonNull WorkSansMediumTextView tvStickerWidgetLabel) {
        this.rootView = rootView;
        this.ivStickerWidgetIcon = ivStickerWidgetIcon;
        this.tvStickerWidgetLabel = tvStickerWidgetLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentStickerWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // A null parent is rejected up front because the views have no root of their own and must
        // go into parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent, since a non-null root makes this inflate overload
        // attach. That is why bind is passed parent, not the inflate result.
        inflater.inflate(R.layout.content_sticker_widget, parent);
        return bind(parent);
    }

    @NonNull
    public static ContentStickerWidgetBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The icon is checked before the label, so when both are missing the error names
        // iv_sticker_widget_icon.
        missingId: {
            id = R.id.iv_sticker_widget_icon;
            ImageView ivStickerWidgetIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStickerWidgetIcon == null) {
                break missingId;
            }

            id = R.id.tv_sticker_widget_label;
            WorkSansMediumTextView tvStickerWidgetLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvStickerWidgetLabel == null) {
                break missingId;
            }

            // rootView is stored uncast, so getRoot returns exactly the view handed to bind.
            return new ContentStickerWidgetBinding(rootView, ivStickerWidgetIcon, tvStickerWidgetLabel);
        }
        // Only reached after a break, so id identifies the missing view and its resource name goes
        // into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
