package com.braravia.fio.retrofit.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body for changing the password of the signed-in account; the server checks the current password
 * and that the confirmation matches the new one.
 */
public class ChangePasswordRequest {

    @SerializedName("current_password")
    private String currentPassword;
    @SerializedName("new_password")
    private String newPassword;
    @SerializedName("confirm_password")
    private String confirmPassword;

    /**
     * The arguments go in field order: current, new, confirmation. Swapping two of them sends each
     * value under the wrong key.
     */
    public ChangePasswordRequest(String currentPassword, String newPassword, String confirmPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }
}
