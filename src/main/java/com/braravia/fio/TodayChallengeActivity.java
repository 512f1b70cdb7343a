/*
 * Shows the detail screen for the day's challenge, rebuilt from a JSON string passed in the
 * launching intent. onCreate deserializes the challenge first, then initializeComponents fills the
 * inherited toolbar, collapsing header and this layout's own views from it, so the challenge field
 * must be set before any view setup runs. The watch and toolbar buttons both open the challenge
 * video screen with the same challenge re-serialized as JSON. The action card asks for camera and
 * microphone permissions, plus storage write below Android 12, before opening the recording
 * screen.
 */
package com.braravia.fio;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.braravia.fio.activity.base.BaseDetailActivity;
import com.braravia.fio.activity.challenge.ChallengeVideoRecordActivity;
import com.braravia.fio.helper.DateTimeUtil;
import com.braravia.fio.interfaces.ScrolledPastViewInterface;
import com.braravia.fio.retrofit.model.Challenge;
import com.braravia.fio.retrofit.model.Reward;
import com.braravia.fio.util.AlertUtil;
import com.braravia.fio.widgets.ActionCardView;
import com.braravia.fio.widgets.CountdownTextView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

public class TodayChallengeActivity extends BaseDetailActivity {

    /**
     * Intent extra key whose value must be the challenge serialized by Gson, as read back in
     * onCreate.
     */
    public static String EXTRA_TODAY_CHALLENGE = "today_challenge";

    private Challenge challenge;

    private CountdownTextView mCountdownTextView;
    private TextView mScrollContentTitle;
    private ActionCardView mActionCard;
    private NestedScrollView mNestedScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Gson returns null for a missing extra, and initializeComponents dereferences challenge
        // without a check, so every caller must supply this extra.
        challenge = new Gson().fromJson(getIntent().getStringExtra(EXTRA_TODAY_CHALLENGE), Challenge.class);

        initializeComponents();

    }

    @Override
    protected int getDisplayMode() {
        // Display mode handed to the base detail activity; what the mode changes is decided there.
        return MODE_TODAY_CHALLENGE;
    }

    /**
     * Binds each view to the challenge and wires the click listeners; it needs challenge already
     * parsed and the inherited toolbar title, watch button, toolbar button and collapsing image
     * already bound.
     */
    private void initializeComponents() {
        mToolbarTitle.setText(challenge.getTitle());

        enableWatchButton();

        enableToolbarButton();

        // The header shows the formatted publish date rather than the title, which goes to the
        // toolbar and the scroll content instead.
        setCollapsingCenteredTitle(DateTimeUtil.dateToEMMMdd(challenge.getPublishDate()));

        Picasso.get().load(challenge.getImageUrl()).into(mCollapsingImage);

        mScrollContentTitle = findViewById(R.id.today_challenge_title);
        mScrollContentTitle.setText(challenge.getTitle());

        mCountdownTextView = findViewById(R.id.today_challenge_countdown);
        mCountdownTextView.setPrefix(getResources().getString(R.string.ends_in));

        Date currentDate = new Date();
        // Remaining time in milliseconds until the challenge closes; for example an end two hours
        // away gives 7,200,000. An end already passed gives a negative value, and how that is
        // shown is left to CountdownTextView.
        long diff = challenge.getPublishEndDate().getTime() - currentDate.getTime();
        mCountdownTextView.start(diff);

        ((TextView) findViewById(R.id.card_title)).setText(R.string.the_challenge);
        ((TextView) findViewById(R.id.card_description)).setText(challenge.getDescription());

        Reward reward = challenge.getReward();
        ViewGroup cl = findViewById(R.id.cl_challenge_reward);

        // A challenge without a reward hides the whole reward block, and GONE also frees its space
        // in the layout.
        if (reward == null) {
            cl.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches so the result never depends on the layout's
            // default.
            cl.setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.reward_title)).setText(reward.getTitle());
            ((TextView) findViewById(R.id.reward_subtitle)).setText(reward.getSubtitle());

            ImageView rewardImage = findViewById(R.id.reward_image);
            Picasso.get().load(reward.getImageUrl()).into(rewardImage);
        }

        ((TextView) findViewById(R.id.today_challenge_content)).setText(Html.fromHtml(challenge.getContentHtml()));

        // Gives the base class the in-page title view and the text to show once that view is
        // scrolled past; the title is read from challenge each time it is asked for.
        setScrollPastViewInterface(new ScrolledPastViewInterface() {
            @Override
            public View getView() {
                return mScrollContentTitle;
            }

            @Override
            public String getTextToShow() {
                return challenge.getTitle();
            }
        });

        mActionCard = findViewById(R.id.today_challenge_action_card);
        mActionCard.setEnabled(true);
        // Tapping the action card starts the permission check rather than the recorder itself.
        mActionCard.setOnClickListener((v) -> recordChallengeVideo());

        // The watch button and the toolbar button both lead to the same video screen.
        mWatchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                watchChallengeVideo();
            }
        });

        mToolbarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                watchChallengeVideo();
            }
        });
    }

    /**
     * From API 31 on, only camera and microphone are requested; older releases also request
     * external storage write. In both branches ChallengeVideoRecordActivity starts only when every
     * requested permission is granted, otherwise an alert explains the failure, and the recording
     * screen receives no extras.
     */
    private void recordChallengeVideo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Dexter.withActivity(this)
                    .withPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                    ).withListener(new com.karumi.dexter.listener.multi.MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                startActivity(new Intent(TodayChallengeActivity.this, ChallengeVideoRecordActivity.class));
                            } else {
                                AlertUtil.show(TodayChallengeActivity.this, getString(R.string.msg_permissions_record_video_error), getString(R.string.msg_permissions_record_video_detail));
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                            // Continues straight to the system request without showing a rationale
                            // of its own.
                            permissionToken.continuePermissionRequest();
                        }
                    }).check();
        } else {
            Dexter.withActivity(this)
                    .withPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).withListener(new com.karumi.dexter.listener.multi.MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                startActivity(new Intent(TodayChallengeActivity.this, ChallengeVideoRecordActivity.class));
                            } else {
                                AlertUtil.show(TodayChallengeActivity.this, getString(R.string.msg_permissions_record_video_error), getString(R.string.msg_permissions_record_video_detail));
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                            // Same as above: no custom rationale, the request simply continues.
                            permissionToken.continuePermissionRequest();
                        }
                    }).check();
        }

    }

    private void watchChallengeVideo() {
        Intent intent = new Intent(this, TodayChallengeVideoActivity.class);
        // The whole challenge goes as JSON under the video screen's EXTRA_CHALLENGE key, the
        // format TodayChallengeVideoActivity parses back with Gson.
        intent.putExtra(TodayChallengeVideoActivity.EXTRA_CHALLENGE, new Gson().toJson(challenge));
        startActivity(intent);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_today_challenge;
    }
}
