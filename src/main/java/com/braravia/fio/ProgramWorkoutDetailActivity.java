/*
 * Displays one workout of a program, using a ProgramWorkout and its Program that both arrive as
 * JSON intent extras. onCreate binds the view binding, parses both extras and abandons the screen
 * if either one or the nested workout is missing. It then wires the action card, builds the fixed
 * sections in initComponents, and fills them in bind, which ends with handleState. The action card
 * shows a resume dialog for global programs. Otherwise it routes to the video, unless the workout
 * is locked and SessionSingleton reports no active subscription. The favourite button toggles
 * through FavoriteUtil and refreshes its icon with checkFav, and requestWorkout can rerun bind
 * after a workout fetch.
 */
package com.braravia.fio;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.braravia.fio.activity.base.BaseDetailActivity;
import com.braravia.fio.databinding.ActivityProgramWorkoutDetailBinding;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.Equipment;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.retrofit.model.ProgramWorkout;
import com.braravia.fio.retrofit.model.Tag;
import com.braravia.fio.retrofit.model.Workout;
import com.braravia.fio.retrofit.response.GetWorkoutResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.FavoriteUtil;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.util.NavigationUtil;
import com.braravia.fio.widgets.CountdownTextView;
import com.braravia.fio.widgets.ImageWorkSansMediumTextView;
import com.braravia.fio.widgets.WorkSansMediumTextView;
import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProgramWorkoutDetailActivity extends BaseDetailActivity {

    //region private variables
    private static String TAG = "ProgramWorkoutDetailActivity";
    //endregion

    //region public variables
    public static String EXTRA_PROGRAM_WORKOUT = "program-workout";
    /**
     * Both extras are read as JSON strings and parsed with Gson in onCreate.
     */
    public static String EXTRA_PROGRAM = "program";
    //endregion

    //region components
    private Program mProgram;
    private ProgramWorkout mProgramWorkout;
    private NestedScrollView mNestedScrollView;
    private CountdownTextView mWorkoutSubtitle;
    private TextView mTitle;
    private TextView mAboutWorkoutDescription;
    private ViewGroup mTagsLayout;
    private FlowLayout mTagsFlowLayout;
    private ViewGroup mEquipmentLayout;
    private FlowLayout mEquipmentFlowLayout;
    private LinearLayout mScrollContentLayout;
    ActivityProgramWorkoutDetailBinding binding;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding attaches to the already present coordinator view instead of inflating a new
        // one, so it must come after super.onCreate. It is assigned before the validity check,
        // which lets onDestroy use it even when the screen is abandoned.
        binding = ActivityProgramWorkoutDetailBinding.bind(findViewById(R.id.program_workout_detail_coordinator));

        String workoutJsonString = getIntent().getStringExtra(EXTRA_PROGRAM_WORKOUT);
        // Gson returns null for a null string, so a missing extra reaches the null check below as
        // a null model rather than throwing.
        mProgramWorkout = new Gson().fromJson(workoutJsonString, ProgramWorkout.class);

        String programJsonString = getIntent().getStringExtra(EXTRA_PROGRAM);
        mProgram = new Gson().fromJson(programJsonString, Program.class);

        // bind, checkFav and onActionClicked all dereference these three objects, so the screen
        // stops here before any of them can run.
        if (mProgramWorkout == null || mProgram == null || mProgramWorkout.getWorkout() == null) {
            promptErrorAndDismiss();
            return;
        }

        //region Listeners
        setupListeners();
        //endregion

        initComponents();

        bind();

    }

    private void setupListeners() {
        binding.acvProgramWorkoutDetail.setOnClickListener(v -> onActionClicked());
    }

    void onActionClicked() {
        // For example, a global program always shows the resume prompt. A non-global locked
        // workout shows the premium dialog for a non-subscriber and goes straight to the video for
        // a subscriber.
        if (mProgram.isGlobal()) {
            promptResumeProgram(mProgramWorkout);
        } else {
            // check if the workout is locked and if subscription is active
            // to know if user can still watch the workout
            if (mProgramWorkout.isLocked() && !SessionSingleton.instance().isActiveSubscriber()) {
                showPremiumContentLockedDialog();
            } else {
                NavigationUtil.routeToProgramWorkoutVideoActivity(this, mProgram, mProgramWorkout);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // views are only set up when the intent data was valid
        if (mEquipmentLayout != null) {
            mEquipmentLayout.removeAllViews();
        }
        if (mTagsLayout != null) {
            mTagsLayout.removeAllViews();
        }
        // The binding exists even for invalid intent data, so this runs unconditionally and drops
        // the image view's reference to the loaded drawable.
        binding.detailAppBarLayout.appBarImage.setImageDrawable(null);
        if (mWorkoutSubtitle != null) {
            // The subtitle is stopped here, as handleState also does before setting its text.
            mWorkoutSubtitle.stop();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_program_workout_detail;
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

    private void initComponents() {

        // INVISIBLE rather than GONE keeps the watch button's space in the app bar layout.
        binding.detailAppBarLayout.bStandardDetailWatchButton.setVisibility(View.INVISIBLE);

        mWorkoutSubtitle = findViewById(R.id.ctv_workout_subtitle);
        mTitle = findViewById(R.id.class_content_title);
        mAboutWorkoutDescription = findViewById(R.id.class_content_about_description);
        mNestedScrollView = findViewById(R.id.nsv_container);
        mScrollContentLayout = findViewById(R.id.class_content_body_layout);

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is the title's vertical midpoint. For example, a title with top
                // 600 and height 80 gives a threshold of 640: scrollY 650 copies the title into
                // the app bar, and scrollY 640 clears it.
                if (scrollY > (mTitle.getTop() + mTitle.getHeight() / 2)) {
                    binding.detailAppBarLayout.appBarTitle.setText(mTitle.getText());
                } else {
                    binding.detailAppBarLayout.appBarTitle.setText("");
                }
            }
        });

        // One params object is shared by both sections, and each is added with full width and
        // wrap-content height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // Both sections are added exactly once here. bind only refills or hides them, so calling
        // bind again adds no new containers.
        mEquipmentLayout = (ViewGroup) inflater.inflate(R.layout.workout_equipment_layout, null);
        mEquipmentFlowLayout = mEquipmentLayout.findViewById(R.id.equipment_flow_layout);

        mScrollContentLayout.addView(mEquipmentLayout, layoutParams);

        mTagsLayout = (ViewGroup) inflater.inflate(R.layout.workout_tags_layout, null);
        mTagsFlowLayout = mTagsLayout.findViewById(R.id.tags_flow_layout);

        mScrollContentLayout.addView(mTagsLayout, layoutParams);

        binding.detailAppBarLayout.appBarToolbarFavorite.setVisibility(View.VISIBLE);
        checkFav();
        // The request asks for the opposite of the current isFavorite value. Only success rereads
        // the state through checkFav, so a failed update leaves the icon unchanged.
        binding.detailAppBarLayout.appBarToolbarFavorite.setOnClickListener(v -> FavoriteUtil.updateFavorite(this, mProgramWorkout.getWorkout(), !isFavorite, new FavoriteUtil.UpdateFavoriteCallback() {
            @Override
            public void onSuccess() {
                checkFav();
            }

            @Override
            public void onError() {}
        }));

    }

    /**
     * An error body is turned into a message for promptError. A non-null success body reruns bind,
     * which reads the workout from mProgramWorkout. A network failure does nothing.
     */
    private void requestWorkout(int workoutId) {
        Log.d(TAG, "requestWorkout: " + workoutId);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetWorkoutResponse> call = apiService.getWorkout(workoutId);
        call.enqueue(new Callback<GetWorkoutResponse>() {
            @Override
            public void onResponse(Call<GetWorkoutResponse> call, Response<GetWorkoutResponse> response) {
                if (response.errorBody() != null) {
                    ProgramWorkoutDetailActivity.this.promptError(GeneralUtil.parseErrorResponseBody(response.errorBody()));
                } else {
                    if (response.body() != null) {
                        response.body().getWorkout();
                        ProgramWorkoutDetailActivity.this.bind();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetWorkoutResponse> call, Throwable t) {

            }
        });

    }

    private void bind() {
        Workout workout = mProgramWorkout.getWorkout();

        // With NO_STORE and NO_CACHE, Picasso neither reads this image from its memory cache nor
        // stores it there, so every bind fetches and decodes it again.
        Picasso.get()
                .load(workout.getArchiveImageUrl())
                .memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE)
                .into(binding.detailAppBarLayout.appBarImage);

        mTitle.setText(workout.getTitle());

        binding.swdwProgramWorkoutDetail.setFirstColumn(getString(R.string.your_trainer), workout.getTrainer().getFullName());
        binding.swdwProgramWorkoutDetail.setSecondColumn(getString(R.string.level), workout.getLevelName());
        binding.swdwProgramWorkoutDetail.setImage(workout.getTrainer().getImageUrl());

        mAboutWorkoutDescription.setText(workout.getDescription());

        List<Tag> tags = workout.getTags();

        // Clearing first keeps a repeated bind from duplicating chips. An empty tag list hides the
        // whole tag section.
        mTagsFlowLayout.removeAllViews();
        if (tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                Tag tag = tags.get(i);
                WorkSansMediumTextView textView = new WorkSansMediumTextView(this);
                textView.setText(tag.getTitle());
                textView.setBackground(getDrawable(R.drawable.rectangular_border));
                mTagsFlowLayout.addView(textView);
            }
            mTagsLayout.setVisibility(View.VISIBLE);
        } else {
            mTagsLayout.setVisibility(View.GONE);
        }

        List<Equipment> equipments = workout.getEquipments();
        // When the list is non-empty, the equipment flow layout is made visible and filled. When
        // it is empty, the outer equipment section is hidden.
        mEquipmentFlowLayout.removeAllViews();
        if (equipments.size() > 0) {
            mEquipmentFlowLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < equipments.size(); i++) {
                final Equipment equipment = equipments.get(i);
                ImageWorkSansMediumTextView imageWorkSansMediumTextView = new ImageWorkSansMediumTextView(this, equipment.getImageUrl(), equipment.getTitle());
                mEquipmentFlowLayout.addView(imageWorkSansMediumTextView);
            }
        } else {
            mEquipmentLayout.setVisibility(View.GONE);
        }

        // The subtitle, action card and calories column are set only after the content above is
        // filled.
        handleState();

    }

    private void promptResumeProgram(ProgramWorkout prgWorkout) {
        // The message is filled with the program day and the workout title. The dialog's only
        // button routes to the video for that program workout.
        String msg = getString(R.string.program_detail_prompt_resume_message, prgWorkout.getDay(), prgWorkout.getWorkout().getTitle());
        AlertDialog alertDialog = new AlertDialog.Builder(ProgramWorkoutDetailActivity.this)
                .setTitle(R.string.program_detail_prompt_resume_title)
                .setMessage(msg)
                .setPositiveButton(R.string.program_detail_joined_positive_action, (dialog, which) -> NavigationUtil.routeToProgramWorkoutVideoActivity(ProgramWorkoutDetailActivity.this, mProgram, prgWorkout))
                .show();
    }

    private void handleState() {

        Resources res = getResources();
        mWorkoutSubtitle.stop();
        // For example, a free 30-minute workout shows the basic label and 30. A workout that is
        // not free shows the premium label with its duration.
        mWorkoutSubtitle.setText(getString(R.string.workout_package_and_duration,
                res.getString(mProgramWorkout.isFree() ? R.string.basic : R.string.premium),
                mProgramWorkout.getWorkout().getDurationMins()));

        // The action card is always enabled and given the start title here, whatever its earlier
        // state.
        binding.acvProgramWorkoutDetail.setEnabled(true);
        binding.acvProgramWorkoutDetail.setTitle(getString(R.string.start_this_workout));
        binding.swdwProgramWorkoutDetail.setThirdColumn(getString(R.string.calories),
                getString(R.string.calories_kcal, mProgramWorkout.getWorkout().getCalories()));

    }

    private void checkFav() {
        // Favourites are looked up by workout id under the "workout" type, and the result is
        // stored in the inherited isFavorite, which the toggle handler inverts.
        isFavorite = FavoriteUtil.checkIsFavorite(mProgramWorkout.getWorkout().getId(), "workout");
        if (isFavorite) {
            binding.detailAppBarLayout.appBarToolbarFavorite.setImageResource(R.drawable.ic_favourite_on);
        }
        else {
            binding.detailAppBarLayout.appBarToolbarFavorite.setImageResource(R.drawable.ic_favourite_off);
        }
    }
}
