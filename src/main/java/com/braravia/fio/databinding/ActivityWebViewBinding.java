/*
 * Gives typed access to the web-view screen's root ConstraintLayout, its WebView, its Toolbar and
 * the toolbar's title view. Both inflate overloads build the tree from R.layout.activity_web_view
 * and pass it to bind. bind resolves each child by ID and fails fast if one is absent, so a
 * returned binding never holds a null reference.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBoldTextView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final Toolbar webViewToolbar;

  @NonNull
  public final CircularStdBoldTextView webViewToolbarTitle;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView,
      @NonNull Toolbar webViewToolbar, @NonNull CircularStdBoldTextView webViewToolbarTitle) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewToolbar = webViewToolbar;
    this.webViewToolbarTitle = webViewToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params. Attaching is done
    // by hand just below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // failed. For example, with web_view present but web_view_toolbar absent, the message carries
    // web_view_toolbar's resource name. Only the first missing view is reported.
    missingId: {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_toolbar;
      Toolbar webViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webViewToolbar == null) {
        break missingId;
      }

      id = R.id.web_view_toolbar_title;
      CircularStdBoldTextView webViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (webViewToolbarTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, webView, webViewToolbar,
          webViewToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
