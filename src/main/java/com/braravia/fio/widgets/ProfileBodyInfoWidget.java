/*
 * Shows a user's weight, BMR and BMI. setProfile stores the profile and passes its fields to three
 * public setters. Each setter shows "-" when its value is zero or negative. refreshProfileData
 * re-runs setProfile on the stored profile and does nothing until one has been set.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.fio.R;
import com.braravia.fio.retrofit.model.UserProfile;
import com.braravia.fio.util.ConverterUtil;
import com.braravia.fio.util.GeneralUtil;

public class ProfileBodyInfoWidget extends LinearLayout {

    private TextView mWeight;
    private TextView mBmr;
    private TextView mBmi;
    private UserProfile userProfile;

    public ProfileBodyInfoWidget(Context context) {
        super(context);
        init();
    }

    public ProfileBodyInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileBodyInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.content_profile_body_info_widget, this);

        mWeight = findViewById(R.id.tv_profile_body_info_weight);
        mBmr = findViewById(R.id.tv_profile_body_info_bmr);
        mBmi = findViewById(R.id.tv_profile_body_info_bmi);
    }

    public void setProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
        // Throws if userProfile is null.
        setWeight(this.userProfile.getWeight(), this.userProfile.getMeasurementType());
        setBmi(this.userProfile.getWeight(), this.userProfile.getHeight());
        setBmr(this.userProfile.getWeight(), this.userProfile.getHeight(), this.userProfile.getAge(), this.userProfile.getGender());
    }

    /**
     * Re-reads the same object, so fields changed on that profile since the last setProfile show
     * up after a refresh.
     */
    public void refreshProfileData() {
        if (userProfile != null)
            setProfile(userProfile);
    }

    public void setWeight(double weight, int unit) {
        // measurement type 1 means kilograms
        boolean isKgUnit = unit == 1;
        // Zero or negative weight shows "-" whatever the unit.
        if (weight <= 0) {
            mWeight.setText("-");
        } else {
            if (isKgUnit) {
                mWeight.setText(getContext().getString(R.string.profile_weight_kg_value, weight));
            } else {
                // The conversion goes through strings: 70.0 is passed as "70.0", and the returned
                // text is parsed back. parseDouble throws if that text is not a number.
                double lb = Double.parseDouble(GeneralUtil.kgToLb(String.valueOf(weight)));
                mWeight.setText(getContext().getString(R.string.profile_weight_lb_value, lb));
            }
        }
    }

    public void setBmr(double weight, int height, int age, int gender) {
        double bmr = ConverterUtil.calculateBmr(weight, height, age, gender);
        String value;
        // Any non-positive result from calculateBmr is shown as "-", so missing inputs do not
        // display as a number.
        if (bmr <= 0) {
            value = "-";
        } else {
            value = getContext().getString(R.string.profile_bmr_value, bmr);
        }
        mBmr.setText(value);
    }

    public void setBmi(double weight, int height) {
        double bmi = ConverterUtil.calculateBmi(weight, height);
        String value;
        // Same rule as BMR: a non-positive BMI is shown as "-".
        if (bmi <= 0) {
            value = "-";
        } else {
            value = getContext().getString(R.string.profile_bmi_value, bmi);
        }
        mBmi.setText(value);
    }
}
