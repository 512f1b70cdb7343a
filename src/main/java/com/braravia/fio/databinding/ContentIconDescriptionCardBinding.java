/*
 * Binds the icon description card layout, a LinearLayout root that holds an image view and
 * subtitle and title text views. The no-parent inflate delegates to the three-argument form, which
 * inflates the layout detached, optionally adds the root to the parent, and then calls bind. bind
 * finds the three children in order before it casts the root, so a wrong root type fails with
 * ClassCastException only after all the children resolve.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBoldTextView;
import com.braravia.fio.widgets.CircularStdBookTextView;

public final class ContentIconDescriptionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentIconDescriptionCardImage;

  @NonNull
  public final CircularStdBookTextView contentIconDescriptionCardSubtitle;

  @NonNull
  public final CircularStdBoldTextView contentIconDescriptionCardTitle;

  private ContentIconDescriptionCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentIconDescriptionCardImage,
      @NonNull CircularStdBookTextView contentIconDescriptionCardSubtitle,
      @NonNull CircularStdBoldTextView contentIconDescriptionCardTitle) {
    this.rootView = rootView;
    this.contentIconDescriptionCardImage = contentIconDescriptionCardImage;
    this.contentIconDescriptionCardSubtitle = contentIconDescriptionCardSubtitle;
    this.contentIconDescriptionCardTitle = contentIconDescriptionCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentIconDescriptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentIconDescriptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params while addView
    // does the attaching; that call throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.content_icon_description_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentIconDescriptionCardBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves it naming the missing view; if the image
    // and subtitle are found but the title is not, the message names
    // content_icon_description_card_title.
    missingId: {
      id = R.id.content_icon_description_card_image;
      ImageView contentIconDescriptionCardImage = ViewBindings.findChildViewById(rootView, id);
      if (contentIconDescriptionCardImage == null) {
        break missingId;
      }

      id = R.id.content_icon_description_card_subtitle;
      CircularStdBookTextView contentIconDescriptionCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contentIconDescriptionCardSubtitle == null) {
        break missingId;
      }

      id = R.id.content_icon_description_card_title;
      CircularStdBoldTextView contentIconDescriptionCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentIconDescriptionCardTitle == null) {
        break missingId;
      }

      return new ContentIconDescriptionCardBinding((LinearLayout) rootView,
          contentIconDescriptionCardImage, contentIconDescriptionCardSubtitle,
          contentIconDescriptionCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
