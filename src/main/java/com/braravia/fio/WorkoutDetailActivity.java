/*
 * Shows a workout's detail page: header image, package and duration, trainer, level, calories and
 * description, plus optional equipment and tag sections. onCreate parses the workout passed as
 * JSON, builds the views, renders that copy at once, then requests the full workout from the API
 * and renders again when it arrives; loadWorkout replaces mWorkout each time. The start card opens
 * the video directly for free workouts and otherwise checks the user's subscription first. The
 * favorite button toggles the favorite state of the current workout and re-reads it to update the
 * icon.
 */
package com.braravia.fio;

import android.content.Context;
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

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.activity.base.BaseDetailActivity;
import com.braravia.fio.retrofit.model.Equipment;
import com.braravia.fio.retrofit.model.Tag;
import com.braravia.fio.retrofit.model.Trainer;
import com.braravia.fio.retrofit.model.UserProfile;
import com.braravia.fio.retrofit.model.Workout;
import com.braravia.fio.retrofit.response.GetWorkoutResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.FavoriteUtil;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.widgets.ImageWorkSansMediumTextView;
import com.braravia.fio.widgets.WorkSansMediumTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutDetailActivity extends BaseDetailActivity {

    private static String TAG = WorkoutDetailActivity.class.getSimpleName();

    /**
     * Intent extra key holding the workout as Gson JSON; its id drives the network request, so the
     * extra must be present with an id.
     */
    public static String EXTRA_WORKOUT = "mWorkout";

    // Title
    private TextView mPackageDuration;
    private TextView mTitle;
    private ImageView mTrainerAvatar;
    private TextView mTrainerName;
    private TextView mWorkoutLevel;
    private TextView mCalories;
    private CardView mStartWorkoutCard;

    // Description
    private TextView mAboutWorkoutDescription;
    private NestedScrollView mNestedScrollView;
    private LinearLayout mScrollContentLayout;

    // Optional: Equipments
    private ViewGroup mEquipmentLayout;
    private FlowLayout mEquipmentFlowLayout;

    // Optional: Tags
    private ViewGroup mTagsLayout;
    private FlowLayout mTagsFlowLayout;

    /**
     * Current workout: first the intent copy, then replaced by each loaded response, so click
     * handlers read whichever was loaded last.
     */
    private Workout mWorkout;

    /**
     * Assigned only after initComponents; the start card listener reads it on click, not during
     * setup.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWorkout = new Gson().fromJson(getIntent().getStringExtra(EXTRA_WORKOUT), Workout.class);

        initComponents();

        // Rendering the intent copy first fills the page while the request is in flight; the
        // server response then overwrites the same views.
        loadWorkout(mWorkout);
        requestWorkout(mWorkout.getId());

        // FIREBASE ANALYTICS
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    protected void onDestroy() {
        // Detaches the inflated sections and clears the avatar and header drawables before the
        // base class tears down.
        mEquipmentLayout.removeAllViews();
        mTagsLayout.removeAllViews();
        mTrainerAvatar.setImageDrawable(null);
        mCollapsingImage.setImageDrawable(null);
        super.onDestroy();

        Log.d(TAG, "onDestroy: ");
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_class_content;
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

    /**
     * Finds the views, adds the two optional sections to the scroll content, and wires the scroll,
     * start card and favorite listeners; it must run before any loadWorkout call because the
     * update methods use these fields.
     */
    private void initComponents() {
        // INVISIBLE hides the inherited watch button but keeps its layout space.
        mWatchButton.setVisibility(View.INVISIBLE);

        mPackageDuration = findViewById(R.id.class_content_package_duration);
        mTitle = findViewById(R.id.class_content_title);
        mTrainerAvatar = findViewById(R.id.trainer_avatar);
        mTrainerName = findViewById(R.id.trainer_name);
        mWorkoutLevel = findViewById(R.id.workout_level);
        mCalories = findViewById(R.id.calories);
        mAboutWorkoutDescription = findViewById(R.id.class_content_about_description);

        mNestedScrollView = findViewById(R.id.nsv_container);
        mScrollContentLayout = findViewById(R.id.class_content_body_layout);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The toolbar title appears once the scroll passes the vertical middle of the
                // title view; for example title top 400 and height 80 give a threshold of 440, so
                // scrollY 441 shows it and 440 clears it.
                if (scrollY > mTitle.getTop() + mTitle.getHeight() / 2)
                    mToolbarTitle.setText(mTitle.getText());
                else
                    mToolbarTitle.setText("");

            }
        });

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent and then added, so the LinearLayout params given to addView are
        // the ones used; both sections are appended to the end of the content layout, equipment
        // first.
        mEquipmentLayout = (ViewGroup) inflater.inflate(R.layout.workout_equipment_layout, null);
        mEquipmentFlowLayout = mEquipmentLayout.findViewById(R.id.equipment_flow_layout);
        mScrollContentLayout.addView(mEquipmentLayout, layoutParams);

        mTagsLayout = (ViewGroup) inflater.inflate(R.layout.workout_tags_layout, null);
        mTagsFlowLayout = mTagsLayout.findViewById(R.id.tags_flow_layout);
        mScrollContentLayout.addView(mTagsLayout, layoutParams);

        mStartWorkoutCard = findViewById(R.id.class_content_action_card);
        mStartWorkoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // FIREBASE ANALYTICS
                Bundle bundle = new Bundle();
                // This screen-view event is logged on every tap of the start card, before the
                // access check.
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Body");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "WorkoutDetailActivity");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

                // Free workouts start immediately; otherwise the profile is fetched and the video
                // opens only with an active subscription, and everyone else, including a null
                // profile, goes to the pitch screen.
                if (mWorkout.isFreeToWatch()) {
                    startClassVideoActivity(mWorkout);
                } else {
                    getProfile(new BaseActivity.GetProfileInterface() {
                        @Override
                        public void loaded(UserProfile userProfile) {
                            if (userProfile != null && userProfile.isActiveSubscription()) {
                                startClassVideoActivity(mWorkout);
                            } else
                                startPitchActivity();
                        }
                    });
                }
            }
        });

        // Setup Favorite Button
        mFavoriteButton.setVisibility(View.VISIBLE);
        // Sets the icon from stored state before the first tap.
        checkFav();
        mFavoriteButton.setOnClickListener((v) -> {
            // Requests the opposite of the current isFavorite and re-reads the state on success;
            // on error nothing is refreshed, so the icon keeps its previous look.
            FavoriteUtil.updateFavorite(this, mWorkout, !isFavorite, new FavoriteUtil.UpdateFavoriteCallback() {
                @Override
                public void onSuccess() {
                    checkFav();
                }

                @Override
                public void onError() {
                }
            });
        });

    }

    /**
     * Fetches the full workout asynchronously: an error body is shown through promptError, a body
     * is rendered through loadWorkout, and a network failure leaves the intent copy on screen with
     * no message.
     */
    private void requestWorkout(int classId) {
        Log.d(TAG, "requestWorkout: " + classId);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetWorkoutResponse> call = apiService.getWorkout(classId);
        call.enqueue(new Callback<GetWorkoutResponse>() {
            @Override
            public void onResponse(Call<GetWorkoutResponse> call, Response<GetWorkoutResponse> response) {
                // Retrofit fills errorBody only for non-2xx responses, so this separates server
                // errors from a successful body.
                if (response.errorBody() != null) {
                    promptError(GeneralUtil.parseErrorResponseBody(response.errorBody()));
                    return;
                }

                if (response.body() != null) {
                    Workout workout = response.body().getWorkout();
                    loadWorkout(workout);
                }
            }

            @Override
            public void onFailure(Call<GetWorkoutResponse> call, Throwable t) {
            }
        });
    }

    private void loadWorkout(Workout workout) {
        // A null workout, such as a successful response carrying none, only shows an error and
        // leaves whatever was rendered before.
        if (workout == null) {
            // Handle the case where the workout is unexpectedly null
            promptError("Workout data is not available.");
            return;
        }

        // Workout details run first because they replace mWorkout, which the start card and
        // favorite handlers read.
        updateWorkoutDetails(workout);
        updateTrainerDetails(workout.getTrainer());
        updateTags(workout.getTags());
        updateEquipments(workout.getEquipments());
    }

    private void updateWorkoutDetails(Workout workout) {
        mWorkout = workout;
        Resources res = getResources();
        // For example a free 30-minute workout fills the package-and-duration string with the
        // basic label and 30; other workouts get the premium label.
        mPackageDuration.setText(
                getString(R.string.workout_package_and_duration,
                        workout.isFreeToWatch() ? res.getString(R.string.basic) : res.getString(R.string.premium),
                        workout.getDurationMins()
                ));

        // NO_CACHE skips reading Picasso's memory cache and NO_STORE skips writing to it, so the
        // second render loads the image again instead of reusing the bitmap from memory.
        Picasso.get()
                .load(workout.getArchiveImageUrl())
                .memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE)
                .into(mCollapsingImage);

        mTitle.setText(workout.getTitle());
        mWorkoutLevel.setText(workout.getLevelName());
        mCalories.setText(getString(R.string.calories_kcal, workout.getCalories()));

        mAboutWorkoutDescription.setText(workout.getDescription());
    }

    private void updateTrainerDetails(Trainer trainer) {
        if (trainer != null) {
            mTrainerName.setText(trainer.getFullName());
            // The avatar is decoded at 48 by 48 pixels and also bypasses the memory cache.
            Picasso.get()
                    .load(trainer.getImageUrl())
                    .memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE)
                    .resize(48, 48)
                    .into(mTrainerAvatar);
        } else {
            // Clearing the avatar matters on the second render, where the intent copy may have
            // shown a trainer.
            mTrainerName.setText("No trainer info");
            mTrainerAvatar.setImageDrawable(null);
        }
    }

    private void updateTags(List<Tag> tags) {
        // Old tag views are removed first because loadWorkout runs twice; without this the
        // server's tags would be appended after the intent copy's.
        mTagsFlowLayout.removeAllViews();

        if (tags != null && !tags.isEmpty()) {
            for (Tag t : tags) {
                WorkSansMediumTextView workoutTag = new WorkSansMediumTextView(this);
                workoutTag.setText(t.getTitle());
                // Each tag view gets its own drawable instance from getDrawable.
                workoutTag.setBackground(getDrawable(R.drawable.rectangular_border));
                mTagsFlowLayout.addView(workoutTag);
            }

            mTagsLayout.setVisibility(View.VISIBLE);
        } else {
            mTagsLayout.setVisibility(View.GONE);
        }
    }

    private void updateEquipments(List<Equipment> equipments) {
        // Cleared for the same reason as the tags, so a second render replaces the equipment list
        // instead of extending it.
        mEquipmentFlowLayout.removeAllViews();

        if (equipments != null && !equipments.isEmpty()) {
            mEquipmentLayout.setVisibility(View.VISIBLE);
            for (Equipment e : equipments) {
                ImageWorkSansMediumTextView iwmtv = new ImageWorkSansMediumTextView(this, e.getImageUrl(), e.getTitle());
                mEquipmentFlowLayout.addView(iwmtv);
            }
        } else {
            mEquipmentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the favorite flag by the current workout id under the "workout" type, stores it in
     * the inherited isFavorite that the toggle negates, and swaps the icon to match.
     */
    private void checkFav() {
        isFavorite = FavoriteUtil.checkIsFavorite(mWorkout.getId(), "workout");
        if (isFavorite)
            mFavoriteButton.setImageResource(R.drawable.ic_favourite_on);
        else
            mFavoriteButton.setImageResource(R.drawable.ic_favourite_off);
    }
}
