/*
 * Gives typed access to the weight, BMI and BMR text views, a LinearLayout around the BMR entry, a
 * label and two plain views of the content_profile_body_info_widget layout. The inflate overloads
 * create the layout with a ConstraintLayout root and hand that root to bind. bind resolves seven
 * child ids one after another and fails on the first absent one. The resulting object only stores
 * references and gives no other behaviour.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class ContentProfileBodyInfoWidgetBinding implements ViewBinding {
  /**
   * Root of the layout, held as ConstraintLayout because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A container, not a text view. The BMR value view is looked up separately as
   * tvProfileBodyInfoBmr.
   */
  @NonNull
  public final LinearLayout llProfileBodyInfoBmr;

  @NonNull
  public final CircularStdBookTextView textView6;

  @NonNull
  public final CircularStdMediumTextView tvProfileBodyInfoBmi;

  @NonNull
  public final CircularStdMediumTextView tvProfileBodyInfoBmr;

  @NonNull
  public final CircularStdMediumTextView tvProfileBodyInfoWeight;

  /**
   * Typed only as View, so a child of any view class with id view4 satisfies the lookup. view5 is
   * handled the same way.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  private ContentProfileBodyInfoWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llProfileBodyInfoBmr, @NonNull CircularStdBookTextView textView6,
      @NonNull CircularStdMediumTextView tvProfileBodyInfoBmi,
      @NonNull CircularStdMediumTextView tvProfileBodyInfoBmr,
      @NonNull CircularStdMediumTextView tvProfileBodyInfoWeight, @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.llProfileBodyInfoBmr = llProfileBodyInfoBmr;
    this.textView6 = textView6;
    this.tvProfileBodyInfoBmi = tvProfileBodyInfoBmi;
    this.tvProfileBodyInfoBmr = tvProfileBodyInfoBmr;
    this.tvProfileBodyInfoWeight = tvProfileBodyInfoWeight;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfileBodyInfoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfileBodyInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that adding the view is controlled only by attachToParent. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_profile_body_info_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfileBodyInfoWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step overwrites id before its lookup, so a break always carries the id that was not
    // found. For example, if the first six views exist and view5 does not, six lookups succeed and
    // the exception names view5.
    missingId: {
      id = R.id.ll_profile_body_info_bmr;
      LinearLayout llProfileBodyInfoBmr = ViewBindings.findChildViewById(rootView, id);
      if (llProfileBodyInfoBmr == null) {
        break missingId;
      }

      id = R.id.textView6;
      CircularStdBookTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_profile_body_info_bmi;
      CircularStdMediumTextView tvProfileBodyInfoBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBodyInfoBmi == null) {
        break missingId;
      }

      id = R.id.tv_profile_body_info_bmr;
      CircularStdMediumTextView tvProfileBodyInfoBmr = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBodyInfoBmr == null) {
        break missingId;
      }

      id = R.id.tv_profile_body_info_weight;
      CircularStdMediumTextView tvProfileBodyInfoWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBodyInfoWeight == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the bound view is not a ConstraintLayout, even
      // when all seven children were found.
      return new ContentProfileBodyInfoWidgetBinding((ConstraintLayout) rootView,
          llProfileBodyInfoBmr, textView6, tvProfileBodyInfoBmi, tvProfileBodyInfoBmr,
          tvProfileBodyInfoWeight, view4, view5);
    }
    // Converts the failing id to its package:type/entry resource name so the exception text shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
