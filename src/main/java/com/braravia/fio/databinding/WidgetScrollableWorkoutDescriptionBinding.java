/*
 * Holds typed references to the widget_scrollable_workout_description layout's views: one
 * RoundedImageView and three pairs of title and description text views. inflate adds the layout's
 * views directly into a given parent and passes that parent to bind. bind looks up each required
 * child by id in a fixed order. It either builds the holder or throws, naming the first id that
 * was not found. The holder only stores references and exposes the root through getRoot.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class WidgetScrollableWorkoutDescriptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedImageView rivWorkoutDescription;

  @NonNull
  public final CircularStdMediumTextView tvWorkoutDescriptionFirstDescription;

  @NonNull
  public final CircularStdBookTextView tvWorkoutDescriptionFirstTitle;

  @NonNull
  public final CircularStdMediumTextView tvWorkoutDescriptionSecondDescription;

  @NonNull
  public final CircularStdBookTextView tvWorkoutDescriptionSecondTitle;

  @NonNull
  public final CircularStdMediumTextView tvWorkoutDescriptionThirdDescription;

  @NonNull
  public final CircularStdBookTextView tvWorkoutDescriptionThirdTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null; each argument is stored as given.
   */
  private WidgetScrollableWorkoutDescriptionBinding(@NonNull View rootView,
      @NonNull RoundedImageView rivWorkoutDescription,
      @NonNull CircularStdMediumTextView tvWorkoutDescriptionFirstDescription,
      @NonNull CircularStdBookTextView tvWorkoutDescriptionFirstTitle,
      @NonNull CircularStdMediumTextView tvWorkoutDescriptionSecondDescription,
      @NonNull CircularStdBookTextView tvWorkoutDescriptionSecondTitle,
      @NonNull CircularStdMediumTextView tvWorkoutDescriptionThirdDescription,
      @NonNull CircularStdBookTextView tvWorkoutDescriptionThirdTitle) {
    this.rootView = rootView;
    this.rivWorkoutDescription = rivWorkoutDescription;
    this.tvWorkoutDescriptionFirstDescription = tvWorkoutDescriptionFirstDescription;
    this.tvWorkoutDescriptionFirstTitle = tvWorkoutDescriptionFirstTitle;
    this.tvWorkoutDescriptionSecondDescription = tvWorkoutDescriptionSecondDescription;
    this.tvWorkoutDescriptionSecondTitle = tvWorkoutDescriptionSecondTitle;
    this.tvWorkoutDescriptionThirdDescription = tvWorkoutDescriptionThirdDescription;
    this.tvWorkoutDescriptionThirdTitle = tvWorkoutDescriptionThirdTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetScrollableWorkoutDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is needed because the layout's views are attached into parent rather than wrapped
    // in a root of their own; without one there is nothing to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, LayoutInflater attaches the inflated views to it and returns parent,
    // so the return value is not kept and parent becomes the binding's root.
    inflater.inflate(R.layout.widget_scrollable_workout_description, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetScrollableWorkoutDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // failed. For example, if the image and the first pair are found but the second description is
    // absent, id holds R.id.tv_workout_description_second_description and the later title lookups
    // never run.
    missingId: {
      id = R.id.riv_workout_description;
      RoundedImageView rivWorkoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (rivWorkoutDescription == null) {
        break missingId;
      }

      id = R.id.tv_workout_description_first_description;
      CircularStdMediumTextView tvWorkoutDescriptionFirstDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDescriptionFirstDescription == null) {
        break missingId;
      }

      id = R.id.tv_workout_description_first_title;
      CircularStdBookTextView tvWorkoutDescriptionFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDescriptionFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_workout_description_second_description;
      CircularStdMediumTextView tvWorkoutDescriptionSecondDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDescriptionSecondDescription == null) {
        break missingId;
      }

      id = R.id.tv_workout_description_second_title;
      CircularStdBookTextView tvWorkoutDescriptionSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDescriptionSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_workout_description_third_description;
      CircularStdMediumTextView tvWorkoutDescriptionThirdDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDescriptionThirdDescription == null) {
        break missingId;
      }

      id = R.id.tv_workout_description_third_title;
      CircularStdBookTextView tvWorkoutDescriptionThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDescriptionThirdTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new WidgetScrollableWorkoutDescriptionBinding(rootView, rivWorkoutDescription,
          tvWorkoutDescriptionFirstDescription, tvWorkoutDescriptionFirstTitle,
          tvWorkoutDescriptionSecondDescription, tvWorkoutDescriptionSecondTitle,
          tvWorkoutDescriptionThirdDescription, tvWorkoutDescriptionThirdTitle);
    }
    // Turns the numeric id into its resource name for the message; the exception type is
    // NullPointerException even though the cause is an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
