package com.braravia.fio.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for logging in with an email and a password.
 */
public class LoginRequest {

    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;

    /**
     * Gson sends both fields under the annotated keys as the request body.
     */
    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
