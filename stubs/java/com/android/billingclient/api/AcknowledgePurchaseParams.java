/*
 * Stand-in for com.android.billingclient.api.AcknowledgePurchaseParams (Google Play Billing). Play
 * Billing talks to the Play Store app on a device, which cannot be had here, so the app gets a
 * plain stand-in of the members it calls (see BillingStandIn for how it answers).
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/**
 * Which purchase (by token) to acknowledge.
 */
public final class AcknowledgePurchaseParams {

    private final String mPurchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        mPurchaseToken = purchaseToken;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    public String getPurchaseToken() {
        return mPurchaseToken;
    }

    public static final class Builder {
        private String mPurchaseToken;

        private Builder() {
        }

        @NonNull
        public Builder setPurchaseToken(@NonNull String purchaseToken) {
            mPurchaseToken = purchaseToken;
            return this;
        }

        /**
         * Throws IllegalArgumentException without a token.
         */
        @NonNull
        public AcknowledgePurchaseParams build() {
            if (mPurchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            return new AcknowledgePurchaseParams(mPurchaseToken);
        }
    }
}
