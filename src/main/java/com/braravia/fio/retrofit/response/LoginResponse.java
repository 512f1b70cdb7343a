/*
 * Exposes the auth token and the reg_step registration stage from a login reply, both read via
 * getData(); if reg_step is absent, it reads as 0.
 */
package com.braravia.fio.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends ServerResponse<LoginResponse> {

    @SerializedName("token")
    private String token;

    @SerializedName("reg_step")
    private int registrationStep;

    public String getToken() {
        return getData().token;
    }

    public int getRegistrationStep() {
        return getData().registrationStep;
    }
}
