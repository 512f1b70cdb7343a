/*
 * Final password step of sign-up: it validates the typed password, writes it into the inherited
 * sign-up object and registers the account. The submit button is visible only while the password
 * passes the check, and tapping it posts the register call. A non-null response body supplies a
 * token and a registration step, which are saved to the session and preferences. NameActivity then
 * opens in a cleared task and receives the sign-up object as JSON. A terms sentence below the
 * field carries two clickable spans that open pages in WebViewActivity.
 */
package com.braravia.fio.activity.onboarding;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.braravia.fio.R;
import com.braravia.fio.WebViewActivity;
import com.braravia.fio.helper.PreferencesSingleton;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.response.RegisterResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.utils.StringUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PasswordNewActivity extends OnboardingSignupBaseActivity {

    private FirebaseAnalytics mFirebaseAnalytics;
    private EditText mETPassword;
    private ImageButton mIBPassword;
    private TextView mTVTerms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_enter_password_new);

        mETPassword = (EditText) findViewById(R.id.edittext_password);
        // Focus goes to the password field so typing can begin at once.
        mETPassword.requestFocus();
        mIBPassword = (ImageButton) findViewById(R.id.imagebutton_password);
        mTVTerms = (TextView) findViewById(R.id.textview_terms);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        initCustomBackButton();
        initializeComponents();

        // Runs after the views are found, since it needs mTVTerms set.
        customTextView(mTVTerms);

        ViewGroup rl_content = findViewById(R.id.rl_content);
        // getLayoutTransition is non-null only when the container enables animated layout changes;
        // this lets the button's appearance animate.
        rl_content.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    }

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
                // text passes the check.
                if(StringUtils.isValidPassword(mETPassword.getText().toString())){
                    mIBPassword.setVisibility(View.VISIBLE);
                }else{
                    mIBPassword.setVisibility(View.GONE);
                }
            }
        });

        mIBPassword.setOnClickListener(v -> {
            registerAndGoToNextPage();
        });
    }

    /**
     * Builds the sentence in three appends and colors and links each appended part right after
     * appending it, so spanTxt.length() at that moment marks where that part ends.
     */
    private void customTextView(TextView view) {
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(
                "By creating a password you agree to the ");
        spanTxt.append("terms of use");
        // 40 and 57 are the offsets where the appended link texts begin
        spanTxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 40, spanTxt.length(), 0);
        // The link starts at the current length minus the phrase length; for "terms of use" that
        // is 52 minus 12, so the range is 40 to 52.
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebPage(getString(R.string.terms_of_use), "https://www.wellness-app.example/terms-of-use");
            }
        }, spanTxt.length() - "terms of use".length(), spanTxt.length(), 0);
        spanTxt.append(" and privacy policy");
        // The black color starts at 57, the word "privacy", so " and " keeps the default color.
        spanTxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 57, spanTxt.length(), 0);
        // For "privacy policy" the range is 71 minus 14, so 57 to 71.
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebPage(getString(R.string.privacy_policy), "https://www.wellness-app.example/privacy-policy");
            }
        }, spanTxt.length() - "privacy policy".length(), spanTxt.length(), 0);

        // LinkMovementMethod lets the ClickableSpans respond to taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

    /**
     * Opens the URL in WebViewActivity, passing the given title in the intent extras.
     */
    private void openWebPage(String title, String url){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_WEB_URL, url);
        intent.putExtra(WebViewActivity.EXTRA_WEB_PAGE_TITLE, title);
        startActivity(intent);
    }

    private void registerAndGoToNextPage(){
        showLoadingDialog();

        String valuePassword = mETPassword.getText().toString();

        // mUserSignUp is inherited; the password is written into it before it is sent and before
        // it is serialized into the next screen's intent.
        mUserSignUp.setPassword(valuePassword);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<RegisterResponse> call = apiInterface.register(mUserSignUp);

        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                hideLoadingDialog();
                // Success is decided only by a non-null body; a null body only logs, and the user
                // stays on this screen.
                RegisterResponse registerResponse = response.body();
                if (registerResponse == null) {
                    Timber.e("RegisterResponse: null");
                    return;
                }

                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("Signup", bundle);

                String token = registerResponse.getToken();
                int regSteps = registerResponse.getRegistrationStep();
                SessionSingleton.instance().setToken(token);
                PreferencesSingleton.instance(PasswordNewActivity.this).saveString("token", token);
                PreferencesSingleton.instance(PasswordNewActivity.this).saveInt("reg-step", regSteps);

                Intent intent = new Intent(PasswordNewActivity.this, NameActivity.class);
                // Clearing the task, together with finish(), keeps back from returning to the
                // onboarding screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Passes the sign-up data, password included, to NameActivity as a JSON string
                // under "user-sign-up".
                intent.putExtra("user-sign-up", new Gson().toJson(mUserSignUp));
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                hideLoadingDialog();
                // Failures only print the stack trace; the user stays on this screen with no
                // alert.
                t.printStackTrace();
            }
        });
    }
}
