/*
 * Binds the two views of the widget_discover_search_bar layout, a cancel button and a clearable
 * text input, after the layout has been attached to a caller's container. inflate needs that
 * container, attaches the layout to it and binds it, so getRoot returns the container itself.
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

public final class WidgetDiscoverSearchBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularStdMediumButton discoverSearchBarCancel;

  @NonNull
  public final ClearableEditText discoverSearchBarInput;

  private WidgetDiscoverSearchBarBinding(@NonNull View rootView,
      @NonNull CircularStdMediumButton discoverSearchBarCancel,
      @NonNull ClearableEditText discoverSearchBarInput) {
    this.rootView = rootView;
    this.discoverSearchBarCancel = discoverSearchBarCancel;
    this.discoverSearchBarInput = discoverSearchBarInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDiscoverSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the layout is attached to it and it becomes
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_discover_search_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetDiscoverSearchBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There are only two lookups: if the cancel button is missing, the input is never searched and
    // the message names discover_search_bar_cancel.
    missingId: {
      id = R.id.discover_search_bar_cancel;
      CircularStdMediumButton discoverSearchBarCancel = ViewBindings.findChildViewById(rootView, id);
      if (discoverSearchBarCancel == null) {
        break missingId;
      }

      id = R.id.discover_search_bar_input;
      ClearableEditText discoverSearchBarInput = ViewBindings.findChildViewById(rootView, id);
      if (discoverSearchBarInput == null) {
        break missingId;
      }

      // Reached only when both views exist; the root is stored uncast, so any container type
      // works.
      return new WidgetDiscoverSearchBarBinding(rootView, discoverSearchBarCancel,
          discoverSearchBarInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
