/*
 * Response exposing the user profile sent under the key profile, read from the getData() object.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.UserProfile;
import com.google.gson.annotations.SerializedName;

public class GetProfileResponse extends ServerResponse<GetProfileResponse> {

    @SerializedName("profile") private UserProfile userProfile;

    public UserProfile getUserProfile() {
        return getData().userProfile;
    }
}
