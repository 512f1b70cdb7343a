/*
 * Ties the cancel button and clearable text input of content_search_bar_widget to a container the
 * caller already has. inflate places the layout's content inside that container, then binds the
 * container itself, so getRoot returns the parent that was passed in. bind checks the two child
 * ids in order and throws, naming the first one missing.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumButton;
import com.braravia.fio.widgets.ClearableEditText;

public final class ContentSearchBarWidgetBinding implements ViewBinding {
  /**
   * A plain View because the root is whatever container was passed to inflate or bind, not a view
   * created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularStdMediumButton searchBarCancel;

  @NonNull
  public final ClearableEditText searchBarInput;

  private ContentSearchBarWidgetBinding(@NonNull View rootView,
      @NonNull CircularStdMediumButton searchBarCancel,
      @NonNull ClearableEditText searchBarInput) {
    this.rootView = rootView;
    this.searchBarCancel = searchBarCancel;
    this.searchBarInput = searchBarInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSearchBarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A container is needed to inflate into, so a null parent fails at once with the message
    // "parent" and nothing is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent directly, so there is no
    // attachToParent flag and no addView call.
    inflater.inflate(R.layout.content_search_bar_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentSearchBarWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The cancel button is checked before the input, so a layout without either one reports
    // search_bar_cancel.
    missingId: {
      id = R.id.search_bar_cancel;
      CircularStdMediumButton searchBarCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCancel == null) {
        break missingId;
      }

      id = R.id.search_bar_input;
      ClearableEditText searchBarInput = ViewBindings.findChildViewById(rootView, id);
      if (searchBarInput == null) {
        break missingId;
      }

      // The root is stored exactly as given, with no cast, so any View with these two children can
      // be bound.
      return new ContentSearchBarWidgetBinding(rootView, searchBarCancel, searchBarInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
