/*
 * Wraps the Play Billing client for three premium subscription products: it connects once, loads
 * their product details and purchase history into SubscriptionPlan objects sorted by length,
 * launches purchase flows, acknowledges completed purchases and posts the newest purchase to the
 * app's backend as a receipt. State lives in a single lazily created instance: the billing client,
 * the plan list, the cached purchase history and an optional listener that receives every purchase
 * update. Plans and history stay empty or null until the asynchronous connection and queries
 * finish, so callers should check isReady or the returned values.
 */
package com.braravia.fio.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.braravia.fio.model.SubscriptionPlan;
import com.braravia.fio.retrofit.request.PurchaseRequest;
import com.braravia.fio.retrofit.response.ServerResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreClient {

    private static final String TAG = "StoreClient";
    /**
     * Product ids queried as subscriptions once the connection is up; a plan exists only for ids
     * the store returns.
     */
    private final List<String> skuList = new ArrayList<>(Arrays.asList(
            "com.braravia.fio.sub_premium_3_months",
            "com.braravia.fio.sub_premium_6_months",
            "com.braravia.fio.sub_premium_12_months"));
    private static volatile StoreClient instance;
    private BillingClient mBillingClient;
    private Context mContext;

    private PurchasesUpdatedListener mPurchasesUpdatedListener;

    /**
     * Starts empty and is replaced, not mutated, by setSubscriptionPlans.
     */
    private List<SubscriptionPlan> mSubscriptionPlans = new ArrayList<>();

    /**
     * Null until a history query succeeds; getPurchaseHistory uses null to mean not yet loaded.
     */
    private List<PurchaseHistoryRecord> mPurchaseHistoryList;

    private StoreClient(Context context) {
        Log.d(TAG, "StoreClient: init");
        // Only the application context is kept, since the instance outlives any activity.
        mContext = context.getApplicationContext();
        setupBilling();
    }

    public static StoreClient get(Context context) {
        // The first caller's context creates the client and starts the connection; later calls
        // return the same instance whatever context they pass.
        if(instance == null) {
            instance = new StoreClient(context);
        }
        return instance;
    }


    private void setupBilling() {
        Log.d(TAG, "setupBilling: ");
        mBillingClient = BillingClient.newBuilder(mContext)
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                        // The outside listener is told first, whatever the result, and
                        // acknowledgement follows independently of it.
                        if (mPurchasesUpdatedListener != null) {
                            mPurchasesUpdatedListener.onPurchasesUpdated(billingResult, purchases);
                        }
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Log.d(TAG, "onPurchasesUpdated: OK");
                            if (purchases != null && purchases.size() > 0) {
                                // Only the last purchase in the update is acknowledged; any
                                // earlier ones in the same list are left as they are.
                                Purchase p = purchases.get(purchases.size() - 1);
                                AcknowledgePurchaseParams ackPurchaseParams = AcknowledgePurchaseParams
                                        .newBuilder()
                                        .setPurchaseToken(p.getPurchaseToken())
                                        .build();
                                AcknowledgePurchaseResponseListener ackPurchase = ackResult -> {
                                    Log.d(TAG, "Purchase Acknowledged");
                                };
                                // A pending purchase is not acknowledged in this callback.
                                if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    mBillingClient.acknowledgePurchase(ackPurchaseParams, ackPurchase);
                                }

                            }

                        } else {
                            Log.d(TAG, "onPurchasesUpdated: errorCode-" + billingResult.getResponseCode());
                        }
                        //TODO If failed, Handle errors here

                    }
                })
                .enablePendingPurchases()
                .build();

        // Connection is asynchronous; every query below is issued from its callback, so it runs
        // only after setup succeeds.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d(TAG, "onBillingSetupFinished:");
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    Log.d(TAG, "onBillingSetupFinished: Response OK");
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                    // Retreive details of skus, to be ready for purchase interface/flow
                    mBillingClient.querySkuDetailsAsync(params.build(),
                            (billingResult1, skuDetailsList) -> {
                                Log.d(TAG, "onSkuDetailsResponse: " + billingResult1 + skuDetailsList);
                                // History is fetched inside the details callback so both lists are
                                // available together when the plans are built.
                                mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS,
                                        (billingResult2, purchaseHistoryRecordList) -> {
                                            // Plans are built only when both queries succeed and
                                            // details are present; otherwise the earlier plan list
                                            // stays.
                                            if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK
                                                    && skuDetailsList != null
                                                    && billingResult2.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                                // Keep the plans for later lookup
                                                setSubscriptionPlans(skuDetailsList, purchaseHistoryRecordList);
                                            }

                                        });
                            });
                    // Runs alongside the product query to fill the cached purchase history,
                    // independent of the plan building above.
                    StoreClient.this.queryHistory(null);
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                // Only logged; no reconnection is attempted here.
                Log.d(TAG, "onBillingSetupFinished: Disconnected");
            }
        });
    }

    private void setSubscriptionPlans(List<SkuDetails> skuDetailsList, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        Log.d(TAG, "setSubscriptionPlans: ");
        // One plan per returned product, each given the full history; if the store returns the 12,
        // 3 and 6 month products in that order, the sort leaves them as 3, 6, 12 by
        // getSubscriptionMonths.
        List<SubscriptionPlan> planList = new ArrayList<>();
        for (SkuDetails skuDetails : skuDetailsList) {
            SubscriptionPlan subscriptionPlan = new SubscriptionPlan(mContext, skuDetails, purchaseHistoryRecordList);
            planList.add(subscriptionPlan);
        }
        // Sort by min to max
        Collections.sort(planList, (o1, o2) -> Integer.compare(o1.getSubscriptionMonths(), o2.getSubscriptionMonths()));

        mSubscriptionPlans = planList;
    }

    public List<SubscriptionPlan> getSubscriptionPlans() {
        return mSubscriptionPlans;
    }

    /**
     * Matches on the product id; null when no plan has it, including before the plans have loaded.
     */
    public SubscriptionPlan getSubscriptionPlan(String productId) {
        for (SubscriptionPlan plan :  mSubscriptionPlans) {
            if (plan.getSkuDetails().getSku().equals(productId)) {
                return plan;
            }
        }
        return null;
    }


    public boolean isReady() {
        return mBillingClient.isReady();
    }

    public void launchBillingFlow(Activity activity, SubscriptionPlan targetSubscriptionPlan) {

        // When not connected the flow is silently skipped; otherwise the result arrives through
        // onPurchasesUpdated, not a return value.
        if (!isReady()) {
            Log.e(TAG, "launchBillingFlow: notReady");
            return;
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(targetSubscriptionPlan.getSkuDetails())
                .build();
        mBillingClient.launchBillingFlow(activity, flowParams);
    }

    public boolean queryHistory(PurchaseHistoryResponseListener listener) {
        // Returns false without querying when not connected; true only means the query was
        // started.
        if (!mBillingClient.isReady()) {
            return false;
        }

        mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
                // Only a successful result replaces the cache, while the listener is called with
                // every result.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    mPurchaseHistoryList = list;
                }
                if (listener != null) {
                    listener.onPurchaseHistoryResponse(billingResult, list);
                }
            }
        });
        return true;
    }

    public List<PurchaseHistoryRecord> getPurchaseHistory() {
        // The first call starts a query and returns null at once, so callers must ask again later
        // to get the list.
        if (mPurchaseHistoryList == null) {
            queryHistory(null);
            return null;
        } else {
            return mPurchaseHistoryList;
        }
    }

    public void setPurchasesUpdatedListener(PurchasesUpdatedListener purchasesUpdatedListener) {
        mPurchasesUpdatedListener = purchasesUpdatedListener;
    }

    public void validateLatestPurchase() {
        Log.d(TAG, "validateLatestPurchase: ");
        mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
                // Requires a non-empty history; sorting newest first means purchase times 100, 300
                // and 200 put the record at 300 at index 0, and only that one is sent.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        && list.size() > 0) {
                    // get latest one.
                    Collections.sort(list, new Comparator<PurchaseHistoryRecord>() {
                        @Override
                        public int compare(PurchaseHistoryRecord o1, PurchaseHistoryRecord o2) {
                            return Long.compare(o2.getPurchaseTime(), o1.getPurchaseTime());
                        }
                    });
                    PurchaseHistoryRecord latestPurchase = list.get(0);
                    validatePurchase(latestPurchase);
                }
            }
        });
    }
    public void validatePurchase(PurchaseHistoryRecord purchase) {
        Log.d(TAG, "validatePurchase: ");
        // Posts the record as a receipt with the current session's bearer token.
        ApiClient.getClient().create(ApiInterface.class).postReceipt(SessionSingleton.instance().getBearerToken(),
                new PurchaseRequest(purchase))
                .enqueue(new Callback<ServerResponse>() {
                    @Override
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                        ServerResponse resp = response.body();
                        // The server reply is only logged: a null body stops early, a non-200 code
                        // gives a warning, and a network failure is ignored, so nothing reports
                        // the outcome to callers.
                        if (resp == null) {
                            Log.w(TAG, "onResponse: null body");
                            return;
                        }
                        if (!(response.code() == 200)) {
                            Log.w(TAG, "onResponse: something went wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerResponse> call, Throwable t) {
                    }
                });
    }
}
