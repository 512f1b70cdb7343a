/*
 * Gson model of the user's profile, also used for guests through createGuestInstance. Besides
 * plain getters, it derives display text: the full name, an age from the birth year, and a plan
 * name chosen from the early-bird flag and the nested subscription. Subscription state comes from
 * integer flags where 1 means set. The early-bird flag outranks the active-subscription flag.
 */
package com.braravia.fio.retrofit.model;

import android.content.Context;

import com.braravia.fio.R;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Locale;

public class UserProfile {

    /**
     * Values the gender field is compared against.
     */
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;
    public static final int GENDER_NON_BINARY = 3;
    public static final int GENDER_TRANSGENDER = 4;
    public static final int GENDER_BIGENDER = 5;
    public static final int GENDER_OTHER = 6;

    @SerializedName("id")
    private int id;
    /**
     * Gson builds instances through the private no-arg constructor, so these defaults remain when
     * a key is missing from the JSON. A guest instance keeps first name Guest and both flags at 0.
     */
    @SerializedName("first_name")
    private String firstName = "Guest";
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("email")
    private String email;
    @SerializedName("facebook_uid")
    private String facebookUid;
    @SerializedName("gender")
    private int gender;
    @SerializedName("year_of_birth")
    private int birthYear;
    @SerializedName("starting_age")
    private int startingAge;
    @SerializedName("lifestyle")
    private int lifestyle;
    @SerializedName("starting_weight")
    private double startingWeight;
    @SerializedName("starting_height")
    private int startingHeight;
    @SerializedName("is_sub_before")
    private int isSubBefore;
    @SerializedName("is_active_sub")
    private int isActiveSub = 0;
    @SerializedName("is_android_early_bird")
    private int isAndroidEarlyBird = 0;
    @SerializedName("weight")
    private double weight;
    @SerializedName("height")
    private int height;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("measurement_type")
    private Integer measurementType;
    @SerializedName("subscription")
    private Subscription subscription;

    /**
     * A guest is a profile with only the field defaults: id 0, first name Guest and no
     * subscription.
     */
    public static UserProfile createGuestInstance(){
        return new UserProfile();
    }

    private UserProfile(){ }

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebookUid() {
        return facebookUid;
    }

    public int getGender() {
        return gender;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public int getStartingAge() {
        return startingAge;
    }

    public int getLifestyle() {
        return lifestyle;
    }

    public double getStartingWeight() {
        return startingWeight;
    }

    public int getStartingHeight() {
        return startingHeight;
    }

    public int getIsSubBefore() {
        return isSubBefore;
    }

    public int getIsActiveSub() { return isActiveSub; }

    public double getWeight() { return weight; }

    public int getHeight() { return height; }

    public String getCountryCode() { return countryCode; }

    public Integer getMeasurementType() { return measurementType; }

    public Subscription getSubscription() { return subscription; }

    /**
     * Plain string concatenation, so a missing last name appears as the text null after the first
     * name.
     */
    public String getFullName() { return firstName + " " + lastName; }

    public boolean checkIsActiveSub() {
        return  isActiveSub == 1;
    }

    public boolean isAndroidEarlyBirdPromo() { return isAndroidEarlyBird == 1; }

    public int getAge() {
        // Subtracts years only and ignores month and day, so before this year's birthday it is one
        // more than the exact age.
        return Calendar.getInstance().get(Calendar.YEAR) - birthYear;
    }

    public String getPrettyAgeDisplay(Context context) {
        // A birth year of 1900 shows the please-select prompt instead of an age. Any other year
        // gives the age followed by the birth year in parentheses.
        if (getBirthYear() == 1900) {
            return context.getString(R.string.settings_please_select);
        } else {
            return String.format(
                    Locale.getDefault(),
                    "%d (%d)",
                    getAge(), getBirthYear()
            );

        }
    }

    public String getPlanName(Context context){
        // Order matters: the early-bird flag wins, then a missing subscription, then type id 3,
        // then the product id. A null or unknown product id falls back to the basic plan label.
        if (isAndroidEarlyBirdPromo()) {
            return context.getString(R.string.label_plans_early_bird);
        } else {
            if (subscription == null) {
                return context.getString(R.string.label_plans_basic);
            } else {
                String productId = subscription.getProductId();
                if (subscription.getTypeId() == 3) {
                    return context.getString(R.string.label_website_subscription_title);
                } else {
                    if (productId == null) {
                        return context.getString(R.string.label_plans_basic);
                    } else {
                        // Each known product id maps to its 3, 6 or 12 month plan label.
                        switch (subscription.getProductId()) {
                            case "com.braravia.fio.sub_premium_3_months":
                                return context.getString(R.string.label_plan_3_months);
                            case "com.braravia.fio.sub_premium_6_months":
                                return context.getString(R.string.label_plan_6_months);
                            case "com.braravia.fio.sub_premium_12_months":
                                return context.getString(R.string.label_plan_12_months);
                            default:
                                return context.getString(R.string.label_plans_basic);
                        }
                    }
                }
            }

        }
    }

    public boolean isActiveSubscription() {
        // Early-bird users count as subscribed even when is_active_sub is 0; otherwise the result
        // matches checkIsActiveSub.
        if (isAndroidEarlyBirdPromo()) {
            return true;
        } else {
            return isActiveSub == 1;
        }
    }
}
