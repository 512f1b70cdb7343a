/*
 * Stand-in for com.android.billingclient.api.SkuDetails (Google Play Billing). Play Billing talks
 * to the Play Store app on a device, which cannot be had here, so the app gets a plain stand-in of
 * the members it calls (see BillingStandIn for how it answers).
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One product as the store describes it, read from its JSON: "productId", "price",
 * "price_amount_micros", "price_currency_code" and, for an introductory offer,
 * "introductoryPrice" and "introductoryPriceAmountMicros".
 */
public class SkuDetails {

    private final String mOriginalJson;
    private final JSONObject mParsedJson;

    public SkuDetails(@NonNull String jsonSkuDetails) throws JSONException {
        mOriginalJson = jsonSkuDetails;
        mParsedJson = new JSONObject(jsonSkuDetails);
        if (mParsedJson.optString("productId").isEmpty()) {
            throw new IllegalArgumentException("SKU cannot be empty");
        }
    }

    @NonNull
    public String getSku() {
        return mParsedJson.optString("productId");
    }

    /** The formatted price with its currency symbol, e.g. "$29.99". */
    @NonNull
    public String getPrice() {
        return mParsedJson.optString("price");
    }

    /** The price in millionths of the currency unit, e.g. 29990000 for 29.99. */
    public long getPriceAmountMicros() {
        return mParsedJson.optLong("price_amount_micros");
    }

    /** ISO 4217 currency code, e.g. "USD". */
    @NonNull
    public String getPriceCurrencyCode() {
        return mParsedJson.optString("price_currency_code");
    }

    /** The formatted introductory price, or "" when the SKU has none. */
    @NonNull
    public String getIntroductoryPrice() {
        return mParsedJson.optString("introductoryPrice");
    }

    /** The introductory price in micros, or 0 when the SKU has none. */
    public long getIntroductoryPriceAmountMicros() {
        return mParsedJson.optLong("introductoryPriceAmountMicros");
    }

    @NonNull
    @Override
    public String toString() {
        return "SkuDetails: " + mOriginalJson;
    }
}
