/*
 * Binds the list_item_fio_list_testimony layout: a LinearLayout root with a RoundedImageView and
 * text views for name, country and description, using two text view types. inflate produces the
 * view tree and passes the root to bind, which resolves the four children in the order country,
 * description, image, name. The binding is built only after all four are found; otherwise an
 * exception names the first missing id.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListItemFioListTestimonyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularStdBookTextView fioLifeTestimonyCountryTv;

  @NonNull
  public final CircularStdBookTextView fioLifeTestimonyDescTv;

  @NonNull
  public final RoundedImageView fioLifeTestimonyItemImg;

  @NonNull
  public final CircularStdMediumTextView fioLifeTestimonyNameTv;

  private ListItemFioListTestimonyBinding(@NonNull LinearLayout rootView,
      @NonNull CircularStdBookTextView fioLifeTestimonyCountryTv,
      @NonNull CircularStdBookTextView fioLifeTestimonyDescTv,
      @NonNull RoundedImageView fioLifeTestimonyItemImg,
      @NonNull CircularStdMediumTextView fioLifeTestimonyNameTv) {
    this.rootView = rootView;
    this.fioLifeTestimonyCountryTv = fioLifeTestimonyCountryTv;
    this.fioLifeTestimonyDescTv = fioLifeTestimonyDescTv;
    this.fioLifeTestimonyItemImg = fioLifeTestimonyItemImg;
    this.fioLifeTestimonyNameTv = fioLifeTestimonyNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFioListTestimonyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFioListTestimonyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; a non-null parent is still needed if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_fio_list_testimony, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFioListTestimonyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fio_life_testimony_country_tv;
      // The lookup's generic return type is inferred from the variable, so the match is cast to
      // CircularStdBookTextView at this assignment.
      CircularStdBookTextView fioLifeTestimonyCountryTv = ViewBindings.findChildViewById(rootView, id);
      if (fioLifeTestimonyCountryTv == null) {
        break missingId;
      }

      id = R.id.fio_life_testimony_desc_tv;
      CircularStdBookTextView fioLifeTestimonyDescTv = ViewBindings.findChildViewById(rootView, id);
      if (fioLifeTestimonyDescTv == null) {
        break missingId;
      }

      id = R.id.fio_life_testimony_item_img;
      RoundedImageView fioLifeTestimonyItemImg = ViewBindings.findChildViewById(rootView, id);
      if (fioLifeTestimonyItemImg == null) {
        break missingId;
      }

      id = R.id.fio_life_testimony_name_tv;
      CircularStdMediumTextView fioLifeTestimonyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fioLifeTestimonyNameTv == null) {
        break missingId;
      }

      // All four children are non-null at this point, and the constructor only stores them.
      return new ListItemFioListTestimonyBinding((LinearLayout) rootView,
          fioLifeTestimonyCountryTv, fioLifeTestimonyDescTv, fioLifeTestimonyItemImg,
          fioLifeTestimonyNameTv);
    }
    // For a missing name text view, the message is the prefix followed by the full resource name
    // of fio_life_testimony_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
