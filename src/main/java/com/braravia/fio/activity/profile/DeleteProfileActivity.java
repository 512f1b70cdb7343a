/*
 * Reads the profile from a Gson-encoded intent extra, falling back to the session's profile, and
 * uses the toolbar action as the delete trigger. Each edit re-checks the typed text and toggles
 * the action. A click checks the text again and asks for a second confirmation in a dialog. Only
 * then is the delete posted with the session's bearer token. An unsuccessful response shows the
 * server's parsed message when there is an error body, or a generic error otherwise, and leaves
 * the user on this screen. Success clears the stored session data before the landing page opens.
 */
package com.braravia.fio.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseToolbarActivity;
import com.braravia.fio.activity.onboarding.LandingPageActivity;
import com.braravia.fio.databinding.ActivityDeleteAccountBinding;
import com.braravia.fio.helper.PreferencesSingleton;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.UserProfile;
import com.braravia.fio.retrofit.response.ServerResponse;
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

/**
 * Deletes the signed-in account. The user confirms by typing the account's email address; the
 * delete button is enabled only while the typed text matches it. After the server deletes the
 * account the app signs out the way logout does and returns to the landing page.
 */
public class DeleteProfileActivity extends BaseToolbarActivity {

    /**
     * Key for the profile, passed as a JSON string and decoded with Gson in onCreate.
     */
    public static final String EXTRA_USER_PROFILE = "EXTRA_USER_PROFILE";

    private ActivityDeleteAccountBinding binding;
    private UserProfile mProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is inflated here. The binding attaches to the view already placed as the first
        // child of the content root, so super.onCreate must run first.
        binding = ActivityDeleteAccountBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        // Gson returns null for a null string, so a missing extra falls through to the session's
        // profile.
        mProfile = new Gson().fromJson(getIntent().getStringExtra(EXTRA_USER_PROFILE), UserProfile.class);
        if (mProfile == null) {
            mProfile = SessionSingleton.instance().getUserProfile();
        }

        setToolbarBackButton();
        setToolbarTitle(getString(R.string.delete_account_title));
        showToolbarAction(true);
        setToolbarActionTitle(getString(R.string.delete_account_action));
        // Starts disabled, because an empty field cannot match the email.
        setToolbarActionEnabled(false);
        // Clicks go through promptDeleteAccount, which checks the typed text again before anything
        // is sent.
        mToolbarAction.setOnClickListener(view -> promptDeleteAccount());

        // Without a profile there is no email to confirm against.
        if (mProfile == null || StringUtils.isNullOrEmpty(mProfile.getEmail())) {
            Timber.e("no profile to delete");
            promptErrorAndDismiss();
            // Returning here skips adding the text watcher, so the action stays disabled on this
            // path.
            return;
        }

        // The hint string takes the email as a format argument, so the user sees exactly what to
        // type.
        binding.deleteAccountEt.setHint(getString(R.string.delete_account_hint, mProfile.getEmail()));
        binding.deleteAccountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed on every edit, so removing a character after a match disables the
                // action again.
                setToolbarActionEnabled(isConfirmed());
            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_delete_account;
    }

    /**
     * Case and surrounding spaces are ignored, so " Ann@Example.com" confirms ann@example.com.
     */
    private boolean isConfirmed() {
        // A null text counts as empty.
        String typed = binding.deleteAccountEt.getText() != null ? binding.deleteAccountEt.getText().toString().trim() : "";
        return typed.equalsIgnoreCase(mProfile.getEmail().trim());
    }

    private void promptDeleteAccount() {
        // Guards against a click that arrives while the text no longer matches.
        if (!isConfirmed()) return;
        AlertUtil.show(this,
                getString(R.string.delete_account_title),
                getString(R.string.are_you_sure),
                getString(R.string.ok),
                (dialog, which) -> {
                    dialog.dismiss();
                    // Only the OK button leads to the request; cancel just closes the dialog.
                    deleteAccount();
                },
                getString(R.string.cancel),
                (dialog, which) -> dialog.dismiss());
    }

    private void deleteAccount() {
        GeneralUtil.hideSoftKeyboard(this);
        showLoadingDialog();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The bearer token alone identifies the account to delete; no profile field is sent.
        Call<ServerResponse> call = apiInterface.postUserDelete(SessionSingleton.instance().getBearerToken());
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // Hidden before either branch, so the loading dialog closes whether deletion
                // succeeded or failed.
                hideLoadingDialog();
                if (!response.isSuccessful()) {
                    if (response.errorBody() != null) {
                        promptError(GeneralUtil.parseErrorResponseBody(response.errorBody()));
                    } else {
                        promptError();
                    }
                    return;
                }
                // Only a 2xx response reaches sign-out, and the response body itself is not read.
                signOut();
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Timber.e(t, "postUserDelete failed");
                hideLoadingDialog();
                // The user stays on this screen with the field unchanged, so the action remains
                // enabled for another try.
                promptError();
            }
        });
    }

    /**
     * Same steps as the settings logout: the stored token and registration step go, the session
     * is cleared, and the landing page starts as a new task so back cannot return here.
     */
    private void signOut() {
        PreferencesSingleton.instance(this).remove("token");
        PreferencesSingleton.instance(this).remove("reg-step");
        SessionSingleton.instance().invalidate();

        Intent intent = new Intent(this, LandingPageActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK;
        // combined, they remove every activity already in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
