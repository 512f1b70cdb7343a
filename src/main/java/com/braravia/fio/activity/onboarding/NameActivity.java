/*
 * Collects the user's first and last name as a signup step that has no way back. Any edit to
 * either field re-checks that both are non-empty and enables or disables the continue button to
 * match. Continue applies a stricter check and, on the first bad name, shows an error alert and
 * stops; otherwise it saves both names and sends them. Skip sends only a skip flag, and both paths
 * lead to the fitness goals screen.
 */
package com.braravia.fio.activity.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braravia.fio.R;
import com.braravia.fio.util.AlertUtil;
import com.braravia.fio.utils.StringUtils;
import com.google.gson.Gson;

public class NameActivity extends OnboardingSignupBaseActivity {

    private EditText mETFirstName;
    private EditText mETLastName;
    private Button mBCTA;
    private TextView mSkipTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_enter_name);
        // Hides the back button and makes the system back press do nothing on this screen.
        this.initHideCustomBackButton();

        mETFirstName = findViewById(R.id.edittext_first_name);
        mETLastName = findViewById(R.id.edittext_last_name);
        mBCTA = findViewById(R.id.button_cta);
        mSkipTv = findViewById(R.id.textview_onboarding_skip);

        disableCTAButton(mBCTA);

        initializeComponents();
    }

    private void initializeComponents() {
        mETFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so the button always reflects the current text.
                validateNameFields();
            }
        });

        mETLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                validateNameFields();
            }
        });

        mBCTA.setOnClickListener(view -> {
            String firstName = mETFirstName.getText().toString();
            String lastName = mETLastName.getText().toString();

            // The first name is checked before the last, so only one alert appears even when both
            // are bad.
            if (StringUtils.isNullOrEmpty(firstName) || StringUtils.hasNumberAndSpecialChar(firstName)) {
                AlertUtil.show(this, getString(R.string.error), getString(R.string.msg_invalid_first_name), getString(R.string.ok), null);
                return;
            }

            if (StringUtils.isNullOrEmpty(lastName) || StringUtils.hasNumberAndSpecialChar(lastName)) {
                AlertUtil.show(this, getString(R.string.error), getString(R.string.msg_invalid_last_name), getString(R.string.ok), null);
                return;
            }

            // The names are stored only after both have passed.
            mUserSignUp.setFirstName(firstName);
            mUserSignUp.setLastName(lastName);

            updateContinueRegistration(this::goToNextPage);
        });

        mSkipTv.setOnClickListener(view -> updateSkipRegistration(this::goToNextPage));
    }

    private void goToNextPage() {
        Intent intent = new Intent(this, FitnessGoalsActivity.class);
        intent.putExtra("user-sign-up", new Gson().toJson(mUserSignUp));
        startActivity(intent);
    }

    private void validateNameFields() {
        String firstName = mETFirstName.getText().toString();
        String lastName = mETLastName.getText().toString();

        // Only emptiness is checked here; the characters themselves are checked when the button is
        // clicked.
        if (StringUtils.isNullOrEmpty(firstName) || StringUtils.isNullOrEmpty(lastName)) {
            disableCTAButton(mBCTA);
        } else {
            enableCTAButton(mBCTA);
        }
    }

}
