/*
 * Binds the fragment_prompt_action_bottom_sheet_dialog layout's two buttons and two text views to
 * typed fields. The inflate overloads create the tree and pass its root to bind. bind finds the
 * four ids in order and either returns an instance holding them, with the root cast to
 * ConstraintLayout, or throws a NullPointerException naming the first id it could not find.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;

/**
 * The constructor is private, so instances exist only through bind, and every public field points
 * at a view that was present when bind ran.
 */
public final class FragmentPromptActionBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bPromptActionBottomSheetDialogOne;

  @NonNull
  public final Button bPromptActionBottomSheetDialogTwo;

  @NonNull
  public final TextView tvPromptActionBottomSheetDialogMessage;

  @NonNull
  public final TextView tvPromptActionBottomSheetDialogTitle;

  private FragmentPromptActionBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bPromptActionBottomSheetDialogOne,
      @NonNull Button bPromptActionBottomSheetDialogTwo,
      @NonNull TextView tvPromptActionBottomSheetDialogMessage,
      @NonNull TextView tvPromptActionBottomSheetDialogTitle) {
    this.rootView = rootView;
    this.bPromptActionBottomSheetDialogOne = bPromptActionBottomSheetDialogOne;
    this.bPromptActionBottomSheetDialogTwo = bPromptActionBottomSheetDialogTwo;
    this.tvPromptActionBottomSheetDialogMessage = tvPromptActionBottomSheetDialogMessage;
    this.tvPromptActionBottomSheetDialogTitle = tvPromptActionBottomSheetDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromptActionBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement and layout params to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromptActionBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater hands back the layout's own root, which
    // bind needs; the attach, if requested, follows by hand.
    View root = inflater.inflate(R.layout.fragment_prompt_action_bottom_sheet_dialog, parent, false);
    // parent is dereferenced only here, so null is accepted whenever attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromptActionBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order matters for reporting: if both button ids are missing, the exception names
      // b_prompt_action_bottom_sheet_dialog_one, since the search stops there.
      id = R.id.b_prompt_action_bottom_sheet_dialog_one;
      Button bPromptActionBottomSheetDialogOne = ViewBindings.findChildViewById(rootView, id);
      if (bPromptActionBottomSheetDialogOne == null) {
        break missingId;
      }

      id = R.id.b_prompt_action_bottom_sheet_dialog_two;
      Button bPromptActionBottomSheetDialogTwo = ViewBindings.findChildViewById(rootView, id);
      if (bPromptActionBottomSheetDialogTwo == null) {
        break missingId;
      }

      id = R.id.tv_prompt_action_bottom_sheet_dialog_message;
      TextView tvPromptActionBottomSheetDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptActionBottomSheetDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_prompt_action_bottom_sheet_dialog_title;
      TextView tvPromptActionBottomSheetDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptActionBottomSheetDialogTitle == null) {
        break missingId;
      }

      // Reached once all four lookups return non-null. The cast assumes the inflated root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentPromptActionBottomSheetDialogBinding((ConstraintLayout) rootView,
          bPromptActionBottomSheetDialogOne, bPromptActionBottomSheetDialogTwo,
          tvPromptActionBottomSheetDialogMessage, tvPromptActionBottomSheetDialogTitle);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
