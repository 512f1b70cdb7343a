/*
 * Holds typed references to the widget_cell_cta views: a title, a subtitle, an arrow image, and
 * top and bottom divider views. inflate attaches the layout to a required parent and binds that
 * parent, so the caller's container becomes the root. bind checks each of the five ids in turn and
 * throws on the first one missing, so an instance never holds a null view.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class WidgetCellCtaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so only View members are available on it; the same holds for topDivider.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView ivCellCtaArrow;

  @NonNull
  public final View topDivider;

  @NonNull
  public final CircularStdMediumTextView tvCellCtaSubtitle;

  @NonNull
  public final CircularStdBookTextView tvCellCtaTitle;

  private WidgetCellCtaBinding(@NonNull View rootView, @NonNull View bottomDivider,
      @NonNull ImageView ivCellCtaArrow, @NonNull View topDivider,
      @NonNull CircularStdMediumTextView tvCellCtaSubtitle,
      @NonNull CircularStdBookTextView tvCellCtaTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.ivCellCtaArrow = ivCellCtaArrow;
    this.topDivider = topDivider;
    this.tvCellCtaSubtitle = tvCellCtaSubtitle;
    this.tvCellCtaTitle = tvCellCtaTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCellCtaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a message naming the argument, since the annotation alone does
    // not stop it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_cell_cta, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCellCtaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: with topDivider absent, bottomDivider and ivCellCtaArrow are found, the third
    // lookup breaks out, and the message names topDivider while the two text views are never
    // searched.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.iv_cell_cta_arrow;
      ImageView ivCellCtaArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCellCtaArrow == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_cell_cta_subtitle;
      CircularStdMediumTextView tvCellCtaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCellCtaSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_cell_cta_title;
      CircularStdBookTextView tvCellCtaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCellCtaTitle == null) {
        break missingId;
      }

      return new WidgetCellCtaBinding(rootView, bottomDivider, ivCellCtaArrow, topDivider,
          tvCellCtaSubtitle, tvCellCtaTitle);
    }
    // Built from id as the failed lookup left it, so the message names the view that ended the
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
