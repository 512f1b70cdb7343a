/*
 * Holds typed references to the views that the widget_banner_section_cta layout places in a
 * caller's container: a barrier, two images and three styled text views. inflate attaches the
 * layout to the given parent and then binds the parent itself, so getRoot returns the caller's
 * container rather than a new view. bind can also run on any existing view that holds these six
 * ids.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.braravia.fio.widgets.WorkSansMediumTextView;

public final class WidgetBannerSectionCtaBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a plain View so that any container class is accepted without
   * a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivBannerSectionCta;

  @NonNull
  public final CircularStdBookTextView tvBannerSectionCtaDescription;

  @NonNull
  public final CircularStdMediumTextView tvBannerSectionCtaSubtitle;

  @NonNull
  public final WorkSansMediumTextView tvBannerSectionCtaTitle;

  private WidgetBannerSectionCtaBinding(@NonNull View rootView, @NonNull Barrier barrier5,
      @NonNull ImageView imageView4, @NonNull ImageView ivBannerSectionCta,
      @NonNull CircularStdBookTextView tvBannerSectionCtaDescription,
      @NonNull CircularStdMediumTextView tvBannerSectionCtaSubtitle,
      @NonNull WorkSansMediumTextView tvBannerSectionCtaTitle) {
    this.rootView = rootView;
    this.barrier5 = barrier5;
    this.imageView4 = imageView4;
    this.ivBannerSectionCta = ivBannerSectionCta;
    this.tvBannerSectionCtaDescription = tvBannerSectionCtaDescription;
    this.tvBannerSectionCtaSubtitle = tvBannerSectionCtaSubtitle;
    this.tvBannerSectionCtaTitle = tvBannerSectionCtaTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBannerSectionCtaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here, before inflation,
    // with an exception naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is unused
    // because the lookups go through parent.
    inflater.inflate(R.layout.widget_banner_section_cta, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBannerSectionCtaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, and id then holds that view's id. For example, if imageView4
    // is absent, barrier5 has already been found, the message names imageView4's resource, and the
    // last four lookups never run.
    missingId: {
      id = R.id.barrier5;
      // findChildViewById searches the children of rootView and returns null instead of throwing
      // when no view has the id; a root that is not a ViewGroup finds nothing.
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_banner_section_cta;
      ImageView ivBannerSectionCta = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerSectionCta == null) {
        break missingId;
      }

      id = R.id.tv_banner_section_cta_description;
      CircularStdBookTextView tvBannerSectionCtaDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSectionCtaDescription == null) {
        break missingId;
      }

      id = R.id.tv_banner_section_cta_subtitle;
      CircularStdMediumTextView tvBannerSectionCtaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSectionCtaSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_banner_section_cta_title;
      WorkSansMediumTextView tvBannerSectionCtaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSectionCtaTitle == null) {
        break missingId;
      }

      return new WidgetBannerSectionCtaBinding(rootView, barrier5, imageView4, ivBannerSectionCta,
          tvBannerSectionCtaDescription, tvBannerSectionCtaSubtitle, tvBannerSectionCtaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
