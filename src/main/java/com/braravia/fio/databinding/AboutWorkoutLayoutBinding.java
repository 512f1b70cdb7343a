/*
 * Binds the about-workout layout, whose root is a LinearLayout, to typed fields for its
 * description text, its title text and the root itself. Both inflate overloads end in bind, and
 * bind can also wrap a view inflated elsewhere. bind looks up each required child by id and throws
 * if one is absent, so a returned binding always holds non-null views.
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

public final class AboutWorkoutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularStdBookTextView aboutWorkoutDescription;

  @NonNull
  public final LinearLayout aboutWorkoutLayout;

  @NonNull
  public final CircularStdMediumTextView aboutWorkoutTitle;

  private AboutWorkoutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircularStdBookTextView aboutWorkoutDescription,
      @NonNull LinearLayout aboutWorkoutLayout,
      @NonNull CircularStdMediumTextView aboutWorkoutTitle) {
    this.rootView = rootView;
    this.aboutWorkoutDescription = aboutWorkoutDescription;
    this.aboutWorkoutLayout = aboutWorkoutLayout;
    this.aboutWorkoutTitle = aboutWorkoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutWorkoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutWorkoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without attaching
    // the root. Attaching is then done by hand, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.about_workout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutWorkoutLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the view that was not found. For
    // example, a found description with no title leaves id at R.id.about_workout_title, and the
    // message ends with that resource name.
    missingId: {
      id = R.id.about_workout_description;
      CircularStdBookTextView aboutWorkoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (aboutWorkoutDescription == null) {
        break missingId;
      }

      // This field is the root itself, so it and getRoot() return the same object. A root that is
      // not a LinearLayout fails here with ClassCastException.
      LinearLayout aboutWorkoutLayout = (LinearLayout) rootView;

      id = R.id.about_workout_title;
      CircularStdMediumTextView aboutWorkoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutWorkoutTitle == null) {
        break missingId;
      }

      return new AboutWorkoutLayoutBinding((LinearLayout) rootView, aboutWorkoutDescription,
          aboutWorkoutLayout, aboutWorkoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
