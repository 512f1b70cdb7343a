/*
 * Binds the content_title_description_widget layout, a title and a description text view. inflate
 * adds the layout's views directly into a parent, which must not be null, and then binds that
 * parent. bind finds both views by id beneath the root and returns them in a holder whose fields
 * never change. Either view missing makes bind throw NullPointerException naming the id that
 * failed first.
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
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class ContentTitleDescriptionWidgetBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * The description uses the Book text view type and the title the Medium one; swapping the view
     * classes in the layout would break the typed lookups in bind.
     */
    @NonNull
    public final CircularStdBookTextView tvTitleDescriptionWidgetDescription;

    @NonNull
    public final CircularStdMediumTextView tvTitleDescriptionWidgetTitle;

    private ContentTitleDescriptionWidgetBinding(@NonNull View rootView,
            @NonNull CircularStdBookTextView tvTitleDescriptionWidgetDescription,
            @NonNull CircularStdMediumTextView tvTitleDescriptionWidgetTitle) {
        this.rootView = rootView;
        this.tvTitleDescriptionWidgetDescription = tvTitleDescriptionWidgetDescription;
        this.tvTitleDescriptionWidgetTitle = tvTitleDescriptionWidgetTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentTitleDescriptionWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Required because the views are inflated into parent and parent becomes the binding root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches to parent through the two-argument overload, and bind then works on parent as
        // the root.
        inflater.inflate(R.layout.content_title_description_widget, parent);
        return bind(parent);
    }

    @NonNull
    public static ContentTitleDescriptionWidgetBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The description is looked up before the title, so with both absent the error names
        // tv_title_description_widget_description.
        missingId: {
            id = R.id.tv_title_description_widget_description;
            CircularStdBookTextView tvTitleDescriptionWidgetDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDescriptionWidgetDescription == null) {
                break missingId;
            }

            id = R.id.tv_title_description_widget_title;
            CircularStdMediumTextView tvTitleDescriptionWidgetTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDescriptionWidgetTitle == null) {
                break missingId;
            }

            // No cast is applied to rootView, so the root may be any View that holds the two ids.
            return new ContentTitleDescriptionWidgetBinding(rootView,
                    tvTitleDescriptionWidgetDescription, tvTitleDescriptionWidgetTitle);
        }
        // id still names the failed lookup, and getResourceName gives it as package:type/entry for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
