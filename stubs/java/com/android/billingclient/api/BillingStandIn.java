/*
 * Not part of Google Play Billing: the state behind this package's stand-in (Play Billing needs the
 * Play Store app on a device, which cannot be had here), and the one test hook to script it.
 *
 * How the stand-in answers: the store sells the app's three subscriptions at plain prices; the
 * user owns nothing and has no purchase history; a purchase flow ends with USER_CANCELED. A test
 * changes that only through the public static methods below. ONLY TESTS CALL THEM: neither the app
 * nor its start may.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BillingStandIn {

    /** productId, price in micros, formatted price: what the store sells (all subscriptions, USD). */
    private static final Object[][] SUBSCRIPTIONS = {
            {"com.braravia.fio.sub_premium_3_months", 29_990_000L, "$29.99"},
            {"com.braravia.fio.sub_premium_6_months", 49_990_000L, "$49.99"},
            {"com.braravia.fio.sub_premium_12_months", 79_990_000L, "$79.99"},
    };

    private static final List<Purchase> sOwnedPurchases = new ArrayList<>();
    private static final Set<String> sAcknowledgedTokens = new HashSet<>();
    private static Purchase sNextPurchase;

    private BillingStandIn() {
    }

    /**
     * Only tests call this. The next launchBillingFlow ends OK with this purchase (which the user
     * then owns) instead of USER_CANCELED. Used once.
     */
    public static synchronized void setNextPurchase(@Nullable Purchase purchase) {
        sNextPurchase = purchase;
    }

    /**
     * Only tests call this. The user owns this purchase: it shows in the purchase history.
     */
    public static synchronized void addOwnedPurchase(@NonNull Purchase purchase) {
        sOwnedPurchases.add(purchase);
    }

    /**
     * Whether BillingClient.acknowledgePurchase was called for this token and answered OK.
     */
    public static synchronized boolean isAcknowledged(@NonNull String purchaseToken) {
        return sAcknowledgedTokens.contains(purchaseToken);
    }

    /**
     * Only tests call this. Back to the unpaid store: nothing owned, nothing scripted.
     */
    public static synchronized void reset() {
        sOwnedPurchases.clear();
        sAcknowledgedTokens.clear();
        sNextPurchase = null;
    }

    static synchronized Purchase takeNextPurchase() {
        Purchase purchase = sNextPurchase;
        sNextPurchase = null;
        return purchase;
    }

    /**
     * The store's answer to a SKU details query: the requested SKUs it sells, in the order asked.
     */
    static List<SkuDetails> querySkuDetails(List<String> skus, String skuType) {
        List<SkuDetails> result = new ArrayList<>();
        if (!BillingClient.SkuType.SUBS.equals(skuType)) {
            return result;
        }
        for (String sku : skus) {
            for (Object[] subscription : SUBSCRIPTIONS) {
                if (subscription[0].equals(sku)) {
                    result.add(subscriptionDetails((String) subscription[0], (Long) subscription[1],
                            (String) subscription[2]));
                }
            }
        }
        return result;
    }

    private static SkuDetails subscriptionDetails(String sku, long priceMicros, String price) {
        try {
            JSONObject json = new JSONObject()
                    .put("productId", sku)
                    .put("type", BillingClient.SkuType.SUBS)
                    .put("price", price)
                    .put("price_amount_micros", priceMicros)
                    .put("price_currency_code", "USD");
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The purchase history: the newest owned purchase of each SKU (all SKUs sold are subscriptions).
     */
    static synchronized List<PurchaseHistoryRecord> queryPurchaseHistory(String skuType) {
        List<PurchaseHistoryRecord> result = new ArrayList<>();
        if (!BillingClient.SkuType.SUBS.equals(skuType)) {
            return result;
        }
        Map<String, Purchase> newestBySku = new LinkedHashMap<>();
        for (Purchase purchase : sOwnedPurchases) {
            String sku = purchase.getSkus().isEmpty() ? "" : purchase.getSkus().get(0);
            Purchase newest = newestBySku.get(sku);
            if (newest == null || purchase.getPurchaseTime() >= newest.getPurchaseTime()) {
                newestBySku.put(sku, purchase);
            }
        }
        for (Purchase purchase : newestBySku.values()) {
            try {
                result.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    /**
     * Acknowledges an owned purchase; false when no owned purchase has that token.
     */
    static synchronized boolean acknowledge(String purchaseToken) {
        for (Purchase purchase : sOwnedPurchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                sAcknowledgedTokens.add(purchaseToken);
                return true;
            }
        }
        return false;
    }

    /**
     * The SKUs of a purchase JSON: its "productIds" array, else its single "productId".
     */
    static ArrayList<String> readSkus(JSONObject json) {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray productIds = json.optJSONArray("productIds");
        if (productIds != null) {
            for (int i = 0; i < productIds.length(); i++) {
                skus.add(productIds.optString(i));
            }
        } else if (json.has("productId")) {
            skus.add(json.optString("productId"));
        }
        return skus;
    }
}
