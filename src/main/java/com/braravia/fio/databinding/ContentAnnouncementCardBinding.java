/*
 * Binds an announcement card whose root is a CardView containing a banner image, a ScrollView and
 * two text views for the title and the content. The root is also exposed as cvAnnouncementCard.
 * inflate builds the card from R.layout.content_announcement_card. bind then resolves the four
 * children and throws on the first one missing.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class ContentAnnouncementCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the root returned by getRoot, not a nested card.
   */
  @NonNull
  public final CardView cvAnnouncementCard;

  @NonNull
  public final ImageView ivPopupBanner;

  @NonNull
  public final ScrollView svPopupDialog;

  @NonNull
  public final CircularStdBookTextView tvPopupContent;

  @NonNull
  public final CircularStdMediumTextView tvPopupTitle;

  /**
   * Private, so instances only come from bind, which receives rootView as both the first and
   * second arguments.
   */
  private ContentAnnouncementCardBinding(@NonNull CardView rootView,
      @NonNull CardView cvAnnouncementCard, @NonNull ImageView ivPopupBanner,
      @NonNull ScrollView svPopupDialog, @NonNull CircularStdBookTextView tvPopupContent,
      @NonNull CircularStdMediumTextView tvPopupTitle) {
    this.rootView = rootView;
    this.cvAnnouncementCard = cvAnnouncementCard;
    this.ivPopupBanner = ivPopupBanner;
    this.svPopupDialog = svPopupDialog;
    this.tvPopupContent = tvPopupContent;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAnnouncementCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAnnouncementCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the root is added to parent below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.content_announcement_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAnnouncementCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a CardView throws ClassCastException even if
      // every child exists.
      CardView cvAnnouncementCard = (CardView) rootView;

      // Checks go banner, scroll view, content, title. A card missing both the content and the
      // title reports tv_popup_content, since that check comes first.
      id = R.id.iv_popup_banner;
      ImageView ivPopupBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupBanner == null) {
        break missingId;
      }

      id = R.id.sv_popup_dialog;
      // This layout's sv_popup_dialog is read as a ScrollView, while
      // ContentAnnouncementDialogBinding reads the same ID as a ViewPager; the type follows the
      // layout being bound.
      ScrollView svPopupDialog = ViewBindings.findChildViewById(rootView, id);
      if (svPopupDialog == null) {
        break missingId;
      }

      id = R.id.tv_popup_content;
      CircularStdBookTextView tvPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupContent == null) {
        break missingId;
      }

      id = R.id.tv_popup_title;
      CircularStdMediumTextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      return new ContentAnnouncementCardBinding((CardView) rootView, cvAnnouncementCard,
          ivPopupBanner, svPopupDialog, tvPopupContent, tvPopupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
