/*
 * Gives typed access to the views of the fragment_profile layout, including two sub-layouts that
 * are wrapped in their own binding objects. inflate builds the tree from that layout, optionally
 * adds it to a parent, and hands the root to bind. bind looks up nineteen ids in a fixed order and
 * wraps the two sub-layout roots through ListItemProgramListingBinding.bind and
 * ListItemMainUserFavoritesBinding.bind. It then either returns a fully populated instance or
 * throws, naming the first id that was absent. The root must be a RelativeLayout for the final
 * cast to succeed.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.braravia.fio.widgets.CustomSwipeRefreshLayout;
import com.braravia.fio.widgets.HorizontalCardRecyclerWidget;
import com.braravia.fio.widgets.ProfileBodyInfoWidget;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every field is assigned once by the private constructor, which only bind calls, so a caller
 * holding an instance can use each field without null checks.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The tree's root, reachable only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout ablFragmentProfile;

  @NonNull
  public final Button bProfileUpdate;

  @NonNull
  public final ConstraintLayout constraints2;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageButton ibProfileSettings;

  @NonNull
  public final ImageButton ibProfileTakePhoto;

  @NonNull
  public final ProfileBodyInfoWidget profileBodyInfoWidget;

  @NonNull
  public final LinearLayout profileFollowedProgramsLl;

  /**
   * Holds the binding produced from the view found under profile_followed_programs_vg, not that
   * view itself, so callers work with that binding's members rather than with the raw view.
   */
  @NonNull
  public final ListItemProgramListingBinding profileFollowedProgramsVg;

  @NonNull
  public final HorizontalCardRecyclerWidget profileRecentWorkoutRecyclerWidget;

  /**
   * Likewise holds the binding built from the profile_user_favorite_vg view, not the view itself.
   */
  @NonNull
  public final ListItemMainUserFavoritesBinding profileUserFavoriteVg;

  @NonNull
  public final LinearLayout profileUserFavoritesLl;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RecyclerView rvProfileAvatars;

  @NonNull
  public final CustomSwipeRefreshLayout srlProfile;

  @NonNull
  public final CircularStdMediumTextView tvProfileName;

  @NonNull
  public final CircularStdBookTextView tvProfileUpdatedAt;

  @NonNull
  public final View view3;

  @NonNull
  public final View view6;

  /**
   * Takes the nested binding types for the two sub-layout slots, so those arguments must come from
   * their bind calls rather than from the found views.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout ablFragmentProfile, @NonNull Button bProfileUpdate,
      @NonNull ConstraintLayout constraints2, @NonNull Guideline guideline7,
      @NonNull ImageButton ibProfileSettings, @NonNull ImageButton ibProfileTakePhoto,
      @NonNull ProfileBodyInfoWidget profileBodyInfoWidget,
      @NonNull LinearLayout profileFollowedProgramsLl,
      @NonNull ListItemProgramListingBinding profileFollowedProgramsVg,
      @NonNull HorizontalCardRecyclerWidget profileRecentWorkoutRecyclerWidget,
      @NonNull ListItemMainUserFavoritesBinding profileUserFavoriteVg,
      @NonNull LinearLayout profileUserFavoritesLl, @NonNull RelativeLayout relativeLayout2,
      @NonNull RecyclerView rvProfileAvatars, @NonNull CustomSwipeRefreshLayout srlProfile,
      @NonNull CircularStdMediumTextView tvProfileName,
      @NonNull CircularStdBookTextView tvProfileUpdatedAt, @NonNull View view3,
      @NonNull View view6) {
    this.rootView = rootView;
    this.ablFragmentProfile = ablFragmentProfile;
    this.bProfileUpdate = bProfileUpdate;
    this.constraints2 = constraints2;
    this.guideline7 = guideline7;
    this.ibProfileSettings = ibProfileSettings;
    this.ibProfileTakePhoto = ibProfileTakePhoto;
    this.profileBodyInfoWidget = profileBodyInfoWidget;
    this.profileFollowedProgramsLl = profileFollowedProgramsLl;
    this.profileFollowedProgramsVg = profileFollowedProgramsVg;
    this.profileRecentWorkoutRecyclerWidget = profileRecentWorkoutRecyclerWidget;
    this.profileUserFavoriteVg = profileUserFavoriteVg;
    this.profileUserFavoritesLl = profileUserFavoritesLl;
    this.relativeLayout2 = relativeLayout2;
    this.rvProfileAvatars = rvProfileAvatars;
    this.srlProfile = srlProfile;
    this.tvProfileName = tvProfileName;
    this.tvProfileUpdatedAt = tvProfileUpdatedAt;
    this.view3 = view3;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the inflated root receives no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Adding is done here by hand; parent is touched only on this branch, so a null parent is
    // accepted when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both b_profile_update and
      // view6 are missing, only b_profile_update is reported.
      id = R.id.abl_fragment_profile;
      AppBarLayout ablFragmentProfile = ViewBindings.findChildViewById(rootView, id);
      if (ablFragmentProfile == null) {
        break missingId;
      }

      id = R.id.b_profile_update;
      Button bProfileUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bProfileUpdate == null) {
        break missingId;
      }

      id = R.id.constraints2;
      ConstraintLayout constraints2 = ViewBindings.findChildViewById(rootView, id);
      if (constraints2 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.ib_profile_settings;
      ImageButton ibProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (ibProfileSettings == null) {
        break missingId;
      }

      id = R.id.ib_profile_take_photo;
      ImageButton ibProfileTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ibProfileTakePhoto == null) {
        break missingId;
      }

      id = R.id.profile_body_info_widget;
      ProfileBodyInfoWidget profileBodyInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (profileBodyInfoWidget == null) {
        break missingId;
      }

      id = R.id.profile_followed_programs_ll;
      LinearLayout profileFollowedProgramsLl = ViewBindings.findChildViewById(rootView, id);
      if (profileFollowedProgramsLl == null) {
        break missingId;
      }

      id = R.id.profile_followed_programs_vg;
      // Found as a plain View because only its binding is kept. A null still breaks out, with id
      // set to profile_followed_programs_vg.
      View profileFollowedProgramsVg = ViewBindings.findChildViewById(rootView, id);
      if (profileFollowedProgramsVg == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. Any exception it throws leaves this method at
      // once, and profile_recent_workout_recycler_widget and the later ids are never checked.
      ListItemProgramListingBinding binding_profileFollowedProgramsVg = ListItemProgramListingBinding.bind(profileFollowedProgramsVg);

      id = R.id.profile_recent_workout_recycler_widget;
      HorizontalCardRecyclerWidget profileRecentWorkoutRecyclerWidget = ViewBindings.findChildViewById(rootView, id);
      if (profileRecentWorkoutRecyclerWidget == null) {
        break missingId;
      }

      id = R.id.profile_user_favorite_vg;
      View profileUserFavoriteVg = ViewBindings.findChildViewById(rootView, id);
      if (profileUserFavoriteVg == null) {
        break missingId;
      }
      // Same wrapping for the favorites sub-layout; the raw View profileUserFavoriteVg is not kept
      // after this line.
      ListItemMainUserFavoritesBinding binding_profileUserFavoriteVg = ListItemMainUserFavoritesBinding.bind(profileUserFavoriteVg);

      id = R.id.profile_user_favorites_ll;
      LinearLayout profileUserFavoritesLl = ViewBindings.findChildViewById(rootView, id);
      if (profileUserFavoritesLl == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.rv_profile_avatars;
      RecyclerView rvProfileAvatars = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileAvatars == null) {
        break missingId;
      }

      id = R.id.srl_profile;
      CustomSwipeRefreshLayout srlProfile = ViewBindings.findChildViewById(rootView, id);
      if (srlProfile == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      CircularStdMediumTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_profile_updated_at;
      CircularStdBookTextView tvProfileUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUpdatedAt == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only after all nineteen ids resolved. The two nested bindings are passed in place
      // of their views, and the RelativeLayout cast throws ClassCastException if the root is some
      // other type.
      return new FragmentProfileBinding((RelativeLayout) rootView, ablFragmentProfile,
          bProfileUpdate, constraints2, guideline7, ibProfileSettings, ibProfileTakePhoto,
          profileBodyInfoWidget, profileFollowedProgramsLl, binding_profileFollowedProgramsVg,
          profileRecentWorkoutRecyclerWidget, binding_profileUserFavoriteVg, profileUserFavoritesLl,
          relativeLayout2, rvProfileAvatars, srlProfile, tvProfileName, tvProfileUpdatedAt, view3,
          view6);
    }
    // Reached only through a break, with id holding the failed lookup. The resource name, for
    // example one ending in id/view6, lets the NullPointerException message identify the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
