/*
 * Records a square video with the camera, then re-encodes it as a square, watermarked MP4 and
 * opens PreviewVideoActivity on the result. init wires the CameraView and buttons. The first press
 * of the capture button starts a snapshot recording into a timestamped file; the second press
 * stops it and shows a loader. The camera listener reads the raw clip's size, draws a logo bitmap
 * and runs Mp4Composer to crop and watermark the clip into a second file, deleting the raw one. An
 * inner orientation listener swaps between portrait and landscape ConstraintSets, and on SDK 35
 * and later an insets listener pushes the top bar below the status bar or cutout.
 */
package com.braravia.fio.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.custom.FioWatermarkFilter;
import com.braravia.fio.helper.DateTimeUtil;
import com.braravia.fio.util.GeneralUtil;
import com.daasuu.mp4compose.FillMode;
import com.daasuu.mp4compose.composer.Mp4Composer;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class ChallengeVideoRecordActivity extends BaseActivity {
    private static final String TAG = "ChallengeVideoRecord";
    
    private ConstraintLayout mConstraintLayout;
    private RelativeLayout mTopBarContainer;
    private TextView mTimer;
    private RelativeLayout mLoaderContainer;
    private CameraView mCameraView;
    private TextView mCancel;
    private Button mCaptureButton;
    private ImageButton mFlip;
    private ImageButton mFlash;
    private ImageView mWatermark;

    private boolean mIsCapturingVideo = false;
    /**
     * Seconds shown in the timer label, advanced once per tick by incrementTimer.
     */
    private int mSecondsSinceRecord = 0;
    private OrientationListener orientationListener;
    /**
     * Portrait set is cloned from the inflated layout and landscape set from a separate layout
     * resource; the orientation listener applies one or the other to mConstraintLayout.
     */
    private ConstraintSet mPortraitConstraint;
    private ConstraintSet mLandscapeConstraint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before setupEdgeToEdgeInsets and initConstraints, since both read views it
        // looks up (mConstraintLayout, mTopBarContainer); the orientation listener is only created
        // here and is enabled in onStart.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_video_record);
        hideSystemUI();
        init();
        setupEdgeToEdgeInsets();
        initConstraints();
        orientationListener = new OrientationListener(this);
    }

    /**
     * Only the top bar's top margin is adjusted to clear the system bars. Below SDK 35 no listener
     * is registered, so the margin stays as inflated.
     */
    private void setupEdgeToEdgeInsets() {
        if (Build.VERSION.SDK_INT >= 35) {
            Log.d(TAG, "Setting up edge-to-edge insets for SDK 35+");
            
            // Post to the view's message queue to ensure proper timing
            mConstraintLayout.post(() -> {
                ViewCompat.setOnApplyWindowInsetsListener(mConstraintLayout, (view, windowInsets) -> {
                    // Get different types of insets
                    Insets systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    Insets cutoutInsets = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout());
                    Insets statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
                    
                    // Use the largest of the three top insets
                    int bestTopInset = Math.max(Math.max(systemBarInsets.top, cutoutInsets.top), statusBarInsets.top);
                    
                    // Fallback: if all insets are 0 (fullscreen mode), use a calculated value
                    if (bestTopInset == 0) {
                        bestTopInset = (int) (getResources().getDisplayMetrics().density * 24.0F); // 24dp as fallback
                        Log.d(TAG, "No system insets detected (fullscreen mode), using calculated status bar height: " + bestTopInset + "px");
                    }
                    
                    Log.d(TAG, "Insets - SystemBars: " + systemBarInsets.top + "px, StatusBars: " + statusBarInsets.top + "px, Cutout: " + cutoutInsets.top + "px");
                    Log.d(TAG, "Using effective top inset: " + bestTopInset + "px");
                    
                    // Only apply margin to top bar container
                    ViewGroup.MarginLayoutParams topBarParams = (ViewGroup.MarginLayoutParams) mTopBarContainer.getLayoutParams();
                    // The base margin is in pixels because it is added to pixel insets; for
                    // example, at density 2.75 the 24 dp fallback is (int) 66.0 = 66 px, giving a
                    // top margin of 8 + 66 = 74 px.
                    int baseMargin = 8;
                    // Add the base margin on top of the inset
                    int newTopMargin = baseMargin + bestTopInset;
                    
                    // Ensure we don't have a margin smaller than base margin
                    newTopMargin = Math.max(baseMargin, newTopMargin);
                    
                    Log.d(TAG, "Setting top margin from " + topBarParams.topMargin + "px to " + newTopMargin + "px");
                    topBarParams.topMargin = newTopMargin;
                    
                    mTopBarContainer.setLayoutParams(topBarParams);
                    
                    // Returning the insets unconsumed lets child views still receive them.
                    return windowInsets;
                });
                
                // Force initial inset application
                ViewCompat.requestApplyInsets(mConstraintLayout);
            });
        } else {
            Log.d(TAG, "SDK " + Build.VERSION.SDK_INT + " detected, edge-to-edge not applied (requires SDK 35+)");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener gets sensor callbacks only between onStart and onStop, so the layout is not
        // swapped while the screen is not visible.
        orientationListener.enable();
    }

    @Override
    protected void onStop() {
        super.onStop();
        orientationListener.disable();
    }

    /**
     * Both sets are captured here, and the portrait one is cloned before the posted insets
     * listener has changed any margin. The landscape top bar's start margin is then set to the
     * device width minus (38 dp + half of 275 dp). For example, at density 3 on a 1080 px wide
     * screen: 114 + 412.5 = 526.5, which rounds to 527, so the margin is 1080 − 527 = 553 px.
     */
    private void initConstraints() {
        mConstraintLayout = findViewById(R.id.cl_challenge_video_record);
        mPortraitConstraint = new ConstraintSet();
        mPortraitConstraint.clone(mConstraintLayout);
        mLandscapeConstraint = new ConstraintSet();
        mLandscapeConstraint.clone(this, R.layout.activity_challenge_video_record_landscape);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float startOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                38.0F, displayMetrics);
        float barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                275.0F, displayMetrics);
        int startMargin = Math.round(startOffset + barWidth / 2F);
        startMargin = GeneralUtil.getDeviceWidthPixels(this) - startMargin;

        mLandscapeConstraint.connect(mTopBarContainer.getId(), ConstraintSet.START, mConstraintLayout.getId(), ConstraintSet.START,
                startMargin);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
        Log.d(TAG, "setRequestedOrientation: " + requestedOrientation);
        if(requestedOrientation ==  ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.activity_challenge_video_record);

        } else if(requestedOrientation ==  ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setContentView(R.layout.activity_challenge_video_record_landscape);
        }
    }

    /**
     * The preview is made square using getVideoWidthAndHeight. The camera is bound to this
     * activity's lifecycle and set to video mode.
     */
    private void init() {
        mConstraintLayout = findViewById(R.id.cl_challenge_video_record);
        mTopBarContainer = findViewById(R.id.rl_challenge_video_record_top_bar);
        mTimer = findViewById(R.id.tv_challenge_video_record_timer);
        mLoaderContainer = findViewById(R.id.rl_challenge_video_record_loader);
        showLoader(false);
        mCameraView = findViewById(R.id.challenge_video_record_camera_view);
        int videoWidthHeight = getVideoWidthAndHeight();
        ViewGroup.LayoutParams layoutParams = mCameraView.getLayoutParams();
        layoutParams.height = videoWidthHeight;
        layoutParams.width = videoWidthHeight;
        mCameraView.setLayoutParams(layoutParams);
        mCameraView.setLifecycleOwner(this);
        mCameraView.setMode(Mode.VIDEO);
        // An aspect-ratio tolerance of 0 accepts only exactly 1:1 picture sizes.
        mCameraView.setPictureSize(
                SizeSelectors.aspectRatio(AspectRatio.of(1, 1), 0.0F));
        mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
            super.onVideoTaken(result);
            File videoFile = result.getFile();
            MediaMetadataRetriever mediaMetadata = new MediaMetadataRetriever();
            // Without a raw file there is nothing to compose, so the screen closes at once.
            if(videoFile == null || !videoFile.exists()) {
                Log.e(TAG, "onVideoTaken: Video file does not exist");
                Toast.makeText(ChallengeVideoRecordActivity.this, "Video file does not exist. Returning to previous screen.", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            try {
                mediaMetadata.setDataSource(videoFile.getAbsolutePath());
                String videoHeight = mediaMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String videoWidth = mediaMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                // The shorter side becomes the edge of the square output; a 1080x1920 clip gives
                // 1080. Missing metadata makes parseInt throw, and the catch turns that into a
                // toast and finish.
                int minimumRes = Math.min(Integer.parseInt(videoHeight), Integer.parseInt(videoWidth));
                Log.d(TAG, "onVideoTaken: minimumRes-" + minimumRes);
                Log.d(TAG, "onVideoTaken: " + videoFile.getAbsolutePath());
                Drawable drawable = getResources().getDrawable(R.drawable.icon_logo_small);
                Canvas canvas = new Canvas();
                // The logo is drawn at a tenth of the output edge, for example 108x108 px for
                // 1080. A clip shorter than 10 px would give size 0, which createBitmap rejects,
                // and that also ends in the catch.
                int watermarkSize = minimumRes / 10;
                Bitmap bitmap = Bitmap.createBitmap(watermarkSize,
                        watermarkSize, Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bitmap);
                drawable.setBounds(0, 0, watermarkSize, watermarkSize);
                drawable.draw(canvas);
                FioWatermarkFilter watermarkFilter = new FioWatermarkFilter(bitmap);
                File finalVideoFile = getFinalVideoFileToStore();
                // PRESERVE_ASPECT_CROP scales the clip to fill the minimumRes square and crops the
                // overflow, and the filter draws the logo bitmap on each frame.
                new Mp4Composer(videoFile.getAbsolutePath(),
                        finalVideoFile.getAbsolutePath()
                )
                        .size(minimumRes, minimumRes)
                        .fillMode(FillMode.PRESERVE_ASPECT_CROP)
                        .filter(watermarkFilter)
                        .listener(new Mp4Composer.Listener() {
                            @Override
                            public void onProgress(double progress) {
                                Log.d(TAG, "onProgress: ");
                            }

                            @Override
                            public void onCompleted() {
                                Log.d(TAG, "onCompleted: ");
                                // Only the watermarked copy is kept; if deleting the raw snapshot
                                // fails, that is just logged.
                                boolean result = videoFile.delete();
                                if(!result) {
                                    Log.e(TAG, "onCompleted: error deleting video");
                                }
                                showLoader(false);
                                Uri contentUri = Uri.fromFile(finalVideoFile);
                                // The media scanner broadcast makes the new file visible to
                                // gallery apps.
                                sendBroadcast(new Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri));
                                // Opens the preview with the final file's path and closes this
                                // screen.
                                startPreviewVideoActivity(finalVideoFile.getAbsolutePath());
                            }

                            @Override
                            public void onCanceled() {
                                Log.d(TAG, "onCanceled: ");
                            }

                            @Override
                            public void onFailed(Exception exception) {
                                exception.printStackTrace();
                                // On failure the raw file is deleted and the loader hidden, but
                                // the activity stays open so another recording can be made.
                                boolean result = videoFile.delete();
                                if(!result) {
                                    Log.e(TAG, "onCompleted: error deleting video");
                                }
                                showLoader(false);
                            }
                        }).start();
            } catch (Exception e) {
                Log.e(TAG, "onVideoTaken: Error processing video", e);
                Toast.makeText(ChallengeVideoRecordActivity.this, "Error processing video. Returning to previous screen.", Toast.LENGTH_SHORT).show();
                finish();
            } finally {
                try {
                    // The retriever was needed only for the dimensions, and the composer reads the
                    // file by path, so it is released here whether or not composition has
                    // finished.
                    mediaMetadata.release();
                } catch (IOException e) {
                    Toast.makeText(ChallengeVideoRecordActivity.this, "Error processing video. Returning to previous screen.", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            }

        });

        mCancel = findViewById(R.id.tv_challenge_video_record_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without recording or saving anything.
                ChallengeVideoRecordActivity.this.finish();
            }
        });

        mCaptureButton = findViewById(R.id.b_challenge_video_record);
        mCaptureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: ");
                toggleCapture();
            }
        });
        mFlip = findViewById(R.id.ib_challenge_video_record_flip);
        mFlip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipCamera();
            }
        });
        mFlash = findViewById(R.id.ib_challenge_video_record_flash);
        mFlash.setOnClickListener(view -> toggleFlash());
        // The icon is set once here so it matches the camera's initial flash mode before any
        // toggle.
        setFlashImageResource();

        mWatermark = findViewById(R.id.iv_challenge_video_record_watermark);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The branch is chosen by the camera's own isTakingVideo state. Stopping shows the loader,
     * which stays until the composer's onCompleted or onFailed hides it. Starting schedules the
     * one-second timer and then records the preview into a new file named by the current
     * millisecond time.
     */
    private void toggleCapture() {
        Log.d(TAG, "toggleCapture: ");
        if (mCameraView.isTakingVideo()) {
            Log.d(TAG, "stopVideo: ");
            showLoader(true);
            mCaptureButton.setActivated(false);
            mCameraView.stopVideo();
        } else {
            Log.d(TAG, "captureVideo: ");
            mCaptureButton.setActivated(true);
            incrementTimer();
            File videoFile = getVideoFileToStore();
            mCameraView.takeVideoSnapshot(videoFile);
        }
        mIsCapturingVideo = !mIsCapturingVideo;
    }

    /**
     * runOnUiThread lets this be called from the composer's listener callbacks as well as from
     * click handlers; the visibility change always happens on the UI thread.
     */
    private void showLoader(boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(show) {
                    mLoaderContainer.setVisibility(View.VISIBLE);
                } else {
                    mLoaderContainer.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Each tick runs one second after it is scheduled, advances the counter, and reschedules only
     * while the camera is still recording. The chain therefore ends on the first tick after
     * stopVideo. After three ticks the label shows secondsToHHMMSS(3).
     */
    private void incrementTimer() {
        mTimer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSecondsSinceRecord++;
                mTimer.setText(DateTimeUtil
                        .secondsToHHMMSS(mSecondsSinceRecord));
                if (mCameraView.isTakingVideo()) {
                    incrementTimer();
                }
            }
        }, 1000L);
    }

    private void flipCamera() {
        Log.d(TAG, "flipCamera: ");
        // Any facing other than BACK switches to BACK.
        if (mCameraView.getFacing() == Facing.BACK) {
            mCameraView.setFacing(Facing.FRONT);
        } else {
            mCameraView.setFacing(Facing.BACK);
        }
    }

    private void toggleFlash() {
        // Cycles OFF → TORCH → AUTO → OFF, then refreshes the icon.
        if (mCameraView.getFlash() == Flash.OFF) {
            mCameraView.setFlash(Flash.TORCH);
        } else if (mCameraView.getFlash() == Flash.TORCH) {
            mCameraView.setFlash(Flash.AUTO);
        } else if (mCameraView.getFlash() == Flash.AUTO) {
            mCameraView.setFlash(Flash.OFF);
        }
        setFlashImageResource();
    }

    private void setFlashImageResource() {
        int imageResId = 0;
        switch (mCameraView.getFlash()) {
            case AUTO:
                imageResId = R.drawable.icon_flash_auto;
                break;
            case OFF:
                imageResId = R.drawable.icon_flash_off;
                break;
            // ON and TORCH share the same on icon.
            case ON:
            case TORCH:
                imageResId = R.drawable.icon_flash_on;
                break;
        }
        mFlash.setImageResource(imageResId);
    }

    private int getVideoWidthAndHeight() {
        Log.d(TAG, "getVideoWidthAndHeight: ");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // Returns the shorter screen side, so the preview is square; for example, a 1080x2340
        // portrait display gives 1080.
        if (height >= width) {
            height = width;
        }
        Log.d(TAG, "getVideoWidthAndHeight: " + height);
        return height;
    }

    private File getDirectoryToStore() {
        // Both the raw snapshot and the final video are written to a "Fio Videos" folder under the
        // public DCIM directory, which is created if missing.
        File outputDir = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Fio Videos");
        if (!outputDir.exists()) {
            outputDir.mkdir();
        }
        return outputDir;
    }


    private File getVideoFileToStore() {
        String fileName = String.valueOf(new Date().getTime());
        fileName = fileName.concat(".mp4");
        return new File(getDirectoryToStore().getAbsolutePath(),
                fileName);
    }

    private File getFinalVideoFileToStore() {
        // The "challenge_" prefix keeps the final file's name distinct from the raw snapshot
        // written to the same folder.
        String fileName = "challenge_".concat(String.valueOf(new Date().getTime()));
        fileName = fileName.concat(".mp4");
        return new File(getDirectoryToStore().getAbsolutePath(),
                fileName);
    }

    private void startPreviewVideoActivity(String videoUrl) {
        Log.d(TAG, "startPreviewVideoActivity");
        Intent intent = new Intent(this, PreviewVideoActivity.class);
        // The extra carries a file-system path, not a network URL.
        intent.putExtra(PreviewVideoActivity.EXTRA_VIDEO_URL, videoUrl);
        intent.putExtra(PreviewVideoActivity.EXTRA_VIDEO_TITLE, getString(R.string.challenge_preview_video_title));
        startActivity(intent);
        // Finishing here means back navigation from the preview does not return to the recorder.
        finish();
    }

    /**
     * Only upright portrait and landscape, with readings between 235 and 305, change the layout;
     * the inverted-portrait and reversed-landscape branches only log.
     */
    private class OrientationListener extends OrientationEventListener {

        private Context mContext;

        public OrientationListener(Context context) {
            super(context);
            this.mContext = context;
        }

        /**
         * The codes start at 1 and index the angle arrays after subtracting 1: 1→0°, 2→90°,
         * 3→180°, 4→−90°.
         */
        final int ROTATION_O = 1;
        final int ROTATION_90 = 2;
        final int ROTATION_180 = 3;
        final int ROTATION_270 = 4;
        private int rotation = ROTATION_O;

        @Override
        public void onOrientationChanged(int orientation) {
            // Once in landscape, portrait is restored only when the reading drops below 35 or
            // rises above 325, within 35° of upright. While rotation is ROTATION_O, the outer
            // branch is always taken, so portrait is never reapplied repeatedly. A reading of
            // ORIENTATION_UNKNOWN (−1), when the device lies flat, is below 35, so it also
            // restores portrait from landscape.
            if ((orientation >= 35 && orientation <= 325) || rotation == ROTATION_O) {
                if (orientation > 145 && orientation < 215) {
                    // Device Inverted Portrait
                    if (rotation != ROTATION_180) {
                        Log.d(TAG, "onOrientationChanged: reversePortrait");
                    }
                } else if (orientation > 55 && orientation < 125) {
                    // Device Reversed Landscape
                    if (rotation != ROTATION_270) {
                        Log.d(TAG, "onOrientationChanged: reverseLandscape");
                    }
                } else if (orientation > 235 && orientation < 305) {
                    // Device Landscape
                    if (rotation != ROTATION_90) {
                        Log.d(TAG, "onOrientationChanged: landscape");
                        TransitionManager.beginDelayedTransition(mConstraintLayout);
                        RotateAnimation rotateAnimation = getRotateAnimation(ROTATION_90);
                        // applyTo resets each view to the visibility stored in the set, so the
                        // loader's current visibility is saved and restored around it.
                        int loaderVisibility = mLoaderContainer.getVisibility();
                        // Only the flip and cancel buttons rotate, from 0° to 90°; the other
                        // controls move through the ConstraintSet transition.
                        mFlip.startAnimation(rotateAnimation);
                        mCancel.startAnimation(rotateAnimation);
                        mLandscapeConstraint.applyTo(mConstraintLayout);
                        mLoaderContainer.setVisibility(loaderVisibility);
                        rotation = ROTATION_90;
                    }
                }
            } else {
                Log.d(TAG, "onOrientationChanged: Portrait");
                TransitionManager.beginDelayedTransition(mConstraintLayout);
                int loaderVisibility = mLoaderContainer.getVisibility();
                RotateAnimation rotateAnimation = getRotateAnimation(ROTATION_O);
                mFlip.startAnimation(rotateAnimation);
                mCancel.startAnimation(rotateAnimation);
                mPortraitConstraint.applyTo(mConstraintLayout);
                // The portrait set was cloned before the insets listener ran, so applying it
                // resets the top bar margin; requesting insets again re-runs the listener to
                // restore it.
                ViewCompat.requestApplyInsets(mConstraintLayout);
                mLoaderContainer.setVisibility(loaderVisibility);
                rotation = ROTATION_O;
            }
        }

        private float getCurrentRotation() {
            float[] rotationAngles = {0, 90, 180, -90};
            return rotationAngles[rotation - 1];
        }

        private float getRotationDegree(int orientation) {
            float[] rotationAngles = {0, 90, 180, -90};
            return rotationAngles[orientation - 1];
        }

        /**
         * Animates from the angle of the current rotation to that of the target around the view's
         * centre over 350 ms; fillAfter keeps the final angle on screen. Going back to portrait
         * from ROTATION_90 animates 90° → 0°.
         */
        private RotateAnimation getRotateAnimation(int orientation) {
            float rotateFrom = getCurrentRotation();
            float rotateTo = getRotationDegree(orientation);
            RotateAnimation rotateAnimation = new RotateAnimation(rotateFrom, rotateTo,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(350);
            rotateAnimation.setFillAfter(true);
            return rotateAnimation;
        }

    }
}
