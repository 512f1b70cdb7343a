/*
 * Stand-in for com.android.billingclient.api.SkuDetailsParams (Google Play Billing). Play Billing
 * talks to the Play Store app on a device, which cannot be had here, so the app gets a plain stand-
 * in of the members it calls (see BillingStandIn for how it answers).
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Which SKUs (of which type) a SKU details query asks for.
 */
public final class SkuDetailsParams {

    private final List<String> mSkusList;
    private final String mSkuType;

    private SkuDetailsParams(List<String> skusList, String skuType) {
        mSkusList = skusList;
        mSkuType = skuType;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    public List<String> getSkusList() {
        return mSkusList;
    }

    @NonNull
    public String getSkuType() {
        return mSkuType;
    }

    public static final class Builder {
        private List<String> mSkusList = new ArrayList<>();
        private String mSkuType;

        private Builder() {
        }

        @NonNull
        public Builder setSkusList(@NonNull List<String> skusList) {
            mSkusList = new ArrayList<>(skusList);
            return this;
        }

        @NonNull
        public Builder setType(@NonNull String type) {
            mSkuType = type;
            return this;
        }

        /**
         * Throws IllegalArgumentException without a type, as the type is required.
         */
        @NonNull
        public SkuDetailsParams build() {
            if (mSkuType == null) {
                throw new IllegalArgumentException("SKU type must be set");
            }
            return new SkuDetailsParams(mSkusList, mSkuType);
        }
    }
}
