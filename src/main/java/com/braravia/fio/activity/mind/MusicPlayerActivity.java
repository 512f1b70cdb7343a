/*
 * Full-screen controls for the music player whose ExoPlayer lives in MusicPlayerService. The
 * activity starts the service if it is not yet connected and binds to it; once bound, it shows the
 * service's player in its PlayerView and listens for track changes to refresh the title, subtitle
 * and clip art from the service's current album. A seek bar sends the ambient volume as a fraction
 * through a local broadcast. Dragging the player view up or down moves it with the finger, snaps
 * it back on release, and dragging it down by more than half its height slides it off screen and
 * closes the activity. On destroy the listener is removed and the service unbound.
 */
package com.braravia.fio.activity.mind;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.retrofit.model.Album;
import com.braravia.fio.retrofit.model.Playlist;
import com.braravia.fio.service.MusicPlayerService;
import com.squareup.picasso.Picasso;

public class MusicPlayerActivity extends BaseActivity implements View.OnTouchListener {

    private final static String TAG = "MusicPlayerActivity";

    public final static String EXTRA_PLAYLIST = "playlist";
    public final static String EXTRA_SELECTED_INDEX = "selected-index";

    private Playlist mPlaylist;

    private int mSelectedIndex;

    private ExoPlayer mPlayer;

    private PlayerView mPlayerView;

    private ImageButton mDismissBtn;

    private TextView mPlayerTitle;
    private TextView mPlayerSubtitle;
    private ImageView mPlayerClipArt;
    private ImageView mAudioLow;

    private SeekBar mAmbientPlayerVolumeSeekBar;

    /**
     * Drag state: the last finger Y, the view height and view Y at touch-down, isClosing to ignore
     * moves once the close animation starts, and which direction the finger has moved in during
     * the current gesture.
     */
    private int previousFingerPosition = 0;
    private int defaultViewHeight;
    private int mPlayerViewPosition = 0;


    private boolean isClosing = false;
    private boolean isScrollingUp = false;
    private boolean isScrollingDown = false;

    /**
     * Set when the bind completes and cleared on disconnect; it stays null until
     * onServiceConnected runs, so nothing here uses it earlier.
     */
    private MusicPlayerService mMusicPlayerService;

    /**
     * Kept so onDestroy can remove the same listener from the service's player, which outlives
     * this activity.
     */
    private Player.Listener mPlayerListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_player);

        mPlayerView = findViewById(R.id.exoplayer);
        mPlayerView.showController();
        mPlayerView.setOnTouchListener(this);

        mPlayerTitle = mPlayerView.findViewById(R.id.tv_music_player_title);
        mPlayerSubtitle = mPlayerView.findViewById(R.id.tv_music_player_subtitle);
        mPlayerClipArt = mPlayerView.findViewById(R.id.iv_music_player_clip_art);
        mAudioLow = mPlayerView.findViewById(R.id.iv_music_player_audio_low);

        mDismissBtn = mPlayerView.findViewById(R.id.ib_music_player_dismiss);
        mDismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicPlayerActivity.this.finish();
            }
        });

        mAmbientPlayerVolumeSeekBar = mPlayerView.findViewById(R.id.sb_music_player_ambient_volume_control);
        // The seek bar starts at the service's ambient volume scaled to a 0–100 range, e.g. a
        // volume of 0.3 gives progress 30.
        mAmbientPlayerVolumeSeekBar.setProgress(Math.round(MusicPlayerService.AMBIENT_PLAYER_VOLUME * 100));
        mAmbientPlayerVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == 0)
                    mAudioLow.setImageResource(R.drawable.icon_audio_sound_off);
                else
                    mAudioLow.setImageResource(R.drawable.icon_audio_sound_low);

                Intent intent = new Intent("ambient-sound-volume-changed");
                // The volume is sent as progress over the seek bar's maximum, so progress 40 of a
                // maximum of 100 sends 0.4; the icon switches to muted only at exactly 0.
                intent.putExtra("ambient-sound-volume", (float) seekBar.getProgress() / (float) seekBar.getMax());
                LocalBroadcastManager.getInstance(MusicPlayerActivity.this).sendBroadcast(intent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        Intent serviceIntent = new Intent(this, MusicPlayerService.class);
        // Starting the service before binding keeps it running after this activity unbinds, so the
        // music can continue once the screen closes; binding alone would tie its life to this
        // activity.
        if (!MusicPlayerService.SERVICE_CONNECTED)
            startService(serviceIntent);
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void loadAlbum(Album album) {
        mPlayerTitle.setText(album.getTitle());
        mPlayerSubtitle.setText(album.getSubtitle());
        Picasso.get()
                .load(album.getImageUrl())
                .into(mPlayerClipArt);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before unbinding so the service's player stops calling back into
        // this destroyed activity.
        if (mMusicPlayerService != null && mPlayerListener != null)
            mMusicPlayerService.getPlayer().removeListener(mPlayerListener);
        unbindService(serviceConnection);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected: ");
            mMusicPlayerService = ((MusicPlayerService.MusicPlayerBinder) service).getService();

            // Attach player to the PlayerView
            mPlayerView.setPlayer(mMusicPlayerService.getPlayer());

            mPlayerListener = new Player.Listener() {
                @Override
                public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                    // Fires on each change of track in the service's playlist, so the header
                    // always follows the service's current album rather than the intent extras.
                    Log.d(TAG, "onMediaItemTransition: Media item transitioned, current media item index: " + mMusicPlayerService.getPlayer().getCurrentMediaItemIndex());
                    MusicPlayerActivity.this.loadAlbum(mMusicPlayerService.getCurrentAlbum());
                }
            };
            mMusicPlayerService.getPlayer().addListener(mPlayerListener);

            // Loads the header right away, since no transition event fires for the track already
            // playing when the activity binds.
            loadAlbum(mMusicPlayerService.getCurrentAlbum());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only clears the reference; the listener stays on the player until onDestroy.
            mMusicPlayerService = null;
        }
    };

    private void setupPlayer() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Any touch also brings the playback controls back on screen.
        mPlayerView.showController();

        // Raw screen coordinates are used because the view itself moves during the drag, which
        // would shift view-relative positions.
        final int Y = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:

                // Height and view position are captured at touch-down as the baseline for this
                // gesture's close threshold and for restoring after a drag down.
                defaultViewHeight = mPlayerView.getHeight();

                previousFingerPosition = Y;
                mPlayerViewPosition = (int) mPlayerView.getY();

                break;

            case MotionEvent.ACTION_UP:

                // Releasing the finger returns the view to the top, whichever way it was dragged,
                // unless the close animation has already begun.
                if (isScrollingUp) {
                    mPlayerView.setY(0);
                    isScrollingUp = false;
                }

                if (isScrollingDown) {
                    mPlayerView.setY(0);
                    mPlayerView.getLayoutParams().height = defaultViewHeight;
                    mPlayerView.requestLayout();
                    isScrollingDown = false;
                }

                break;

            case MotionEvent.ACTION_MOVE:
                if (!isClosing) {
                    int currentYPosition = (int) mPlayerView.getY();

                    // A smaller Y than last time means the finger moved up; the view follows by
                    // the same negative amount.
                    if (previousFingerPosition > Y) {

                        if (!isScrollingUp) {
                            isScrollingUp = true;
                        }

                        mPlayerView.setY(mPlayerView.getY() + (Y - previousFingerPosition));

                    } else {

                        if (!isScrollingDown) {
                            isScrollingDown = true;
                        }

                        // The test uses the view's position before this move is applied: with a
                        // 1000 px tall view starting at Y 0, the close starts once the view has
                        // moved more than 500 px.
                        if (Math.abs(mPlayerViewPosition - currentYPosition) > defaultViewHeight / 2) {
                            closeDownAndDismissDialog(currentYPosition);
                            // Returns early so the view is not moved again and
                            // previousFingerPosition is left as it was.
                            return true;
                        }

                        mPlayerView.setY(mPlayerView.getY() + (Y - previousFingerPosition));

                        mPlayerView.requestLayout();
                    }

                    // Each move is measured from the previous event, not from touch-down, so the
                    // view follows the finger step by step.
                    previousFingerPosition = Y;
                }
                break;
        }
        return true;
    }

    /**
     * Marks the view as closing so further moves are ignored, then slides it from its current Y to
     * one view height below the bottom of the screen over 300 ms and finishes the activity when
     * the animation ends.
     */
    public void closeDownAndDismissDialog(int currentPosition) {
        isClosing = true;
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;

        ObjectAnimator positionAnimator = ObjectAnimator.ofFloat(mPlayerView, "y", currentPosition, screenHeight + mPlayerView.getHeight());
        // A cancelled animation does not reach onAnimationEnd's finish call under this listener,
        // and isClosing stays true.
        positionAnimator.setDuration(300);
        positionAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                MusicPlayerActivity.this.finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        positionAnimator.start();
    }

}
