/*
 * First onboarding screen: it takes an email, asks the server through checkLogin whether an
 * account exists, and branches to the existing-account password screen or the new-password screen.
 * A text watcher shows the submit image button only while the field holds a valid email. The
 * keyboard's done action runs the same check and shows an alert when the address is invalid. For a
 * new account, a fresh UserSignUp holding only the email is serialized with Gson into the
 * "user-sign-up" extra, the same key the other sign-up screens pass along.
 */
package com.braravia.fio.activity.onboarding;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.retrofit.model.UserSignUp;
import com.braravia.fio.retrofit.response.CheckLoginResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.AlertUtil;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.utils.StringUtils;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class EmailActivity extends BaseActivity {

    private static final String TAG = "EmailActivity";

    private EditText mETEmail;
    private ImageButton mIBEmail;
    private Button mBClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_enter_email);

        mETEmail = findViewById(R.id.edittext_email);
        mIBEmail = findViewById(R.id.imagebutton_email);
        mBClose = findViewById(R.id.enter_email_close);

        initializeComponents();

        ViewGroup rl = findViewById(R.id.rl_content);
        // Animates size changes of the content, such as the submit button appearing. rl must
        // already carry a LayoutTransition from the layout, or this call throws a
        // NullPointerException.
        rl.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    }

    private void initializeComponents() {
        mETEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Do nothing here
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Do nothing here
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides the button; non-empty text shows it only when it passes
                // isValidEmail.
                if (StringUtils.isNullOrEmpty(mETEmail.getText().toString())) {
                    mIBEmail.setVisibility(View.GONE);
                } else {
                    if (StringUtils.isValidEmail(mETEmail.getText().toString())) {
                        mIBEmail.setVisibility(View.VISIBLE);
                    } else {
                        mIBEmail.setVisibility(View.GONE);
                    }
                }
            }
        });


        mETEmail.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the done action; any other action returns false and falls
            // through to default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String email = mETEmail.getText().toString();
                if (!StringUtils.isNullOrEmpty(email) && StringUtils.isValidEmail(email)) {
                    emailProceed();
                } else {
                    AlertUtil.show(this, getString(R.string.msg_invalid_email), getString(R.string.msg_please_try_again));
                }
                GeneralUtil.hideSoftKeyboard(this);
                return true;
            }
            return false;
        });

        // No revalidation is needed here because the button is only visible while the text is a
        // valid email.
        mIBEmail.setOnClickListener(v -> emailProceed());

        mBClose.setOnClickListener(v -> finish());

        // The field takes focus and the keyboard opens as soon as the screen appears.
        mETEmail.requestFocus();
        GeneralUtil.showSoftKeyboard(this, mETEmail);
    }

    private void emailProceed() {
        showLoadingDialog();
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        // The email is read once when the request starts and captured for use in the callback.
        String email = mETEmail.getText().toString();

        Call<CheckLoginResponse> call = apiService.checkLogin(email);

        call.enqueue(new Callback<CheckLoginResponse>() {
            @Override
            public void onResponse(Call<CheckLoginResponse> call, Response<CheckLoginResponse> response) {
                hideLoadingDialog();
                CheckLoginResponse checkLoginResponse = response.body();

                // A null body, as Retrofit gives for non-success responses, leaves the user on
                // this screen with the dialog hidden and no message.
                if (checkLoginResponse == null) {
                    return;
                }
                if (checkLoginResponse.isExistingAccount()) {
                    Intent intent = new Intent(EmailActivity.this, PasswordExistingActivity.class);
                    intent.putExtra(PasswordExistingActivity.EXTRA_EMAIL, email);
                    startActivity(intent);
                } else {

                    // we need to sign up the user here
                    UserSignUp userSignUp = new UserSignUp();
                    userSignUp.setEmail(email);

                    Intent intent = new Intent(EmailActivity.this, PasswordNewActivity.class);
                    intent.putExtra("user-sign-up", new Gson().toJson(userSignUp, UserSignUp.class));
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<CheckLoginResponse> call, Throwable t) {
                // On a network failure the dialog closes and nothing is shown to the user.
                Timber.e("onFailure: ");
                hideLoadingDialog();
                t.printStackTrace();
            }
        });
    }
}
