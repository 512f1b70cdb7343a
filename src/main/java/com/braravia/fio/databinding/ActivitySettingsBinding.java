/*
 * Wraps the settings screen's view tree in typed references: its root, a content frame and an
 * included toolbar. Both inflate overloads build R.layout.activity_settings and pass the new root
 * to bind. bind looks up each required view under that root, wraps the toolbar view in its own
 * binding, and throws if a view is absent, so every field of a returned binding was found. Callers
 * read the public fields and pass getRoot() to the screen.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentMainLayout;

  /**
   * Nested binding over the view found under R.id.include, built by
   * ContentBasicToolbarBinding.bind rather than stored as a plain view.
   */
  @NonNull
  public final ContentBasicToolbarBinding include;

  /**
   * The same object as rootView, since bind casts the root and stores it in both.
   */
  @NonNull
  public final RelativeLayout rlContent;

  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentMainLayout, @NonNull ContentBasicToolbarBinding include,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.contentMainLayout = contentMainLayout;
    this.include = include;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs, while a
    // non-null parent still supplies its LayoutParams; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.content_main_layout;
      FrameLayout contentMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentMainLayout == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ContentBasicToolbarBinding binding_include = ContentBasicToolbarBinding.bind(include);

      RelativeLayout rlContent = (RelativeLayout) rootView;

      return new ActivitySettingsBinding((RelativeLayout) rootView, contentMainLayout,
          binding_include, rlContent);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
