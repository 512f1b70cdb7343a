/*
 * Gson request body for creating an account, filled either through the long constructor or field
 * by field with setters. The long constructor leaves measurement type, skip and back at their
 * defaults, so those need their setters. Platform is always sent as android, because nothing
 * reassigns it. Birth year, gender, lifestyle, weight and height are sent as strings, unlike the
 * numeric fields of UserProfile.
 */
package com.braravia.fio.retrofit.model;

import com.braravia.fio.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserSignUp {
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("platform")
    private String platform = "android";
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("birth_year")
    private String birthYear;
    @SerializedName("gender")
    private String gender;
    @SerializedName("lifestyle")
    private String lifestyle;
    @SerializedName("weight")
    private String weight;
    @SerializedName("height")
    private String height;
    @SerializedName("measurement_type")
    private String measurementType;
    @SerializedName("goals")
    private List<Integer> goals;
    @SerializedName("country_code")
    private String countryCode;
    /**
     * Sent as false unless setSkip is called; back below behaves the same with setBack.
     */
    @SerializedName("skip")
    private boolean skip;
    @SerializedName("back")
    private boolean back;

    /**
     * Leaves every field empty except platform, for callers that fill the body through setters.
     */
    public UserSignUp() {
    }

    public UserSignUp(String email,
                String password,
                String firstName,
                String lastName,
                String birthYear,
                String gender,
                String lifestyle,
                String weight,
                String height,
                List<Integer> goals,
                String countryCode) {
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthYear = birthYear;
        this.gender = gender;
        this.lifestyle = lifestyle;
        this.weight = weight;
        this.height = height;
        this.goals = goals;
        this.countryCode = countryCode;
    }


    public void setEmail(String email) {
        this.email = email;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }
    public void setGender(String gender) {
        this.gender = gender;
    }
    public void setLifestyle(String lifestyle) { this.lifestyle = lifestyle; }
    public void setWeight(String weight) {
        this.weight = weight;
    }
    public void setHeight(String height) {
        this.height = height;
    }
    public void setGoals(List<Integer> goals) {
        this.goals = goals;
    }
    public void setCountryCode(String cc) {
        this.countryCode = cc;
    }
    public String getFullName() {
        // Returns empty text only when both parts are null or empty. If just one part is present,
        // the other is still concatenated as is, so a null part becomes the text null and an empty
        // one leaves a trailing or leading space.
        if (StringUtils.isNullOrEmpty(firstName) && StringUtils.isNullOrEmpty(lastName)) { return ""; }
        else { return firstName + " " + lastName; }
    }

    public String getMeasurementType() { return measurementType; }

    public void setMeasurementType(String measurementType) { this.measurementType = measurementType; }

    public boolean isSkip() { return skip; }

    public void setSkip(boolean skip) { this.skip = skip; }

    public boolean isBack() { return back; }

    public void setBack(boolean back) { this.back = back; }
}
