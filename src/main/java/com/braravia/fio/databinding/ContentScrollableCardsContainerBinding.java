/*
 * Wraps the content_scrollable_cards_container layout and exposes its title, sub-action button,
 * top panel and RecyclerView as typed fields. The inflate methods create the layout, optionally
 * attach it to a parent by hand, and then delegate to bind. bind checks four child ids in a fixed
 * order and throws with the resource name of the first one absent. The root must be a
 * RelativeLayout because bind casts it to that class.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookButton;
import com.braravia.fio.widgets.EmojiCircularStdMediumTextView;

public final class ContentScrollableCardsContainerBinding implements ViewBinding {
  /**
   * Top view of the layout, held as RelativeLayout so getRoot returns it with no cast at the call
   * site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularStdBookButton bScrollableCardsContainerSubAction;

  /**
   * Only the list view itself is exposed. Nothing here sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView scrollableCardsContainerRecycler;

  @NonNull
  public final EmojiCircularStdMediumTextView scrollableCardsContainerTitle;

  /**
   * A second RelativeLayout found below the root. It is a child view, not the root itself.
   */
  @NonNull
  public final RelativeLayout scrollableCardsContainerTopPanel;

  private ContentScrollableCardsContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularStdBookButton bScrollableCardsContainerSubAction,
      @NonNull RecyclerView scrollableCardsContainerRecycler,
      @NonNull EmojiCircularStdMediumTextView scrollableCardsContainerTitle,
      @NonNull RelativeLayout scrollableCardsContainerTopPanel) {
    this.rootView = rootView;
    this.bScrollableCardsContainerSubAction = bScrollableCardsContainerSubAction;
    this.scrollableCardsContainerRecycler = scrollableCardsContainerRecycler;
    this.scrollableCardsContainerTitle = scrollableCardsContainerTitle;
    this.scrollableCardsContainerTopPanel = scrollableCardsContainerTopPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrollableCardsContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the result has no container layout
    // params and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScrollableCardsContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params suited to that parent. The
    // manual addView below runs only when attachToParent is true and needs parent to be non-null
    // then.
    View root = inflater.inflate(R.layout.content_scrollable_cards_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScrollableCardsContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups follow field order, so the sub-action button is checked first. A layout missing both
    // the button and the title reports only the button id, and the recycler, title and top panel
    // are never searched.
    missingId: {
      id = R.id.b_scrollable_cards_container_sub_action;
      CircularStdBookButton bScrollableCardsContainerSubAction = ViewBindings.findChildViewById(rootView, id);
      if (bScrollableCardsContainerSubAction == null) {
        break missingId;
      }

      id = R.id.scrollable_cards_container_recycler;
      RecyclerView scrollableCardsContainerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (scrollableCardsContainerRecycler == null) {
        break missingId;
      }

      id = R.id.scrollable_cards_container_title;
      EmojiCircularStdMediumTextView scrollableCardsContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (scrollableCardsContainerTitle == null) {
        break missingId;
      }

      id = R.id.scrollable_cards_container_top_panel;
      RelativeLayout scrollableCardsContainerTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (scrollableCardsContainerTopPanel == null) {
        break missingId;
      }

      // Runs only after all four lookups return non-null views.
      return new ContentScrollableCardsContainerBinding((RelativeLayout) rootView,
          bScrollableCardsContainerSubAction, scrollableCardsContainerRecycler,
          scrollableCardsContainerTitle, scrollableCardsContainerTopPanel);
    }
    // getResourceName gives the package:type/entry form of the id that broke the block, for
    // example the entry scrollable_cards_container_title when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
