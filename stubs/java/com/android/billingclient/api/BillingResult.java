/*
 * Stand-in for com.android.billingclient.api.BillingResult (Google Play Billing). Play Billing
 * talks to the Play Store app on a device, which cannot be had here, so the app gets a plain stand-
 * in of the members it calls (see BillingStandIn for how it answers).
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/**
 * A response code (BillingClient.BillingResponseCode) with a debug message.
 */
public final class BillingResult {

    private final int mResponseCode;
    private final String mDebugMessage;

    private BillingResult(int responseCode, String debugMessage) {
        mResponseCode = responseCode;
        mDebugMessage = debugMessage;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    @NonNull
    public String getDebugMessage() {
        return mDebugMessage;
    }

    @NonNull
    @Override
    public String toString() {
        return "BillingResult{responseCode=" + mResponseCode + ", debugMessage=" + mDebugMessage + "}";
    }

    static BillingResult of(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }
}
