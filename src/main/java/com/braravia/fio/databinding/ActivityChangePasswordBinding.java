/*
 * Binds the activity_change_password layout: three FieldInputWidget fields, a ProgressBar, and a
 * nested ContentBasicToolbarBinding for the included toolbar. bind checks the ids in a fixed order
 * and throws a NullPointerException naming the first id that is missing, and inflate simply
 * inflates the layout and then calls bind. The nested binding is built during the same bind pass,
 * so the outer binding is only created once the toolbar's binding has also been created.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.FieldInputWidget;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FieldInputWidget changePasswordConfirm;

  @NonNull
  public final FieldInputWidget changePasswordCurrent;

  @NonNull
  public final FieldInputWidget changePasswordNew;

  /**
   * Holds a binding object for the included layout, not a View; its own fields give access to the
   * toolbar's children.
   */
  @NonNull
  public final ContentBasicToolbarBinding include3;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FieldInputWidget changePasswordConfirm,
      @NonNull FieldInputWidget changePasswordCurrent, @NonNull FieldInputWidget changePasswordNew,
      @NonNull ContentBasicToolbarBinding include3, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.changePasswordConfirm = changePasswordConfirm;
    this.changePasswordCurrent = changePasswordCurrent;
    this.changePasswordNew = changePasswordNew;
    this.include3 = include3;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so the returned view is the layout root,
    // and attaching is done by the addView step below.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order confirm, current, new, include3, progress_bar; the first one that
    // is missing sets id for the error message.
    missingId: {
      id = R.id.change_password_confirm;
      FieldInputWidget changePasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordConfirm == null) {
        break missingId;
      }

      id = R.id.change_password_current;
      FieldInputWidget changePasswordCurrent = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordCurrent == null) {
        break missingId;
      }

      id = R.id.change_password_new;
      FieldInputWidget changePasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordNew == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // The included root is wrapped by ContentBasicToolbarBinding.bind, which resolves the
      // toolbar's children against that root; an exception thrown from that call leaves this
      // method directly and is not reported under include3.
      ContentBasicToolbarBinding binding_include3 = ContentBasicToolbarBinding.bind(include3);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has passed, so a layout with
      // a different root type fails here with ClassCastException.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, changePasswordConfirm,
          changePasswordCurrent, changePasswordNew, binding_include3, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
