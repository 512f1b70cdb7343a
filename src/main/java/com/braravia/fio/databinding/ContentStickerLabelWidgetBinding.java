/*
 * Binds the content_sticker_label_widget layout. Its views are inflated directly into a parent
 * supplied by the caller rather than under a root of their own. inflate attaches them and then
 * binds the parent, so getRoot returns that parent. bind looks up a StickerWidget and a text view
 * beneath the root and throws NullPointerException naming the first id it cannot find.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.StickerWidget;

public final class ContentStickerLabelWidgetBinding implements ViewBinding {
    /**
     * Root is typed as plain View because it is whatever container bind is given, often the
     * caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final StickerWidget stickerLabelWidgetStickerWidget;

    @NonNull
    public final CircularStdBookTextView tvStickerLabelWidgetText;

    private ContentStickerLabelWidgetBinding(@NonNull View rootView,
            @NonNull StickerWidget stickerLabelWidgetStickerWidget,
            @NonNull CircularStdBookTextView tvStickerLabelWidgetText) {
        this.rootView = rootView;
        this.stickerLabelWidgetStickerWidget = stickerLabelWidgetStickerWidget;
        this.tvStickerLabelWidgetText = tvStickerLabelWidgetText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentStickerLabelWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Checked first because parent both receives the inflated views and becomes the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null root. bind then searches beneath parent
        // for the ids instead of beneath a separate root.
        inflater.inflate(R.layout.content_sticker_label_widget, parent);
        return bind(parent);
    }

    @NonNull
    public static ContentStickerLabelWidgetBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run sticker widget first, so if both views are absent the message names
        // sticker_label_widget_sticker_widget.
        missingId: {
            id = R.id.sticker_label_widget_sticker_widget;
            StickerWidget stickerLabelWidgetStickerWidget = ViewBindings.findChildViewById(rootView, id);
            if (stickerLabelWidgetStickerWidget == null) {
                break missingId;
            }

            id = R.id.tv_sticker_label_widget_text;
            CircularStdBookTextView tvStickerLabelWidgetText = ViewBindings.findChildViewById(rootView, id);
            if (tvStickerLabelWidgetText == null) {
                break missingId;
            }

            // Unlike the ConstraintLayout-rooted bindings there is no cast, so any View that
            // contains both ids binds successfully.
            return new ContentStickerLabelWidgetBinding(rootView, stickerLabelWidgetStickerWidget,
                    tvStickerLabelWidgetText);
        }
        // id still holds the id that failed, and getResourceName turns it into a
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
