/*
 * Holds the user_favourite list of a server reply as untyped objects, kept in this instance's own
 * field with a plain getter and setter.
 */
package com.braravia.fio.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetUserFavoritesResponse extends ServerResponse<GetUserFavoritesResponse> {

    @SerializedName("user_favourite")
    private ArrayList<Object> userFavorite;

    public ArrayList<Object> getUserFavorite() {
        return userFavorite;
    }

    public void setUserFavorite(ArrayList<Object> userFavorite) {
        this.userFavorite = userFavorite;
    }

}
