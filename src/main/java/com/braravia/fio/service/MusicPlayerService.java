/*
 * Runs two ExoPlayer instances inside a bindable, sticky service: one plays the current playlist's
 * album streams as a single concatenated source, and the other loops one bundled ambient sound.
 * Clients bind, reach the service through MusicPlayerBinder.getService, call setPlaylist before
 * play(index), and may register a Listener that mPlayerEventListener feeds with play, pause, seek
 * and stop events. Ambient sound selection and volume arrive as local broadcasts, handled by a
 * receiver that onCreate registers and onDestroy unregisters. onCreate also sets the static
 * SERVICE_CONNECTED flag and announces itself with ACTION_SERVICE_CREATED, and onDestroy clears
 * the flag and releases both players.
 */
package com.braravia.fio.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.braravia.fio.R;
import com.braravia.fio.retrofit.model.Album;
import com.braravia.fio.retrofit.model.Playlist;
import com.braravia.fio.util.PrefUtil;

import java.util.Locale;

public class MusicPlayerService extends Service {

    private static final String TAG = "MusicPlayerService";

    /**
     * setReceiver registers only this action and ACTION_AMBIENT_SOUND_VOLUME_CHANGED, so
     * mAmbientSoundReceiver only handles those two.
     */
    public static final String ACTION_AMBIENT_SOUND_SELECTION = "ambient-sound-selection";
    public static final String ACTION_AMBIENT_SOUND_VOLUME_CHANGED = "ambient-sound-volume-changed";
    public static final String ACTION_PLAY = "ambient-sound-selection";
    public static final String ACTION_PAUSE = "ambient-sound-selection";
    public static final String ACTION_STOP = "ambient-sound-selection";
    public static final String ACTION_SERVICE_CREATED = "service-created";

    /**
     * Position in AMBIENT_SOUNDS; if the extra is missing, the receiver falls back to 0, which
     * selects "Rain".
     */
    public static final String EXTRA_AMBIENT_SOUND_INDEX = "ambient-sound-index";
    public static final String EXTRA_AMBIENT_SOUND_VOLUME = "ambient-sound-volume";
    public static final String EXTRA_PLAY_DETAILS = "ambient-sound-selection";
    public static final String EXTRA_PLAY_DURATION = "ambient-sound-selection";

    public static final String[] AMBIENT_SOUNDS =
            {"Rain", "Stream", "Small Waves", "Big Waves", "Meditation", "Cosmos"};

    /**
     * Set to true in onCreate and false in onDestroy. Because it is static, code that holds no
     * binding can still check whether an instance exists.
     */
    public static boolean SERVICE_CONNECTED = false;

    public static float AMBIENT_PLAYER_VOLUME = 0.5f;

    /**
     * onBind returns this same binder for every client, and each client gets this instance back
     * through getService.
     */
    private IBinder binder = new MusicPlayerBinder();

    private ExoPlayer mPlayer;
    private ExoPlayer mAmbientSoundPlayer;
    private Playlist mPlaylist;

    /**
     * Only one client can receive callbacks at a time, and setListener replaces any earlier one.
     * Each callback checks for null because no client may be attached.
     */
    private Listener mListener;

    /**
     * play() attaches this to mPlayer. It turns player events into Listener calls, using the
     * playlist index to find the matching Album.
     */
    private Player.Listener mPlayerEventListener = new Player.Listener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_IDLE:
                    Log.d(TAG, "onPlayerStateChanged: IDLE");
                    break;
                // Reached after the last source in the concatenation finishes, because mPlayer
                // never gets a repeat mode.
                case Player.STATE_ENDED:
                    Log.d(TAG, "onPlayerStateChanged: ENDED");
                    if (mListener != null) {
                        mListener.stop();
                    }
                    break;
                case Player.STATE_READY:
                    Log.d(TAG, "onPlayerStateChanged: state:" + playWhenReady + "position:" +
                            mPlayer.getCurrentPosition());
                    Log.d(TAG, "onPlayerStateChanged: Duration - " + mPlayer.getDuration());
                    if (mListener != null) {
                        if (playWhenReady) {
                            // The window index equals the album's list position because play()
                            // adds one source per album, in list order. This holds only while
                            // mPlaylist is the list the source was built from.
                            Album album= mPlaylist.getAlbums().get(mPlayer.getCurrentWindowIndex());
                            mListener.play(album, mPlayer.getCurrentPosition(),
                                    mPlayer.getDuration());
                        } else {
                            mListener.pause();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // This fires on every move into READY, including the first prepare and the end of
            // buffering, so the Listener's seeked also receives positions that no seek caused.
            if (state == Player.STATE_READY) {
                Log.d(TAG, "Playback ready, current position: " + mPlayer.getCurrentPosition());
                if (mListener != null) {
                    mListener.seeked(mPlayer.getCurrentPosition());
                }
            }
        }

        public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            Log.d(TAG, "Media item changed, current media item index: " +
                    mPlayer.getCurrentMediaItemIndex());
            // An item whose length is not yet known reports a non-positive duration, so no play
            // event is sent until the duration is real.
            if (mListener != null && mPlayer.getDuration() > 0) {
                Album album = mPlaylist.getAlbums().get(mPlayer.getCurrentMediaItemIndex());
                mListener.play(album, mPlayer.getCurrentPosition(), mPlayer.getDuration());
            }
        }
    };

    private final BroadcastReceiver mAmbientSoundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Guards the switch below, because switching on a null String throws.
            if (intent.getAction() == null) {
                Log.e(TAG, "onReceive: Null intent action");
                return;
            }

            switch (intent.getAction()) {
                case ACTION_AMBIENT_SOUND_SELECTION:
                    final int index = intent.getIntExtra(EXTRA_AMBIENT_SOUND_INDEX, 0);
                    Log.d(TAG, "onReceive: Sound selection " + index);
                    // A negative index stops the ambient player, and an index past the end is
                    // logged and ignored.
                    playAmbientSound(index);
                    break;
                case ACTION_AMBIENT_SOUND_VOLUME_CHANGED:
                    final float volume = intent.getFloatExtra(EXTRA_AMBIENT_SOUND_VOLUME, 0);
                    Log.d(TAG, "onReceive: Volume change " + volume);
                    // The volume is saved first, then applied. A missing extra gives 0, which
                    // mutes the ambient player.
                    PrefUtil.saveAmbientSoundVolume(MusicPlayerService.this, volume);
                    setAmbientPlayerAudio(volume);
                    break;
                default:
                    Log.d(TAG, "onReceive: Unhandled action");
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind: ");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, "onCreate: ");
        // Each player builds its own audio sink, with audio track playback params disabled
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this){
            // Ignores the flags it is passed and builds a new sink on each call, so the two
            // players below do not share one.
            @Override
            protected DefaultAudioSink buildAudioSink(
                    Context context,
                    boolean enableFloatOutput,
                    boolean enableAudioTrackPlaybackParams) {
                        return new DefaultAudioSink.Builder()
                                .setEnableAudioTrackPlaybackParams(false)
                                .build();
            }
        };

        // Both players use the same renderers factory, but each build() gets its own renderers and
        // audio sink.
        mPlayer = new ExoPlayer.Builder(this, renderersFactory).build();
        mAmbientSoundPlayer = new ExoPlayer.Builder(
                this, renderersFactory).build();
        // This runs after both players exist, so a client that binds in response to
        // ACTION_SERVICE_CREATED finds getPlayer and getAmbientPlayer non-null.
        SERVICE_CONNECTED = true;
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_SERVICE_CREATED));
        setReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        // Once release has run, getPlayer and getAmbientPlayer still return the released
        // instances.
        SERVICE_CONNECTED = false;
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(mAmbientSoundReceiver);
        mPlayer.release();
        mAmbientSoundPlayer.release();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand: ");
        // If the system kills a started service, START_STICKY has it recreated, and onStartCommand
        // is then called again, possibly with a null intent.
        return START_STICKY;
    }

    /**
     * Rebuilds the whole source on every call and starts at album index. Only the upper bound is
     * checked: with 3 albums, index 3 is rejected because 3 > 2.
     */
    public void play(int index) {
        Log.d(TAG, "play: " + index);
        if (mPlaylist == null) {
            Log.e(TAG, "play: Playlist is not set");
            return;
        } else if (index > mPlaylist.getAlbums().size() - 1) {
            Log.e(TAG, "play: index invalid " + mPlaylist.getAlbums().size());
            return;
        }

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getBaseContext(),
        Util.getUserAgent(getBaseContext(), getBaseContext().getString(R.string.app_name)));
        ConcatenatingMediaSource concatContent = new ConcatenatingMediaSource();

        for (Album a: mPlaylist.getAlbums()) {
            Uri uri = Uri.parse(a.getStreamUrl());
            MediaSource mediaSource =
                    new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(uri));
            concatContent.addMediaSource(mediaSource);
        }

        // The listener is attached before prepare, so the first READY transition is delivered.
        mPlayer.addListener(mPlayerEventListener);
        mPlayer.setMediaSource(concatContent);
        mPlayer.prepare();
        // The first argument selects a window (an album), and position 0 starts it from the
        // beginning.
        mPlayer.seekTo(index, 0);
        mPlayer.setPlayWhenReady(true); // Play immediately
    }

    public void playAmbientSound(int index) {
        Log.d(TAG, "playAmbientSound: " + index);
        if (index < 0) {
            // Stopping ambient sound playback
            mAmbientSoundPlayer.setPlayWhenReady(false);
            return;
        } else if (index >= AMBIENT_SOUNDS.length) {
            Log.e(TAG, "playAmbientSound: invalid index");
            return;
        }

        // The selection is saved by name, not by index.
        PrefUtil.saveAmbientSoundSelection(this, AMBIENT_SOUNDS[index]);
        String uri = String.format(Locale.getDefault(),
                "file:///android_asset/raw/%s.mp3", AMBIENT_SOUNDS[index]);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getBaseContext(),
                Util.getUserAgent(getBaseContext(), getBaseContext().getString(R.string.app_name)));
        MediaSource mediaSource =
                new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(uri)));
        mAmbientSoundPlayer.setMediaSource(mediaSource);
        mAmbientSoundPlayer.prepare();
        mAmbientSoundPlayer.setPlayWhenReady(true); // Play immediately
        // REPEAT_MODE_ALL on a single-item source loops that one sound without end.
        mAmbientSoundPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
    }

    private void setReceiver() {
        Log.d(TAG, "setReceiver: ");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_AMBIENT_SOUND_SELECTION);
        intentFilter.addAction(ACTION_AMBIENT_SOUND_VOLUME_CHANGED);

        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mAmbientSoundReceiver, intentFilter);
    }

    public ExoPlayer getPlayer() {
        return mPlayer;
    }

    public ExoPlayer getAmbientPlayer() {
        return mAmbientSoundPlayer;
    }

    public void setAmbientPlayerAudio(float mAmbientPlayerAudio) {
        // ExoPlayer volume runs from 0 (silent) to 1 (full). The value is not saved here, unlike
        // in the volume broadcast handler.
        this.mAmbientSoundPlayer.setVolume(mAmbientPlayerAudio);
    }

    public void setPlaylist(Playlist playlist) {
        // Does not rebuild the player. Callbacks and getCurrentAlbum index into this new list
        // right away, while the audio keeps playing the old one until play() is called again.
        this.mPlaylist = playlist;
    }

    public Album getCurrentAlbum() {
        // Throws if setPlaylist was never called or the index is outside the list.
        return mPlaylist.getAlbums().get((int) mPlayer.getCurrentWindowIndex());
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void removeListener() {
        mListener = null;
    }

    public void stopPlayer() {
        // Pauses both players without resetting their positions or releasing them.
        mPlayer.setPlayWhenReady(false);
        mAmbientSoundPlayer.setPlayWhenReady(false);
    }

    public void pausePlayer() {
        mPlayer.setPlayWhenReady(false);
    }

    public void togglePlay() {
        // If the player is READY, the state-change listener passes the flip on to the Listener as
        // play or pause.
        mPlayer.setPlayWhenReady(!mPlayer.getPlayWhenReady());
    }

    /**
     * Callbacks driven by mPlayerEventListener. All of them run only while a listener is set.
     */
    public interface Listener {
        void play(Album album, long currentPosition, long duration);

        void pause();

        void seeked(long newSeekPosition);

        void stop();
    }

    public class MusicPlayerBinder extends Binder {
        public MusicPlayerService getService() {
            return MusicPlayerService.this;
        }
    }
}
