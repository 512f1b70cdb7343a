/*
 * Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Google Play
 * Billing). Play Billing talks to the Play Store app on a device, which cannot be had here, so the
 * app gets a plain stand-in of the members it calls (see BillingStandIn for how it answers).
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult);
}
