/*
 * Displays the details of a past live class that arrives as a JSON string in the intent extra.
 * onCreate uses Gson to turn that string into liveStream, and shows a toast and finishes when no
 * stream results. It then calls initComponents, which fills the header, the trainer row and
 * optional equipment and tag sections. It also wires the action card: a free class opens its video
 * at once, while a paid class first fetches the profile and lets the subscription state choose
 * between the video and the pitch screen. onActivityResult reacts to request code 1000 by
 * refetching the profile or showing an error.
 */
package com.braravia.fio;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.braravia.fio.activity.base.BaseDetailActivity;
import com.braravia.fio.interfaces.ScrolledPastViewInterface;
import com.braravia.fio.retrofit.model.Equipment;
import com.braravia.fio.retrofit.model.LiveStream;
import com.braravia.fio.retrofit.model.Tag;
import com.braravia.fio.retrofit.model.Trainer;
import com.braravia.fio.retrofit.model.UserProfile;
import com.braravia.fio.widgets.ImageWorkSansMediumTextView;
import com.braravia.fio.widgets.TitleDescriptionWidget;
import com.braravia.fio.widgets.WorkSansMediumTextView;
import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PreviousLiveClassDetailActivity extends BaseDetailActivity {

    //region private variables
    private static String TAG = "PrevLiveClassDetailAct";

    private UserProfile mUserProfile;
    //endregion

    //region public variables
    public static String EXTRA_PREVIOUS_LIVE_CLASS = "previous_live_class";
    //endregion

    //region components
    private CardView mStartWorkoutCard;
    private ImageView mTrainerAvatar;
    private TextView mTrainerName;
    private TextView mWorkoutLevel;
    private TextView mCalories;
    private TextView mTitle;
    private TitleDescriptionWidget mAboutWidget;
    private LinearLayout mScrollContentLayout;
    private TextView mPackageDuration;
    //endregion

    private LiveStream liveStream;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        String liveStreamJson = getIntent().getStringExtra(EXTRA_PREVIOUS_LIVE_CLASS);
        // A missing extra skips parsing and leaves liveStream null, so the null check below
        // handles both a missing extra and a parse that yields no object.
        if (liveStreamJson != null) {
            liveStream = new Gson().fromJson(liveStreamJson, LiveStream.class);
        }
        if (liveStream == null) {
            Log.e(TAG, "LiveStream data is null");
            // finish() does not stop onCreate from running, so the return below is what keeps
            // initComponents from dereferencing a null liveStream.
            showErrorAndFinish();
            return;
        }

        initComponents();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: ");
        // Only request code 1000 is handled. Result 1100 refetches the profile with no callback,
        // 1101 shows a generic error, and any other result is ignored.
        if (requestCode == 1000) {
            if (resultCode == 1100) {
                getProfile(null);
            } else if (resultCode == 1101) {
                promptError(getString(R.string.msg_something_went_wrong));
            }
        }

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_previous_live_class_detail;
    }

    @Override
    protected int getDisplayMode() {
        return MODE_WORKOUT;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d(TAG, "onOptionsItemSelected: " + item.getItemId());
        return super.onOptionsItemSelected(item);
    }

    private void showErrorAndFinish() {
        Toast.makeText(this, "Error loading live stream details", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void initComponents() {
        setupBackButton();
        mAboutWidget = findViewById(R.id.tdw_about_this_workout);
        mAboutWidget.setDescription(liveStream.getDescription());
        mPackageDuration = findViewById(R.id.prev_package_duration);

        Resources res = getResources();
        // The package label is chosen by isFreeToWatch. For example, a free 45-minute class fills
        // the format string with the basic label and 45, and a paid one fills it with the premium
        // label.
        mPackageDuration.setText(getString(
                R.string.workout_package_and_duration,
                res.getString(liveStream.isFreeToWatch() ? R.string.basic : R.string.premium),
                liveStream.getDurationMins()));

        // mCollapsingImage is inherited from BaseDetailActivity, so the archive image goes into
        // the base layout's collapsing header.
        Picasso.get()
                .load(liveStream.getArchiveImageUrl())
                .into(mCollapsingImage);

        mTitle = findViewById(R.id.tv_previous_live_class_detail_title);
        mTitle.setText(liveStream.getTitle());

        // Hands the base class the title view to track and the text that goes with it while
        // scrolling.
        setScrollPastViewInterface(new ScrolledPastViewInterface() {
            @Override
            public View getView() {
                return mTitle;
            }

            @Override
            public String getTextToShow() {
                return liveStream.getTitle();
            }
        });

        mTrainerAvatar = findViewById(R.id.trainer_avatar);
        mTrainerName = findViewById(R.id.trainer_name);
        mWorkoutLevel = findViewById(R.id.workout_level);
        mCalories = findViewById(R.id.prev_calories);

        // The trainer is dereferenced directly, so a LiveStream without a trainer would fail here.
        Trainer trainer = liveStream.getTrainer();

        mTrainerName.setText(trainer.getFullName());
        mWorkoutLevel.setText(liveStream.getLevelName());
        mCalories.setText(getString(R.string.calories_kcal, liveStream.getCalories()));

        Picasso.get()
                .load(trainer.getImageUrl())
                .into(mTrainerAvatar);


        mScrollContentLayout = findViewById(R.id.ll_previous_live_class_dynamic_content_container);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View equipLayout;
        FlowLayout equipFwl;
        LinearLayout.LayoutParams layoutParams;
        final List<Equipment> equipments = liveStream.getEquipments();

        // The equipment list must be non-null. An empty list adds no equipment section at all.
        if (equipments.size() > 0) {
            // The view is inflated without a parent, so its size comes from the layout params
            // passed to addView below.
            equipLayout = inflater.inflate(R.layout.workout_equipment_layout, null);
            equipFwl = equipLayout.findViewById(R.id.equipment_flow_layout);

            layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            mScrollContentLayout.addView(equipLayout, layoutParams);

            // Each equipment item becomes an image-and-title chip, and the flow layout wraps the
            // chips onto new rows as needed.
            for (int i = 0; i < equipments.size(); i++) {
                final Equipment equipment = equipments.get(i);
                ImageWorkSansMediumTextView imageWorkSansMediumTextView = new ImageWorkSansMediumTextView(this, equipment.getImageUrl(), equipment.getTitle());
                equipFwl.addView(imageWorkSansMediumTextView);
            }
        }

        FlowLayout tagsFwl;
        View tagsLayout;

        List<Tag> tags = liveStream.getTags();
        // The tags follow the same rule as the equipment: the section is added only when at least
        // one tag exists, and each tag becomes a bordered text chip.
        if (tags.size() > 0) {
            tagsLayout = inflater.inflate(R.layout.workout_tags_layout, null);
            tagsFwl = tagsLayout.findViewById(R.id.tags_flow_layout);

            layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            mScrollContentLayout.addView(tagsLayout, layoutParams);
            for (int i = 0; i < tags.size(); i++) {
                Tag tag = tags.get(i);
                WorkSansMediumTextView textView = new WorkSansMediumTextView(this);
                textView.setText(tag.getTitle());
                textView.setBackground(getDrawable(R.drawable.rectangular_border));
                tagsFwl.addView(textView);
            }
        }

        mStartWorkoutCard = findViewById(R.id.previous_live_class_action_card);
        mStartWorkoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A paid class fetches the profile before deciding. Only an active subscription
                // opens the video; otherwise the pitch screen starts.
                if (!liveStream.isFreeToWatch()) {
                    getProfile(userProfile -> {
                        if (userProfile.isActiveSubscription()) {
                            startClassVideoActivity(liveStream);
                        } else {
                            startPitchActivity();
                        }
                    });
                } else {
                    startClassVideoActivity(liveStream);
                }
            }
        });
    }

}
