/*
 * Shows the first onboarding screen. A muted intro video from a raw resource loops behind buttons
 * for email login, a tour, and a sound toggle. onCreate wires the views before it builds the
 * player, because the player attaches to playerView. It then asks the server whether the early
 * bird promo is on and, if the popup check allows, adds a dialog. The lifecycle callbacks pause,
 * resume and release the single player that all of them share.
 */
package com.braravia.fio.activity.onboarding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentManager;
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
import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.activity.settings.AboutFioDetailActivity;
import com.braravia.fio.fragment.dialog.PopupDialogFragment;
import com.braravia.fio.model.PopupContent;
import com.braravia.fio.retrofit.response.AndroidEarlyBirdResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LandingPageActivity extends BaseActivity {

    /**
     * Created in initializePlayer and used by the lifecycle callbacks and the sound button, so it
     * is only set once onCreate has run initializePlayer.
     */
    private ExoPlayer player;
    private PlayerView playerView;
    private ImageButton mSoundControlButton;

    private Button mLoginButton;
    private ViewGroup mTakeTourView;

    /**
     * Volume the player reported before it was muted; unmuting with the sound button restores this
     * level.
     */
    private float mVideoVolume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_page);
        initializeComponents();
        // Must follow initializeComponents, which finds the playerView that the player is attached
        // to.
        initializePlayer();
        checkAndroidEarlyBirdPromo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback while the screen is hidden but keeps its position; onResume starts it
        // again.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources; nothing uses it after this.
        player.release();
    }

    private void initializeComponents() {
        playerView = findViewById(R.id.exoplayer);
        mLoginButton = findViewById(R.id.landing_page_login);
        mTakeTourView = findViewById(R.id.landing_page_take_tour_view);
        mSoundControlButton = findViewById(R.id.landing_page_sound_control_button);
        // Deactivated means muted, which matches the zero volume set in initializePlayer.
        mSoundControlButton.setActivated(false);

        mLoginButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, EmailActivity.class);
            startActivity(intent);
        });

        mSoundControlButton.setOnClickListener(view -> {
            // The state is flipped first, so the check reads the new state: a tap on a muted
            // button activates it and restores mVideoVolume, and the next tap sets the volume back
            // to 0.
            view.setActivated(!view.isActivated());
            if(view.isActivated()) {
                player.setVolume(mVideoVolume);
            } else {
                player.setVolume(0);
            }
        });

        mTakeTourView.setOnClickListener(view -> {
            Intent intent = new Intent(this, AboutFioDetailActivity.class);
            // Both flags tell the tour screen that it was opened from here as a tour.
            intent.putExtra("is_take_tour", true);
            intent.putExtra("is_from_landing", true);
            startActivity(intent);
        });

        Animation tweenAnimation = AnimationUtils.loadAnimation(this, R.anim.tween);
        mSoundControlButton.startAnimation(tweenAnimation);
    }

    private void initializePlayer() {
        player = new ExoPlayer.Builder(this).build();
        // Zoom crops the video to fill the view instead of letterboxing it.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        playerView.setPlayer(player);
        // No playback controls are shown, since the video only serves as a background.
        playerView.setUseController(false);

        // Builds a URI for the bundled intro video so the data source can read it like any other
        // media.
        Uri rawMediaSource = RawResourceDataSource.buildRawResourceUri(R.raw.fio_intro);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
            this,
            Util.getUserAgent(this, getString(R.string.app_name))
        );
        ProgressiveMediaSource.Factory mediaSourceFactory =
            new ProgressiveMediaSource.Factory(dataSourceFactory);
        MediaSource mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(rawMediaSource));

        player.setMediaSource(mediaSource);
        player.prepare();

        // Reads the default volume before muting, so the sound button has a level to return to.
        mVideoVolume = player.getVolume();
        player.setVolume(0);
        player.setPlayWhenReady(true);
        // Loops the single media item indefinitely.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
    }

    private void checkAndroidEarlyBirdPromo() {
        Log.d("BaseActivity", "checkAndroidEarlyBirdPromo: ");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<AndroidEarlyBirdResponse> call = apiInterface.getAndroidEarlyBird();
        call.enqueue(new Callback<AndroidEarlyBirdResponse>() {
            @Override
            public void onResponse(Call<AndroidEarlyBirdResponse> call, Response<AndroidEarlyBirdResponse> response) {
                // A null body, as Retrofit gives for an unsuccessful HTTP status, is treated as no
                // promo.
                if (response.body() != null && response.body().isAndroidEarlyBird()) {
                    Log.d("BaseActivity", "onResponse: early bird promo active");
                    // The popup fragment decides, from this context and the value 1000, whether
                    // the promo may be shown now.
                    if (PopupDialogFragment.shouldShowDialog(LandingPageActivity.this, 1000)) {
                        showAndroidEarlyBirdPromo();
                    } else {
                        Log.d("BaseActivity", "onResponse: early bird is hidden");
                    }
                }
            }

            @Override
            public void onFailure(Call<AndroidEarlyBirdResponse> call, Throwable t) {
            }
        });

    }

    private void showAndroidEarlyBirdPromo() {
        Log.d("BaseActivity", "showAndroidEarlyBirdPromo: ");
        PopupDialogFragment popupDialogFragment = new PopupDialogFragment();
        PopupContent popupContent = new PopupContent(getString(R.string.label_popup_early_bird_title), getString(R.string.label_popup_early_bird_content), R.drawable.android_early_bird);
        Bundle bundle = new Bundle();
        // The popup content goes in as a JSON string under the "popup-content" argument key.
        bundle.putString("popup-content", new Gson().toJson(popupContent));
        popupDialogFragment.setArguments(bundle);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(popupDialogFragment, "AnnouncementDialogFmt");
        // Allowing state loss lets the dialog be added even if the reply arrives after the
        // activity has saved its state; in that case the dialog may not come back on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
