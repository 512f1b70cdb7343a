/*
 * Runs a full-screen player for one workout class that arrives as JSON in the launching intent. It
 * plays either a recorded class or a live class kept in step with server time. onCreate parses the
 * content, sets up Cast and the on-screen controls, and posts a viewing log for recorded classes;
 * subclasses only report the workout type. startPlay takes the SD or HD URL from the radio
 * buttons. A recording resumes at the saved position, while a live class fetches server time so
 * that startClass can seek to the offset since the scheduled start. HD is gated on mIsActiveSub,
 * which getUserProfile or a validated purchase sets. Once a Cast session connects, the same media
 * loads on the receiver and a player listener mirrors play, pause and position to it.
 */
package com.braravia.fio.activity.base;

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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.mediarouter.app.MediaRouteButton;

import com.braravia.fio.R;
import com.braravia.fio.helper.DateTimeUtil;
import com.braravia.fio.helper.PreferencesSingleton;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.model.SubscriptionValidationResponse;
import com.braravia.fio.retrofit.model.ClassContent;
import com.braravia.fio.retrofit.model.LiveStream;
import com.braravia.fio.retrofit.model.UserProfile;
import com.braravia.fio.retrofit.model.WorkoutId;
import com.braravia.fio.retrofit.response.GetProfileResponse;
import com.braravia.fio.retrofit.response.ServerResponse;
import com.braravia.fio.retrofit.response.ServerTimeResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.AlertUtil;
import com.braravia.fio.util.GeneralUtil;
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

import io.sentry.Breadcrumb;
import io.sentry.Sentry;

import java.io.IOException;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An activity for managing the playback and control of workout video content, including live and previous class videos.
 * This base class is extended by other activities to handle specific workout playback needs, providing:
 * - Integration with Google Cast for casting capabilities
 * - Live and past workout stream management based on server time
 * - Video quality selection and subscription-based content restrictions
 * - UI controls including playback buttons, video quality toggle, and close functionality
 * - Workout log management for tracking viewed content (for previous class videos)
 */
public abstract class BaseWorkoutVideoPlayerActivity extends BaseVideoPlayerActivity {


    /**
     * Values that getWorkoutType returns. A live class plays from its offset since the scheduled
     * start, while a previous class plays a recording and logs the view when it opens.
     */
    protected static final int WORKOUT_TYPE_LIVE_CLASS = 0;
    protected static final int WORKOUT_TYPE_PREVIOUS_CLASS = 1;

    /**
     * Intent extra key holding a JSON string that onCreate parses into LiveStream; without it the
     * activity shows an error and finishes.
     */
    public static String EXTRA_CLASS_CONTENT = "class-content";
    private static String TAG = "BaseWorkoutVPAct";


    private Button mCloseButton;
    private SegmentedGroup mResolutionGroup;
    private RadioButton mStandardDefRadioButton;
    private RadioButton mHighDefRadioButton;

    protected UserProfile mUserProfile;

    /**
     * Set once in onCreate from the parsed intent extra; onCreate returns before any control setup
     * if it is null, so later methods read it without checks.
     */
    protected ClassContent mLiveStream;
    private TextView mTitleTextView;

    // 0 = SD, 1 = HD
    private int mVideoQuality = 0;
    /**
     * Playback position in ms, saved whenever the quality radio changes, so that startPlay resumes
     * a recorded class at the same point after swapping streams.
     */
    private long mPlayerPosition = 0;
    protected Date mServerTime;

    /**
     * Gates HD. It becomes true when getUserProfile sees an active subscription or a purchase is
     * validated in onActivityResult; this class only ever sets it to true.
     */
    protected boolean mIsActiveSub;

    // casting
    private CastContext mCastContext;
    private CastSession mCastSession;
    /**
     * Built by setupCastListener. It is registered in onResume and removed in onPause, and it is
     * nulled when Cast setup fails so those lifecycle calls skip it.
     */
    public SessionManagerListener<CastSession> mSessionManagerListener;
    MediaRouteButton mMediaRouteButton;
    /**
     * Remote client of the connected session, kept so the player listener can forward play, pause
     * and seek. It is cleared on disconnect, which turns that listener into a no-op.
     */
    private RemoteMediaClient mRemoteMediaClient;
    /**
     * Created at most once per activity in loadRemoteMedia, so reconnecting reloads media without
     * stacking extra listeners on the player.
     */
    private Player.Listener mRemotePlayerListener;

    // controls
    ImageButton playButton;
    ImageButton pauseButton;

    protected boolean isSetupComplete = false;

    /**
     * One metadata object shared by every cast load; buildMediaInfo writes the title and adds an
     * image to it on each call.
     */
    MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Looked up before casting is initialised, so initializeCasting can bind it to the route
        // picker or the button can be hidden when Cast is unavailable.
        mMediaRouteButton = findViewById(R.id.media_route_button);
        // initializeCasting returns false when no CastContext is returned or the framework throws
        // a RuntimeException; the route button is then removed from the layout.
        if (!initializeCasting()) {
            if (mMediaRouteButton != null)
                mMediaRouteButton.setVisibility(View.GONE);
        }



        // The class content travels as a JSON string and is parsed with Gson into the LiveStream
        // model.
        String streamJson = getIntent().getStringExtra(EXTRA_CLASS_CONTENT);

        if (streamJson != null) {
            mLiveStream = new Gson().fromJson(streamJson, LiveStream.class);
        }

        // Reached when the extra is absent or Gson yields null; every later step dereferences
        // mLiveStream, so the activity stops here.
        if (mLiveStream == null) {
            Log.e(TAG, "LiveStream data is null");
            showErrorAndFinish();  // Helper method to show an error message and exit
            return; // Exit the method to avoid further execution
        }
            
        // Control setup reads mLiveStream for the title and stream URLs, so it must follow the
        // null check.
        initializePlayerController();
        enableEdgeToEdgeSupport();

        // Only recorded classes are logged, and the log is sent when the screen opens rather than
        // when playback starts.
        if (getWorkoutType() == WORKOUT_TYPE_PREVIOUS_CLASS) {
            // Add workout log
            addWorkoutLog(mLiveStream);
        }

    }

    /**
     * Shows a short toast and closes the activity when the intent carries no usable class content.
     */
    private void showErrorAndFinish() {
        Toast.makeText(this, "Error loading live stream details", Toast.LENGTH_SHORT).show();
        finish();  // Close the activity if liveStream is null
    }

    /**
     * Exposes a variable to tell whether the workout is live class or previous class
     *
     * @return integer representing workout type ie: WORKOUT_TYPE_LIVE_CLASS or WORKOUT_TYPE_PREVIOUS_CLASS
     */
    protected abstract int getWorkoutType();

    /**
     * Loads media to the session selected. Selected workout from list will be the media.
     */
    private void loadRemoteMedia(long position, boolean autoPlay) {
        // Nothing to load until a session exists; onApplicationConnected stores one just before
        // calling here.
        if (mCastSession == null) {
            return;
        }
        // A session that is still starting may have no remote client yet, so the load is skipped
        // and a later session callback tries again.
        final RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        // The receiver gets the same SD or HD URL the local player uses, starting at position ms,
        // and plays at once when autoPlay is true.
        remoteMediaClient.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(buildMediaInfo())
                .setAutoplay(autoPlay)
                .setCurrentTime(position).build());
        // Stored so that the shared player listener always forwards to the client of the latest
        // session.
        mRemoteMediaClient = remoteMediaClient;

        // The listener is attached only once; later loads just replace mRemoteMediaClient.
        if (mRemotePlayerListener != null) {
            return;
        }

        // Manage actions between the exoplayer and the remote media client
        mRemotePlayerListener = new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, @Player.State int playbackState) {
                if (mRemoteMediaClient == null) {
                    return;
                }
                if (getPlayer().isPlaying()){
                    mRemoteMediaClient.play();
                    getPlayer().setVolume(0);
                }
                else mRemoteMediaClient.pause();

                // Keeps the receiver aligned with local playback; for example, after the viewer
                // seeks locally to 90000 ms, the receiver jumps to 90000 ms too.
                mRemoteMediaClient.seek(getPlayer().getContentPosition());
                hidePlayerView();
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                Log.d(TAG, "onPlayerError:  " + error);
            }
        };
        addListener(mRemotePlayerListener);


    }


    /**
     * Called on the starting, started, resuming and resumed events. It stores the session, loads
     * the media at the current local position with autoplay, and hides the local view.
     */
    private void onApplicationConnected(CastSession castSession) {
        mCastSession = castSession;

        loadRemoteMedia(getPlayer().getContentPosition(), true);

        hidePlayerView();

        // Rebuilds the options menu so that any cast-dependent items reflect the new connection
        // state.
        supportInvalidateOptionsMenu();
    }

    /**
     * Chooses the HD URL unless the SD radio is checked. The content duration is multiplied by
     * 1000 because Cast expects milliseconds; for example, 2700 becomes 2,700,000 ms. The content
     * type marks the stream as an HLS playlist.
     */
    private MediaInfo buildMediaInfo() {

        movieMetadata.putString(MediaMetadata.KEY_TITLE, mLiveStream.getTitle());
        movieMetadata.addImage(new WebImage(Uri.parse(mLiveStream.getArchiveImageUrl())));

        return new MediaInfo.Builder(mStandardDefRadioButton.isChecked()
                ? mLiveStream.getStreamSdUrl() : mLiveStream.getStreamHdUrl())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("application/x-mpegURL")
                .setMetadata(movieMetadata)
                .setStreamDuration(mLiveStream.getDuration() * 1000)
                .build();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Cast events are only listened for while the activity is in the foreground; both fields
        // are null when the Cast framework could not be set up.
        if (mCastContext != null && mSessionManagerListener != null)
            mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the session makes loadRemoteMedia a no-op until a session callback supplies a
        // session again.
        mCastSession = null;
        if (mCastContext != null && mSessionManagerListener != null)
            mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
    }

    /**
     * Hands playback back to the phone by restoring full volume and an opaque player view. The
     * mirroring listener stays attached but returns early because the client is null.
     */
    private void onApplicationDisconnected() {
        mRemoteMediaClient = null;
        getPlayer().setVolume(1f);
        getPlayerView().setAlpha(1.0f);
        supportInvalidateOptionsMenu();
    }

    /**
     * Maps each Cast session event to connect or disconnect. Starting, started, resuming and
     * resumed connect; start failure, resume failure, suspension and end disconnect.
     */
    private void setupCastListener() {
        mSessionManagerListener = new SessionManagerListener<CastSession>() {

            @Override
            public void onSessionStarting(CastSession session) {

                // Connecting already at the starting event is harmless: if the session has no
                // remote client yet, loadRemoteMedia returns early, and the started event loads
                // again.
                onApplicationConnected(session);
            }


            @Override
            public void onSessionStarted(CastSession session, String sessionId) {

                onApplicationConnected(session);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {

                onApplicationDisconnected();

            }

            @Override
            public void onSessionEnding(CastSession session) {

                // Makes the local view visible again as soon as the session begins ending, before
                // the ended event resets the volume.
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
     * Returns true when Cast is usable. If the framework throws a RuntimeException, every cast
     * field is cleared so that later lifecycle and close-button checks skip Cast.
     */
    private boolean initializeCasting() {
        try {
            mCastContext = CastContext.getSharedInstance(this);
            if (mCastContext == null) return false;
            // Picks up a session that was already connected; media is only loaded on it once a
            // session callback calls onApplicationConnected.
            mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
            setupCastListener();

            if (mMediaRouteButton != null) {
                // Binds the route button to the Cast device picker.
                CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mMediaRouteButton);
            }
            return true;
        } catch (RuntimeException e) {
            Log.w(TAG, "Cast framework unavailable. Disabling cast controls.", e);
            mCastContext = null;
            mCastSession = null;
            mSessionManagerListener = null;
            return false;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: ");


        // Per the inline comments, request code 1000 is the purchase flow, where result 1100 means
        // subscribed and 1101 means a purchase error; other codes and results are ignored.
        switch (requestCode) {
            case 1000: // purchase request
                if (resultCode == 1100) { // subscribed
                    // A reported purchase is verified before HD is unlocked. On success
                    // setVideoQuality(1) checks HD and restarts playback in HD; otherwise the
                    // server's error message is toasted.
                    new ValidateSubscriptionTask(this, new ValidateSubscriptionTask.OnValidateListener() {
                        @Override
                        public void onValidate(SubscriptionValidationResponse subscriptionValidationResponse) {
                            if (subscriptionValidationResponse.isValidated()) {
                                mIsActiveSub = true;
                                setVideoQuality(1);
                            } else {
                                Toast.makeText(BaseWorkoutVideoPlayerActivity.this, subscriptionValidationResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).execute();

                } else if (resultCode == 1101) { // purchase error
                    Toast.makeText(this, getString(R.string.msg_something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }




    /**
     * Binds views, the title, play and pause, close, quality selection and a player-state
     * listener; it runs from onCreate only after mLiveStream is known.
     */
    private void initializePlayerController() {

        mProgressBar = (ProgressBar) findViewById(R.id.pb_class_player_buffer);
        mTitleTextView = (TextView) findViewById(R.id.video_title);

        mTitleTextView.setText(mLiveStream.getTitle());
        
        // Ensure ALL top elements are properly positioned below system status bars in fullscreen mode
        if (Build.VERSION.SDK_INT >= 35) { // Android 15+
            // Add extra margin to push content below status bar completely
            int extraTopMargin = (int) (42 * getResources().getDisplayMetrics().density + 0.5f); // 42dp extra spacing
            
            // Apply consistent margin to all top elements
            applyTopMarginToView(mTitleTextView, extraTopMargin);
            applyTopMarginToView(findViewById(R.id.close_button), extraTopMargin);
            applyTopMarginToView(findViewById(R.id.video_resolution_group), extraTopMargin);
            applyTopMarginToView(findViewById(R.id.media_route_button), extraTopMargin);
            
            Log.d(TAG, "Applied 42dp top margin to all top elements for SDK 35+ fullscreen compatibility");
        }

        // These buttons call the activity's play and pause rather than the player directly, and
        // the state listener below swaps their visibility.
        playButton = findViewById(R.id.exo_play);
        pauseButton = findViewById(R.id.exo_pause);

        playButton.setOnClickListener(v -> {
            play();
        });

        pauseButton.setOnClickListener(v -> {
            pause();
        });

        mCloseButton = (Button) findViewById(R.id.close_button);
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ends the Cast session as well; passing true also stops playback on the receiver
                // before the activity closes.
                if (mCastContext!=null) {
                    mCastContext.getSessionManager().endCurrentSession(true);
                }

                finish();
            }
        });


        mStandardDefRadioButton = (RadioButton) findViewById(R.id.sd_button);
        mHighDefRadioButton = (RadioButton) findViewById(R.id.hd_button);

        // SD is the default. It is checked here before the change listener is attached, so this
        // does not trigger a stream load.
        mStandardDefRadioButton.setChecked(true);

        mResolutionGroup = (SegmentedGroup) findViewById(R.id.video_resolution_group);
        mResolutionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                // Position is captured before any switch so that a recorded class resumes at the
                // same millisecond in the new quality.
                mPlayerPosition = getPlayer().getCurrentPosition();

                if (id == R.id.hd_button) {

                    // Non-subscribers see an upsell dialog instead of HD. Cancel, dismiss and a
                    // premium tap while still unsubscribed all set the radio back to SD.
                    if (mIsActiveSub) {
                        setVideoQuality(1);
                    } else {
                        AlertUtil.show(
                                BaseWorkoutVideoPlayerActivity.this,
                                getResources().getString(R.string.hd_is_premium),
                                getResources().getString(R.string.enjoy_your_workouts),
                                getResources().getString(R.string.go_premium),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        Log.d(TAG, "onClick: Premium clicked!");
                                        // mIsActiveSub is read again at tap time, since a
                                        // validated purchase can set it while the dialog is shown.
                                        if (!mIsActiveSub) {
                                            startPitchActivity();
                                            setVideoQuality(0);
                                        } else {
                                            setVideoQuality(1);
                                        }
                                        dialogInterface.dismiss();
                                    }
                                },
                                getResources().getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        Log.d(TAG, "onClick: Cancelled");
                                        setVideoQuality(0);
                                        dialogInterface.dismiss();
                                    }
                                },
                                new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        setVideoQuality(0);
                                    }
                                }
                        );
                    }


                } else if (id == R.id.sd_button) {
                    setVideoQuality(0);
                }
            }
        });


        // Drives the UI from player state. Buffering shows the loading dialog and every other
        // state hides it; ready swaps play and pause by playWhenReady; ended shows the well-done
        // dialog for live classes.
        addListener(new Player.Listener() {

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.d(TAG, "onPlayerStateChanged: ");

                switch (playbackState) {
                    case Player.STATE_BUFFERING: {
                        Log.d(TAG, "onPlayerStateChanged: STATE_BUFFERING");
                        break;
                    }
                    case Player.STATE_ENDED: {
                        Log.d(TAG, "onPlayerStateChanged: STATE_ENDED");
                        // Only a live class gets the end-of-class prompt; a finished recording
                        // stays on screen.
                        if (getWorkoutType() == WORKOUT_TYPE_LIVE_CLASS) promptLiveClassEnded();
                        break;
                    }
                    case Player.STATE_IDLE: {
                        Log.d(TAG, "onPlayerStateChanged: STATE_IDLE");
                        break;
                    }
                    case Player.STATE_READY: {
                        Log.d(TAG, "onPlayerStateChanged: STATE_READY");

                        // playWhenReady true means playback is running, so only pause is offered;
                        // false shows only play.
                        if (playWhenReady) {
                            playButton.setVisibility(View.GONE);
                            pauseButton.setVisibility(View.VISIBLE);
                        }else{
                            playButton.setVisibility(View.VISIBLE);
                            pauseButton.setVisibility(View.GONE);
                        }

                        break;
                    }
                }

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
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                Log.d(TAG, "onPlayerError: " + error);
                // Playback errors are toasted and reported to Sentry; nothing here retries
                // playback.
                Toast.makeText(BaseWorkoutVideoPlayerActivity.this, getString(R.string.error_playing_video), Toast.LENGTH_SHORT).show();
                error.printStackTrace();
                Sentry.captureException(error);
            }
        });
    }

    /**
     * Fetches the profile asynchronously and hides the loading dialog on both response and
     * failure. A null body or a network failure never calls onProfileLoaded. An active
     * subscription sets mIsActiveSub and, when the stored hd-mode-activated flag is true,
     * preselects HD.
     */
    protected void getUserProfile(final OnProfileLoaded onProfileLoaded) {
        showLoadingDialog();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetProfileResponse> getProfileResponseCall = apiInterface.getProfile(SessionSingleton.instance().getBearerToken());
        getProfileResponseCall.enqueue(new Callback<GetProfileResponse>() {
            @Override
            public void onResponse(Call<GetProfileResponse> call, Response<GetProfileResponse> response) {
                hideLoadingDialog();

                GetProfileResponse getProfileResponse = response.body();

                if (getProfileResponse == null) {
                    Log.e(TAG, "getProfileResponse : Null resposne");
                    return;
                }

                // The profile is only inspected when a callback was supplied; the passed profile
                // may be null.
                if (onProfileLoaded != null) {
                    UserProfile userProfile = getProfileResponse.getUserProfile();

                    if (userProfile != null && userProfile.isActiveSubscription()) {
                        mIsActiveSub = true;

                        // Check HD mode setting
                        boolean isHdModeEnabled = PreferencesSingleton.instance(BaseWorkoutVideoPlayerActivity.this).getBoolean("hd-mode-activated");
                        if (isHdModeEnabled) {
                            // mVideoQuality is set to 1 first, so the radio change that follows
                            // reaches setVideoQuality with an unchanged value and does not start
                            // playback on its own.
                            mVideoQuality = 1;
                            mHighDefRadioButton.setChecked(true);
                        }
                    }

                    // Retrieve profile
                    onProfileLoaded.onProfileLoaded(userProfile);
                }

            }

            @Override
            public void onFailure(Call<GetProfileResponse> call, Throwable t) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Blocking Retrofit execute, so it has to run off the main thread. An I/O failure or error
     * body calls promptError and stops early; otherwise the profile is stored in mUserProfile.
     */
    protected UserProfile getProfileSync() {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Response<GetProfileResponse> getProfileResponseResponse;

        try {
            getProfileResponseResponse = apiInterface.getProfile(SessionSingleton.instance().getBearerToken()).execute();
        } catch (IOException e) {
            e.printStackTrace();
            promptError(getString(R.string.msg_something_went_wrong));
            return null;
        }

        if (getProfileResponseResponse.errorBody() != null) {
            promptError(GeneralUtil.parseErrorResponseBody(getProfileResponseResponse.errorBody()));
            return null;
        }

        GetProfileResponse getProfileResponse = getProfileResponseResponse.body();

        if (getProfileResponse != null) {
            mUserProfile = getProfileResponse.getUserProfile();
        }

        return null;
    }

    /**
     * Receives the server time from getServerTime.
     */
    protected interface ServerDateLoadedInterface {
        void loaded(Date date);
    }

    /**
     * Asynchronous. The callback runs only when the response has a body, so on network failure or
     * an empty body it is never called.
     */
    protected void getServerTime(final ServerDateLoadedInterface ServerDateLoadedInterface) {
        ApiInterface apiInlogTerface = ApiClient.getClient().create(ApiInterface.class);
        Call<ServerTimeResponse> getServerTimeResponseCall = apiInlogTerface.getServerTime();
        getServerTimeResponseCall.enqueue(new Callback<ServerTimeResponse>() {
            @Override
            public void onResponse(Call<ServerTimeResponse> call, Response<ServerTimeResponse> response) {
                ServerTimeResponse serverTimeResponse = response.body();
                if (serverTimeResponse != null) {
                    if (ServerDateLoadedInterface != null) {
                        ServerDateLoadedInterface.loaded(serverTimeResponse.getTime());
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerTimeResponse> call, Throwable t) {
                // TODO: If no internet connection or server is offline display a message asking user to connect to the internet
            }
        });
    }

    /**
     * Blocking variant. It returns the server Date, or null after calling promptError on an I/O
     * failure or error body, or null when the body is empty.
     */
    protected Date getServerTimeSync() {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Response<ServerTimeResponse> response;

        try {
            response = apiInterface.getServerTime().execute();
        } catch (IOException e) {
            e.printStackTrace();
            promptError(getString(R.string.msg_something_went_wrong));
            return null;
        }

        if (response.errorBody() != null) {
            promptError(GeneralUtil.parseErrorResponseBody(response.errorBody()));
            return null;
        }

        ServerTimeResponse serverTimeResponse = response.body();

        if (serverTimeResponse != null)
            return serverTimeResponse.getTime();


        return null;
    }

    /**
     * Seeks a live class to where it would be now if watched from its scheduled start, so every
     * viewer sees the same point. For example, a start at 10:00:00 and a server time of 10:05:30
     * give 330000 ms. An offset of zero or below means the class has not started.
     */
    protected void startClass(long serverTime) {

        long streamStartDate = mLiveStream.getLiveStreamStartDate().getTime();

        long simulatedTime = serverTime - streamStartDate;
        Log.d(TAG, "startClassAtTime: serverTime: " + serverTime + ", streamStart: " + streamStartDate);
        Log.d(TAG, "startClassAtTime: Diff: " + simulatedTime);

        if (simulatedTime > 0) {
            // start class at serverTime
            String streamUrl;

            if (mStandardDefRadioButton.isChecked()) {
                streamUrl = mLiveStream.getStreamSdUrl();
            } else {
                streamUrl = mLiveStream.getStreamHdUrl();
            }

            // check for a blank stream url
            if (streamUrl == null || streamUrl.isEmpty()) {
                Log.e(TAG, "startClass: Stream URL is null or empty. Cannot start streaming.");

                Breadcrumb breadcrumb = new Breadcrumb();
                breadcrumb.setMessage("Received invalid stream URL from Backend: URL is null or empty.");
                Sentry.addBreadcrumb(breadcrumb);

                Toast.makeText(this, "Live stream is currently unavailable.", Toast.LENGTH_SHORT).show();
                return;
            }

            Log.d(TAG, "startClass: Valid Stream URL - " + streamUrl); // log to confirm URL is valid

            // The source is set before seeking so that the seek applies to the new stream, and
            // play comes last.
            setSource(streamUrl);
            seekTo(simulatedTime);
            play();
        } else {
            Log.d(TAG, "startClass: The live stream has not started yet. Diff: " + simulatedTime);
            // The offset passed on here is zero or negative.
            promptLiveWillBegin(simulatedTime);
        }
    }

    /**
     * Shown when a live class ends; its dismiss listener does nothing, so the activity stays open.
     */
    protected void promptLiveClassEnded() {
        AlertUtil.show(BaseWorkoutVideoPlayerActivity.this,
                getString(R.string.well_done),
                getString(R.string.see_you_in_next_class),
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                });
    }

    /**
     * Tells the viewer when the class will begin, formatted by DateTimeUtil; dismissing the dialog
     * closes the activity because nothing can play yet.
     */
    protected void promptLiveWillBegin(long startsIn) {

        AlertUtil.show(BaseWorkoutVideoPlayerActivity.this,
                getString(R.string.hang_on),
                getString(R.string.workout_will_begin_in, DateTimeUtil.millisToSimpleTime(BaseWorkoutVideoPlayerActivity.this, startsIn)),
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        finish(); // let's finish activity
                    }
                });
    }

    /**
     * Checks the matching radio (0 is SD, 1 is HD) and restarts playback only if the value
     * changed. For example, going from 0 to 1 checks HD and calls startPlay, while a second call
     * with 1 only re-checks the radios. This lets radio callbacks re-enter here without reloading
     * twice.
     */
    protected void setVideoQuality(int quality) {
        Log.d(TAG, "setVideoQuality: " + quality);

        mStandardDefRadioButton.setChecked(quality == 0);
        mHighDefRadioButton.setChecked(quality == 1);

        if (mVideoQuality != quality) {
            mVideoQuality = quality;
            startPlay();
        }
    }

    protected void startPlay() {
        // The URL is chosen from the radio state rather than from mVideoQuality; setVideoQuality
        // updates both before it calls here.
        if (getWorkoutType() == WORKOUT_TYPE_PREVIOUS_CLASS) {
            Log.d(TAG, "startPlay: previous");

            String streamUrl = null;

            if (mStandardDefRadioButton.isChecked()) {
                streamUrl = mLiveStream.getStreamSdUrl();
            } else {
                streamUrl = mLiveStream.getStreamHdUrl();
            }

            if (streamUrl == null || streamUrl.isEmpty()) {
                Log.e(TAG, "startPlay: Stream URL is null or empty. Cannot play previous class.");
                Toast.makeText(this, "Video unavailable", Toast.LENGTH_SHORT).show();

                Breadcrumb breadcrumb = new Breadcrumb();
                breadcrumb.setMessage("Received invalid stream URL from Backend: URL is null or empty.");
                Sentry.addBreadcrumb(breadcrumb);

                return;
            }

            Log.d(TAG, "startPlay: Valid Stream URL - " + streamUrl);
            setSource(streamUrl);
            // mPlayerPosition is 0 until the quality radio has changed, so without a switch the
            // recording starts from the beginning.
            seekTo(mPlayerPosition);
            play();

        } else if (getWorkoutType() == WORKOUT_TYPE_LIVE_CLASS) {
            Log.d(TAG, "startPlay: live");

            // A live class is re-synced to server time on every start, including after a quality
            // switch, instead of using mPlayerPosition.
            getServerTime(serverTime -> {
                if (serverTime == null) {
                    Log.e(TAG, "startPlay: Failed to retrieve server time.");
                    Toast.makeText(this, "Unable to retrieve server time.", Toast.LENGTH_SHORT).show();
                    return;
                }
                startClass(serverTime.getTime());
            });
        }
    }

    protected boolean isSetupComplete() {
        return isSetupComplete;
    }

    /**
     * Posts the workout id with the bearer token. Only HTTP 200 sends a local
     * recent_workouts_changed broadcast so that listening lists can refresh; other codes and
     * failures are only logged.
     */
    private void addWorkoutLog(ClassContent workout) {
        
        Log.d(TAG, "addWorkoutLog: " + workout.getId());
        ApiInterface apiInlogTerface = ApiClient.getClient().create(ApiInterface.class);
        Call<ServerResponse> addWorkoutCall =
                apiInlogTerface.postWorkoutLog(SessionSingleton.instance().getBearerToken(), new WorkoutId(workout.getId()));
        addWorkoutCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

                // notify recent list to refresh
                if (response.code() == 200) {
                    Log.d(TAG, "onResponse: addWorkoutLog successful");
                    LocalBroadcastManager.getInstance(BaseWorkoutVideoPlayerActivity.this).sendBroadcast
                            (new Intent("recent_workouts_changed"));
                }

                Log.d(TAG, "onResponse: " + response.code());
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Callback for getUserProfile; the profile it receives may be null when the response carries
     * none.
     */
    public interface OnProfileLoaded {
        void onProfileLoaded(UserProfile userProfile);
    }
    
    /**
     * Applies top margin to any view to ensure content appears below system status bar.
     * Uses ConstraintLayout LayoutParams specifically, or falls back to padding if needed.
     */
    private void applyTopMarginToView(View view, int topMarginPixels) {
        // Null views are skipped, since findViewById returns null for ids the current layout
        // lacks.
        if (view == null) return;
        
        // Three cases by params type: ConstraintLayout params, other margin params, and padding
        // when the params support no margins.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        
        // The top is pinned to the parent with the margin, and the top-to-bottom link is cleared,
        // so the margin is measured from the parent's top rather than from a sibling.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
            constraintParams.topMargin = topMarginPixels;
            // Ensure proper constraint behavior
            constraintParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            constraintParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            constraintParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            view.setLayoutParams(constraintParams);
        } else if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Fallback for other layout types
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginParams.topMargin = topMarginPixels;
            view.setLayoutParams(marginParams);
        } else {
            // Last resort: use padding
            view.setPadding(
                view.getPaddingLeft(),
                topMarginPixels,
                view.getPaddingRight(),
                view.getPaddingBottom()
            );
        }
    }
}
