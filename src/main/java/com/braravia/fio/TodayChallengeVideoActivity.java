/*
 * Plays a challenge's HD stream on the inherited Media3-based player. onCreate parses the
 * challenge JSON from the intent and checks both it and its stream URL; only when both are present
 * does it bind the controls, then set the source and start playback, in that order. A player
 * listener keeps the play and pause buttons in step with the play-when-ready flag, shows a loading
 * dialog while buffering, and reports playback errors to the user and to Sentry.
 */
package com.braravia.fio;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.braravia.fio.activity.base.BaseVideoPlayerActivity;
import com.braravia.fio.retrofit.model.Challenge;
import com.google.gson.Gson;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;

public class TodayChallengeVideoActivity extends BaseVideoPlayerActivity {
    private static String TAG = TodayChallengeVideoActivity.class.getSimpleName();

    /**
     * Key for the challenge JSON written by TodayChallengeActivity when the watch or toolbar
     * button is tapped.
     */
    public static String EXTRA_CHALLENGE = "challenge";

    private Challenge challenge;

    private TextView mTitleTextView;
    private Button mCloseButton;

    /**
     * The player's play and pause buttons found by their exo ids; once the player is ready only
     * one of the two is visible.
     */
    ImageButton playButton, pauseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retrieve challenge data
        challenge = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CHALLENGE), Challenge.class);
        // A missing extra makes Gson return null; the activity then stays open with no player
        // controls or source set up, showing only a toast.
        if (challenge == null) {
            Log.e(TAG, "onCreate: Challenge data is null. Cannot proceed.");
            Toast.makeText(this, "Challenge data unavailable", Toast.LENGTH_SHORT).show();
            return;
        }

        // Validate stream URL
        String streamUrl = challenge.getStreamHdUrl();
        // An empty URL is treated like null, and a Sentry breadcrumb is recorded so later reports
        // carry this context.
        if (streamUrl == null || streamUrl.isEmpty()) {
            Log.e(TAG, "onCreate: Stream URL is null or empty.");
            Sentry.addBreadcrumb(new Breadcrumb("Received invalid stream URL from Backend: URL is null or empty."));
            Toast.makeText(this, "Video URL is unavailable", Toast.LENGTH_SHORT).show();
            return;
        }

        Log.d(TAG, "onCreate: Valid Stream URL - " + streamUrl);

        // Initialize player and set source
        initializePlayerController();
        // The listener is registered in initializePlayerController before the source is set, so
        // state changes caused by loading it reach the listener.
        setSource(streamUrl);
        play();
    }

    private void initializePlayerController() {
        mTitleTextView = findViewById(R.id.video_title);
        mTitleTextView.setText(challenge.getTitle());

        mCloseButton = findViewById(R.id.close_button);

        playButton = findViewById(R.id.exo_play);
        pauseButton = findViewById(R.id.exo_pause);

        // The buttons call the base class play and pause rather than the player directly.
        playButton.setOnClickListener(view -> play());

        pauseButton.setOnClickListener(view -> pause());

        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.d(TAG, "onPlayerStateChanged: ");
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        Log.d(TAG, "onPlayerStateChanged: STATE_BUFFERING");
                        break;
                    case Player.STATE_ENDED:
                        Log.d(TAG, "onPlayerStateChanged: STATE_ENDED");
                        break;
                    case Player.STATE_IDLE:
                        Log.d(TAG, "onPlayerStateChanged: STATE_IDLE");
                        break;
                    case Player.STATE_READY:
                        Log.d(TAG, "onPlayerStateChanged: STATE_READY");

                        // playWhenReady true means playback is running, so only pause is offered;
                        // false offers only play.
                        if (playWhenReady) {
                            playButton.setVisibility(View.GONE);
                            pauseButton.setVisibility(View.VISIBLE);
                        } else {
                            playButton.setVisibility(View.VISIBLE);
                            pauseButton.setVisibility(View.GONE);
                        }
                        break;
                }

                // Every state except buffering hides the loading dialog, including ended and idle;
                // for example BUFFERING then READY shows it and then hides it.
                if (playbackState == Player.STATE_BUFFERING) showLoadingDialog();
                else hideLoadingDialog();

                if (playbackState == Player.STATE_READY) {
                    Log.d(TAG, "onPlayerStateChanged: Ready");
                    Log.d(TAG, "onPlayerStateChanged: Duration" + getPlayer().getDuration());
                    Log.d(TAG, "onPlayerStateChanged: Content Duration" + getPlayer().getContentDuration());
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);

                Log.d(TAG, "onPlayerError: " + error);

                // Add Toast Message
                Toast.makeText(TodayChallengeVideoActivity.this, getString(R.string.error_playing_video), Toast.LENGTH_SHORT).show();

                error.printStackTrace();
                Sentry.captureException(error);
            }
        });
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_today_challenge_video;
    }
}
