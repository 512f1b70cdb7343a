/*
 * Gives typed access to a card layout's title and description text views, resolved once from a
 * LinearLayout root. The inflate overloads inflate the layout and pass the root to bind, which
 * also accepts an existing tree and throws with the name of the first id it cannot find.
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

public final class TitleDescriptionCardTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularStdBookTextView cardDescription;

  @NonNull
  public final CircularStdMediumTextView cardTitle;

  private TitleDescriptionCardTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull CircularStdBookTextView cardDescription,
      @NonNull CircularStdMediumTextView cardTitle) {
    this.rootView = rootView;
    this.cardDescription = cardDescription;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleDescriptionCardTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleDescriptionCardTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind always runs on the layout's own root. Passing
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.title_description_card_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleDescriptionCardTemplateBinding bind(@NonNull View rootView) {
    int id;
    // card_description is checked before card_title, so when both are absent only card_description
    // is reported.
    missingId: {
      id = R.id.card_description;
      CircularStdBookTextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.card_title;
      CircularStdMediumTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new TitleDescriptionCardTemplateBinding((LinearLayout) rootView, cardDescription,
          cardTitle);
    }
    // Turns the failing id into its full resource name, for example
    // com.braravia.fio:id/card_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
