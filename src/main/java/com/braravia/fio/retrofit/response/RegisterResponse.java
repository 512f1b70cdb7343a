/*
 * Exposes the token, the reg_step stage and the Android early-bird flag from a registration reply,
 * each read through getData().
 */
package com.braravia.fio.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse extends ServerResponse<RegisterResponse> {

    @SerializedName("token")
    private String token;

    @SerializedName("reg_step")
    private int registrationStep;

    @SerializedName("is_android_early_bird")
    private int isAndroidEarlyBird;

    public String getToken() {
        return getData().token;
    }

    public int getRegistrationStep() {
        return getData().registrationStep;
    }

    /**
     * Only the exact value 1 counts as true; 0, 2 or a missing field, which defaults to int 0, all
     * give false.
     */
    public boolean isAndroidEarlyBird() {
        return getData().isAndroidEarlyBird == 1;
    }
}
