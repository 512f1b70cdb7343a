/*
 * Binds the views of layout home_fio_life_layout, whose root is a LinearLayout, to typed final
 * fields. bind looks up four child views by id in order and throws naming the first one missing.
 * It also exposes the root itself as homeFioLifeLl.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CustomViewPager;

public final class HomeFioLifeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fioLifeBigImgRv;

  @NonNull
  public final LinearLayout fioLifeShowUsLl;

  @NonNull
  public final CustomViewPager fioLifeTestimonyVp;

  @NonNull
  public final LinearLayout fioLifeVpIndicatorLl;

  /**
   * Same object as rootView: bind takes it from a cast of the root, so no id lookup guards it.
   */
  @NonNull
  public final LinearLayout homeFioLifeLl;

  private HomeFioLifeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fioLifeBigImgRv, @NonNull LinearLayout fioLifeShowUsLl,
      @NonNull CustomViewPager fioLifeTestimonyVp, @NonNull LinearLayout fioLifeVpIndicatorLl,
      @NonNull LinearLayout homeFioLifeLl) {
    this.rootView = rootView;
    this.fioLifeBigImgRv = fioLifeBigImgRv;
    this.fioLifeShowUsLl = fioLifeShowUsLl;
    this.fioLifeTestimonyVp = fioLifeTestimonyVp;
    this.fioLifeVpIndicatorLl = fioLifeVpIndicatorLl;
    this.homeFioLifeLl = homeFioLifeLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFioLifeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFioLifeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_fio_life_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFioLifeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each null result breaks out with id set to that lookup. For example, if
      // fio_life_testimony_vp is absent, the first two lookups succeed and the message names it.
      id = R.id.fio_life_big_img_rv;
      RecyclerView fioLifeBigImgRv = ViewBindings.findChildViewById(rootView, id);
      if (fioLifeBigImgRv == null) {
        break missingId;
      }

      id = R.id.fio_life_show_us_ll;
      LinearLayout fioLifeShowUsLl = ViewBindings.findChildViewById(rootView, id);
      if (fioLifeShowUsLl == null) {
        break missingId;
      }

      id = R.id.fio_life_testimony_vp;
      CustomViewPager fioLifeTestimonyVp = ViewBindings.findChildViewById(rootView, id);
      if (fioLifeTestimonyVp == null) {
        break missingId;
      }

      id = R.id.fio_life_vp_indicator_ll;
      LinearLayout fioLifeVpIndicatorLl = ViewBindings.findChildViewById(rootView, id);
      if (fioLifeVpIndicatorLl == null) {
        break missingId;
      }

      // Cast only after all four lookups, so a root that is not a LinearLayout but holds every id
      // fails here with ClassCastException.
      LinearLayout homeFioLifeLl = (LinearLayout) rootView;

      return new HomeFioLifeLayoutBinding((LinearLayout) rootView, fioLifeBigImgRv, fioLifeShowUsLl,
          fioLifeTestimonyVp, fioLifeVpIndicatorLl, homeFioLifeLl);
    }
    // Yields the package:type/entry name, such as the package followed by
    // :id/fio_life_vp_indicator_ll, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
