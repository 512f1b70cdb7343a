/*
 * Wraps an action card layout whose root view is itself an ActionCardView. That root is exposed
 * both through getRoot and as actionCardMain. Inflation ends in bind, which only checks for null
 * and casts.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravia.fio.R;
import com.braravia.fio.widgets.ActionCardView;

public final class ActionCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ActionCardView rootView;

  @NonNull
  public final ActionCardView actionCardMain;

  private ActionCardLayoutBinding(@NonNull ActionCardView rootView,
      @NonNull ActionCardView actionCardMain) {
    this.rootView = rootView;
    this.actionCardMain = actionCardMain;
  }

  @Override
  @NonNull
  public ActionCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCardLayoutBinding bind(@NonNull View rootView) {
    // This explicit check fails fast on null, because the root is the only view and no child
    // lookup happens that would otherwise catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields hold the same cast root, and a root of any other type throws ClassCastException.
    ActionCardView actionCardMain = (ActionCardView) rootView;

    return new ActionCardLayoutBinding((ActionCardView) rootView, actionCardMain);
  }
}
