/*
 * Binds a label text view and a dot View that the layout inflates straight into a caller-supplied
 * parent. Because of that, inflate needs a non-null parent and has no single-argument or
 * attach-flag form. The binding's root is the parent itself, typed as plain View, and both
 * children are looked up beneath it.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class ContentAmbientSoundSelectorWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularStdMediumTextView tvAmbientSoundSelectorWidgetLabel;

  @NonNull
  public final View vAmbientSoundSelectorWidgetDot;

  private ContentAmbientSoundSelectorWidgetBinding(@NonNull View rootView,
      @NonNull CircularStdMediumTextView tvAmbientSoundSelectorWidgetLabel,
      @NonNull View vAmbientSoundSelectorWidgetDot) {
    this.rootView = rootView;
    this.tvAmbientSoundSelectorWidgetLabel = tvAmbientSoundSelectorWidgetLabel;
    this.vAmbientSoundSelectorWidgetDot = vAmbientSoundSelectorWidgetDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required and receives the inflated content directly.
   */
  @NonNull
  public static ContentAmbientSoundSelectorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message parent before inflating, instead of at a later call on null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate adds the inflated content to parent. For
    // that reason the result is ignored and parent is what gets bound.
    inflater.inflate(R.layout.content_ambient_sound_selector_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentAmbientSoundSelectorWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_ambient_sound_selector_widget_label;
      CircularStdMediumTextView tvAmbientSoundSelectorWidgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmbientSoundSelectorWidgetLabel == null) {
        break missingId;
      }

      id = R.id.v_ambient_sound_selector_widget_dot;
      View vAmbientSoundSelectorWidgetDot = ViewBindings.findChildViewById(rootView, id);
      if (vAmbientSoundSelectorWidgetDot == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View type is accepted as root here, unlike the other
      // bindings, which cast to a layout class.
      return new ContentAmbientSoundSelectorWidgetBinding(rootView, tvAmbientSoundSelectorWidgetLabel,
          vAmbientSoundSelectorWidgetDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
