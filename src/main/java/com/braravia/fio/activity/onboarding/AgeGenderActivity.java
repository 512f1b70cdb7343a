/*
 * Collects birth year, gender and country during sign-up, copies them onto the shared mUserSignUp
 * and moves on to LifestyleActivity. onCreate picks a greeting based on whether the sign-up
 * already has a full name. initializeComponents then wires three spinners and a segmented gender
 * control; each listener stores one of mSelectedBirthYear, mSelectedGender or mSelectedCountryCode
 * and calls validateFields. The continue button stays disabled until all three are non-null, and
 * pressing it calls updateContinueRegistration with goToNextPage as the next step. Skip instead
 * calls updateSkipRegistrationWithCountryCode with whatever country code is selected at that
 * moment.
 */
package com.braravia.fio.activity.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.braravia.fio.R;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.model.CountryItem;
import com.braravia.fio.utils.StringUtils;
import com.google.gson.Gson;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import timber.log.Timber;

public class AgeGenderActivity extends OnboardingSignupBaseActivity {

    private Spinner mSpinnerAge;
    private Spinner mSpinnerGender;
    private Spinner mSpinnerCountry;
    private TextView mSkipTv;
    private Button mBCTA;
    /**
     * Maps each age label shown in the spinner, in the form "age (year)", back to the age as a
     * string. The prompt entry at index 0 has no key, so looking it up gives null.
     */
    private Map<String, String> ageMap;
    /**
     * Maps the four specify labels to gender codes "3" to "6"; male and female set "1" and "2"
     * directly in the segmented listener.
     */
    private Map<String, String> genderMap;
    /**
     * Kept in the same order as the names given to the country spinner, so a spinner position
     * indexes straight into this list.
     */
    private ArrayList<CountryItem> countryList;

    /**
     * Each of these stays null until its control yields a value; validateFields enables the button
     * only when all three are set.
     */
    private String mSelectedGender;
    private String mSelectedBirthYear;
    private String mSelectedCountryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_enter_age_gender);
        initCustomBackButtonWithApi();
        mBCTA = findViewById(R.id.button_cta);
        mSpinnerAge = findViewById(R.id.spinner_age);
        mSpinnerGender = findViewById(R.id.spinner_specify_gender_other);
        mSpinnerCountry = findViewById(R.id.spinner_country);
        mSkipTv = findViewById(R.id.textview_onboarding_skip);
        TextView heyTV = findViewById(R.id.hey_greeting);

        String fullName = mUserSignUp.getFullName();
        // An empty or missing full name falls back to the greeting string that takes no name
        // argument.
        String greetingText = StringUtils.isNullOrEmpty(fullName) ? getString(R.string.onboarding_agegender_greeting_2) : getString(R.string.onboarding_agegender_greeting, fullName);
        heyTV.setText(greetingText);

        initializeComponents();
        // Starts disabled because nothing is chosen yet; the selection listeners re-enable it
        // through validateFields.
        disableCTAButton(mBCTA);
    }

    private void initializeComponents() {

        mBCTA.setOnClickListener(v -> {
            //Set the user's variables
            mUserSignUp.setBirthYear(mSelectedBirthYear);
            mUserSignUp.setGender(mSelectedGender);
            mUserSignUp.setCountryCode(mSelectedCountryCode);

            // Hands goToNextPage to the inherited registration update as the step to run next.
            updateContinueRegistration(this::goToNextPage);
        });

        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        int defaultYear = c.get(Calendar.YEAR);
        defaultYear = defaultYear-16;
        // The list starts at the birth year of a 16-year-old and ends 54 years earlier.
        int limitYear = defaultYear -54;//54 before 16, or, in other words, 70 max age
        ageMap = new HashMap<>();
        ArrayList<String> ageList = new ArrayList<>();
        // The prompt label sits at index 0 and is deliberately absent from ageMap.
        ageList.add(getResources().getString(R.string.onboarding_age_question_button));
        int i = 16;
        // Walks age i upward while defaultYear walks down to limitYear, giving 55 entries for ages
        // 16 to 70. With a current year Y, the first label is "16 (Y-16)" and the last is "70
        // (Y-70)".
        while (defaultYear >= limitYear) {
            String currentAge = i + " (" + defaultYear + ")";
            ageMap.put(currentAge, String.valueOf(i));
            ageList.add(currentAge);
            i++;
            defaultYear--;
        }
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, R.layout.spinner_style, ageList);
        // Setting the ArrayAdapter data on the Spinner
        mSpinnerAge.setAdapter(aa);
        mSpinnerAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                try {
                    String agetoDisplay = parent.getItemAtPosition(position).toString();
                    Timber.i("here: %s", ageMap.get(agetoDisplay) );
                    String finalAge = ageMap.get(agetoDisplay);
                    // Birth year is the current year from the same Calendar minus the chosen age,
                    // so picking "30 (Y-30)" stores Y-30. Picking the prompt stores null, which
                    // disables the button.
                    if (finalAge != null) {
                        int finalYear = c.get(Calendar.YEAR);
                        finalYear -= Integer.parseInt(finalAge);
                        mSelectedBirthYear = Integer.toString(finalYear);
                    } else {
                        mSelectedBirthYear = null;
                    }
                    validateFields();
                } catch (NullPointerException npe) {
                    //handle exception when the user has not selected anything
                    Timber.e("has not selected anything");
                }
            }
            public void onNothingSelected(AdapterView<?> parent){
                // Do nothing
            }
        });

        SegmentedGroup sg = findViewById(R.id.segmented_gender);

        // Choosing "specify" takes mSelectedGender from the gender spinner's current entry; later
        // changes come from the spinner's listener.
        sg.setOnCheckedChangeListener((segmentedGroup, checkedId) -> {
            if (checkedId == R.id.button_male) {
                Timber.i("Male");
                mSelectedGender = "1";
                hideSpecify(true);
            } else if (checkedId == R.id.button_female) {
                Timber.i("Female");
                mSelectedGender = "2";
                hideSpecify(true);
            } else {
                Timber.i("Specify");
                // String.valueOf turns a null selection into "null", which has no key, so
                // mSelectedGender then becomes null.
                mSelectedGender = genderMap.get(String.valueOf(mSpinnerGender.getSelectedItem()));
                hideSpecify(false);
            }
            validateFields();
        });

        // Built after the segmented listener is attached; that listener only reads it when a
        // segment is checked.
        genderMap = new HashMap<>();
        String [] specifies = {"Non-binary", "Transgender", "Bigender", "Other / Rather not say"};

        genderMap.put(specifies[0], String.valueOf(3));
        genderMap.put(specifies[1], String.valueOf(4));
        genderMap.put(specifies[2], String.valueOf(5));
        genderMap.put(specifies[3], String.valueOf(6));

        // The spinner shows the labels in array order, and each label is also a genderMap key.
        ArrayAdapter<String> aa_gender = new ArrayAdapter<>(this, R.layout.spinner_style, specifies);
        // Setting the ArrayAdapter data on the Spinner
        mSpinnerGender.setAdapter(aa_gender);

        mSpinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                try {
                    String genderToDisplay = parent.getItemAtPosition(position).toString();
                    Timber.i("here: %s", genderMap.get(genderToDisplay) );
                    mSelectedGender = genderMap.get(genderToDisplay);
                    validateFields();
                } catch (NullPointerException npe) {
                    //handle exception when the user has not selected anything
                    Timber.e("has not selected anything");
                }

            }
            public void onNothingSelected(AdapterView<?> parent){
                // Do nothing
            }
        });

        // Fallback with an empty code, used only as the target for preselecting a spinner entry.
        CountryItem currentItem = new CountryItem();
        currentItem.setId(0);
        currentItem.setCountryCode("");
        currentItem.setCountryName("");
        CountryItem springCountry = SessionSingleton.instance().getCurrentCountry();
        if (springCountry != null)
            currentItem = springCountry;
        // A missing session list becomes empty, so the spinner has no entries, no country can be
        // selected and the country code stays null.
        countryList = SessionSingleton.instance().getCountryList();
        if (countryList == null)
            countryList = new ArrayList<>();
        ArrayList<String> countryName = new ArrayList<>();
        for (CountryItem i2 : countryList) {
            countryName.add(i2.getCountryName());
        }
        ArrayAdapter<String> aa_country = new ArrayAdapter<>(this, R.layout.spinner_style, countryName);
        // Setting the ArrayAdapter data on the Spinner
        mSpinnerCountry.setAdapter(aa_country);
        mSpinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                // countryName was built from countryList in the same order, so the position
                // indexes countryList directly.
                String countryToDisplay = countryList.get(position).getCountryCode();
                mSelectedCountryCode = countryToDisplay;
                validateFields();
            }
            public void onNothingSelected(AdapterView<?> parent){
                // Do nothing
            }
        });
        // Preselects the first entry whose code equals the session's current country. If none
        // matches, the spinner keeps its default position.
        for (int i2 = 0; i2 < countryList.size(); i2++) {
            if (countryList.get(i2).getCountryCode().equals(currentItem.getCountryCode())) {
                mSpinnerCountry.setSelection(i2);
                break;
            }
        }

        mSkipTv.setOnClickListener(v -> {
            // Passes the code as it stands, which is null if no country entry was ever selected.
            updateSkipRegistrationWithCountryCode(this::goToNextPage, mSelectedCountryCode);
        });
    }

    /**
     * Serializes the whole sign-up object with Gson under the "user-sign-up" extra for the next
     * screen.
     */
    private void goToNextPage() {
        Intent intent = new Intent(this, LifestyleActivity.class);
        intent.putExtra("user-sign-up", new Gson().toJson(mUserSignUp));
        startActivity(intent);
    }

    /**
     * Called after every selection change; the button is enabled only when all three values are
     * non-null.
     */
    private void validateFields() {
        if (mSelectedBirthYear != null && mSelectedGender != null && mSelectedCountryCode != null)
            enableCTAButton(mBCTA);
        else
            disableCTAButton(mBCTA);
    }

    /**
     * The specify spinner is shown only while the third segment is checked.
     */
    private void hideSpecify(Boolean willHide) {
        if (willHide)
            mSpinnerGender.setVisibility(View.GONE);
        else
            mSpinnerGender.setVisibility(View.VISIBLE);
    }
}
