/*
 * Holds the shared signup state and server calls for the onboarding screens that extend it. The
 * signup object passes between screens as JSON in an intent extra and survives recreation through
 * saved state, both under "user-sign-up". Each subclass picks one of three back-button modes,
 * switches its continue button's look, and calls the continue, skip or back request. Each request
 * stores in preferences the next registration step the server reports, or -1. goToHomePage
 * replaces the task with the main screen and puts a pitch screen on top.
 */
package com.braravia.fio.activity.onboarding;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.braravia.fio.MainActivity;
import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.helper.PreferencesSingleton;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.UserSignUp;
import com.braravia.fio.retrofit.response.RegisterResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class OnboardingSignupBaseActivity extends BaseActivity {

    /**
     * Built in onCreate from saved state or the intent extra; Gson yields null when the extra is
     * absent.
     */
    protected UserSignUp mUserSignUp;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Back modes: when disabled, back is ignored; when enabled without the API, back leaves at
     * once; when enabled with the API, the server is told first.
     */
    private boolean isBackHasApi = false;
    private boolean isBackEnabled = false;

    public interface RegistrationContinueCallback {
        void onSuccess();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableEdgeToEdgeSupport();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        if (savedInstanceState != null) {
            // Saved state takes priority over the intent, so changes made before recreation are
            // kept.
            mUserSignUp = new Gson()
                .fromJson(savedInstanceState.getString("user-sign-up"), UserSignUp.class);

        } else {
            mUserSignUp = new Gson()
                .fromJson(getIntent().getStringExtra("user-sign-up"), UserSignUp.class);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Written before super, so the value is in the bundle when super saves it.
        outState.putString("user-sign-up", new Gson().toJson(mUserSignUp));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        if (!isBackEnabled) {
            // Screens set up with initHideCustomBackButton ignore back presses entirely.
            return;
        }

        if (!isBackHasApi) {
            super.onBackPressed();

        } else {
            // Doesn't leave yet: the server callback clears isBackHasApi and calls this method
            // again, and that second pass reaches super.
            updateBackRegistration();
        }
    }

    protected void initHideCustomBackButton() {
        isBackHasApi = false;
        isBackEnabled = false;
        ImageButton mIBBack = findViewById(R.id.imagebutton_back);
        mIBBack.setVisibility(View.GONE);
    }

    protected void initCustomBackButton() {
        isBackHasApi = false;
        isBackEnabled = true;
        ImageButton mIBBack = findViewById(R.id.imagebutton_back);
        mIBBack.setOnClickListener(view -> onBackPressed());
    }

    protected void initCustomBackButtonWithApi() {
        isBackHasApi = true;
        isBackEnabled = true;
        ImageButton mIBBack = findViewById(R.id.imagebutton_back);
        mIBBack.setOnClickListener(view -> onBackPressed());
    }

    protected void disableCTAButton(Button button) {
        button.setEnabled(false);
        button.setBackground(ContextCompat.getDrawable(this, R.drawable.next_rectangle_disabled_with_full_corner));
        // Tints every compound drawable; empty slots are null and are skipped.
        for (Drawable drawable: button.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setTint(getResources().getColor(R.color.cta_disabled));
            }
        }
        button.setTextColor(getResources().getColor(R.color.white));
    }

    protected void enableCTAButton(Button button) {
        button.setEnabled(true);
        button.setBackground(ContextCompat.getDrawable(OnboardingSignupBaseActivity.this, R.drawable.next_rectangle_with_full_corner));
        for (Drawable drawable: button.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setTint(getResources().getColor(R.color.white));
            }
        }
        button.setTextColor(getResources().getColor(R.color.white));
    }

    private void updateBackRegistration() {
        showLoadingDialog();
        UserSignUp userSignUp = new UserSignUp();
        // A fresh object that carries only the back flag, not the signup data collected so far.
        userSignUp.setBack(true);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<RegisterResponse> call = apiInterface.registerContinue(
            SessionSingleton.instance().getBearerToken(),
            userSignUp
        );
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                hideLoadingDialog();

                // -1 is stored when the body is null, which Retrofit returns for unsuccessful HTTP
                // statuses.
                int nextRegStep = -1;
                RegisterResponse res = response.body();

                if (res != null) {
                    nextRegStep = res.getRegistrationStep();
                }

                PreferencesSingleton.instance(OnboardingSignupBaseActivity.this)
                    .saveInt("reg-step", nextRegStep);

                // Cleared before calling onBackPressed again, so the second pass goes to super
                // instead of sending this request a second time.
                isBackHasApi = false;
                onBackPressed();
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                hideLoadingDialog();
                t.printStackTrace();

                PreferencesSingleton.instance(OnboardingSignupBaseActivity.this)
                    .saveInt("reg-step", -1);

                // The screen is left even when the call fails, with -1 stored as the step.
                isBackHasApi = false;
                onBackPressed();
            }
        });
    }

    /**
     * Skip sends a new object with only the skip flag, so fields already set on mUserSignUp are
     * not sent.
     */
    protected void updateSkipRegistration(RegistrationContinueCallback callback) {
        showLoadingDialog();
        UserSignUp userSignUp = new UserSignUp();
        userSignUp.setSkip(true);

        skipRegistration(callback, userSignUp);
    }

    protected void updateSkipRegistrationWithCountryCode(RegistrationContinueCallback callback, String countryCode) {
        showLoadingDialog();
        UserSignUp userSignUp = new UserSignUp();
        userSignUp.setSkip(true);
        userSignUp.setCountryCode(countryCode);

        skipRegistration(callback, userSignUp);
    }

    /**
     * Expects the caller to have shown the loading dialog, which both outcomes hide.
     */
    protected void skipRegistration(RegistrationContinueCallback callback, UserSignUp userSignUp) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<RegisterResponse> call = apiInterface.registerContinue(
            SessionSingleton.instance().getBearerToken(),
            userSignUp
        );
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                hideLoadingDialog();

                int nextRegStep = -1;
                RegisterResponse res = response.body();

                if (res != null) {
                    nextRegStep = res.getRegistrationStep();
                }

                PreferencesSingleton.instance(OnboardingSignupBaseActivity.this)
                    .saveInt("reg-step", nextRegStep);

                callback.onSuccess();
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                hideLoadingDialog();
                t.printStackTrace();

                PreferencesSingleton.instance(OnboardingSignupBaseActivity.this)
                    .saveInt("reg-step", -1);

                // A failed skip still moves on, with -1 stored as the step.
                callback.onSuccess();
            }
        });
    }

    /**
     * Sends the whole mUserSignUp as the screens have filled it in so far.
     */
    protected void updateContinueRegistration(RegistrationContinueCallback callback) {
        showLoadingDialog();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<RegisterResponse> call = apiInterface.registerContinue(
            SessionSingleton.instance().getBearerToken(),
            mUserSignUp
        );
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                hideLoadingDialog();
                Bundle bundle = new Bundle();
                // Logged on any reply from the server, including error statuses, but not on a
                // network failure.
                mFirebaseAnalytics.logEvent("Onboarding_Completion", bundle);
                int nextRegStep = -1;
                RegisterResponse res = response.body();

                if (res != null) {
                    nextRegStep = res.getRegistrationStep();
                }

                PreferencesSingleton.instance(OnboardingSignupBaseActivity.this)
                    .saveInt("reg-step", nextRegStep);

                callback.onSuccess();
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                hideLoadingDialog();
                // The callback is not run here, so the screen stays put and no step is saved.
                t.printStackTrace();
            }
        });
    }

    protected void goToHomePage() {
        Intent mainPage = new Intent(this, MainActivity.class);
        // Clears the existing task, so the main screen becomes its root.
        mainPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Intent pitchActivity = new Intent(this, PitchSignUpActivity.class);

        Intent[] intents = new Intent[2];
        intents[0] = mainPage;
        intents[1] = pitchActivity;

        // Starts both at once; the pitch screen shows on top, and back from it lands on the main
        // screen.
        TaskStackBuilder.create(this)
            .addNextIntent(intents[0])
            .addNextIntent(intents[1])
            .startActivities();

        // Ends this screen as well.
        finish();
    }
}
