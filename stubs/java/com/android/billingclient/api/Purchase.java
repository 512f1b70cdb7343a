/*
 * Stand-in for com.android.billingclient.api.Purchase (Google Play Billing). Play Billing talks to
 * the Play Store app on a device, which cannot be had here, so the app gets a plain stand-in of the
 * members it calls (see BillingStandIn for how it answers).
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A purchase as the store reports it, read from its JSON: "productIds" (or a single "productId"),
 * "purchaseToken" (or "token"), "purchaseTime", "purchaseState" (0 purchased, 2 or 4 pending) and
 * "acknowledged"; other keys (e.g. "orderId", "autoRenewing") stay in the JSON. Tests make one
 * with the public constructor.
 */
public class Purchase {

    private final String mOriginalJson;
    private final String mSignature;
    private final JSONObject mParsedJson;

    public Purchase(@NonNull String jsonPurchaseInfo, @NonNull String signature) throws JSONException {
        mOriginalJson = jsonPurchaseInfo;
        mSignature = signature;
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

    /**
     * One of {@link PurchaseState}.
     */
    public int getPurchaseState() {
        switch (mParsedJson.optInt("purchaseState", 0)) {
            case 0:
                return PurchaseState.PURCHASED;
            case 2:
            case 4:
                return PurchaseState.PENDING;
            default:
                return PurchaseState.UNSPECIFIED_STATE;
        }
    }

    /**
     * Whether the purchase was acknowledged, in its JSON or since through BillingClient.acknowledgePurchase.
     */
    public boolean isAcknowledged() {
        // Unlike Play Billing, whose Purchase reflects only its JSON, this also turns true once
        // its token is acknowledged later.
        return mParsedJson.optBoolean("acknowledged", false)
                || BillingStandIn.isAcknowledged(getPurchaseToken());
    }

    @NonNull
    public String getOriginalJson() {
        return mOriginalJson;
    }

    @NonNull
    public String getSignature() {
        return mSignature;
    }

    @NonNull
    @Override
    public String toString() {
        return "Purchase. Json: " + mOriginalJson;
    }

    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
