/*
 * Response holding one boolean flag; unlike its sibling responses, its getter reads the field on
 * this object rather than through getData().
 */
package com.braravia.fio.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class AndroidEarlyBirdResponse extends ServerResponse<AndroidEarlyBirdResponse> {

    @SerializedName("is_android_early_bird") boolean isAndroidEarlyBird;

    public boolean isAndroidEarlyBird() {
        return isAndroidEarlyBird;
    }
}
