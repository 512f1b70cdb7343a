/*
 * Gson request body carrying only an email address, serialized under the key email.
 */
package com.braravia.fio.retrofit.request;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequest {

    @SerializedName("email")
    private String email;

    public ForgotPasswordRequest(String email) {
        this.email = email;
    }
}
