/*
 * Workout video player for classes that waits for the user profile before starting playback. Only
 * an active subscription combined with HD mode enabled in preferences selects the HD quality path;
 * every other case calls startPlay directly.
 */
package com.braravia.fio.activity.body;

import android.os.Bundle;
import android.util.Log;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseWorkoutVideoPlayerActivity;
import com.braravia.fio.util.PrefUtil;

public class ClassVideoPlayerActivity extends BaseWorkoutVideoPlayerActivity {

    private static String TAG = "ClassVideoPlayerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getProfile(userProfile -> {
            // A null profile leaves mUserProfile unset, so isSetupComplete stays false and
            // playback is not started here.
            if (userProfile == null) return;
            mUserProfile = userProfile;
            mIsActiveSub = mUserProfile.isActiveSubscription();
            boolean isHdModActivated = PrefUtil.getHdModeActivatedState(this);

            if (mIsActiveSub && isHdModActivated) {
                Log.d(TAG, "onCreate: HD mode activated");
                // HD quality
                setVideoQuality(1);
            } else {
                startPlay();
            }
        });
    }

    @Override
    protected boolean isSetupComplete() {
        // Setup counts as complete only after a non-null profile has been stored by the getProfile
        // callback.
        return mUserProfile != null;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_video_view;
    }

    @Override
    protected int getWorkoutType() {
        return 1;
    }
}
