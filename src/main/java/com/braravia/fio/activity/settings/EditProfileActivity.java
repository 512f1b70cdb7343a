/*
 * Lets the user edit the profile passed in as JSON, with text fields for first name, last name and
 * email plus spinners for unit, age and country, each spinner opened by tapping its settings cell.
 * onCreate parses the profile, initComponents builds the widgets and their listeners, and
 * loadProfile copies the profile into them. After that, every text change or spinner selection
 * calls validateInput, which enables the Done toolbar action only when the input is valid and
 * differs from the loaded profile. Done runs saveProfile, which posts the fields and, on HTTP 200,
 * confirms, sends a local "profile_changed" broadcast and goes back.
 */
package com.braravia.fio.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseToolbarActivity;
import com.braravia.fio.activity.profile.DeleteProfileActivity;
import com.braravia.fio.helper.AgeSelection;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.model.CountryItem;
import com.braravia.fio.retrofit.model.UserProfile;
import com.braravia.fio.retrofit.response.ServerResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.AlertUtil;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.utils.StringUtils;
import com.braravia.fio.widgets.FieldInputWidget;
import com.braravia.fio.widgets.SettingsCellWidget;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * EditProfileActivity allows a user to modify their email, name, country,
 * age, and measurement type
 */
public class EditProfileActivity extends BaseToolbarActivity {

    /**
     * Key for the profile JSON, used both for the launching intent extra and for the saved
     * instance state, so onCreate can read either source the same way.
     */
    public static final String EXTRA_PROFILE = "profile";

    private static final String TAG = "EditProfileAct";

    // -------------------------------------------------------------------------
    // Members
    // -------------------------------------------------------------------------
    private LinearLayout mDeleteAccount;
    private FieldInputWidget mEmail,
            mFirstNameInput, mLastNameInput;
    private SettingsCellWidget mUnit, mChangePassword, mAge, mCountry;
    private Spinner mSpinnerUnit, mSpinnerAge, mSpinnerCountry;

    /**
     * True for metric (spinner position 0, measurement type 1) and false for imperial; loadProfile
     * sets it first, then each unit spinner selection overwrites it.
     */
    private boolean mIsMetric = true;
    /**
     * Makes the age listener ignore its first selection event; loadProfile clears it before
     * selecting the profile's own age, so that event is applied instead.
     */
    private boolean firstTimeAgeSpinner = true;
    /**
     * Same role for the country spinner, though the country listener only skips a first event at
     * position 0.
     */
    private boolean firstTimeCountrySpinner = true;
    /**
     * Profile as loaded; it is not reassigned in this class, so it stays the baseline that
     * validateInput compares every edit against.
     */
    private UserProfile mProfile;

    private AgeSelection ageSelectionHelper;
    /**
     * Chosen birth year; 1900 counts as not set, so loadProfile shows the please-select subtitle
     * and saveProfile leaves birth_year out of the request.
     */
    private int mBirthYear;

    private ArrayList<String> unitList;
    private ArrayList<CountryItem> countryList;
    /**
     * Chosen country code; an empty string when the profile has none, and in that case saveProfile
     * sends no country_code.
     */
    private String mSelectedCountryCode;

    private FirebaseAnalytics mFirebaseAnalytics;
    // -------------------------------------------------------------------------
    // Lifecycle Methods
    // -------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarBackButton();
        setToolbarTitle(getString(R.string.profile_settings_my_profile));
        showToolbarAction(true);
        setToolbarActionTitle(getString(R.string.done));
        // Done starts disabled, and only validateInput turns it on.
        setToolbarActionEnabled(false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mToolbarAction.setOnClickListener(view -> saveProfile());

        // After recreation the profile comes from onSaveInstanceState, and on first launch from
        // the intent extra; both hold the same JSON form of UserProfile.
        if (savedInstanceState != null) {
            String json = savedInstanceState.getString(EXTRA_PROFILE);
            mProfile = new Gson().fromJson(json, UserProfile.class);
        } else {
            String json = getIntent().getStringExtra(EXTRA_PROFILE);
            mProfile = new Gson().fromJson(json, UserProfile.class);
        }

        // initComponents must run first, because loadProfile uses the views, the age helper and
        // the country list that it sets up.
        initComponents();
        loadProfile();

        // Watchers are attached only after loadProfile has filled the fields, so that later edits
        // re-run validateInput.
        mFirstNameInput.setInputTextWatcherListener(mTextWatcher);
        mLastNameInput.setInputTextWatcherListener(mTextWatcher);
        mEmail.setInputTextWatcherListener(mTextWatcher);

        setToolbarActionEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the loaded profile, not the values currently in the fields, as JSON under the key
        // that onCreate reads back.
        outState.putString(EXTRA_PROFILE, new Gson().toJson(mProfile));
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_edit_profile;
    }

    // -------------------------------------------------------------------------
    // UI Helpers
    // -------------------------------------------------------------------------

    /**
     * Initialize xml components
     */
    private void initComponents() {
        mFirstNameInput = (FieldInputWidget)findViewById(R.id.edit_profile_first_name);
        mLastNameInput = (FieldInputWidget)findViewById(R.id.edit_profile_last_name);
        mEmail = (FieldInputWidget)findViewById(R.id.edit_profile_email);
        mSpinnerUnit = (Spinner)findViewById(R.id.edit_profile_unit_spinner);
        mSpinnerAge = (Spinner)findViewById(R.id.edit_profile_age_spinner);
        mSpinnerCountry = (Spinner)findViewById(R.id.edit_profile_country_spinner);
        mChangePassword = (SettingsCellWidget)findViewById(R.id.edit_profile_change_password);
        mUnit = (SettingsCellWidget)findViewById(R.id.edit_profile_unit);
        mAge = (SettingsCellWidget)findViewById(R.id.edit_profile_age);
        mCountry = findViewById(R.id.edit_profile_country);
        mDeleteAccount = (LinearLayout) findViewById(R.id.edit_profile_delete_account);
        // Opens account deletion, passing the current profile as JSON in the "EXTRA_USER_PROFILE"
        // extra.
        mDeleteAccount.setOnClickListener(v -> {
            Intent intent = new Intent(this, DeleteProfileActivity.class);
            intent.putExtra("EXTRA_USER_PROFILE", new Gson().toJson(mProfile));
            startActivity(intent);
        });

        mFirstNameInput.setTitle(getString(R.string.profile_settings_first_name));
        mLastNameInput.setTitle(getString(R.string.profile_settings_last_name));
        mEmail.setTitle(getString(R.string.profile_settings_email));

        mChangePassword.setLeftIcon(R.drawable.icon_settings_password);
        mChangePassword.setTitle(getString(R.string.profile_settings_change_password));
        mChangePassword.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChangePasswordActivity.class);
            startActivity(intent);
        });

        mUnit.setLeftIcon(R.drawable.icon_settings_height);
        mUnit.setTitle(getString(R.string.profile_settings_unit));
        // Tapping a cell opens the matching spinner's dropdown through performClick; that
        // spinner's listener then writes the choice into the cell subtitle.
        mUnit.setOnClickListener(v -> mSpinnerUnit.performClick());

        mAge.setLeftIcon(R.drawable.icon_settings_age);
        mAge.setTitle(getString(R.string.profile_settings_age));
        mAge.setOnClickListener(v -> mSpinnerAge.performClick());

        mCountry.setLeftIcon(R.drawable.ic_settings_country);
        mCountry.setTitle(getString(R.string.profile_settings_country));
        mCountry.setOnClickListener(v -> mSpinnerCountry.performClick());

        // Order matters here: position 0 is metric and 1 is imperial, which both the unit listener
        // and loadProfile's setSelection assume.
        unitList = new ArrayList<>();
        unitList.add(getString(R.string.profile_settings_unit_metric));
        unitList.add(getString(R.string.profile_settings_unit_imperial));

        ArrayAdapter<String> unitAdapter = new ArrayAdapter<>(this,
                R.layout.spinner_style,
                unitList);
        mSpinnerUnit.setAdapter(unitAdapter);

        mSpinnerUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // This listener has no first-time guard, so the event caused by loadProfile's
                // setSelection also sets the subtitle. For example, a profile with measurement
                // type 2 selects position 1, which sets mIsMetric to false and shows the imperial
                // label.
                mIsMetric = (pos == 0);
                mUnit.setSubtitle(unitList.get(pos));
                validateInput();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ageSelectionHelper = new AgeSelection(this);
        ArrayAdapter<String> ageAdapter = new ArrayAdapter<>(this, R.layout.spinner_style, ageSelectionHelper.getAgeSelections());
        mSpinnerAge.setAdapter(ageAdapter);
        mSpinnerAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (firstTimeAgeSpinner) {
                    firstTimeAgeSpinner = false;
                } else {
                    String selection = adapterView.getItemAtPosition(i).toString();
                    // If the helper cannot map the selection to a year, the handler returns and
                    // leaves mBirthYear and the subtitle unchanged.
                    final String birthYear = ageSelectionHelper.getBirthYear(selection);
                    if (birthYear == null) {
                        Timber.d("onItemSelected: No birth year");
                        return;
                    }
                    // Kept as an int so that validateInput can compare it with the profile's birth
                    // year and saveProfile can send it.
                    mBirthYear = Integer.parseInt(birthYear);
                    mAge.setSubtitle(selection);
                    validateInput();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // A null list from the session becomes an empty list, so the name loop and the adapter
        // still work; the spinner then simply has no entries.
        countryList = SessionSingleton.instance().getCountryList();
        countryList = countryList != null ? countryList : new ArrayList<>();
        // Names are added in countryList order, so a spinner position indexes straight back into
        // countryList in the listener.
        ArrayList<String> countryNames = new ArrayList<>();
        for (CountryItem countryItem: countryList) {
            countryNames.add(countryItem.getCountryName());
        }

        ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(this,
                R.layout.spinner_style,
                countryNames);
        mSpinnerCountry.setAdapter(countryAdapter);

        mSpinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // A first selection event at the first entry comes from the adapter's initial
                // layout, not the user, so it is skipped unless loadProfile chose the profile's
                // country.
                if (firstTimeCountrySpinner) {
                    firstTimeCountrySpinner = false;
                    if (pos == 0) {
                        return;
                    }
                }
                CountryItem selection = countryList.get(pos);
                mSelectedCountryCode = selection.getCountryCode();
                mCountry.setSubtitle(selection.getCountryName());
                validateInput();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Load user profile items into input fields
     */
    private void loadProfile() {
        // The subscription flag drives a Firebase user property: a value of 1 sets Premium_User,
        // and any other value sets Free_User.
        final Integer activeSub = mProfile.getIsActiveSub();
        mFirstNameInput.setInput(mProfile.getFirstName());
        mLastNameInput.setInput(mProfile.getLastName());
        mEmail.setInput(mProfile.getEmail());
        // Measurement type 1 means metric; any other value shows imperial.
        mIsMetric = (mProfile.getMeasurementType() == 1);
        mBirthYear = mProfile.getBirthYear();
        mSelectedCountryCode = StringUtils.isNullOrEmpty(mProfile.getCountryCode()) ? "" : mProfile.getCountryCode();
        ArrayList<String> ageSelections = ageSelectionHelper.getAgeSelections();

        // The selection event from this call reaches the unit listener, which fills the unit
        // subtitle.
        mSpinnerUnit.setSelection(mIsMetric ? 0 : 1);
        if (activeSub == 1) {
            mFirebaseAnalytics.setUserProperty("Premium_User","Premium_User");
        } else {
            mFirebaseAnalytics.setUserProperty("Free_User","Free_User");
        }
        // Looks for the age entry whose birth year equals the profile's; clearing the flag before
        // setSelection lets the resulting event set the subtitle. If no entry matches, the first
        // event is skipped and loadProfile sets no age subtitle.
        if (mBirthYear != 1900) {
            for (int i = 0; i < ageSelections.size(); i++) {
                String ageSelection = ageSelections.get(i);
                String birthYear = ageSelectionHelper.getBirthYear(ageSelection);

                if (birthYear == null) continue;
                if (Integer.parseInt(birthYear) == mBirthYear) {
                    firstTimeAgeSpinner = false;
                    mSpinnerAge.setSelection(i);
                    break;
                }
            }
        } else mAge.setSubtitle(getString(R.string.settings_please_select));

        // Matches the country by code in the same way; clearing the flag lets the resulting event
        // apply even at position 0. If no code matches, nothing is selected, the first event at
        // position 0 is skipped and no subtitle is set.
        if (!StringUtils.isNullOrEmpty(mProfile.getCountryCode())) {
            for (int i = 0; i < countryList.size(); i++) {
                CountryItem country = countryList.get(i);
                if (country.getCountryCode().equals(mProfile.getCountryCode())) {
                    firstTimeCountrySpinner = false;
                    mSpinnerCountry.setSelection(i);
                    return;
                }
            }
        } else mCountry.setSubtitle(getString(R.string.settings_please_select));
    }

    // -------------------------------------------------------------------------
    // CRUD Operations Start
    // -------------------------------------------------------------------------

    /**
     * Save profile and handle success and failure
     */

    private void saveProfile() {
        // Builds the request body: measurement_type is sent as the string "1" or "2", while
        // birth_year and country_code are sent only when they are set.
        final String email = mEmail.getInputValue();
        final String lastName = mLastNameInput.getInputValue();
        final String firstName = mFirstNameInput.getInputValue();
        HashMap<String, Object> profile = new HashMap<>();

        profile.put("email", email);
        profile.put("first_name", firstName);
        profile.put("last_name", lastName);
        profile.put("measurement_type", mIsMetric ? "1" : "2");
        if (mBirthYear != 1900) profile.put("birth_year", mBirthYear);
        if (!StringUtils.isNullOrEmpty(mSelectedCountryCode)) {
            profile.put("country_code", mSelectedCountryCode);
        }

        // The loading dialog stays up until one of the two callbacks hides it.
        showLoadingDialog();
        String authToken = SessionSingleton.instance().getBearerToken();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Sent with the session bearer token; enqueue runs asynchronously, and Retrofit on Android
        // delivers the callbacks on the main thread.
        Call<ServerResponse> call = apiInterface.postProfile(authToken, profile);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                hideLoadingDialog();

                // Any error body is parsed and shown to the user; the 200 check below is a
                // separate test, and a 200 is the success path.
                if (response.errorBody() != null) {
                    promptError(GeneralUtil.parseErrorResponseBody(response.errorBody()));
                }
                if (response.code() == 200) {
                    // After success Done is disabled again, OK in the dialog calls onBackPressed,
                    // and the local broadcast tells any registered receivers that the profile
                    // changed.
                    setToolbarActionEnabled(false);
                    AlertUtil.show(EditProfileActivity.this, false,
                            getString(R.string.msg_success),
                            getString(R.string.msg_profile_updated),
                            getString(R.string.ok),
                            (dialog, id) -> {
                                onBackPressed();
                            });
                    LocalBroadcastManager.getInstance(EditProfileActivity.this).sendBroadcast(new Intent("profile_changed"));
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // Reached on network or conversion failure; the user sees only a generic error
                // prompt.
                hideLoadingDialog();
                t.printStackTrace();
                Timber.e("onFailure: ");
                promptError();
            }
        });
    }

    // -------------------------------------------------------------------------
    // CRUD Operations End
    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------
    // Helper Methods
    // -------------------------------------------------------------------------

    /**
     * Validate to enable toolbar action
     */
    private void validateInput() {
        // Has three outcomes: Done is disabled if any field is empty or the email is invalid,
        // disabled if every value equals the loaded profile, and enabled otherwise. For example,
        // switching only the unit from metric to imperial fails the mIsMetric check and enables
        // Done, while switching back disables it again.
        Timber.d("validateInput: ");
        final String firstName = mFirstNameInput.getInputValue();
        final String lastName = mLastNameInput.getInputValue();
        final String email = mEmail.getInputValue();

        if (GeneralUtil.isEmptyString(firstName) ||
                GeneralUtil.isEmptyString(lastName) ||
                GeneralUtil.isEmptyString(email) ||
                !GeneralUtil.isValidEmail(email)) {
            setToolbarActionEnabled(false);
        }

        else if (firstName.equals(mProfile.getFirstName()) &&
                lastName.equals(mProfile.getLastName()) &&
                email.equals(mProfile.getEmail()) &&
                mIsMetric == (mProfile.getMeasurementType() == 1) &&
                mBirthYear == mProfile.getBirthYear() &&
                mSelectedCountryCode.equals(mProfile.getCountryCode())) {
            setToolbarActionEnabled(false);
        } else {
            setToolbarActionEnabled(true);
        }
    }

    // -------------------------------------------------------------------------
    // TextWatcher
    // -------------------------------------------------------------------------

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs validateInput after each change to first name, last name or email. As a field
            // initializer, the watcher is created during construction, so it is non-null when
            // onCreate attaches it.
            validateInput();
        }
    };
}
