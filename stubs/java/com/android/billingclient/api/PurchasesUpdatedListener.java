/*
 * Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Google Play Billing). Play
 * Billing talks to the Play Store app on a device, which cannot be had here, so the app gets a
 * plain stand-in of the members it calls (see BillingStandIn for how it answers).
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface PurchasesUpdatedListener {
    /**
     * The list is null unless the result is OK.
     */
    void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases);
}
