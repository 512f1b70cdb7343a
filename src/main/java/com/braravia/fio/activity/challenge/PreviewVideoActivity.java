/*
 * Plays a recorded local video with a title and a Done button that closes the screen, using the
 * player set up by BaseVideoPlayerActivity.
 */
package com.braravia.fio.activity.challenge;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseVideoPlayerActivity;

public class PreviewVideoActivity extends BaseVideoPlayerActivity {
    private Button mCloseButton;
    private String mVideoUrl;
    private String mVideoTitle;
    private TextView mTitleTextView;

    public static final String TAG = "PreviewVideoActivity";
    public static final String EXTRA_VIDEO_URL = "video-url";
    public static final String EXTRA_VIDEO_TITLE = "video-title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When launched from ChallengeVideoRecordActivity, the URL extra holds a file-system path.
        // Both extras are read before initializePlayerController puts the title on screen.
        mVideoUrl = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        mVideoTitle = getIntent().getStringExtra(EXTRA_VIDEO_TITLE);
        initializePlayerController();
        setLocalSource(mVideoUrl);
        play();
    }

    private void initializePlayerController() {
        mTitleTextView = findViewById(R.id.video_title);
        mTitleTextView.setText(mVideoTitle);
        mCloseButton = findViewById(R.id.close_button);
        mCloseButton.setText(R.string.done);
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_preview_challenge_video;
    }
}
