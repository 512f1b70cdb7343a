/*
 * Lets the user pick one or two of four fitness goals during sign-up, stores them on mUserSignUp
 * as numeric codes, and continues to AgeGenderActivity. initializeCards fills each card layout
 * with an icon, title and subtitle and sends every click to fitnessGoalCardClicked. That method
 * keeps mActivatedViews, held in selection order, and each card's activated state in step. The
 * continue button is enabled once at least one card is active. It sets goals from selectedGoals
 * and calls updateContinueRegistration, while skip calls updateSkipRegistration; both take
 * goToNextPage as the next step.
 */
package com.braravia.fio.activity.onboarding;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braravia.fio.MainActivity;
import com.braravia.fio.R;
import com.braravia.fio.helper.PreferencesSingleton;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.UserSignUp;
import com.braravia.fio.retrofit.response.RegisterResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FitnessGoalsActivity extends OnboardingSignupBaseActivity {

    private View mVFatLoss;
    private View mVGetStronger;
    private View mVToneUp;
    private View mVFitnessRoutine;
    private TextView mSkipTv;
    /**
     * Holds at most two cards, oldest first. The order decides which card is dropped on a third
     * pick and the order of the goal codes.
     */
    private List<View> mActivatedViews = new ArrayList<>();
    private Button mBCTA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_enter_fitnessgoals);
        initCustomBackButtonWithApi();
        // Inherited progress bar, hidden from the start.
        mProgressBar = findViewById(R.id.progress_bar);
        mBCTA = findViewById(R.id.button_cta);
        mSkipTv = findViewById(R.id.textview_onboarding_skip);

        mProgressBar.setVisibility(View.GONE);

        // Disabled until a card is activated.
        disableCTAButton(mBCTA);

        initializeComponents();
        initializeCards();
    }

    private void initializeCards() {

        mVFatLoss = findViewById(R.id.goal_fat_loss);
        // Every card reuses the same inner view ids, so each lookup is scoped to its card view
        // rather than the activity.
        ImageView ibImage = mVFatLoss.findViewById(R.id.content_icon_description_card_image);
        ibImage.setImageResource(R.drawable.icon_fatloss);

        TextView textView = mVFatLoss.findViewById(R.id.content_icon_description_card_title);
        textView.setText(R.string.onboarding_fitnessgoal_option_1_title);

        textView = mVFatLoss.findViewById(R.id.content_icon_description_card_subtitle);
        textView.setText(R.string.onboarding_fitnessgoal_option_1_sub);

        mVFatLoss.setOnClickListener(this::fitnessGoalCardClicked);

        mVGetStronger = findViewById(R.id.goal_get_stronger);

        ibImage = mVGetStronger.findViewById(R.id.content_icon_description_card_image);
        ibImage.setImageResource(R.drawable.icon_strength);

        textView = mVGetStronger.findViewById(R.id.content_icon_description_card_title);
        textView.setText(R.string.onboarding_fitnessgoal_option_2_title);

        textView = mVGetStronger.findViewById(R.id.content_icon_description_card_subtitle);
        textView.setText(R.string.onboarding_fitnessgoal_option_2_sub);

        mVGetStronger.setOnClickListener(this::fitnessGoalCardClicked);

        mVToneUp = findViewById(R.id.goal_tone_up);

        ibImage = mVToneUp.findViewById(R.id.content_icon_description_card_image);
        ibImage.setImageResource(R.drawable.icon_toneup);

        textView = mVToneUp.findViewById(R.id.content_icon_description_card_title);
        textView.setText(R.string.onboarding_fitnessgoal_option_3_title);

        textView = mVToneUp.findViewById(R.id.content_icon_description_card_subtitle);
        textView.setText(R.string.onboarding_fitnessgoal_option_3_sub);

        mVToneUp.setOnClickListener(this::fitnessGoalCardClicked);

        mVFitnessRoutine = findViewById(R.id.goal_fitness_routing);

        ibImage = mVFitnessRoutine.findViewById(R.id.content_icon_description_card_image);
        ibImage.setImageResource(R.drawable.icon_routine);

        textView = mVFitnessRoutine.findViewById(R.id.content_icon_description_card_title);
        textView.setText(R.string.onboarding_fitnessgoal_option_4_title);

        textView = mVFitnessRoutine.findViewById(R.id.content_icon_description_card_subtitle);
        textView.setText(R.string.onboarding_fitnessgoal_option_4_sub);

        mVFitnessRoutine.setOnClickListener(this::fitnessGoalCardClicked);
    }

    private void initializeComponents() {

        mBCTA.setOnClickListener(v -> {

            //Set the user's variables
            mUserSignUp.setGoals(selectedGoals());

            updateContinueRegistration(this::goToNextPage);
        });

        mSkipTv.setOnClickListener(v -> {
            updateSkipRegistration(this::goToNextPage);
        });
    }

    private void goToNextPage() {
        // Forwards the updated sign-up as JSON under "user-sign-up".
        Intent intent = new Intent(FitnessGoalsActivity.this, AgeGenderActivity.class);
        intent.putExtra("user-sign-up", new Gson().toJson(mUserSignUp));
        startActivity(intent);
    }

    private void signUp() {
        showLoadingDialog();
        UserSignUp userSignUp = mUserSignUp;
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<RegisterResponse> call = apiService.register(userSignUp);
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                hideLoadingDialog();
                RegisterResponse registerResponse = response.body();
                if (registerResponse == null) {
                    Timber.e("RegisterResponse: null");
                    return;
                }
                String token = registerResponse.getToken();
                SessionSingleton.instance().setToken(token);
                PreferencesSingleton.instance(FitnessGoalsActivity.this).saveString("token", token);
                Intent intent = new Intent(FitnessGoalsActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if (registerResponse.isAndroidEarlyBird()) {
                    startActivity(intent);
                } else {
                    TaskStackBuilder builder = TaskStackBuilder.create(FitnessGoalsActivity.this);
                    builder.addNextIntent(intent);
                    builder.addNextIntent(new Intent(FitnessGoalsActivity.this, PitchSignUpActivity.class));
                    builder.startActivities();
                }
                finish();
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                t.printStackTrace();
                hideLoadingDialog();
            }
        });
    }

    private void fitnessGoalCardClicked(View view) {
        // With fewer than two active cards, a click simply toggles the clicked card on or off.
        if (mActivatedViews.size() < 2) {
            if (mActivatedViews.contains(view)) {
                mActivatedViews.remove(view);
                view.setActivated(false);
            } else {
                mActivatedViews.add(view);
                view.setActivated(true);
            }
        } else if (mActivatedViews.size() == 2) {
            for (View activatedView : mActivatedViews) {
                if (view == activatedView) {
                    view.setActivated(false);
                    mActivatedViews.remove(activatedView);
                    return;
                }
            }
            // Otherwise the oldest card is replaced: with [A, B] active, clicking C leaves [B, C].
            mActivatedViews.get(0).setActivated(false);
            mActivatedViews.remove(0);
            view.setActivated(true);
            mActivatedViews.add(view);
        }
        validateFields();
    }

    private void validateFields() {
        // One or two active cards enable the button; none disables it.
        if (mActivatedViews.size() >= 1)
            enableCTAButton(mBCTA);
        else
            disableCTAButton(mBCTA);
    }

    /**
     * Converts cards to codes in selection order: fat loss 1, get stronger 2, tone up 3, routine
     * 4. For example, picking tone up and then fat loss gives [3, 1].
     */
    private List<Integer> selectedGoals() {
        List<Integer> returnList = new ArrayList<>();

        for (View activatedView : mActivatedViews) {
            if (activatedView == mVFatLoss) {
                returnList.add(1);
            } else if (activatedView == mVGetStronger) {
                returnList.add(2);
            } else if (activatedView == mVToneUp) {
                returnList.add(3);
            } else if (activatedView == mVFitnessRoutine) {
                returnList.add(4);
            }
        }
        return returnList;
    }
}
