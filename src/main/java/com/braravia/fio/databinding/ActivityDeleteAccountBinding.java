/*
 * Binds the delete-account layout, a LinearLayout root holding an edit text and an included
 * toolbar, to typed fields. Both inflate overloads end in bind, which looks up each child by
 * resource id in order and throws a NullPointerException naming the first one absent.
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
import com.braravia.fio.widgets.CircularStdMediumEditText;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularStdMediumEditText deleteAccountEt;

  /**
   * Wraps the included toolbar in its own binding, so its views are read through this field rather
   * than by a fresh lookup.
   */
  @NonNull
  public final ContentBasicToolbarBinding deleteAccountToolbar;

  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull CircularStdMediumEditText deleteAccountEt,
      @NonNull ContentBasicToolbarBinding deleteAccountToolbar) {
    this.rootView = rootView;
    this.deleteAccountEt = deleteAccountEt;
    this.deleteAccountToolbar = deleteAccountToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.delete_account_et;
      CircularStdMediumEditText deleteAccountEt = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountEt == null) {
        break missingId;
      }

      id = R.id.delete_account_toolbar;
      // Fetched as a plain View because only its root is needed to build the nested toolbar
      // binding on the next step.
      View deleteAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountToolbar == null) {
        break missingId;
      }
      ContentBasicToolbarBinding binding_deleteAccountToolbar = ContentBasicToolbarBinding.bind(deleteAccountToolbar);

      // Reached only when both lookups succeeded; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, deleteAccountEt,
          binding_deleteAccountToolbar);
    }
    // getResourceName turns the numeric id left from the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
