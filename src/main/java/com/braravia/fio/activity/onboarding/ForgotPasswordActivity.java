/*
 * Shows a forgot-password notice for the email passed in EXTRA_EMAIL and lets the user ask for the
 * reset email again through the action card. Each tap sends a ForgotPasswordRequest built from
 * that email to forgotPassword, with the loading dialog shown until the call finishes.
 */
package com.braravia.fio.activity.onboarding;

import android.os.Bundle;
import android.widget.TextView;

import com.braravia.fio.R;
import com.braravia.fio.retrofit.request.ForgotPasswordRequest;
import com.braravia.fio.retrofit.response.ServerResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.AlertUtil;
import com.braravia.fio.widgets.ActionCardView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends OnboardingSignupBaseActivity {

    /**
     * Intent extra key that callers use to pass the account email.
     */
    public static String EXTRA_EMAIL = "email";

    private String mEmail;
    private ActionCardView mActionCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_forgot_password);

        // Read once; if the extra is absent, a null email is formatted into the description and
        // sent in the request.
        mEmail = getIntent().getStringExtra(EXTRA_EMAIL);

        TextView description = findViewById(R.id.tv_forgot_password_description);

        description.setText(getString(R.string.onboarding_forgot_password_description, mEmail));

        initCustomBackButton();
        initializeComponents();
    }

    private void initializeComponents() {
        mActionCard = findViewById(R.id.forgot_password_action_card);

        // The card is always enabled, so the request can be repeated any number of times.
        mActionCard.setEnabled(true);
        mActionCard.setTitle(getString(R.string.onboarding_forgot_password_resend_email));
        mActionCard.setOnClickListener(view -> requestForgotPassword());
    }

    private void requestForgotPassword() {
        showLoadingDialog();

        ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest(mEmail);

        ApiInterface apiInterface =
                ApiClient.getClient().create(ApiInterface.class);

        Call<ServerResponse> call = apiInterface.forgotPassword(forgotPasswordRequest);

        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                hideLoadingDialog();
                // Only a 200 response with a body shows the server's message. Other status codes,
                // like failures, just close the dialog silently.
                if (response.code() == 200 && response.body() != null) {
                    String message = response.body().getMessage();
                    AlertUtil.show(ForgotPasswordActivity.this, getString(R.string.msg_success), message);
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                hideLoadingDialog();
            }
        });
    }
}
