/*
 * Response with two account flags from a login check, each read from the getData() object.
 */
package com.braravia.fio.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class CheckLoginResponse extends ServerResponse<CheckLoginResponse> {

    @SerializedName("is_existing_account") private boolean isExistingAccount;
    @SerializedName("is_facebook_account") private boolean isFacebookAccount;

    public boolean isExistingAccount() {
        return getData().isExistingAccount;
    }

    public boolean isFacebookAccount() {
        return getData().isFacebookAccount;
    }
}
