/*
 * Holds typed references to the views of the widget_banner_section layout, a LinearLayout root
 * with one image and four styled text views. inflate builds the layout and passes its root to
 * bind, and bind can also be called on a tree built elsewhere. bind looks up every child by id and
 * only then calls the private constructor, so all fields are final and non-null for the life of
 * the instance.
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
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.braravia.fio.widgets.WorkSansMediumTextView;

public final class WidgetBannerSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBannerSection;

  @NonNull
  public final CircularStdBookTextView tvBannerSectionDescription;

  @NonNull
  public final CircularStdMediumTextView tvBannerSectionImage;

  @NonNull
  public final CircularStdMediumTextView tvBannerSectionSubtitle;

  @NonNull
  public final WorkSansMediumTextView tvBannerSectionTitle;

  private WidgetBannerSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBannerSection,
      @NonNull CircularStdBookTextView tvBannerSectionDescription,
      @NonNull CircularStdMediumTextView tvBannerSectionImage,
      @NonNull CircularStdMediumTextView tvBannerSectionSubtitle,
      @NonNull WorkSansMediumTextView tvBannerSectionTitle) {
    this.rootView = rootView;
    this.ivBannerSection = ivBannerSection;
    this.tvBannerSectionDescription = tvBannerSectionDescription;
    this.tvBannerSectionImage = tvBannerSectionImage;
    this.tvBannerSectionSubtitle = tvBannerSectionSubtitle;
    this.tvBannerSectionTitle = tvBannerSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout handed to bind; the cast in bind is what allows this narrower
    // return type.
    return rootView;
  }

  @NonNull
  public static WidgetBannerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBannerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the inflated root, and attaching is done by the
    // addView below, so the binding's root is always the inflated layout, never parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.widget_banner_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBannerSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still set to the failing id, and getting past
    // every check returns from inside it. Checks run in a fixed order, so only the first missing
    // view is reported: with both the description and the title absent, the message names
    // tv_banner_section_description.
    missingId: {
      id = R.id.iv_banner_section;
      ImageView ivBannerSection = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerSection == null) {
        break missingId;
      }

      id = R.id.tv_banner_section_description;
      CircularStdBookTextView tvBannerSectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSectionDescription == null) {
        break missingId;
      }

      id = R.id.tv_banner_section_image;
      CircularStdMediumTextView tvBannerSectionImage = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSectionImage == null) {
        break missingId;
      }

      id = R.id.tv_banner_section_subtitle;
      CircularStdMediumTextView tvBannerSectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSectionSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_banner_section_title;
      WorkSansMediumTextView tvBannerSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSectionTitle == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a LinearLayout, even when every child was found.
      return new WidgetBannerSectionBinding((LinearLayout) rootView, ivBannerSection,
          tvBannerSectionDescription, tvBannerSectionImage, tvBannerSectionSubtitle,
          tvBannerSectionTitle);
    }
    // Only reached via a break; getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
