/*
 * Lists every country the server sends under the envelope's data object.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.model.CountryItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Every selectable country, read through getData() from "countries".
 */
public class GetCountryListResponse extends ServerResponse<GetCountryListResponse> {
    @SerializedName("countries") private ArrayList<CountryItem> countryList;

    /**
     * Reads from the nested data object, which Gson parses as this same class, and not from the
     * envelope itself.
     */
    public ArrayList<CountryItem> getCountryList() {
        return getData().countryList;
    }
}
