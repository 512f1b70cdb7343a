/*
 * Plays one program workout's video stream, can mirror playback to a Cast receiver, and reports
 * the workout's start and completion to the backend. onCreate decodes the program and program
 * workout from JSON intent extras and stops setup when the program or its followed entry is
 * missing. It then wires the controls, picks SD or HD, starts playback and sends a start request.
 * The SD/HD radio buttons are shared state: startPlay, buildMediaInfo and startClassAtTime read
 * them to choose a stream URL, and mPlayerPosition carries the resume point across quality
 * switches. Cast session callbacks route to onApplicationConnected or onApplicationDisconnected,
 * and a one-second timer started in onResume counts playing seconds until it sends a completion
 * request.
 */
package com.braravia.fio.activity.program;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.mediarouter.app.MediaRouteButton;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseVideoPlayerActivity;
import com.braravia.fio.helper.DateTimeUtil;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.FollowedProgram;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.retrofit.model.ProgramWorkout;
import com.braravia.fio.retrofit.model.UserProfile;
import com.braravia.fio.retrofit.model.Workout;
import com.braravia.fio.retrofit.request.ProgramWorkoutCompleteRequest;
import com.braravia.fio.retrofit.request.ProgramWorkoutStartRequest;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.AlertUtil;
import com.braravia.fio.util.PrefUtil;
import com.braravia.fio.util.ProgramUtil;
import com.braravia.fio.widgets.SegmentedGroup;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.sentry.Breadcrumb;
import io.sentry.Sentry;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ProgramWorkoutVideoPlayerActivity extends BaseVideoPlayerActivity {
    /**
     * Intent extra keys; both carry JSON strings that onCreate parses with Gson, one into a
     * ProgramWorkout and one into a Program.
     */
    public static String EXTRA_PROGRAM_WORKOUT = "program-workout";
    public static String EXTRA_PROGRAM = "program";

    private static String TAG = "BaseWorkoutVPAct";
    /**
     * Quality codes used by setVideoQuality: TYPE_GLOBAL checks the SD button and TYPE_ARCHIVE
     * checks the HD button; getType also maps a non-global program to TYPE_ARCHIVE.
     */
    protected static final int TYPE_GLOBAL = 0;
    protected static final int TYPE_ARCHIVE = 1;

    //CHROMECAST
    private CastContext mCastContext;
    /**
     * Taken from the current session in onCreate and from the connected callbacks; onPause clears
     * it, so loadRemoteMedia does nothing until a callback supplies a session again.
     */
    private CastSession mCastSession;
    MediaRouteButton mMediaRouteButton;
    public SessionManagerListener<CastSession> mSessionManagerListener;

    //VIEWS
    private TextView mTitleTextView;
    private RadioButton mStandardDefRadioButton;
    private RadioButton mHighDefRadioButton;
    private SegmentedGroup mResolutionGroup;
    private Button mCloseButton;
    ImageButton pauseButton;
    ImageButton playButton;

    protected Program program;
    protected boolean mIsActiveSub;
    protected Date mServerTime;
    /**
     * Last quality code applied; setVideoQuality restarts playback only when a new code differs
     * from it. Its start value 0 equals TYPE_GLOBAL, matching the SD button checked by default.
     */
    private int mVideoQuality = 0;
    /**
     * Playback position in ms, captured when the quality selection changes; startPlay seeks to it
     * after swapping the source, so until a switch happens it stays 0 and playback starts at the
     * beginning.
     */
    private long mPlayerPosition = 0;
    /**
     * Listener that mirrors local player state to the receiver; loadRemoteMedia creates it at most
     * once and adds it to the player.
     */
    private Player.Listener mRemoteListener;
    /**
     * Receiver client of the latest remote load; null while disconnected, which turns the
     * mirroring listener into a no-op.
     */
    private RemoteMediaClient mRemoteMediaClient;
    /**
     * Keeps timer ticks from sending a second completion request while one is pending; doFinally
     * clears it whether the request succeeds or fails.
     */
    private boolean isCompleteRequestInFlight = false;

    protected boolean isSetupComplete = false;

    protected Workout workout;
    protected ProgramWorkout programWorkout;
    protected UserProfile mUserProfile;
    protected FollowedProgram followedProgram;
    /**
     * Starts from the program workout's completed state and is set after the completion request
     * ends either way; while true the timer neither counts nor sends anything.
     */
    boolean isWorkoutComplete = false;
    /**
     * Seconds of actual playback counted by the timer and compared against the workout's
     * completion threshold.
     */
    int elapsedTime = 0;
    /**
     * Client for API version "1.1", used by the completion request in the timer.
     */
    ApiInterface api = ApiClient.getClient("1.1").create(ApiInterface.class);
    /**
     * One metadata instance reused by every buildMediaInfo call rather than built per load.
     */
    MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

    public enum PlaybackLocation {
        LOCAL, REMOTE
    }


    /**
     * Builds the Cast session callbacks; onResume registers them and onPause unregisters them.
     * Starting, started, resuming and resumed sessions all load the workout on the receiver, while
     * a failed start, an ended session, a failed resume and a suspension restore local playback.
     * Only called when a CastContext was obtained in onCreate.
     */
    private void setupCastListener() {

        mSessionManagerListener = new SessionManagerListener<CastSession>() {

            @Override
            public void onSessionStarting(CastSession session) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                onApplicationConnected(session);

            }

            @Override
            public void onSessionStartFailed(CastSession session, int i) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionEnding(CastSession session) {
                Log.i("sdfsd", "Fin");
                // Ending only restores the player view's opacity; onSessionEnded then runs the
                // full reset in onApplicationDisconnected.
                getPlayerView().setAlpha(1.0f);
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
                onApplicationDisconnected();
            }
        };
    }

    /**
     * Undoes the cast state: dropping the receiver client stops the mirroring listener from
     * forwarding, the volume returns to full after the listener muted it, the player view becomes
     * opaque again and the options menu is rebuilt.
     */
    private void onApplicationDisconnected() {

        mRemoteMediaClient = null;
        getPlayer().setVolume(1.0f);
        getPlayerView().setAlpha(1.0f);
        supportInvalidateOptionsMenu();
    }

    /**
     * Loads the workout on the receiver starting at position ms, optionally autoplaying; returns
     * without doing anything when there is no session or the session has no remote media client.
     */
    private void loadRemoteMedia(long position, boolean autoPlay) {
        if (mCastSession == null) {
            return;
        }
        RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        // The media info uses whichever quality is checked, and setCurrentTime makes the receiver
        // start where the local player is.
        remoteMediaClient.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(buildMediaInfo())
                .setAutoplay(autoPlay)
                .setCurrentTime(position).build());

        // The local player stays the source of truth. Each local state change is mirrored to the
        // receiver (play or pause, then seek to the local position), and local audio is muted
        // while playing so sound only comes from the receiver. One listener is added on the first
        // remote load and always follows the current receiver.
        mRemoteMediaClient = remoteMediaClient;
        if (mRemoteListener != null) {
            return;
        }
        mRemoteListener = new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                RemoteMediaClient remoteMediaClient = mRemoteMediaClient;
                if (remoteMediaClient == null) {
                    return;
                }
                // Volume is only lowered here; onApplicationDisconnected is what brings it back to
                // full.
                if(getPlayer().isPlaying() ) {
                    remoteMediaClient.play();
                    getPlayer().setVolume(0.0f);
                } else {
                    remoteMediaClient.pause();
                }
                // The seek follows every state change, so a local pause at 90000 ms pauses the
                // receiver and moves it to 90000 ms.
                remoteMediaClient.seek(getPlayer().getContentPosition());
                // The local view stays hidden for as long as the receiver is mirrored.
                hidePlayerView();
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                // Playback errors are only reported to Sentry here; the local listener in
                // initializePlayerController handles the user-facing message.
                Sentry.captureException(error);
            }
        };
        this.addListener(mRemoteListener);
    }

    /**
     * Shared handler for every connected-session callback. The session is stored before the
     * checks, then the receiver loads at the local player's content position with autoplay on, the
     * local view is hidden and the menu refreshed. The workout check matters because
     * buildMediaInfo reads its title, image and stream URLs.
     */
    private void onApplicationConnected(CastSession castSession) {
        if (castSession == null) {
            Log.w(TAG, "CastSession is null in onApplicationConnected(). Skipping cast setup.");
            return;
        }

        mCastSession = castSession;


        if (workout == null) {
            Log.w(TAG, "Workout is null — cannot load remote media.");
            return;
        }

        if (getPlayer() == null) {
            Log.w(TAG, "Player is null — cannot load remote media.");
            return;
        }

        loadRemoteMedia(getPlayer().getContentPosition(), true);
        hidePlayerView();
        supportInvalidateOptionsMenu();
    }



    /**
     * Describes the current workout for the receiver: title and archive image go into the shared
     * metadata, the URL comes from the checked quality button, the content type is HLS, and the
     * duration is multiplied by 1000 for milliseconds, so 1800 becomes 1800000 ms.
     */
    private MediaInfo buildMediaInfo() {

        movieMetadata.putString(MediaMetadata.KEY_TITLE, workout.getTitle());

        movieMetadata.addImage(new WebImage(Uri.parse(workout.getArchiveImageUrl())));

        return new MediaInfo.Builder(mStandardDefRadioButton.isChecked()
                ? workout.getStreamSdUrl() : workout.getStreamHdUrl())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("application/x-mpegURL")
                .setMetadata(movieMetadata)
                .setStreamDuration(workout.getDuration() * 1000).build();
    }

    /**
     * Order matters here: Cast setup, then the program and followed program, then the program
     * workout, then the views, then quality and playback. The checks on the program and followed
     * program return before any views are wired, since playback needs both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize Chromecast
        try {
            // getSharedInstance can throw at runtime where Cast is unavailable; on any
            // RuntimeException both cast fields are nulled, and the later cast code paths check
            // mCastContext before using it.
            mCastContext = CastContext.getSharedInstance(this);
            mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
        } catch (RuntimeException e) {
            // Handle all Cast-related exceptions gracefully
            if (e.getClass().getSimpleName().equals("ModuleUnavailableException")) {
                Timber.w(e, "Casting not supported on this device (module unavailable).");
                Toast.makeText(this, "Casting is not supported on this device.", Toast.LENGTH_SHORT).show();
            } else {
                Timber.e(e, "Unexpected error while initializing Cast.");
            }

            mCastContext = null;
            mCastSession = null;
        }

        // Gson returns null for a missing extra, which leads to promptErrorAndDismiss and an early
        // return.
        program = new Gson().fromJson(getIntent().getStringExtra(EXTRA_PROGRAM), Program.class);
        if (program == null) {
            promptErrorAndDismiss();
            return;
        }
        // The followed program's id is what the start and completion requests send alongside the
        // program workout id.
        followedProgram = ProgramUtil.getFollowedProgram(program);
        if (followedProgram == null) {
            promptErrorAndDismiss();
            return;
        }
        programWorkout = new Gson().fromJson(getIntent().getStringExtra(EXTRA_PROGRAM_WORKOUT), ProgramWorkout.class);

        // A workout already completed starts with the flag set, so the timer never sends a
        // completion request for it.
        isWorkoutComplete = ProgramUtil.isProgramWorkoutCompleted(programWorkout);
        workout = programWorkout.getWorkout();

        // Without a CastContext the route button is left unset and no session listener exists, so
        // onResume and onPause skip registration.
        if (mCastContext != null) {
            setupCastListener();
            mMediaRouteButton = (MediaRouteButton) findViewById(R.id.media_route_button);
            CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mMediaRouteButton);
        }

        // Must run before the quality choice below, because it checks SD by default and binds the
        // radio buttons that the HD branch checks.
        initializePlayerController();

        String streamUrl;
        // HD only when the user is an active subscriber and the HD preference is on. mVideoQuality
        // is set before the HD button is checked, so if the group listener reacts and calls
        // setVideoQuality(TYPE_ARCHIVE), the code already matches and playback is not restarted.
        if (SessionSingleton.instance().isActiveSubscriber() && PrefUtil.getHdModeActivatedState(this)) {
            streamUrl = workout.getStreamHdUrl();
            mVideoQuality = TYPE_ARCHIVE;
            mHighDefRadioButton.setChecked(true);
        } else {
            streamUrl = workout.getStreamSdUrl();
        }
        // This URL only decides whether to start; startPlay reads the URL again from the checked
        // button.
        if (streamUrl != null && !streamUrl.isEmpty()) {
            Log.d(TAG, "Streaming URL: " + streamUrl);
            startPlay();
            // The start request is sent only when a playable stream was found.
            requestStartWorkout(followedProgram, programWorkout);
        } else {
            Log.e(TAG, "Invalid URL. Stream URL is null or empty.");
            Sentry.addBreadcrumb(new Breadcrumb("Received invalid stream URL from Backend: URL is null or empty."));
            Toast.makeText(this, "Video unavailable", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unregistering the callbacks and dropping the session means no remote loads happen while the
     * activity is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mCastContext != null && mSessionManagerListener != null)
            mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        mCastSession = null;
    }


    /**
     * Re-registers the Cast callbacks when Cast is available and starts the one-second completion
     * timer, which happens each time the activity resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mCastContext != null && mSessionManagerListener != null)
            mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
        // Start the countdown timer
        this.startWorkoutTimer();
    }

    /**
     * Only request code 1000 is handled. Result 1100 re-reads the user profile and switches to HD
     * when the subscription is active, or shows an error if that lookup fails. Result 1101 shows a
     * generic error toast. Other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: ");
        switch (requestCode) {
            case 1000:
                switch (resultCode) {
                    case 1100:
                        SessionSingleton.instance().getUserProfile$()
                                .subscribe(
                                        userProfile -> {
                                            if (userProfile.isActiveSubscription())
                                                setVideoQuality(TYPE_ARCHIVE);
                                        },
                                        throwable -> promptError("Could not validate purchase")
                                );
                        break;
                    case 1101:
                        Toast.makeText(this, getString(R.string.msg_something_went_wrong), Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_video_view;
    }

    /**
     * Binds the title, close, play/pause and quality controls and adds the local playback
     * listener; it reads the workout title, so workout must be set before this runs.
     */
    private void initializePlayerController() {
        mProgressBar = (ProgressBar) findViewById(R.id.pb_class_player_buffer);
        mTitleTextView = (TextView) findViewById(R.id.video_title);
        mTitleTextView.setText(workout.getTitle());

        // SDK 35+ Fix: Add top margin to avoid status bar overlap in fullscreen
        if (Build.VERSION.SDK_INT >= 35) {
            // Convert 42dp to pixels
            int marginInPx = (int) (42 * getResources().getDisplayMetrics().density + 0.5f);

            // Apply margin to all top elements
            applyTopMarginToView(mTitleTextView, marginInPx);
            applyTopMarginToView(findViewById(R.id.close_button), marginInPx);
            applyTopMarginToView(findViewById(R.id.video_resolution_group), marginInPx);
            applyTopMarginToView(findViewById(R.id.media_route_button), marginInPx);

            Log.d(TAG, "Applied 42dp top margin to all top elements for SDK 35+ fullscreen compatibility");
        }

        mCloseButton = (Button) findViewById(R.id.close_button);
        playButton = findViewById(R.id.exo_play);
        pauseButton = findViewById(R.id.exo_pause);

        // Clicks are wired only when both play and pause buttons exist in the layout.
        if(playButton != null && pauseButton != null) {
            playButton.setOnClickListener((View.OnClickListener) view -> {
                play();
            });

            pauseButton.setOnClickListener((View.OnClickListener) view -> {
                pause();
            });
        }

        // Closing ends any Cast session with stopCasting set to true, which also stops the
        // receiver, and then finishes the activity.
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCastContext != null)
                    mCastContext.getSessionManager().endCurrentSession(true);
                finish();
            }
        });
        mStandardDefRadioButton = (RadioButton) findViewById(R.id.sd_button);
        mHighDefRadioButton = (RadioButton) findViewById(R.id.hd_button);
        // SD is checked before the group listener is attached, so this default does not trigger a
        // quality change.
        mStandardDefRadioButton.setChecked(true);

        mResolutionGroup = (SegmentedGroup) findViewById(R.id.video_resolution_group);
        mResolutionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The position is saved before any switch so startPlay resumes at the same point
                // in the new stream.
                mPlayerPosition = getPlayer().getCurrentPosition();
                if (checkedId == R.id.hd_button) {
                    // Subscribers switch to HD at once; everyone else gets the premium dialog
                    // instead.
                    if (SessionSingleton.instance().isActiveSubscriber()) {
                        setVideoQuality(TYPE_ARCHIVE);
                    } else {

                        AlertUtil.show(
                                ProgramWorkoutVideoPlayerActivity.this,
                                getResources().getString(R.string.hd_is_premium),
                                getResources().getString(R.string.enjoy_your_workouts),
                                getResources().getString(R.string.go_premium),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Log.d(TAG, "onClick: Premium clicked!");
                                        // Subscription is checked again when the button is
                                        // pressed; a non-subscriber is sent to the pitch screen
                                        // and falls back to SD.
                                        if (!SessionSingleton.instance().isActiveSubscriber()) {
                                            startPitchActivity();
                                            setVideoQuality(TYPE_GLOBAL);
                                        } else {
                                            setVideoQuality(TYPE_ARCHIVE);
                                        }
                                        dialogInterface.dismiss();
                                    }
                                },
                                getResources().getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Log.d(TAG, "onClick: Cancelled");
                                        setVideoQuality(TYPE_GLOBAL);
                                        dialogInterface.dismiss();
                                    }
                                },
                                new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        // User may hit back and just dismiss the dialog so let's select the other button
                                        setVideoQuality(TYPE_GLOBAL);


                                    }
                                });
                    }
                } else if (checkedId == R.id.sd_button) {
                    setVideoQuality(TYPE_GLOBAL);
                }
            }
        });

        // Keeps the controls in step with local playback: the play/pause buttons follow the ready
        // state, the loading dialog follows buffering, errors are shown and reported, and reaching
        // the end closes the activity.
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
                        // Once ready, playWhenReady decides which control is visible: pause while
                        // playing, play while paused.
                        if (playWhenReady) {
                            // show pause button
                            playButton.setVisibility(View.GONE);
                            pauseButton.setVisibility(View.VISIBLE);
                        } else {
                            playButton.setVisibility(View.VISIBLE);
                            pauseButton.setVisibility(View.GONE);
                        }
                        Log.d(TAG, "onPlayerStateChanged: STATE_READY");
                        break;
                }
                // The loading dialog shows only while buffering; every other state hides it.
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

                // Reaching the end of the stream closes the player.
                if (playbackState == Player.STATE_ENDED) {
                    finish();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                Log.d(TAG, "onPlayerError: ");
                Toast.makeText(ProgramWorkoutVideoPlayerActivity.this, getString(R.string.error_playing_video), Toast.LENGTH_SHORT).show();
                error.printStackTrace();
                Sentry.captureException(error);
            }
        });
    }

    /**
     * request START workout API
     */

    private void requestStartWorkout(FollowedProgram followedProgram, ProgramWorkout programWorkout) {
        // Sends the start request with the followed program id and program workout id on the io
        // scheduler. The response is ignored and an error is only logged, so playback does not
        // depend on this call.
        ApiInterface api = ApiClient.getClient("1.1").create(ApiInterface.class);
        api.programStart(
                SessionSingleton.instance().getBearerToken(),
                new ProgramWorkoutStartRequest(followedProgram.getId(), programWorkout.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // nothing
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            Timber.e("error starting workout");
                        }
                );
    }

    /**
     * Takes the difference in ms between the given time and the workout's publish start. At 10000
     * ms after publish, the stream of the checked quality is loaded, seeked to 10000 ms and
     * played. A difference of 0 or less shows the wait alert and passes that difference as the
     * time to wait.
     */
    protected void startClassAtTime(long absoluteStartTime){
        Timber.d("startClassAtTime %d", absoluteStartTime);
        long diff = absoluteStartTime - programWorkout.getPublishStartDate().getTime();
        Timber.d("diff %d", diff);
        if( diff > 0 ){
            // class is ready to start
            setSource(mStandardDefRadioButton.isChecked()  ?
                    workout.getStreamSdUrl() :
                    workout.getStreamHdUrl()
            );
            seekTo(diff);
            play();
        }else{
            promptClassBeginIn(diff);
        }
    }

    /**
     * Shows the completion alert; dismissing it leaves the activity open.
     */
    protected void promptClassEnded(){
        AlertUtil.show(
                this,
                getString(R.string.well_done),
                getString(R.string.see_you_in_next_class),
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                });
    }

    /**
     * Shows the wait alert with the formatted time; dismissing it finishes the activity.
     */
    protected void promptClassBeginIn(long classStartTime){
        AlertUtil.show(
                ProgramWorkoutVideoPlayerActivity.this,
                getString(R.string.hang_on),
                getString(R.string.workout_will_begin_in, DateTimeUtil.millisToSimpleTime(this, classStartTime)),
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        finish();
                    }
                });
    }

    /**
     * Checks the button matching type and unchecks the other, then restarts playback only when
     * type differs from the stored code. Going from TYPE_GLOBAL to TYPE_ARCHIVE checks HD, stores
     * 1 and calls startPlay, which resumes the HD stream at mPlayerPosition. A code that matches
     * neither constant unchecks both buttons, so startPlay picks HD.
     */
    protected void setVideoQuality(int type) {
        Log.d(TAG, "setVideoQuality: " + type);
        mStandardDefRadioButton.setChecked(type == TYPE_GLOBAL);
        mHighDefRadioButton.setChecked(type == TYPE_ARCHIVE);

        if (mVideoQuality != type) {
            mVideoQuality = type;

            startPlay();
        }
    }

    /**
     * Picks the URL from the checked button, swaps the player source, seeks to mPlayerPosition and
     * plays. A null or empty URL adds a Sentry breadcrumb and a toast and leaves the current
     * source alone.
     */
    protected void startPlay() {
        String streamUrl;
        if (mStandardDefRadioButton.isChecked()) {
            streamUrl = workout.getStreamSdUrl();
        } else {
            streamUrl = workout.getStreamHdUrl();
        }
        if (streamUrl != null && !streamUrl.isEmpty()) {
            setSource(streamUrl);
            seekTo(mPlayerPosition);
            play();
        } else {
            Sentry.addBreadcrumb(new Breadcrumb("Received invalid stream URL from Backend: URL is null or empty."));
            Toast.makeText(this, "Video unavailable", Toast.LENGTH_SHORT).show();
        }
    }

    protected boolean isSetupComplete() {
        return isSetupComplete;
    }

    /**
     * A non-global program maps to TYPE_ARCHIVE and a global one to TYPE_GLOBAL.
     */
    protected int getType() {
        return (!program.isGlobal() ? TYPE_ARCHIVE : TYPE_GLOBAL);
    }

    /**
     * Ticks every second and handles each tick on the main thread. A second is counted only while
     * the player is ready and playing; buffering, pausing and other states keep the count.
     * Completion is sent once the count strictly exceeds the threshold, so a threshold of 600
     * sends it on the tick that reaches 601. The in-flight flag blocks repeats until the request
     * ends, after which isWorkoutComplete stops the timer's work.
     */
    private void startWorkoutTimer() {
        Disposable disposable = Observable
                .interval(1, TimeUnit.SECONDS) //fires a timed interval event
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> {
                            // already completed - no need to waste network calls
                            if(!isWorkoutComplete && workout != null) {
                                // track total elapsed time to compare with durationToCompletion
                                if (getPlayer().getPlaybackState() == Player.STATE_READY && getPlayer().isPlaying()) {
                                    elapsedTime += 1;
                                } else if (getPlayer().getPlaybackState() == Player.STATE_READY && !getPlayer().isPlaying()) {
                                    // do nothing
                                    elapsedTime = elapsedTime;
                                }


                                // call the complete on back end and reset the refresh
                                if (elapsedTime > workout.getDurationToCompletion() && !isCompleteRequestInFlight) {

                                    // validate we have followed program

                                    followedProgram = ProgramUtil.getFollowedProgram(program);
                                    // The followed program is read again on each attempt. When it
                                    // is missing, a refresh is requested and this tick returns
                                    // without setting the in-flight flag, so a later tick tries
                                    // again.
                                    if( followedProgram == null ){
                                        Timber.d("program not followed!");
                                        // refresh your followed programs
                                        SessionSingleton.instance().refreshFollowedPrograms(this);
                                        return;
                                    }

                                    isCompleteRequestInFlight = true;
                                    // zip emits only after both the completion response and the
                                    // followed-programs stream have produced a value, and it
                                    // passes on the server response alone; the workout is marked
                                    // complete only after that.
                                    Disposable completeDisposable = Observable
                                            .zip(api.programComplete(
                                                    SessionSingleton.instance().getBearerToken(),
                                                    new ProgramWorkoutCompleteRequest(followedProgram.getId(), programWorkout.getId())
                                            ), SessionSingleton.instance().getFollowedPrograms$(), (serverResponse, followedPrograms) -> serverResponse)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .doFinally(() -> isCompleteRequestInFlight = false)
                                            .subscribe(
                                                    response -> {

                                                        Timber.d("Workout completed!");

                                                        // turn completed boolean to true
                                                        isWorkoutComplete = true;
                                                    },
                                                    throwable -> {
                                                        throwable.printStackTrace();
                                                        // turn completed boolean so we don't call again
                                                        isWorkoutComplete = true;
                                                    }
                                            );

                                    // Kept in the same compositeDisposable as the timer itself.
                                    compositeDisposable.add(completeDisposable);
                                }
                            }
                        },
                        e -> {
                            Timber.e(e);
                        }
                );
        compositeDisposable.add(disposable);
    }

    /**
     * Pushes a view down by marginPx; a null view is ignored. In a ConstraintLayout the top is
     * pinned to the parent's top with that margin; other margin layouts just get the top margin;
     * anything else gets its top padding replaced instead.
     */
    private void applyTopMarginToView(View view, int marginPx) {
        if (view == null) return;

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams constraintLp = (ConstraintLayout.LayoutParams) lp;

            // Clear existing top-related constraints and pin to the parent's top
            constraintLp.topMargin = marginPx;
            constraintLp.topToTop = ConstraintLayout.LayoutParams.UNSET;
            // Clearing topToBottom stops the view from being placed below a sibling, so the margin
            // is measured from the parent's top edge.
            constraintLp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            constraintLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

            view.setLayoutParams(constraintLp);
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            // Fallback for other layout types like FrameLayout
            ViewGroup.MarginLayoutParams marginLp = (ViewGroup.MarginLayoutParams) lp;
            marginLp.topMargin = marginPx;
            view.setLayoutParams(marginLp);
        } else {
            // Last resort: set padding instead of margin
            view.setPadding(view.getPaddingLeft(), marginPx, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

}
