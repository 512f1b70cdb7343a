/*
 * Signs an already registered user in with the email passed in the intent and a typed password, or
 * starts a password reset for that email. Each edit shows or hides the submit button according to
 * a password check. Tapping the button posts a login call; its token and registration step go to
 * the session and preferences before the task is cleared and MainActivity opens, while the profile
 * is fetched on a separate RxJava chain. The forgot-password text is a clickable span built in
 * initializeComponents, and tapping it posts a reset request that opens ForgotPasswordActivity on
 * success. The login and reset calls each show the loading dialog first and hide it in every
 * callback.
 */
package com.braravia.fio.activity.onboarding;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.braravia.fio.MainActivity;
import com.braravia.fio.R;
import com.braravia.fio.helper.PreferencesSingleton;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.LoginRequest;
import com.braravia.fio.retrofit.model.UserProfile;
import com.braravia.fio.retrofit.request.ForgotPasswordRequest;
import com.braravia.fio.retrofit.response.LoginResponse;
import com.braravia.fio.retrofit.response.ServerResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.AlertUtil;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.utils.StringUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.sentry.Sentry;
import io.sentry.protocol.User;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PasswordExistingActivity extends OnboardingSignupBaseActivity {

    /**
     * Intent key under which the caller passes the user's email; it is read once in onCreate.
     */
    public static String EXTRA_EMAIL = "email";

    private FirebaseAnalytics mFirebaseAnalytics;

    private UserProfile mProfile;

    private EditText mETPassword;
    private ImageButton mIBPassword;
    private TextView mForgotPassword;

    /**
     * Reused as the login username and as the target of the reset request.
     */
    private String mExistingEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_enter_password_existing);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // If the extra is missing this is null, and the subtitle and both requests carry that null
        // value.
        mExistingEmail = getIntent().getStringExtra(EXTRA_EMAIL);

        ((TextView) findViewById(R.id.enter_existing_password_for_email)).setText(getString(R.string.onboarding_existing_password_sub, mExistingEmail));

        mETPassword = (EditText) findViewById(R.id.edittext_password);
        // Focus goes to the password field so typing can begin at once.
        mETPassword.requestFocus();
        mIBPassword = (ImageButton) findViewById(R.id.imagebutton_password);
        mForgotPassword = (TextView) findViewById(R.id.tv_enter_password_existing_forgot_password);

        initCustomBackButton();
        // Must run after the views above are found, since it attaches listeners to them.
        initializeComponents();

        ViewGroup rl_content = findViewById(R.id.rl_content);
        // getLayoutTransition is non-null only when the container enables animated layout changes,
        // which this call relies on; it lets size changes animate, such as the submit button
        // appearing.
        rl_content.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    }

    /**
     * Wires three interactions: live validation of the password field, the login request on the
     * submit button, and the clickable forgot-password text.
     */
    private void initializeComponents(){
        mETPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rechecked on every edit, so the button is visible only while the whole current
                // text passes the check; GONE rather than INVISIBLE lets the row collapse.
                if(StringUtils.isValidPassword(mETPassword.getText().toString())){
                    mIBPassword.setVisibility(View.VISIBLE);
                }else{
                    mIBPassword.setVisibility(View.GONE);
                }
            }
        });

        mIBPassword.setOnClickListener(v -> {
            // The dialog is hidden first in both onResponse and onFailure, so every outcome clears
            // it.
            showLoadingDialog();
            String valuePassword = mETPassword.getText().toString();

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // enqueue runs the request off the main thread, and Retrofit on Android delivers the
            // callbacks on the main thread.
            Call<LoginResponse> call = apiInterface.login(new LoginRequest(mExistingEmail, valuePassword));
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    hideLoadingDialog();
                    // Only an exact 200 counts as success; any other status, including other 2xx
                    // codes, goes to the error branch.
                    if(response.code() == 200){
                        LoginResponse loginResponse = response.body();
                        // A 200 with an empty body is treated as a failure and shows the generic
                        // error.
                        if (loginResponse == null) {
                            promptError();
                            return;
                        }

                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent("Login", bundle);

                        String token = loginResponse.getToken();
                        int regSteps = loginResponse.getRegistrationStep();

                        // The token is kept in memory for the bearer header used just below, and
                        // it is persisted together with the registration step.
                        SessionSingleton.instance().setToken(token);
                        PreferencesSingleton.instance(PasswordExistingActivity.this).saveString("token", token);
                        PreferencesSingleton.instance(PasswordExistingActivity.this).saveInt("reg-step", regSteps);

                        // Profile is loaded in the background while MainActivity opens
                        ApiClient.getClient().create(ApiInterface.class).getProfile$(SessionSingleton.instance().getBearerToken())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(getProfileResponse -> {
                                    // Stores the profile in the session and tags Sentry events
                                    // with the user's id, email and full name.
                                    UserProfile profile = getProfileResponse.getUserProfile();
                                    SessionSingleton.instance().setUserProfile(profile);

                                    User user = new User();
                                    user.setId(String.valueOf(profile.getId()));
                                    user.setEmail(profile.getEmail());
                                    user.setUsername(profile.getFullName());
                                    Sentry.setUser(user);

                                    // Only a value of exactly 1 marks an active subscription; any
                                    // other value sets the free-user property instead.
                                    if(profile.getIsActiveSub() == 1){
                                        mFirebaseAnalytics.setUserProperty("Premium_User", "Premium_User");
                                    }else{
                                        mFirebaseAnalytics.setUserProperty("Free_User", "Free_User");
                                    }
                                }, throwable ->{
                                    // Profile failures are only logged, leaving the session
                                    // profile as it was; navigation below does not wait for this
                                    // chain.
                                    Timber.e(throwable);
                                });
                        Intent intent = new Intent(PasswordExistingActivity.this, MainActivity.class);
                        // Clearing the task removes the onboarding screens so back does not return
                        // to them.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        // Passing zero for both animations makes the switch to MainActivity
                        // instant.
                        overridePendingTransition(0, 0);
                    }else{
                        // A non-200 reply with no error body shows no alert, and the loading
                        // dialog is already hidden.
                        if (response.errorBody() != null) {
                            Bundle bundle = new Bundle();
                            mFirebaseAnalytics.logEvent("Login_Fail", bundle);

                            // The error body is matched by substring, ignoring case, and the parsed
                            // message is reused in the else branch. An "invalid credentials"
                            // reply gets the friendlier incorrect-password alert.
                            String errorMessage = GeneralUtil.parseErrorResponseBody(response.errorBody());
                            if(errorMessage.toLowerCase().contains("invalid credentials")){
                                AlertUtil.show(PasswordExistingActivity.this, getString(R.string.msg_incorrect_password), getString(R.string.msg_please_try_again));
                            }else{
                                promptError(errorMessage);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    hideLoadingDialog();
                    // onFailure covers transport errors such as no connection, where no HTTP
                    // status exists.
                    showAlert(getString(R.string.error), getString(R.string.msg_something_went_wrong));
                }
            });
        });

        SpannableString spannableString = new SpannableString(getString(R.string.onboarding_existing_password_forgot_password));

        // The link phrase from resources is compiled as a regular expression and searched for
        // inside the full sentence.
        String patternStr = getString(R.string.onboarding_existing_password_forgot_my_password);
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(spannableString);

        // If the phrase is not found, the sentence is shown as plain text with no link.
        if (matcher.find()) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Log.d("BaseActivity", "onClick: ");

                    requestForgotPassword();
                }
            };
            // Each span runs from the start of the match to the end of the sentence, not to the
            // end of the match; for a 30-character sentence with the phrase at 10, characters 10
            // to 29 are underlined, clickable and colored.
            spannableString.setSpan(new UnderlineSpan(), matcher.start(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan, matcher.start(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cornFlowerBlue)), matcher.start(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mForgotPassword.setText(spannableString);
        // Without a movement method the ClickableSpan would not receive taps.
        mForgotPassword.setMovementMethod(BetterLinkMovementMethod.getInstance());
    }

    /**
     * Posts a reset request for the stored email and, on a 200 with a body, opens
     * ForgotPasswordActivity carrying the same email.
     */
    private void requestForgotPassword() {
        showLoadingDialog();

        ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest(mExistingEmail);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ServerResponse> call = apiInterface.forgotPassword(forgotPasswordRequest);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                hideLoadingDialog();
                // A non-200 reply or a null body only closes the dialog, without navigating or
                // alerting.
                if(response.code() == 200) {
                    final ServerResponse serverResponse = response.body();
                    if (serverResponse != null) {
                        Intent intent = new Intent(PasswordExistingActivity.this, ForgotPasswordActivity.class);
                        intent.putExtra(ForgotPasswordActivity.EXTRA_EMAIL, mExistingEmail);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // Transport failures likewise only hide the dialog.
                hideLoadingDialog();
            }
        });
    }
}
