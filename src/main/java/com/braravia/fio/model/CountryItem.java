package com.braravia.fio.model;

import com.google.gson.annotations.SerializedName;

/**
 * One country of the country pickers; the code is the ISO 3166 alpha-2 code sent to the server.
 */
public class CountryItem {

    @SerializedName("id")
    private int id;
    /**
     * The JSON keys in the annotations must match the server's; the Java field names can change
     * freely.
     */
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("country_name")
    private String countryName;

    /**
     * Gson builds instances through this constructor and then fills the annotated fields.
     */
    public CountryItem() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
