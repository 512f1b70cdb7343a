/*
 * Binds the views of the fragment_mind_transcript layout to typed fields, so callers reach them
 * without doing their own id lookups. The inflate overloads build the view tree from that layout
 * and pass its root to bind. bind looks up ten child views by id and either builds an instance
 * holding them or throws, naming the first id it could not find. Callers may also call bind
 * directly on a tree they inflated themselves.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBoldTextView;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds one reference per looked-up view plus the root. Each field is set once in the private
 * constructor, which only bind calls, so an instance never holds a null view.
 */
public final class FragmentMindTranscriptBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies ViewBinding and returns it typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout appBarCollapsingLayout;

  @NonNull
  public final ImageView appBarImage;

  @NonNull
  public final Toolbar appBarToolbar;

  @NonNull
  public final CircularStdBoldTextView appBarToolbarTitle;

  @NonNull
  public final AppBarLayout detailAppBarLayout;

  @NonNull
  public final ImageButton ibMindTranscriptDismiss;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final CircularStdBookTextView tvMindTranscriptContent;

  @NonNull
  public final CircularStdBookTextView tvMindTranscriptSubtitle;

  @NonNull
  public final CircularStdMediumTextView tvMindTranscriptTitle;

  private FragmentMindTranscriptBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout appBarCollapsingLayout, @NonNull ImageView appBarImage,
      @NonNull Toolbar appBarToolbar, @NonNull CircularStdBoldTextView appBarToolbarTitle,
      @NonNull AppBarLayout detailAppBarLayout, @NonNull ImageButton ibMindTranscriptDismiss,
      @NonNull NestedScrollView nsvContainer, @NonNull CircularStdBookTextView tvMindTranscriptContent,
      @NonNull CircularStdBookTextView tvMindTranscriptSubtitle,
      @NonNull CircularStdMediumTextView tvMindTranscriptTitle) {
    this.rootView = rootView;
    this.appBarCollapsingLayout = appBarCollapsingLayout;
    this.appBarImage = appBarImage;
    this.appBarToolbar = appBarToolbar;
    this.appBarToolbarTitle = appBarToolbarTitle;
    this.detailAppBarLayout = detailAppBarLayout;
    this.ibMindTranscriptDismiss = ibMindTranscriptDismiss;
    this.nsvContainer = nsvContainer;
    this.tvMindTranscriptContent = tvMindTranscriptContent;
    this.tvMindTranscriptSubtitle = tvMindTranscriptSubtitle;
    this.tvMindTranscriptTitle = tvMindTranscriptTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflated root gets no layout params from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMindTranscriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMindTranscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root
    // rather than parent, while parent, if given, still supplies that root's layout params.
    View root = inflater.inflate(R.layout.fragment_mind_transcript, parent, false);
    // Attaching is done by hand afterwards; parent is dereferenced only on this branch, so a null
    // parent is accepted when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if it throws, the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMindTranscriptBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it still holds the id that failed. For
      // example, a missing app_bar_image leaves id at R.id.app_bar_image, and the lookups from
      // app_bar_toolbar onward never run.
      id = R.id.app_bar_collapsing_layout;
      CollapsingToolbarLayout appBarCollapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarCollapsingLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_image;
      ImageView appBarImage = ViewBindings.findChildViewById(rootView, id);
      if (appBarImage == null) {
        break missingId;
      }

      id = R.id.app_bar_toolbar;
      Toolbar appBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbar == null) {
        break missingId;
      }

      id = R.id.app_bar_toolbar_title;
      CircularStdBoldTextView appBarToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbarTitle == null) {
        break missingId;
      }

      id = R.id.detail_app_bar_layout;
      AppBarLayout detailAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailAppBarLayout == null) {
        break missingId;
      }

      id = R.id.ib_mind_transcript_dismiss;
      ImageButton ibMindTranscriptDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ibMindTranscriptDismiss == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.tv_mind_transcript_content;
      CircularStdBookTextView tvMindTranscriptContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMindTranscriptContent == null) {
        break missingId;
      }

      id = R.id.tv_mind_transcript_subtitle;
      CircularStdBookTextView tvMindTranscriptSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMindTranscriptSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_mind_transcript_title;
      CircularStdMediumTextView tvMindTranscriptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMindTranscriptTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root itself is not checked by the
      // lookups, so this cast throws ClassCastException if the tree's root is not a
      // CoordinatorLayout.
      return new FragmentMindTranscriptBinding((CoordinatorLayout) rootView,
          appBarCollapsingLayout, appBarImage, appBarToolbar, appBarToolbarTitle,
          detailAppBarLayout, ibMindTranscriptDismiss, nsvContainer, tvMindTranscriptContent,
          tvMindTranscriptSubtitle, tvMindTranscriptTitle);
    }
    // Reached only via a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
