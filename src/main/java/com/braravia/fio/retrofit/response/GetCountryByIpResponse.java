package com.braravia.fio.retrofit.response;

import com.braravia.fio.model.CountryItem;
import com.google.gson.annotations.SerializedName;

/**
 * The country matched from the caller's IP address, read through getData() from "country".
 */
public class GetCountryByIpResponse extends ServerResponse<GetCountryByIpResponse> {
    /**
     * Gson fills this inside the data object; the outer instance's own field stays null unless the
     * top level also has "country".
     */
    @SerializedName("country") private CountryItem country;

    public CountryItem getCountry() {
        return getData().country;
    }
}
