package com.braravia.fio.retrofit.model;

import com.braravia.fio.helper.DateTimeUtil;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Gson model of a user's subscription record. The start and end times are kept as strings and
 * parsed on every getter call rather than stored as dates. UserProfile reads the type id and
 * product id to choose a plan name.
 */
public class Subscription {

    @SerializedName("id")
    private int id;
    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("subscribe_start")
    private String subscribeStart;
    @SerializedName("subscribe_end")
    private String subscribeEnd;
    @SerializedName("type_id")
    private int typeId;

    public int getId() {
        return id;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getProductId() {
        return productId;
    }

    public Date getSubscribeStartDate() {
        return DateTimeUtil.strTimeToDate(subscribeStart);
    }

    public Date getSubscribeEndDate() {
        return DateTimeUtil.strTimeToDate(subscribeEnd);
    }

    public int getTypeId() { return typeId; }

}
