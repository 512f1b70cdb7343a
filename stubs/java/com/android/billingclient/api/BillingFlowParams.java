/*
 * Stand-in for com.android.billingclient.api.BillingFlowParams (Google Play Billing). Play Billing
 * talks to the Play Store app on a device, which cannot be had here, so the app gets a plain stand-
 * in of the members it calls (see BillingStandIn for how it answers).
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/**
 * What a purchase flow sells: one SKU.
 */
public final class BillingFlowParams {

    private final SkuDetails mSkuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        mSkuDetails = skuDetails;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    SkuDetails getSkuDetails() {
        return mSkuDetails;
    }

    public static final class Builder {
        private SkuDetails mSkuDetails;

        private Builder() {
        }

        @NonNull
        public Builder setSkuDetails(@NonNull SkuDetails skuDetails) {
            mSkuDetails = skuDetails;
            return this;
        }

        /**
         * Throws IllegalArgumentException without SKU details.
         */
        @NonNull
        public BillingFlowParams build() {
            if (mSkuDetails == null) {
                throw new IllegalArgumentException("SkuDetails must be set");
            }
            return new BillingFlowParams(mSkuDetails);
        }
    }
}
