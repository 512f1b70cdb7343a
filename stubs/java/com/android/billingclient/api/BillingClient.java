/*
 * Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing 4.x API shape).
 * Play Billing talks to the Play Store app on a device, which cannot be had here, so the app gets a
 * plain stand-in of the members it calls. It answers unpaid (see BillingStandIn): the three
 * subscriptions at plain prices, no purchases, no history, and a purchase flow that ends with
 * USER_CANCELED. Like the real client it answers asynchronously, on the main thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class BillingClient {

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;
    private static final int STATE_CLOSED = 3;

    private final PurchasesUpdatedListener mPurchasesUpdatedListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile int mState = STATE_DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        mPurchasesUpdatedListener = purchasesUpdatedListener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return mState == STATE_CONNECTED;
    }

    /**
     * Connects to the (stand-in) store; the listener hears OK on the main thread.
     */
    public void startConnection(@NonNull BillingClientStateListener listener) {
        if (mState == STATE_CLOSED) {
            post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR,
                    "Client is already closed and cannot be reused")), true);
            return;
        }
        if (mState == STATE_CONNECTED) {
            post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")), false);
            return;
        }
        mState = STATE_CONNECTING;
        post(() -> {
            mState = STATE_CONNECTED;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        }, false);
    }

    public void endConnection() {
        mState = STATE_CLOSED;
    }

    public void querySkuDetailsAsync(@NonNull SkuDetailsParams params, @NonNull SkuDetailsResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onSkuDetailsResponse(disconnected(), null), true);
            return;
        }
        List<SkuDetails> details = BillingStandIn.querySkuDetails(params.getSkusList(), params.getSkuType());
        post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details), false);
    }

    public void queryPurchaseHistoryAsync(@NonNull String skuType, @NonNull PurchaseHistoryResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onPurchaseHistoryResponse(disconnected(), null), true);
            return;
        }
        List<PurchaseHistoryRecord> records = BillingStandIn.queryPurchaseHistory(skuType);
        post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), records), false);
    }

    /**
     * Starts a purchase of the SKU. No store screen can be shown here: the outcome goes straight to
     * the client's PurchasesUpdatedListener - USER_CANCELED, unless a test set a next purchase.
     */
    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        if (!isReady()) {
            return disconnected();
        }
        Purchase purchase = BillingStandIn.takeNextPurchase();
        Timber.d("BillingClient stand-in: purchase flow for %s -> %s", params.getSkuDetails().getSku(),
                purchase == null ? "cancelled" : purchase.getPurchaseToken());
        if (purchase == null) {
            post(() -> mPurchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED, "User canceled"), null), false);
        } else {
            BillingStandIn.addOwnedPurchase(purchase);
            post(() -> mPurchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.OK, ""), Collections.singletonList(purchase)), false);
        }
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
                                    @NonNull AcknowledgePurchaseResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onAcknowledgePurchaseResponse(disconnected()), true);
            return;
        }
        BillingResult billingResult = BillingStandIn.acknowledge(params.getPurchaseToken())
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No owned purchase has this token");
        post(() -> listener.onAcknowledgePurchaseResponse(billingResult), false);
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.of(responseCode, debugMessage);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready");
    }

    /**
     * Answers on the main thread later, as the real client does. A closed client answers only
     * calls that report an error.
     */
    private void post(Runnable answer, boolean evenWhenClosed) {
        mMainHandler.post(() -> {
            if (evenWhenClosed || mState != STATE_CLOSED) {
                answer.run();
            }
        });
    }

    public static final class Builder {
        private PurchasesUpdatedListener mListener;
        private boolean mPendingPurchasesEnabled;

        private Builder(Context context) {
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases() {
            mPendingPurchasesEnabled = true;
            return this;
        }

        /**
         * Throws IllegalArgumentException without a listener or without pending purchases enabled,
         * which the client requires.
         */
        @NonNull
        public BillingClient build() {
            if (mListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!mPendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(mListener);
        }
    }
}
