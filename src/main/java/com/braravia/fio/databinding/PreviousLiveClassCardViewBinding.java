/*
 * Binds the previous-live-class card layout, a LinearLayout root holding a rounded background
 * image, a date text and a title text. bind looks up the image, date and title by id. It assigns
 * the root itself to previousLiveClassLinearLayoutView, so that field and getRoot return the same
 * view. A missing child raises NullPointerException naming its id. A root that is not a
 * LinearLayout raises ClassCastException at the cast inside bind.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PreviousLiveClassCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView previousLiveClassBgImage;

  @NonNull
  public final CircularStdBookTextView previousLiveClassDate;

  /**
   * This is always the same object as rootView, so setting attributes on it changes the card's
   * root.
   */
  @NonNull
  public final LinearLayout previousLiveClassLinearLayoutView;

  @NonNull
  public final CircularStdMediumTextView previousLiveClassTitle;

  private PreviousLiveClassCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView previousLiveClassBgImage,
      @NonNull CircularStdBookTextView previousLiveClassDate,
      @NonNull LinearLayout previousLiveClassLinearLayoutView,
      @NonNull CircularStdMediumTextView previousLiveClassTitle) {
    this.rootView = rootView;
    this.previousLiveClassBgImage = previousLiveClassBgImage;
    this.previousLiveClassDate = previousLiveClassDate;
    this.previousLiveClassLinearLayoutView = previousLiveClassLinearLayoutView;
    this.previousLiveClassTitle = previousLiveClassTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviousLiveClassCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding, never the parent, even when attachToParent is true, because the inflater
   * is called with attach false.
   */
  @NonNull
  public static PreviousLiveClassCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.previous_live_class_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviousLiveClassCardViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.previous_live_class_bg_image;
      RoundedImageView previousLiveClassBgImage = ViewBindings.findChildViewById(rootView, id);
      if (previousLiveClassBgImage == null) {
        break missingId;
      }

      // If the image was found but the date is absent, the block exits here with id equal to
      // R.id.previous_live_class_date, and the title is not checked.
      id = R.id.previous_live_class_date;
      CircularStdBookTextView previousLiveClassDate = ViewBindings.findChildViewById(rootView, id);
      if (previousLiveClassDate == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, so it cannot fail a lookup. Its cast
      // runs before the title lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the title is also missing.
      LinearLayout previousLiveClassLinearLayoutView = (LinearLayout) rootView;

      id = R.id.previous_live_class_title;
      CircularStdMediumTextView previousLiveClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (previousLiveClassTitle == null) {
        break missingId;
      }

      return new PreviousLiveClassCardViewBinding((LinearLayout) rootView,
          previousLiveClassBgImage, previousLiveClassDate, previousLiveClassLinearLayoutView,
          previousLiveClassTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
