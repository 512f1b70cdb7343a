/*
 * Shows the current user's profile screen: name and body info, progress pictures, followed
 * programs and favorites, fetched with Retrofit using the session's bearer token. onViewCreated
 * binds the views, registers a local broadcast receiver and calls loadAllData, whose asynchronous
 * callbacks store results in SessionSingleton and write them into the views. The isRequesting
 * flags are shared between the request callbacks and checkOngoingRequests, which stops the
 * pull-to-refresh spinner once no tracked request is in flight. The followed-programs and
 * favorites sections are rebuilt from SessionSingleton's cached lists on every resume or unhide,
 * so they need no network call. The camera button asks for permissions through Dexter, lets
 * EasyImage pick a picture, and hands the chosen file to UpdateProgressActivity from
 * onActivityResult.
 */
package com.braravia.fio.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braravia.fio.MainActivity;
import com.braravia.fio.R;
import com.braravia.fio.activity.profile.UpdateProgressActivity;
import com.braravia.fio.activity.settings.RecentWorkoutsIndexActivity;
import com.braravia.fio.activity.settings.SettingsActivity;
import com.braravia.fio.activity.viewer.ImageViewerActivity;
import com.braravia.fio.adapter.CardItemsAdapter;
import com.braravia.fio.adapter.ProgramAdapter;
import com.braravia.fio.adapter.ProgressPicturesAdapter;
import com.braravia.fio.adapter.UserFavoriteAdapter;
import com.braravia.fio.helper.DateTimeUtil;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.FollowedProgram;
import com.braravia.fio.retrofit.model.ProgramListing;
import com.braravia.fio.retrofit.model.Progress;
import com.braravia.fio.retrofit.model.UserProfile;
import com.braravia.fio.retrofit.model.Workout;
import com.braravia.fio.retrofit.response.GetProfileResponse;
import com.braravia.fio.retrofit.response.GetProgressResponse;
import com.braravia.fio.retrofit.response.GetRecentWorkoutsResponse;
import com.braravia.fio.retrofit.response.GetUserFavoritesResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.ConverterUtil;
import com.braravia.fio.util.NavigationUtil;
import com.braravia.fio.widgets.HorizontalCardRecyclerWidget;
import com.braravia.fio.widgets.ImageViewerOverlay;
import com.braravia.fio.widgets.ProfileBodyInfoWidget;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import io.sentry.Sentry;
import io.sentry.protocol.User;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import static androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL;

/**
 * Fragment holding the profile screen; its view references are valid only between onViewCreated
 * and onDestroyView, so callbacks that touch views guard with isAdded.
 */
public class ProfileFragment extends BaseFragment {
    public static final String TAG = "ProfileFragment";
    /**
     * Bundle key under which onSaveInstanceState stores the profile as JSON and onViewCreated
     * reads it back.
     */
    private static final String EXTRA_PROFILE = "profile";

    /**
     * Set to true when a request starts and back to false in both its success and failure
     * callbacks; checkOngoingRequests reads all three together.
     */
    private boolean isRequestingProfile = false;
    private boolean isRequestingRecentWorkouts = false;
    private boolean isRequestingProgress = false;

    private ImageViewerOverlay mImageOverlayView;
    private ImageButton mCamera;
    private ProfileBodyInfoWidget mProfileBodyInfoWidget;
    private TextView mName;
    private RecyclerView mProfileAvatarRecycler;
    private TextView mUpdatedAt;
    private HorizontalCardRecyclerWidget mRecentWorkoutsRecycler;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Last profile returned by the server, or restored from saved state; it is serialized to JSON
     * and passed to UpdateProgressActivity when not null.
     */
    private UserProfile mProfile;

    /**
     * Reversed copies of the progress list built by showPhoto, in the order the image viewer
     * displays them.
     */
    private List<Progress> newProgressPictures;

    /**
     * Fired by a local broadcast with the "profile_changed" action; it re-fetches profile and
     * progress but does not turn the refresh spinner on.
     */
    private BroadcastReceiver mProfileChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("onReceive: mProfileChangedReceiver");
            requestProfile();
            requestProgress();
        }
    };

    private BroadcastReceiver mRecentWorkoutsChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * Starts settings from the hosting activity with request code 2002, so the result is delivered
     * to the activity's onActivityResult rather than to this fragment's.
     */
    private View.OnClickListener mSettingsClickedListener = (view) -> {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);

        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, 2002);
        }
    };

    /**
     * Opens UpdateProgressActivity without a picture; the profile extra is omitted when no profile
     * has loaded yet.
     */
    private View.OnClickListener mUpdateProgressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), UpdateProgressActivity.class);
            if (mProfile != null)
                intent.putExtra("profile", new Gson().toJson(mProfile));
            startActivity(intent);
        }
    };

    /**
     * On Android 12 (S) and later only the camera permission is requested; on older versions
     * camera and external storage are requested together.
     */
    private View.OnClickListener mCameraClickListener = (view) -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            final PermissionListener permissionListener = new PermissionListener() {
                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                               PermissionToken token) {
                    // Continuing the request lets the system dialog appear even when a rationale
                    // would normally be shown first.
                    token.continuePermissionRequest();
                }

                @Override
                public void onPermissionGranted(final PermissionGrantedResponse response) {
                    // Request code 0 here is matched by EasyImage in onActivityResult; a denial on
                    // this path opens nothing.
                    EasyImage.openChooserWithGallery(ProfileFragment.this, "Pick image", 0);
                }

                @Override public void onPermissionDenied(PermissionDeniedResponse response) {}
            };

            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.CAMERA)
                    .withListener(permissionListener).check();
        }
        else {
            final MultiplePermissionsListener multiplePermissionsListener = new MultiplePermissionsListener() {
                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                               PermissionToken token) {
                    token.continuePermissionRequest();
                }

                @Override
                public void onPermissionsChecked(final MultiplePermissionsReport report) {
                    // On older versions a denial of either permission falls back to the gallery
                    // only, so the user can still pick an existing image.
                    if (report.areAllPermissionsGranted()) {
                        EasyImage.openChooserWithGallery(ProfileFragment.this, "Pick image", 0);
                    } else {
                        EasyImage.openGallery(ProfileFragment.this, 0);
                    }
                }
            };

            Dexter.withActivity(getActivity())
                    .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(multiplePermissionsListener).check();
        }
    };

    /**
     * Kept between calls so the previous decoration can be removed; without that, every resume
     * would add another divider and the gaps would widen.
     */
    private DividerItemDecoration userFavDividerItemDecoration;
    private LinearLayout userFavoriteLl;
    private ViewGroup userFavoriteVg;
    /**
     * Rebuilds the favorites section from SessionSingleton's cached list; it runs on resume, on
     * unhide and after the favorites request returns, so it must tolerate being called repeatedly.
     */
    private void loadUserFavorites() {
        TextView userFavoritesTitleTv= userFavoriteVg.findViewById(R.id.user_favorites_title_tv);
        Button userFavoritesSubActionBtn = userFavoriteVg.findViewById(R.id.user_favorites_subaction_btn);
        RecyclerView userFavoritesRv = userFavoriteVg.findViewById(R.id.user_favorites_listing_rv);
        TextView noneYetTv = userFavoriteVg.findViewById(R.id.none_yet_tv);

        userFavoritesTitleTv.setText(getString(R.string.profile_favorites));

        userFavoritesRv.setLayoutManager(new LinearLayoutManager(getActivity(), HORIZONTAL, false));
        // The drawable is looked up through getActivity, so this method must only run while the
        // fragment is attached.
        Drawable drawable = getActivity().getDrawable(R.drawable.divider_horizontal_16);
        if (drawable != null) {
            if (userFavDividerItemDecoration != null) {
                userFavoritesRv.removeItemDecoration(userFavDividerItemDecoration);
            }

            userFavDividerItemDecoration = new DividerItemDecoration(getActivity(), HORIZONTAL);
            userFavDividerItemDecoration.setDrawable(drawable);
            userFavoritesRv.addItemDecoration(userFavDividerItemDecoration);
        }

        // An empty list hides the list and shows the "none yet" text; the "see all" button is made
        // INVISIBLE rather than GONE so it keeps its place in the header.
        List<Object> userFavorites = SessionSingleton.instance().getUserFavorites();

        if (userFavorites.size() > 0) {
            userFavoritesSubActionBtn.setVisibility(View.VISIBLE);
            userFavoritesRv.setVisibility(View.VISIBLE);
            noneYetTv.setVisibility(View.GONE);
            UserFavoriteAdapter userFavoriteAdapter = new UserFavoriteAdapter(userFavorites);
            userFavoritesRv.setAdapter(userFavoriteAdapter);
            userFavoritesSubActionBtn.setOnClickListener((v) -> NavigationUtil.routeToUserFavorites(getActivity()));
        }
        else {
            userFavoritesSubActionBtn.setVisibility(View.INVISIBLE);
            userFavoritesRv.setVisibility(View.GONE);
            noneYetTv.setVisibility(View.VISIBLE);
            noneYetTv.setText(getString(R.string.profile_list_none_yet));
        }
    }

    private DividerItemDecoration dividerItemDecoration;
    private LinearLayout followedProgramsLl;
    private ViewGroup followedProgramsVg;
    /**
     * Same repeatable rebuild as loadUserFavorites, but for followed programs, with a clickable
     * "get started" prompt when there are none.
     */
    private void loadFollowedPrograms() {
        TextView tvProgramListingTitle = followedProgramsVg.findViewById(R.id.tv_program_listing_title);
        Button bProgramListingSubAction = followedProgramsVg.findViewById(R.id.b_program_listing_sub_action);
        RecyclerView rvProgramListing = followedProgramsVg.findViewById(R.id.rv_program_listing);
        TextView noneYetTv = followedProgramsVg.findViewById(R.id.none_yet_tv);

        tvProgramListingTitle.setText(getString(R.string.profile_programs_follow));

        rvProgramListing.setLayoutManager(new LinearLayoutManager(getActivity(), HORIZONTAL, false));
        Drawable drawable = getActivity().getDrawable(R.drawable.divider_horizontal_16);
        if (drawable != null) {
            if (dividerItemDecoration != null) {
                rvProgramListing.removeItemDecoration(dividerItemDecoration);
            }

            dividerItemDecoration = new DividerItemDecoration(getActivity(), HORIZONTAL);
            dividerItemDecoration.setDrawable(drawable);
            rvProgramListing.addItemDecoration(dividerItemDecoration);
        }

        // Each FollowedProgram is unwrapped into its program, so programs and followedPrograms
        // have the same size and order, and the adapter receives both.
        List<FollowedProgram> followedPrograms = SessionSingleton.instance().getFollowedPrograms();
        List programs = new ArrayList<>();
        for (FollowedProgram fp: followedPrograms) {
            programs.add(fp.getProgram());
        }

        if (programs.size() > 0) {
            bProgramListingSubAction.setVisibility(View.VISIBLE);
            rvProgramListing.setVisibility(View.VISIBLE);
            noneYetTv.setVisibility(View.GONE);
            ProgramAdapter programAdapter = new ProgramAdapter(followedPrograms, programs, true);
            rvProgramListing.setAdapter(programAdapter);

            bProgramListingSubAction.setOnClickListener((v) -> {
                ProgramListing programListing = new ProgramListing();
                programListing.setTitle(getString(R.string.profile_programs_follow));
                programListing.setPrograms(programs);
                programListing.setIsCustom(true);

                Bundle bundle = new Bundle();
                // Logs a screen view for analytics before routing to the full followed-program
                // index, which receives the same programs list as a custom listing.
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Body");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ProfileFragment");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

                NavigationUtil.routeToFollowedProgramIndexActivity(getActivity(), programListing);
            });
        }
        else {
            bProgramListingSubAction.setVisibility(View.INVISIBLE);
            rvProgramListing.setVisibility(View.GONE);
            noneYetTv.setVisibility(View.VISIBLE);

            // The "get started" text is searched for inside the longer "none yet" sentence to find
            // where the link should begin.
            String getStartedString = getString(R.string.profile_list_get_started);
            String noneYetString = getString(R.string.profile_list_none_yet_get_started);

            SpannableString str = new SpannableString(noneYetString);

            // The resource string is compiled as a regular expression, so any regex metacharacters
            // in it would change what is matched; if no match is found the text is shown without a
            // link.
            Pattern pattern = Pattern.compile(getStartedString);
            Matcher matcher = pattern.matcher(str);
            if (matcher.find()) {
                // Both spans run from the start of the match to the end of the whole string, so
                // everything after the "get started" text is also clickable and colored.
                str.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Navigation only happens when hosted in MainActivity; in any other host
                        // the click does nothing.
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).goToDiscovery();
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, matcher.start(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cornFlowerBlue)), matcher.start(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // LinkMovementMethod is required for the ClickableSpan to receive touch events;
            // without it the link would be drawn but not react.
            noneYetTv.setMovementMethod(LinkMovementMethod.getInstance());
            noneYetTv.setText(str);
        }
    }

    /**
     * Copies each Progress, reverses the copies, and mirrors the tapped index so it points at the
     * same picture in the reversed list before launching the viewer.
     */
    private void showPhoto(List<Progress> progressList, int progressIndex) {
        newProgressPictures = new ArrayList<>(progressList.size());
        for (Progress item: progressList) {
            Progress newItem = new Progress(item);
            newProgressPictures.add(newItem);
        }
        // The viewer shows the pictures in reverse order, so mirror the index
        Collections.reverse(newProgressPictures);
        // With five pictures and a tap at index 1, the mirrored index is (5 - 1) - 1 = 3, which is
        // the same item after the list is reversed.
        progressIndex = (progressList.size() - 1) - progressIndex;

        mImageOverlayView = new ImageViewerOverlay(getContext());
        mImageOverlayView.setTitle(DateTimeUtil.dateToMMMdyyyy(progressList.get(progressIndex).getUpdatedAtDate()));

        // URLs and titles are both taken from the reversed list, so the position passed to the
        // viewer lines up with both.
        List<String> imageUrls = newProgressPictures.stream()
                .map(Progress::getImageUrl)
                .collect(Collectors.toList());

        ArrayList<String> titleList = new ArrayList<>();
        for (Progress progress: newProgressPictures) {
            titleList.add(DateTimeUtil.dateToMMMdyyyy(progress.getUpdatedAtDate()));
        }

        showImageViewer(getContext(), imageUrls, progressIndex, titleList);
    }

    private void loadImage(ImageView view, String url) {
        Glide.with(this)
                .load(url)
                .into(view);
    }

    /**
     * Unregisters both receivers registered in onViewCreated, keeping registration tied to the
     * view's lifetime so repeated view creation does not stack receivers.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mProfileChangedReceiver);
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mRecentWorkoutsChangedReceiver);
        }
    }

    /**
     * Refreshes the body widget and both cached lists without network traffic; a full reload only
     * happens in onViewCreated, on pull-to-refresh or on a profile-changed broadcast.
     */
    @Override
    public void onResume() {
        super.onResume();
        mProfileBodyInfoWidget.refreshProfileData();
        loadFollowedPrograms();
        loadUserFavorites();
    }

    /**
     * Fragments switched by hide and show do not get onResume, so the cached lists are rebuilt
     * here when the fragment becomes visible again; isAdded guards the getActivity and getString
     * calls.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (isAdded()) {
                loadFollowedPrograms();
                loadUserFavorites();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    /**
     * EasyImage recognizes its own request codes and ignores others; when at least one file is
     * picked, only the first is forwarded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                super.onImagePickerError(e, source, type);
                Timber.d("onImagePickerError:");
                e.printStackTrace();
            }

            @Override
            public void onImagesPicked(@NonNull List<File> imageFiles, EasyImage.ImageSource source, int type) {
                Timber.d("onImagesPicked:");

                if (imageFiles.size() > 0) {
                    Intent intent = new Intent(getActivity(), UpdateProgressActivity.class);
                    if (mProfile != null)
                        intent.putExtra("profile", new Gson().toJson(mProfile));
                    // The picked file's path is sent as a string extra; UpdateProgressActivity
                    // reads the picture from that path.
                    intent.putExtra("profile_image", imageFiles.get(0).getPath());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Restores the saved profile, binds views and listeners, registers the receivers and only then
     * calls loadAllData, because the request callbacks write into these views.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // Gson turns the stored "null" text back into a null profile, so a state saved before
            // any profile loaded restores as null.
            mProfile = new Gson().fromJson(savedInstanceState.getString(EXTRA_PROFILE), UserProfile.class);
        }

        mImageOverlayView = new ImageViewerOverlay(view.getContext());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(view.getContext());

        mSwipeRefreshLayout = view.findViewById(R.id.srl_profile);
        // Pull-to-refresh runs the same reload as the first load.
        mSwipeRefreshLayout.setOnRefreshListener(this::loadAllData);

        LocalBroadcastManager.getInstance(view.getContext()).registerReceiver(mProfileChangedReceiver,
                                                new IntentFilter("profile_changed"));
        LocalBroadcastManager.getInstance(view.getContext()).registerReceiver(mRecentWorkoutsChangedReceiver,
                                                new IntentFilter("recent_workouts_changed"));

        ImageButton ibSettings = view.findViewById(R.id.ib_profile_settings);
        ibSettings.setOnClickListener(mSettingsClickedListener);

        Button bUpdateProgress = view.findViewById(R.id.b_profile_update);
        bUpdateProgress.setOnClickListener(mUpdateProgressClickListener);

        mName = view.findViewById(R.id.tv_profile_name);

        mCamera = view.findViewById(R.id.ib_profile_take_photo);
        mCamera.setOnClickListener(mCameraClickListener);

        mProfileAvatarRecycler = view.findViewById(R.id.rv_profile_avatars);
        // Reverse layout puts the first adapter item at the right end of the horizontal row.
        mProfileAvatarRecycler.setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, true));

        // Add space in between Avatar items
        mProfileAvatarRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Gives every avatar item 24dp of space on its right side, converted to pixels for
                // the current display.
                outRect.right = ConverterUtil.dpToIntPixels(getContext(), 24);
            }
        });

        mUpdatedAt = view.findViewById(R.id.tv_profile_updated_at);

        mProfileBodyInfoWidget = view.findViewById(R.id.profile_body_info_widget);

        mRecentWorkoutsRecycler = view.findViewById(R.id.profile_recent_workout_recycler_widget);
        mRecentWorkoutsRecycler.setVisibility(View.GONE);

        followedProgramsLl = (LinearLayout)view.findViewById(R.id.profile_followed_programs_ll);
        followedProgramsVg = (ViewGroup)view.findViewById(R.id.profile_followed_programs_vg);

        userFavoriteLl = (LinearLayout)view.findViewById(R.id.profile_user_favorites_ll);
        userFavoriteVg = (ViewGroup)view.findViewById(R.id.profile_user_favorite_vg);

        loadAllData();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // A null profile is serialized as the JSON text "null", which Gson reads back as null on
        // restore.
        outState.putString(EXTRA_PROFILE, new Gson().toJson(mProfile));
        super.onSaveInstanceState(outState);
    }

    /**
     * Turns the spinner on before starting the requests; it is turned off by checkOngoingRequests,
     * and the favorites request does not touch the flags, so it never keeps the spinner running.
     */
    private void loadAllData() {
        mSwipeRefreshLayout.setRefreshing(true);

        requestProfile();
        requestProgress();

        requestUserFavorite();
    }

    /**
     * Fetches the profile; on a body containing a profile it caches it in the session, tags Sentry
     * error reports with the user's id, email and name, and fills the views.
     */
    private void requestProfile() {
        isRequestingProfile = true;

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetProfileResponse> call = apiInterface.getProfile(SessionSingleton.instance().getBearerToken());
        call.enqueue(new Callback<GetProfileResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetProfileResponse> call, @NonNull Response<GetProfileResponse> response) {
                // The flag is cleared before the body is checked, so an empty or error response
                // still lets the spinner stop.
                isRequestingProfile = false;
                GetProfileResponse res = response.body();
                if (res != null && res.getUserProfile() != null) {
                    SessionSingleton.instance().setUserProfile(res.getUserProfile());

                    User sentryUser = new User();
                    sentryUser.setId(String.valueOf(res.getUserProfile().getId()));
                    sentryUser.setEmail(res.getUserProfile().getEmail());
                    sentryUser.setUsername(res.getUserProfile().getFullName());
                    Sentry.setUser(sentryUser);

                    loadProfile(res.getUserProfile());
                }

                checkOngoingRequests();
            }

            @Override
            public void onFailure(@NonNull Call<GetProfileResponse> call, Throwable t) {
                isRequestingProfile = false;
                checkOngoingRequests();
            }
        });
    }

    /**
     * Fetches the latest progress entry and the full picture list in one call.
     */
    private void requestProgress() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        isRequestingProgress = true;

        Call<GetProgressResponse> geProgressCall = apiInterface.getProgressPicture(SessionSingleton.instance().getBearerToken());
        geProgressCall.enqueue(new Callback<GetProgressResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetProgressResponse> call, @NonNull Response<GetProgressResponse> response) {
                // The spinner is released before rendering, and views are only touched while the
                // fragment is still attached.
                isRequestingProgress = false;
                checkOngoingRequests();

                GetProgressResponse res = response.body();
                if (res != null && isAdded()) {
                    loadProgress(res.getLatestProgress());

                    loadProgressPictures(res.getProgressList());
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetProgressResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                isRequestingProgress = false;
                checkOngoingRequests();
            }
        });
    }

    private void requestRecentWorkouts() {
        isRequestingRecentWorkouts = true;

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetRecentWorkoutsResponse> call = apiInterface.getRecentWorkouts(SessionSingleton.instance().getBearerToken());
        call.enqueue(new Callback<GetRecentWorkoutsResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetRecentWorkoutsResponse> call, @NonNull Response<GetRecentWorkoutsResponse> response) {
                isRequestingRecentWorkouts = false;
                GetRecentWorkoutsResponse recentWorkoutsResponse = response.body();
                if (recentWorkoutsResponse != null && isAdded()) {
                    loadRecentWorkouts(recentWorkoutsResponse.getWorkoutListings());
                }

                checkOngoingRequests();
            }

            @Override
            public void onFailure(@NonNull Call<GetRecentWorkoutsResponse> call, Throwable t) {
                isRequestingRecentWorkouts = false;
                checkOngoingRequests();
            }
        });
    }

    /**
     * Fetches favorites into SessionSingleton and redraws the section if still attached; a failure
     * stores an empty list but does not redraw.
     */
    private void requestUserFavorite() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetUserFavoritesResponse> call = apiInterface.getUserFavorites(SessionSingleton.instance().getBearerToken());
        call.enqueue(new Callback<GetUserFavoritesResponse>() {

            @Override
            public void onResponse(@NonNull Call<GetUserFavoritesResponse> call, @NonNull Response<GetUserFavoritesResponse> response) {
                if (response.body() != null) {
                    ArrayList<Object> userFavorites = response.body().getData().getUserFavorite();
                    SessionSingleton.instance().setUserFavoritesFromRaw(userFavorites);
                    if (isAdded()) {
                        loadUserFavorites();
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<GetUserFavoritesResponse> call, Throwable t) {
                SessionSingleton.instance().setUserFavoritesFromRaw(new ArrayList<>());
            }
        });
    }

    /**
     * Keeps the profile for later use by the update screen and saved state, then fills the name
     * and the body info widget.
     */
    private void loadProfile(UserProfile profile) {
        mProfile = profile;

        mName.setText(profile.getFullName());
        mProfileBodyInfoWidget.setProfile(profile);
    }

    /**
     * A null latest progress clears the "updated at" text so a stale date is not shown.
     */
    private void loadProgress(Progress progress) {
        if (progress != null) {
            mUpdatedAt.setText(getString(R.string.profile_updated_at, DateTimeUtil.dateToMMMdyyyy(progress.getUpdatedAtDate())));
        }
        else {
            mUpdatedAt.setText("");
        }
    }

    private void loadRecentWorkouts(List<Workout> workouts) {
        if (workouts != null && workouts.size() == 0) {
            mRecentWorkoutsRecycler.setVisibility(View.INVISIBLE);
        }
        else if (workouts != null) {
            mRecentWorkoutsRecycler.setVisibility(View.VISIBLE);
        }
        CardItemsAdapter adapter = new CardItemsAdapter(workouts);
        mRecentWorkoutsRecycler.setTitle(getString(R.string.profile_recent_workouts));
        mRecentWorkoutsRecycler.setRecyclerAdapter(adapter);
        mRecentWorkoutsRecycler.setSubActionClickedListener(() -> {
            Intent workoutsIndexIntent = new Intent(getContext(), RecentWorkoutsIndexActivity.class);
            getActivity().startActivity(workoutsIndexIntent);
        });
    }

    /**
     * Rebuilds the avatar row for the given list; tapping a picture opens it in the full-screen
     * viewer.
     */
    private void loadProgressPictures(List<Progress> progressList) {
        // Add margin to camera icon if user has pictures uploaded
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCamera.getLayoutParams();
        // With at least one picture the camera button is pushed 96dp to the right; with none the
        // margin is reset to 0.
        if (progressList.size() > 0) {
            layoutParams.leftMargin = ConverterUtil.dpToIntPixels(getContext(), 96);
        }
        else {
            layoutParams.leftMargin = 0;
        }


        ProgressPicturesAdapter adapter = new ProgressPicturesAdapter(progressList);
        // The adapter reports the tapped position in progressList order, which showPhoto mirrors
        // for the reversed viewer list.
        adapter.setListener((position) -> showPhoto(progressList, position));
        mProfileAvatarRecycler.setAdapter(adapter);
    }

    /**
     * Passes URLs, titles and the start position to the viewer as intent extras; any failure while
     * building or starting the intent is logged instead of thrown.
     */
    private void showImageViewer(Context context, List<String> imageUrls, int startPosition, ArrayList<String> titleList) {
        try {
            Intent intent = new Intent(context, ImageViewerActivity.class);
            intent.putStringArrayListExtra("extra_image_urls", new ArrayList<>(imageUrls));
            intent.putStringArrayListExtra("extra_titles", titleList);
            intent.putExtra("extra_start_position", startPosition);

            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        } catch (Exception e) {
            Timber.e(e, "Failed to start ImageViewerActivity");
        }
    }

    /**
     * Stops the spinner only when every tracked request has finished, whether it succeeded or
     * failed, so the last callback to return is the one that hides it.
     */
    private void checkOngoingRequests() {
        if (!isRequestingProfile && !isRequestingProgress && !isRequestingRecentWorkouts) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
