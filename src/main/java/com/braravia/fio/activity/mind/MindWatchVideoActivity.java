/*
 * Plays one "mind" video full screen using the player owned by BaseVideoPlayerActivity. The Mind
 * item arrives as JSON in the intent; if it or its stream URL is missing, setup stops after a
 * toast. Otherwise the custom controls are wired and a player listener is attached. Then the
 * source is set, playback starts and the favorite icon is refreshed. The listener swaps the play
 * and pause buttons, shows a loading dialog while buffering, closes the screen when playback ends
 * and reports playback errors. The favorite button toggles the stored state through FavoriteUtil
 * and redraws the icon from the stored value on success.
 */
package com.braravia.fio.activity.mind;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.ui.AspectRatioFrameLayout;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseVideoPlayerActivity;
import com.braravia.fio.fragment.dialog.MindTranscriptFragment;
import com.braravia.fio.retrofit.model.Mind;
import com.braravia.fio.util.FavoriteUtil;
import com.google.gson.Gson;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;

public class MindWatchVideoActivity extends BaseVideoPlayerActivity {

    private static String TAG = "MindWatchVideoActivity";

    public static String EXTRA_MIND = "mind";

    ImageButton mBack;

    ImageButton mTranscript;

    ImageButton mFavorite;

    TextView mTitle;

    TextView mSubtitle;

    ImageButton playButton;

    ImageButton pauseButton;

    private Mind mind;

    private boolean isFavorite;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_mind_watch_video;
    }

    void back() {
        finish();
    }

    /**
     * Adds the transcript dialog on top of the player for the current item, tagged so it can be
     * found in the fragment manager.
     */
    void transcript() {
        getSupportFragmentManager().beginTransaction()
                .add(MindTranscriptFragment.newInstance(mind), "MindTranscriptFragment")
                .commit();
    }

    void favoriteUpdate() {
        // Asks for the opposite of the last read state; on success the icon is redrawn by
        // rereading the stored value rather than assuming the toggle took effect, and on error
        // nothing changes.
        FavoriteUtil.updateFavorite(MindWatchVideoActivity.this, mind, !isFavorite, new FavoriteUtil.UpdateFavoriteCallback() {
            @Override
            public void onSuccess() {
                checkFav();
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBack = (ImageButton) findViewById(R.id.ib_back);
        mTranscript = (ImageButton) findViewById(R.id.ib_transcript);
        mFavorite = (ImageButton) findViewById(R.id.ib_favorite);
        mTitle = (TextView) findViewById(R.id.tv_mind_watch_video_title);
        mSubtitle = (TextView) findViewById(R.id.tv_mind_watch_video_subtitle);
        // These ids are the media3 control buttons in the custom layout; their click handlers are
        // replaced in initializePlayerController.
        playButton = (ImageButton) findViewById(R.id.exo_play);
        pauseButton = (ImageButton) findViewById(R.id.exo_pause);

        mind = new Gson().fromJson(getIntent().getStringExtra(EXTRA_MIND), Mind.class);

        // Setup stops here without finishing the activity, so the screen stays open with no source
        // set and nothing playing.
        if (this.mind == null) {
            Log.e(TAG, "onCreate: Mind object is null. Cannot proceed.");
            Toast.makeText(this, "Video data unavailable", Toast.LENGTH_SHORT).show();
            return;
        }

        String streamUrl = this.mind.getStreamUrl();
        if (streamUrl == null || streamUrl.isEmpty()) {
            Log.e(TAG, "onCreate: Stream URL is null or empty. Cannot proceed.");
            // The breadcrumb is attached to later Sentry events; no event is sent from here.
            Sentry.addBreadcrumb(new Breadcrumb("Received invalid stream URL from Backend: URL is null or empty."));
            Toast.makeText(this, "Video URL is unavailable", Toast.LENGTH_SHORT).show();
            return;
        }

        Log.d(TAG, "onCreate: Valid Stream URL - " + streamUrl);

        // Called before setSource so the listener is registered before the first playback state
        // changes.
        initializePlayerController();

        // Zoom resizing together with cropping scale fills the whole view, trimming the edges when
        // the video's aspect ratio differs from the screen's.
        getPlayerView().setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

        // Sets Scaling Mode
        getPlayer().setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

        setSource(streamUrl);

        this.play();

        // Runs last because it needs the parsed mind and the favorite button found above.
        checkFav();
    }

    private void initializePlayerController() {
        mTitle.setText(mind.getTitle());
        mSubtitle.setText(mind.getAuthor());

        playButton.setOnClickListener(v -> play());

        pauseButton.setOnClickListener(v -> pause());

        addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.d(TAG, "onPlayerStateChanged: ");
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        Log.d(TAG, "onPlayerStateChanged: STATE_IDLE");
                        break;
                    case Player.STATE_BUFFERING:
                        Log.d(TAG, "onPlayerStateChanged: STATE_BUFFERING");
                        break;
                    // Only the ready state swaps the controls: playing shows pause, paused shows
                    // play; other states leave the buttons as they are.
                    case Player.STATE_READY:
                        if (playWhenReady) {
                            playButton.setVisibility(View.GONE);
                            pauseButton.setVisibility(View.VISIBLE);
                        } else {
                            playButton.setVisibility(View.VISIBLE);
                            pauseButton.setVisibility(View.GONE);
                        }
                        Log.d(TAG, "onPlayerStateChanged: STATE_READY");
                        break;
                    case Player.STATE_ENDED:
                        Log.d(TAG, "onPlayerStateChanged: STATE_ENDED");
                        break;
                }

                // show progress when its buffer until the video play back is ready
                if (playbackState == Player.STATE_BUFFERING) {
                    showLoadingDialog();
                } else {
                    hideLoadingDialog();
                }

                if (playbackState == Player.STATE_READY) {
                    Log.d(TAG, "onPlayerStateChanged: Ready");
                    Log.d(TAG, "onPlayerStateChanged: Duration" + getPlayer().getDuration());
                    Log.d(TAG, "onPlayerStateChanged: Content Duration" + getPlayer().getContentDuration());
                }

                // Reaching the end of the video closes the screen instead of leaving a finished
                // player on display.
                if (playbackState == Player.STATE_ENDED) {
                    // terminate activity
                    finish();
                }

            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);

                Log.d(TAG, "onPlayerError: ");

                Toast.makeText(MindWatchVideoActivity.this, getString(R.string.error_playing_video), Toast.LENGTH_SHORT).show();
                error.printStackTrace();

                // Besides the toast, every playback error is sent to Sentry; the screen stays
                // open.
                Sentry.captureException(error);
            }

        });

        mBack.setOnClickListener(v -> back());

        mTranscript.setOnClickListener(v -> transcript());

        mFavorite.setOnClickListener(v -> favoriteUpdate());
    }

    private void checkFav() {
        // Reads the stored favorite state for this item under the "mind" type and keeps it in
        // isFavorite, which the next toggle inverts.
        isFavorite = FavoriteUtil.checkIsFavorite(mind.getId(), "mind");

        if (this.isFavorite)
            mFavorite.setImageResource(R.drawable.ic_favourite_on);
        else
            mFavorite.setImageResource(R.drawable.ic_favourite_off);
    }

}
