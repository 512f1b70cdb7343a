/*
 * Abstract base for video screens. onCreate keeps the screen on, sets the subclass layout, gets a
 * Cast context when one is available, and builds an ExoPlayer attached to the PlayerView.
 * Subclasses pick a source with one of four setters: an HLS stream, a remote progressive file over
 * HTTP, a local file, or a raw resource. Each setter sets the source and prepares it without
 * starting playback; play and pause switch playWhenReady. Listeners added through addListener are
 * recorded so onDestroy can remove them before releasing the player. play, pause, seekTo,
 * addListener, onPause and onDestroy assume the player exists, so they must run after onCreate.
 */
package com.braravia.fio.activity.base;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;

import com.braravia.fio.R;
import com.google.android.gms.cast.framework.CastContext;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoPlayerActivity extends BaseActivity {

    private ExoPlayer player;
    private PlayerView playerView;
    /**
     * Listeners are remembered here so onDestroy can detach each one from the player.
     */
    private List<Player.Listener> mPlayerEventListener = new ArrayList<>();
    private static String TAG = "BaseVideoPlayerActivity";
    public static String EXTRA_LIVE_STREAM = "live_stream";
    public CastContext mCastContext;
    protected final static int QUALITY_SD = 0;
    protected final static int QUALITY_HD = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(getLayoutResourceId());
        // The Cast context is null when the Cast framework cannot be initialized, so callers must
        // check it.
        mCastContext = initializeCastContextIfAvailable();
        enableEdgeToEdgeSupport();
        initializePlayer();
    }

    public abstract int getLayoutResourceId();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        Log.d(TAG, "onWindowFocusChanged: " + hasFocus);
        // The system UI is hidden again each time the window regains focus, for example after a
        // dialog closes.
        if(hasFocus)
            hideSystemUI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback but keeps the prepared source and position, so play can resume from the
        // same point.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        // Listeners are removed before release, so none of them gets callbacks during teardown.
        for (Player.Listener listener : mPlayerEventListener)
            player.removeListener(listener);

        player.release();
    }

    private void initializePlayer() {
        try {
            // If the player already exists, release it first
            if (player != null) {
                player.release();
                player = null;
            }

            // Initialize a new ExoPlayer instance
            player = new ExoPlayer.Builder(this).build();

            // Find the PlayerView in the layout
            playerView = findViewById(R.id.exoplayer);
            // Without the view, the player stays built but unattached; the source setters still
            // work on it.
            if (playerView == null) {
                Log.e(TAG, "initializePlayer: PlayerView is null");
                return;
            }

            // Attach the player to the PlayerView
            playerView.setPlayer(player);

        } catch (Exception e) {
            Log.e(TAG, "initializePlayer: Error initializing player", e);
        }
    }

    public void hidePlayerView(){
        // This only lowers the opacity to 0.9; the view stays visible and keeps its place in the
        // layout.
        getPlayerView().setAlpha(0.9f);
    }

    protected void addListener(Player.Listener listener) {
        mPlayerEventListener.add(listener);
        // The listener is added to both the list and the player, so the player must already exist.
        player.addListener(listener);
    }

    protected void setSource(String url) {
        if (url == null || url.isEmpty()) {
            Log.e(TAG, "setSource: streamSource is null or empty");
            return;
        }

        try {
            // setSource treats the URL as an HLS stream: HlsMediaSource expects a playlist, and it
            // is read through a default data source whose user agent is built from the app name.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, getString(R.string.app_name)));

            MediaItem mediaItem = MediaItem.fromUri(url);
            HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(mediaItem);

            if (player != null) {
                player.setMediaSource(mediaSource);
                // prepare loads the source, but playback starts only once play sets playWhenReady.
                player.prepare();
            } else {
                Log.e(TAG, "setSource: Player is null");
            }
        } catch (Exception e) {
            Sentry.captureException(e);
            Log.e(TAG, "setSource: Error preparing media source", e);
        }
    }

    protected void setRemoteSource(String url) {
        if (url == null || url.isEmpty()) {
            Log.e(TAG, "setRemoteSource: URL is null or empty");
            return;
        }

        try {
            Uri uri = Uri.parse(url);
            // Only schemes that begin with "http" pass, which covers both http and https.
            if (uri == null || uri.getScheme() == null || !uri.getScheme().startsWith("http")) {
                Log.e(TAG, "setRemoteSource: Invalid URL");
                return;
            }

            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                    .setUserAgent(Util.getUserAgent(this, "com.braravia.fio"));

            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri));

            if (player != null) {
                player.setMediaSource(mediaSource);
                player.prepare();
            } else {
                Log.e(TAG, "setRemoteSource: Player is null");
            }
        } catch (Exception e) {
            Sentry.captureException(e);
            Log.e(TAG, "setRemoteSource: Error preparing media source", e);
        }
    }

    protected void setLocalSource(String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            Log.e(TAG, "setLocalSource: Invalid file path");
            return;
        }

        try {
            // Wrap the file path in a URI
            Uri uri = Uri.parse(filePath);
            if (uri == null) {
                Log.e(TAG, "setLocalSource: URI is null");
                return;
            }

            // Use the default data source factory
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, getString(R.string.app_name)));

            // Prepare the media source
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri));

            if (player != null) {
                player.setMediaSource(mediaSource);
                player.prepare();
            } else {
                Log.e(TAG, "setLocalSource: Player is null");
            }
        } catch (Exception e) {
            Sentry.captureException(e);
            Log.e(TAG, "setLocalSource: Error preparing media source", e);
        }
    }

    protected void setAssetsSource(int rawResourceId) {
        if (player == null) {
            Log.e(TAG, "setAssetsSource: Player is null. Cannot proceed.");
            return;
        }

        try {
            // Build the raw resource URI
            Uri rawResourceUri = RawResourceDataSource.buildRawResourceUri(rawResourceId);

            if (rawResourceUri == null) {
                Log.e(TAG, "setAssetsSource: Failed to build Uri for the raw resource.");
                return;
            }

            Log.d(TAG, "setAssetsSource: Built URI - " + rawResourceUri.toString());

            // Data source factory that reads from raw resources
            DataSource.Factory dataSourceFactory = new DataSource.Factory() {
                @NonNull
                @Override
                public DataSource createDataSource() {
                    // Each data source reads through the application context rather than the
                    // activity.
                    return new RawResourceDataSource(getApplicationContext());
                }
            };

            // Create MediaItem with the raw resource URI
            MediaItem mediaItem = MediaItem.fromUri(rawResourceUri);

            if (mediaItem == null) {
                Log.e(TAG, "setAssetsSource: Failed to create MediaItem.");
                return;
            }

            // Create the MediaSource using the custom data source factory
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(mediaItem);

            if (mediaSource == null) {
                Log.e(TAG, "setAssetsSource: Failed to create MediaSource.");
                return;
            }

            // Set the MediaSource to the player
            player.setMediaSource(mediaSource);
            player.prepare();
            // Of the four source setters, only this one moves input focus to the player view.
            playerView.requestFocus();
            Log.d(TAG, "setAssetsSource: Media source successfully set and prepared.");
        } catch (Exception e) {
            Sentry.captureException(e);
            Log.e(TAG, "setAssetsSource: Error preparing media source", e);
        }
    }

    protected void play() {
        player.setPlayWhenReady(true);
    }

    protected void pause() {
        player.setPlayWhenReady(false);
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public PlayerView getPlayerView(){
        return playerView;
    }

    protected void seekTo(long offset) {
        // The offset is a position in milliseconds within the current item.
        player.seekTo(offset);
    }

    private CastContext initializeCastContextIfAvailable() {
        try {
            // getSharedInstance throws a RuntimeException when Cast cannot start; the catch turns
            // that into a null return.
            CastContext context = CastContext.getSharedInstance(this);
            return context;
        } catch (RuntimeException e) {
            // This exception occurs if the Cast framework cannot be initialized
            Log.w(TAG, "Cast framework not available on this device. Continuing without casting.", e);
            return null;
        }
    }

}
