/*
 * Stand-in for com.android.billingclient.api.PurchaseHistoryRecord (Google Play Billing). Play
 * Billing talks to the Play Store app on a device, which cannot be had here, so the app gets a
 * plain stand-in of the members it calls (see BillingStandIn for how it answers).
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The newest purchase of a SKU in the user's history, read from the same JSON as a Purchase.
 */
public class PurchaseHistoryRecord {

    private final String mOriginalJson;
    private final JSONObject mParsedJson;

    /**
     * The signature is dropped, unlike Play Billing, which returns it from getSignature.
     */
    public PurchaseHistoryRecord(@NonNull String jsonPurchaseInfo, @NonNull String signature) throws JSONException {
        mOriginalJson = jsonPurchaseInfo;
        mParsedJson = new JSONObject(jsonPurchaseInfo);
    }

    @NonNull
    public ArrayList<String> getSkus() {
        return BillingStandIn.readSkus(mParsedJson);
    }

    @NonNull
    public String getPurchaseToken() {
        return mParsedJson.optString("token", mParsedJson.optString("purchaseToken"));
    }

    public long getPurchaseTime() {
        return mParsedJson.optLong("purchaseTime");
    }

    @NonNull
    @Override
    public String toString() {
        return "PurchaseHistoryRecord. Json: " + mOriginalJson;
    }
}
