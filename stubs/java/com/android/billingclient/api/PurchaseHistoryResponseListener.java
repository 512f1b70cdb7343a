/*
 * Stand-in for com.android.billingclient.api.PurchaseHistoryResponseListener (Google Play Billing).
 * Play Billing talks to the Play Store app on a device, which cannot be had here, so the app gets a
 * plain stand-in of the members it calls (see BillingStandIn for how it answers).
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(@NonNull BillingResult billingResult,
                                   @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
