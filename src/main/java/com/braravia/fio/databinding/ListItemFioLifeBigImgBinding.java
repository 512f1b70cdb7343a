/*
 * Binds the list_item_fio_life_big_img layout, a LinearLayout root holding one large and two small
 * images. inflate creates the views and passes the root to bind. bind finds the three image views
 * in order and either returns them as final fields or throws, naming the first one absent.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;

public final class ListItemFioLifeBigImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fioLifeItemBigImg;

  @NonNull
  public final ImageView fioLifeItemSmallOneImg;

  @NonNull
  public final ImageView fioLifeItemSmallTwoImg;

  private ListItemFioLifeBigImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fioLifeItemBigImg, @NonNull ImageView fioLifeItemSmallOneImg,
      @NonNull ImageView fioLifeItemSmallTwoImg) {
    this.rootView = rootView;
    this.fioLifeItemBigImg = fioLifeItemBigImg;
    this.fioLifeItemSmallOneImg = fioLifeItemSmallOneImg;
    this.fioLifeItemSmallTwoImg = fioLifeItemSmallTwoImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFioLifeBigImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFioLifeBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind requires.
    // parent only contributes layout params, and attaching afterwards needs it to be non-null.
    View root = inflater.inflate(R.layout.list_item_fio_life_big_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFioLifeBigImgBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    // Checks run big, small one, then small two. For example, if both small images are missing,
    // only small one is reported, because the first break ends the block.
    missingId: {
      id = R.id.fio_life_item_big_img;
      ImageView fioLifeItemBigImg = ViewBindings.findChildViewById(rootView, id);
      if (fioLifeItemBigImg == null) {
        break missingId;
      }

      id = R.id.fio_life_item_small_one_img;
      ImageView fioLifeItemSmallOneImg = ViewBindings.findChildViewById(rootView, id);
      if (fioLifeItemSmallOneImg == null) {
        break missingId;
      }

      id = R.id.fio_life_item_small_two_img;
      ImageView fioLifeItemSmallTwoImg = ViewBindings.findChildViewById(rootView, id);
      if (fioLifeItemSmallTwoImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast happens only after all three images are found.
      return new ListItemFioLifeBigImgBinding((LinearLayout) rootView, fioLifeItemBigImg,
          fioLifeItemSmallOneImg, fioLifeItemSmallTwoImg);
    }
    // id is definitely assigned here because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
