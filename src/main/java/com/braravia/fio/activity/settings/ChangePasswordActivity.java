/*
 * Keeps the Done action in step with three password fields. A shared text watcher re-runs
 * validateInput on each edit. While a request runs, setLoading shows the progress bar and disables
 * the action, then re-validates once the request ends. Done hides the keyboard and sends all three
 * values with the session's bearer token. Success shows a dialog whose button finishes the screen.
 * A failure shows the server's message or a generic error and keeps the fields for another try.
 * Both callbacks return early once the activity is finishing or destroyed, so no views are touched
 * after it has gone.
 */
package com.braravia.fio.activity.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseToolbarActivity;
import com.braravia.fio.databinding.ActivityChangePasswordBinding;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.request.ChangePasswordRequest;
import com.braravia.fio.retrofit.response.ServerResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.AlertUtil;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.utils.StringUtils;
import com.braravia.fio.widgets.FieldInputWidget;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Changes the signed-in user's password. Done is enabled only when the current password is given,
 * the new one passes StringUtils.isValidPassword (8 or more characters) and the confirmation
 * matches it.
 */
public class ChangePasswordActivity extends BaseToolbarActivity {

    private ActivityChangePasswordBinding binding;
    /**
     * Shortcuts to the three bound field widgets, assigned once in onCreate.
     */
    private FieldInputWidget mCurrentPassword, mNewPassword, mConfirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        setToolbarBackButton();
        setToolbarTitle(getString(R.string.profile_settings_change_password));
        showToolbarAction(true);
        setToolbarActionTitle(getString(R.string.done));
        // Starts disabled, since all three fields begin empty.
        setToolbarActionEnabled(false);
        mToolbarAction.setOnClickListener(view -> changePassword());

        // Starts hidden; setLoading is the only other place that changes its visibility.
        binding.progressBar.setVisibility(View.GONE);

        mCurrentPassword = binding.changePasswordCurrent;
        mNewPassword = binding.changePasswordNew;
        mConfirmPassword = binding.changePasswordConfirm;

        mCurrentPassword.setTitle(getString(R.string.change_password_current));
        mNewPassword.setTitle(getString(R.string.change_password_new));
        mConfirmPassword.setTitle(getString(R.string.change_password_confirm));

        // The fields hide what is typed whether or not the layout gives them the password type.
        maskInput(mCurrentPassword);
        maskInput(mNewPassword);
        maskInput(mConfirmPassword);

        // One watcher serves all three fields because any edit can change whether the whole form
        // is valid. For example, editing the new password can break an earlier match with the
        // confirmation.
        mCurrentPassword.setInputTextWatcherListener(mTextWatcher);
        mNewPassword.setInputTextWatcherListener(mTextWatcher);
        mConfirmPassword.setInputTextWatcherListener(mTextWatcher);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_change_password;
    }

    /**
     * FieldInputWidget gives its EditText a generated id, so the field is found by type.
     */
    private static void maskInput(ViewGroup group) {
        // The first EditText met directly inside a group ends the loop at that level. Nested
        // groups are searched recursively, and a group with no EditText is left unchanged.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                return;
            } else if (child instanceof ViewGroup) {
                maskInput((ViewGroup) child);
            }
        }
    }

    private void validateInput() {
        final String current = mCurrentPassword.getInputValue();
        final String newPassword = mNewPassword.getInputValue();
        final String confirm = mConfirmPassword.getInputValue();

        // An empty current password disables Done whatever the other fields hold. equals is
        // case-sensitive, so "Password1" and "password1" do not match.
        setToolbarActionEnabled(!StringUtils.isNullOrEmpty(current)
                && StringUtils.isValidPassword(newPassword)
                && newPassword.equals(confirm));
    }

    private void setLoading(boolean loading) {
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            // Disabling while the request is pending stops a second submit from being sent.
            setToolbarActionEnabled(false);
        } else {
            // Ending a load re-validates rather than simply enabling, so Done returns only if the
            // fields still form a valid request.
            validateInput();
        }
    }

    private void changePassword() {
        GeneralUtil.hideSoftKeyboard(this);
        setLoading(true);

        // Values are read again here rather than taken from validation, so they are the field
        // contents at the moment Done was pressed.
        ChangePasswordRequest request = new ChangePasswordRequest(mCurrentPassword.getInputValue(),
                mNewPassword.getInputValue(), mConfirmPassword.getInputValue());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ServerResponse> call = apiInterface.postPassword(SessionSingleton.instance().getBearerToken(), request);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // The response can arrive after the user has left; touching views or showing
                // dialogs is then skipped.
                if (isFinishing() || isDestroyed()) return;
                // Loading ends before the result is examined, so both branches re-enable Done when
                // the fields are still valid.
                setLoading(false);

                // A wrong current password or a rejected new one comes back as an error body with
                // the server's message.
                if (!response.isSuccessful()) {
                    if (response.errorBody() != null) {
                        promptError(GeneralUtil.parseErrorResponseBody(response.errorBody()));
                    } else {
                        promptError();
                    }
                    return;
                }

                // The fields keep their values; only the dialog's button closes the screen.
                AlertUtil.show(ChangePasswordActivity.this, false,
                        getString(R.string.msg_success),
                        getString(R.string.change_password_success),
                        getString(R.string.ok),
                        (dialog, id) -> finish());
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // Logged before the finishing check, so the failure is recorded even when the
                // screen is gone.
                Timber.e(t, "postPassword failed");
                if (isFinishing() || isDestroyed()) return;
                setLoading(false);
                promptError();
            }
        });
    }

    /**
     * Kept in a field so all three inputs share one instance; only afterTextChanged acts, once
     * each change has been applied.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable editable) {
            validateInput();
        }
    };
}
