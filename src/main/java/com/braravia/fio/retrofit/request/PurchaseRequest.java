/*
 * Request body describing a store purchase by token, package name and product id, built either
 * from raw strings or from a billing library Purchase or PurchaseHistoryRecord.
 */
package com.braravia.fio.retrofit.request;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.gson.annotations.SerializedName;

public class PurchaseRequest {

    @SerializedName("purchase_token") private String purchaseToken;
    @SerializedName("package_name") private String packageName;
    @SerializedName("product_id") private String productId;

    public PurchaseRequest(String purchaseToken, String packageName, String productId) {
        this.purchaseToken = purchaseToken;
        this.packageName = packageName;
        this.productId = productId;
    }

    public PurchaseRequest(PurchaseHistoryRecord purchase) {
        // Fills the package name with the fixed app package and takes only the first SKU, so the
        // record's SKU list must hold at least one entry.
        this(purchase.getPurchaseToken(), "com.braravia.fio", purchase.getSkus().get(0));
    }

    public PurchaseRequest(Purchase purchase) {
        // Same mapping as the history-record constructor, applied to a live purchase.
        this(purchase.getPurchaseToken(), "com.braravia.fio", purchase.getSkus().get(0));
    }
}
