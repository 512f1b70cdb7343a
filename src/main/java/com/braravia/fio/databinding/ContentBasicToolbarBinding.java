/*
 * Holds typed references to an app bar's toolbar, its title text view and an action button.
 * inflate produces the app bar layout and passes it to bind, which looks up the three children in
 * a fixed order. If one is missing, bind throws a NullPointerException naming the first one it
 * cannot find; otherwise it returns an immutable holder whose root is the app bar itself.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumButton;
import com.braravia.fio.widgets.EmojiCircularStdBoldTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ContentBasicToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final CircularStdMediumButton bToolbarAction;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EmojiCircularStdBoldTextView tvMainToolbarTitle;

  private ContentBasicToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull CircularStdMediumButton bToolbarAction, @NonNull Toolbar toolbar,
      @NonNull EmojiCircularStdBoldTextView tvMainToolbarTitle) {
    this.rootView = rootView;
    this.bToolbarAction = bToolbarAction;
    this.toolbar = toolbar;
    this.tvMainToolbarTitle = tvMainToolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBasicToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBasicToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_basic_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBasicToolbarBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, after a break, it still identifies the view that
    // was missing. getResourceName then turns it into the readable name used in the message.
    int id;
    missingId: {
      id = R.id.b_toolbar_action;
      CircularStdMediumButton bToolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (bToolbarAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_main_toolbar_title;
      EmojiCircularStdBoldTextView tvMainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an AppBarLayout. Any other root type fails here
      // with a ClassCastException even when all three children were found.
      return new ContentBasicToolbarBinding((AppBarLayout) rootView, bToolbarAction, toolbar,
          tvMainToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
