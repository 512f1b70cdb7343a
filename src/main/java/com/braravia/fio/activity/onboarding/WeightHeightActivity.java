/*
 * Collects weight and height for onboarding in either metric or imperial units, validates both and
 * shows a BMI line. The two unit spinners stay in step and share `isMetric`. Switching units
 * converts the weight text in place and swaps the height text field for a feet/inch spinner. The
 * height text field is filled from that spinner in imperial mode and is the height source for
 * validation and submission. Every edit or conversion re-runs `validateFields`, which decides
 * whether the continue button is enabled. Continue copies the values and a unit flag into
 * `mUserSignUp` before the registration call.
 */
package com.braravia.fio.activity.onboarding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.braravia.fio.R;
import com.braravia.fio.util.ConverterUtil;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.util.ValidateUtil;
import com.braravia.fio.utils.StringUtils;

import java.util.ArrayList;
import java.util.Locale;

public class WeightHeightActivity extends OnboardingSignupBaseActivity {
    private Spinner mSpTitleWeight;
    private Spinner mSpTitleHeight;
    private EditText mETWeight;
    private EditText mETHeight;
    private Spinner mSpChoiceHeight;
    private TextView mTVBMI;
    private TextView mSkipTv;
    private Button mBCTA;

    /**
     * Position 0 of either unit spinner means metric, and any other position means imperial. It is
     * set before the conversions run, so the revalidation triggered by their `setText` reads the
     * new unit.
     */
    private boolean isMetric = true;

    private ArrayList<String> weightTitleList;
    private ArrayList<String> heightTitleList;
    private ArrayList<String> heightChoiceList;

    /**
     * Filled from the height text through `centimeterToInch` and used as the inch value in the
     * imperial BMI formula.
     */
    public String isInchVal;
    /**
     * Holds the weight text in pounds: it is set after a kg-to-lb conversion and again in
     * `validateFields`.
     */
    public String isPounds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_enter_weight_height);
        initCustomBackButtonWithApi();

        mBCTA = findViewById(R.id.button_cta);
        mSpTitleWeight = findViewById(R.id.weight_title_spinner);
        mSpTitleHeight = findViewById(R.id.height_title_spinner);
        mETWeight = findViewById(R.id.edittext_weight);
        mETHeight = findViewById(R.id.edittext_height);
        mSpChoiceHeight = findViewById(R.id.spinner_height);
        mTVBMI = findViewById(R.id.textview_bmi_info);
        mSkipTv = findViewById(R.id.textview_onboarding_skip);

        weightTitleList = new ArrayList<>();
        weightTitleList.add("kg");
        weightTitleList.add("lb");

        heightTitleList = new ArrayList<>();
        heightTitleList.add("cm");
        heightTitleList.add("ft");

        heightChoiceList = GeneralUtil.generateFeetInchList(this, true);

        initializeComponents();
    }

    private void initializeComponents() {
        mBCTA.setOnClickListener(view -> {
            mUserSignUp.setWeight(mETWeight.getText().toString());
            mUserSignUp.setHeight(mETHeight.getText().toString());
            // The weight is sent in whichever unit is shown, with "1" for metric and "2" for
            // imperial as the unit flag. The height is always taken from the height text field,
            // even while it is hidden in imperial mode.
            mUserSignUp.setMeasurementType(isMetric ? "1" : "2");

            updateContinueRegistration(this::goToHomePage);
        });
        mSkipTv.setOnClickListener(view -> updateSkipRegistration(this::goToHomePage));
        mETWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-runs validation, including edits made by the unit conversions'
                // `setText`.
                validateFields();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        mETHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                validateFields();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_style, weightTitleList);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.spinner_style, heightTitleList);
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, R.layout.spinner_style, heightChoiceList);

        mSpTitleWeight.setAdapter(adapter1);
        mSpTitleHeight.setAdapter(adapter2);
        mSpChoiceHeight.setAdapter(adapter3);

        mSpTitleWeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                GeneralUtil.hideSoftKeyboard(WeightHeightActivity.this);
                // Selecting a unit converts the weight already entered instead of clearing it.
                isMetric = i == 0;
                // The two unit spinners select each other. The position already shown is not
                // selected again: Robolectric reports every setSelection as a selection, and the
                // two listeners would then call each other without end.
                if (mSpTitleHeight.getSelectedItemPosition() != i) mSpTitleHeight.setSelection(i);
                if (isMetric) {
                    fromLbToKg();
                } else {
                    fromKgToLb();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mSpTitleHeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                GeneralUtil.hideSoftKeyboard(WeightHeightActivity.this);
                isMetric = i == 0;
                // This mirrors the guard in the weight listener, so neither spinner reselects a
                // position it already shows.
                if (mSpTitleWeight.getSelectedItemPosition() != i) mSpTitleWeight.setSelection(i);
                if (isMetric) {
                    mETHeight.setVisibility(View.VISIBLE);
                    mSpChoiceHeight.setVisibility(View.INVISIBLE);
                    // Back in metric, the height text is rebuilt from the feet/inch spinner
                    // position, and position 0 clears it.
                    fromFeetInchToCm();

                } else {
                    mETHeight.setVisibility(View.INVISIBLE);
                    mSpChoiceHeight.setVisibility(View.VISIBLE);
                    // The spinner is preset from the existing height text, and the inch value is
                    // cached before the BMI uses it.
                    fromCmToFeetInch();
                    fromCmtoInches();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mSpChoiceHeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                GeneralUtil.hideSoftKeyboard(WeightHeightActivity.this);
                // Each feet/inch pick rewrites the hidden height text, which triggers its watcher
                // and revalidates.
                fromFeetInchToCm();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The first run leaves the button disabled while both fields are empty, because an empty
        // value counts as 0.
        validateFields();
    }

    private void fromKgToLb() {
        String kgVal = mETWeight.getText().toString();
        if (!StringUtils.isNullOrEmpty(kgVal)) {
            String lbVal;
            try {
                // An unparsable weight leaves the field empty instead of keeping text in the wrong
                // unit.
                lbVal = GeneralUtil.kgToLb(kgVal);
            } catch (NumberFormatException e) {
                lbVal = "";
            }
            isPounds = lbVal;
            mETWeight.setText(lbVal);
        } else {
            mETWeight.setText("");
        }
    }

    private void fromLbToKg() {
        String lbVal = mETWeight.getText().toString();
        if (!StringUtils.isNullOrEmpty(lbVal)) {
            String kgVal = GeneralUtil.lbToKg(lbVal);
            mETWeight.setText(kgVal);

        } else {
            mETWeight.setText("");

        }
    }

    private void fromCmToFeetInch() {
        String cmVal = mETHeight.getText().toString();
        String value;
        // With no height entered, the spinner returns to position 0, which `fromFeetInchToCm`
        // treats as no height.
        if (StringUtils.isNullOrEmpty(cmVal)) {
            mSpChoiceHeight.setSelection(0);
            return;
        }
        value = GeneralUtil.centimeterToFeet(cmVal);

        // A converted value that does not exactly match a list entry also falls back to position
        // 0.
        int index = heightChoiceList.indexOf(value);
        if (index >= 0) {
            mSpChoiceHeight.setSelection(index);
        } else {
            mSpChoiceHeight.setSelection(0);
        }
    }

    private void fromCmtoInches() {
        String cmVal = mETHeight.getText().toString();

        String inchVal = GeneralUtil.centimeterToInch(cmVal);
        isInchVal = inchVal;
    }

    private void fromFeetInchToCm() {
        int i = mSpChoiceHeight.getSelectedItemPosition();
        // Position 0 means no height, so the text field is cleared rather than converted.
        if (i == 0) {
            mETHeight.setText("");
            return;
        }
        String feetVal = heightChoiceList.get(i);
        String cmVal = GeneralUtil.feetToCentimeter(feetVal);
        mETHeight.setText(cmVal);
    }

    private void validateFields() {
        // The button is enabled first and then disabled by any failed check, so its state comes
        // only from this call's checks.
        enableCTAButton(mBCTA);
        mTVBMI.setText("");
        double wi = 0;
        int hi = 0;
        if (!StringUtils.isNullOrEmpty(mETWeight.getText().toString())) {
            try {
                if (isMetric) {
                    wi = Double.parseDouble(mETWeight.getText().toString());
                } else {
                    // In imperial mode the pounds text is converted to kilograms first, so
                    // `checkWeight` always works on kilograms.
                    wi = Double.parseDouble(GeneralUtil.lbToKg(mETWeight.getText().toString()));
                }
            } catch (NumberFormatException e) {
                // An unparsable weight is treated like an empty one.
                wi = 0;
            }
        }
        if (!StringUtils.isNullOrEmpty(mETHeight.getText().toString())) {
            hi = Integer.parseInt(mETHeight.getText().toString());
        }

        // A weight of 0 (empty or unparsable) disables the button without the red border, which is
        // kept for a value outside the allowed range.
        if (wi == 0) {
            showInvalidState(mETWeight, false);
            disableCTAButton(mBCTA);
        } else if (!ValidateUtil.checkWeight(wi)) {
            showInvalidState(mETWeight, true);
            disableCTAButton(mBCTA);
        } else {
            showInvalidState(mETWeight, false);
        }
        if (hi == 0) {
            showInvalidState(mETHeight, false);
            disableCTAButton(mBCTA);
        } else if (!ValidateUtil.checkHeight(hi)) {
            showInvalidState(mETHeight, true);
            disableCTAButton(mBCTA);
        } else {
            showInvalidState(mETHeight, false);
        }

        // The BMI is shown only when both fields passed, because either failure would have
        // disabled the button.
        if (mBCTA.isEnabled()) {
            if (isMetric) {
                double bmi = ConverterUtil.kgAndCmToBMI(
                        mETWeight.getText().toString(),
                        mETHeight.getText().toString()
                );

                String bmiTypeLabel = ConverterUtil.bmiType(bmi);
                String bmiResult = getString(
                        R.string.onboarding_bmi_display,
                        String.format(Locale.getDefault(), "%.2f", bmi),
                        bmiTypeLabel
                );

                mTVBMI.setText(bmiResult);
                Log.i("dfsd123ffsd", mTVBMI.getText().toString());
            } else {
                isInchVal = GeneralUtil.centimeterToInch(mETHeight.getText().toString());
                double inInch = Double.parseDouble(isInchVal);
                isPounds = mETWeight.getText().toString();
                Log.i("dfsd123ffsd", isInchVal);
                if (isInchVal != null && isPounds != null) {
                    double inHeight = Double.parseDouble(mETHeight.getText().toString());
                    double inCol = Double.parseDouble(mETWeight.getText().toString());
                    // The imperial formula is pounds divided by inches squared, times 703. For
                    // example, 150 lb at 65 in gives 150 / 4225 × 703 ≈ 24.96.
                    double bmi = inCol / (inInch * inInch) * 703;

                    String bmiTypeLabel = ConverterUtil.bmiType(bmi);
                    String bmiResult = getString(
                            R.string.onboarding_bmi_display,
                            String.format(Locale.getDefault(), "%.2f", bmi),
                            bmiTypeLabel
                    );
                    mTVBMI.setText(bmiResult);
                } else {
                    Log.i("BMI", "Empty");
                }
            }
        }
    }

    /**
     * `setBackground` can replace a view's padding with the new drawable's padding. The original
     * padding is therefore saved first and put back afterwards, so the field keeps its spacing
     * when the border colour changes.
     */
    private void showInvalidState(View view, Boolean invalid) {
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();

        if (invalid) {
            view.setBackground(getDrawable(R.drawable.basic_border_red));
        } else {
            view.setBackground(getDrawable(R.drawable.basic_border));
        }

        view.setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
        );
    }
}
