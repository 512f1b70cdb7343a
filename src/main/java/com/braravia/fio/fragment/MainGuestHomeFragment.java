/*
 * Builds the guest landing screen: an intro video that loops from a raw resource and starts muted,
 * a login button, a take-tour entry and a sound toggle. onCreateView wires the views, sets up the
 * player and starts a check for the early-bird promo. After that the player follows the lifecycle:
 * it pauses in onPause, resumes in onResume and is released in onDestroy. mVideoVolume holds the
 * player's volume as read before muting. The sound toggle, onHiddenChanged, mutePlayer and
 * unmutePlayer switch between that value and zero and keep the button's activated state in step.
 */
package com.braravia.fio.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentTransaction;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.braravia.fio.R;
import com.braravia.fio.activity.onboarding.EmailActivity;
import com.braravia.fio.activity.settings.AboutFioDetailActivity;
import com.braravia.fio.fragment.dialog.PopupDialogFragment;
import com.braravia.fio.model.PopupContent;
import com.braravia.fio.retrofit.response.AndroidEarlyBirdResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.google.gson.Gson;

import io.sentry.Sentry;

import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainGuestHomeFragment extends BaseFragment {

    public static final String TAG = "MainGuestHomeFragment";

    private Button mLoginButton;
    /*video*/
    private PlayerView playerView;
    private ExoPlayer player;
    private ImageButton mSoundControlButton;
    private ViewGroup mTakeTourView;

    /**
     * Captured in initializePlayer just before the player is set to zero; unmuting restores it,
     * and it stays 0 until initializePlayer reaches that step.
     */
    private float mVideoVolume;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_guest_home, container, false);
        // initializePlayer attaches the player to the PlayerView found by initializeComponents, so
        // the views must be wired first.
        initializeComponents(view);
        initializePlayer();
        checkAndroidEarlyBirdPromo();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only stops playback, keeping the prepared media and its position for onResume.
        player.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        player.setPlayWhenReady(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Released when the fragment is destroyed, not when its view is; nulling the field
            // lets initializePlayer's check see that no player is held.
            player.release();
            player = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Called when a fragment transaction hides or shows this fragment; the video keeps playing
        // but is muted while hidden and unmuted when shown again, whatever the toggle was before.
        if (hidden) {
            mutePlayer();
        } else {
            unmutePlayer();
        }
    }

    /**
     * Set UI Components
     */
    private void initializeComponents(View view) {
        playerView = view.findViewById(R.id.exoplayer);
        mLoginButton = view.findViewById(R.id.landing_page_login);
        mTakeTourView = view.findViewById(R.id.landing_page_take_tour_view);
        mSoundControlButton = view.findViewById(R.id.landing_page_sound_control_button);
        // Starts deactivated to match the video, which starts silent.
        mSoundControlButton.setActivated(false);

        mLoginButton.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), EmailActivity.class));
        });

        mSoundControlButton.setOnClickListener(v -> {
            // The activated state is the sound flag: activated plays at mVideoVolume, deactivated
            // plays at volume 0.
            v.setActivated(!v.isActivated()); // toggle
            if (v.isActivated()) {
                player.setVolume(mVideoVolume);
            } else {
                player.setVolume(0.00f);
            }
        });

        mTakeTourView.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AboutFioDetailActivity.class);
            intent.putExtra("is_take_tour", true);
            // Started through the activity, so the result with request code 2001 goes to the
            // activity's onActivityResult and not to this fragment.
            getActivity().startActivityForResult(intent, 2001);
        });

        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.tween);
        mSoundControlButton.startAnimation(anim);
    }

    /**
     * Initialize video component
     */
    private void initializePlayer() {
        // Releases any earlier player so that calling this again does not leave two players
        // holding resources.
        if (player != null) {
            player.release();
            player = null;
        }

        player = new ExoPlayer.Builder(getActivity()).build();
        // ZOOM fills the view and crops the video while keeping its aspect ratio.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        playerView.setPlayer(player);
        // No playback controls are shown over the video.
        playerView.setUseController(false);


        /*Get the URI of the raw resource*/
        Uri rawVideoUri = RawResourceDataSource.buildRawResourceUri(R.raw.fio_intro);

        if (rawVideoUri != null) {
            Log.d("ExoPlayer", "Loaded URI: " + rawVideoUri.toString());
        } else {
            Log.e("ExoPlayer", "The Uri is null. Failed to load the video.");
            return;
        }

        /*Testing if raw resource can be loaded
        To test and be really sure we are loading the resource but
        the resouce is returned as InputStream so we will need to call InputStream::close or the leak will be reported.
         */
        try {
            // A missing resource id makes openRawResource throw; the catch below reports that to
            // Sentry, logs it and returns before any media source is set.
            InputStream inputStream = getResources().openRawResource(R.raw.fio_intro);
            if (inputStream == null) {
                Log.e("ExoPlayer", "Failed to load raw resource: fio_intro.");
                return;
            } else {
                Log.d("ExoPlayer", "Raw resource exists and is accessible.");
            }
            inputStream.close();
        }catch (Exception e) {
            Sentry.captureException(e);
            Log.e("ExoPlayer", "Error accessing raw resource: " + e.getMessage(), e);
            return;
        }

        /*Buffer until playing*/
        try {
            /*Build data and media source for the player*/
            String userAgent = Util.getUserAgent(getActivity(), getString(R.string.app_name));

            // The default data source factory can read rawresource: URIs, which
            // ProgressiveMediaSource then plays as a single file.
            DefaultDataSourceFactory dataSourceFactory
                    = new DefaultDataSourceFactory(getActivity(), userAgent);

            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(rawVideoUri));

            player.setMediaSource(mediaSource);
            player.prepare();
            // The default volume is read before muting, so the sound toggle has a level to restore
            // while the video starts silent.
            mVideoVolume = player.getVolume();
            player.setVolume(0);
            player.setPlayWhenReady(true);
            // REPEAT_MODE_ALL restarts the single clip each time it ends.
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            Log.d("ExoPlayer", "Player initialized and playback started.");
        } catch (Exception e) {
            // Preparation errors are reported to Sentry and logged instead of being thrown out of
            // onCreateView.
            Sentry.captureException(e);
            Log.e("ExoPlayer", "Failed to prepare the player: " + e.getMessage(), e);
        }
    }

    private void checkAndroidEarlyBirdPromo() {
        Log.d(TAG, "checkAndroidEarlyBirdPromo: ");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<AndroidEarlyBirdResponse> call = apiInterface.getAndroidEarlyBird();
        // enqueue runs the request asynchronously, and Retrofit on Android delivers the callbacks
        // on the main thread, so the popup can be added from onResponse.
        call.enqueue(new Callback<AndroidEarlyBirdResponse>() {
            @Override
            public void onResponse(Call<AndroidEarlyBirdResponse> call, Response<AndroidEarlyBirdResponse> response) {
                // A response without a body and a failed request both end without any message to
                // the user.
                if (response.body() != null) {
                    AndroidEarlyBirdResponse body = response.body();
                    if (!body.isAndroidEarlyBird()) {return;}
                    Log.d(TAG, "onResponse: early bird promo active");
                    // PopupDialogFragment.shouldShowDialog, given the activity and 1000, decides
                    // whether the popup may appear; if not, only a log line is written.
                    if (PopupDialogFragment.shouldShowDialog(getActivity(), 1000)){
                        showAndroidEarlyBirdPromo();
                    } else {
                        Log.d(TAG, "onResponse: early bird is hidden");
                    }
                }
            }

            @Override
            public void onFailure(Call<AndroidEarlyBirdResponse> call, Throwable t) {
            }
        });
    }

    private void showAndroidEarlyBirdPromo() {
        Log.d(TAG, "showAndroidEarlyBirdPromo: ");
        PopupDialogFragment popupDialogFragment = new PopupDialogFragment();
        PopupContent content = new PopupContent(
                getString(R.string.label_popup_early_bird_title),
                getString(R.string.label_popup_early_bird_content),
                R.drawable.android_early_bird);

        Bundle bundle = new Bundle();
        // The PopupContent is serialised with Gson into the string argument "popup-content".
        bundle.putString("popup-content", new Gson().toJson(content));

        popupDialogFragment.setArguments(bundle);
        if (getActivity() != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.add(popupDialogFragment, "AnnouncementDialogFmt");
            // commitAllowingStateLoss lets the transaction go through even after the activity has
            // saved its state, as can happen when the reply arrives late; the popup may then be
            // lost if the activity is restored.
            ft.commitAllowingStateLoss();
        }
    }

    public void mutePlayer() {
        // Keeps the button's activated state matching the volume, so the next tap on the button
        // unmutes.
        mSoundControlButton.setActivated(false);
        player.setVolume(0.00f);
    }

    public void unmutePlayer() {
        mSoundControlButton.setActivated(true);
        // Restores the volume captured during initialization.
        player.setVolume(mVideoVolume);
    }
}
