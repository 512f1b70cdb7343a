/*
 * Plays a bundled raw video resource with a title and a close button. The launching intent names
 * the resource and the title. The activity reads both, wires the title text and close button, then
 * passes the resource to the base player and starts playback at once.
 */
package com.braravia.fio.activity.video;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseVideoPlayerActivity;

public class AssetsVideoPlayerActivity extends BaseVideoPlayerActivity {
    public static final String EXTRA_ASSET_RESOURCE = "asset-resource";
    public static final String EXTRA_VIDEO_TITLE = "video-title";
    public static final String TAG = "PreviewVideoActivity";
    private int mAssetResource;
    private String mVideoTitle;
    private TextView mTitleTextView;
    private Button mCloseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the launcher leaves out the resource extra, the intro video resource is played.
        mAssetResource = getIntent().getIntExtra(EXTRA_ASSET_RESOURCE, R.raw.fio_intro);
        mVideoTitle = getIntent().getStringExtra(EXTRA_VIDEO_TITLE);

        initializePlayerController();

        setAssetsSource(mAssetResource);
        play();
    }

    private void initializePlayerController() {
        mTitleTextView = (TextView) findViewById(R.id.video_title);
        // If the title extra is absent, getStringExtra yields null and the text view is shown
        // empty.
        mTitleTextView.setText(mVideoTitle);

        mCloseButton = (Button) findViewById(R.id.close_button);
        mCloseButton.setText(R.string.close);
        mCloseButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing only finishes the activity, and no other player teardown happens
                        // in this class.
                        finish();
                    }
                }
        );
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_assets_video_player;
    }
}
