/*
 * Builds the display data for one subscription offer from its SkuDetails. The constructor decides
 * whether the introductory price is shown. setupPlan then matches the SKU against the three
 * constants at the bottom and sets the months, icon, title, tag line and a description that holds
 * both the full price and a per-week price. The per-week helpers depend on the month count and the
 * intro-price flag being set before them, so every value is fixed at construction and the getters
 * only return it.
 */
package com.braravia.fio.model;

import android.content.Context;

import com.braravia.fio.R;
import com.braravia.fio.utils.StringUtils;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class SubscriptionPlan {
    private final static String TAG = "SubscriptionPlan";

    private SkuDetails mSkuDetails;
    private Context mContext;
    /**
     * The title, description, tag line, month count and icon keep these defaults when setupPlan
     * meets an unrecognized SKU.
     */
    private String mPlanTitle = "";
    private String mPlanDescription = "";
    private String mPlanTagLine = "";
    /**
     * This is the divisor for the per-week price, so it must be assigned before
     * getFormattedPricePerWeek runs.
     */
    private int mSubscriptionMonths = 0;
    private int mIconResource = R.drawable.icon_settings_plan;

    /**
     * setupPlan and getFormattedPricePerWeek both read this flag, so the full price and the weekly
     * price come from the same price tier.
     */
    private boolean isShowingIntroPrice = false;
    private List<PurchaseHistoryRecord> purchaseHistoryList;

    public SubscriptionPlan(Context context, SkuDetails skuDetails, List<PurchaseHistoryRecord> purchaseHistory) {
        mSkuDetails = skuDetails;
        mContext = context;
        this.purchaseHistoryList = purchaseHistory;

        if (purchaseHistory != null && purchaseHistory.size() > 0) {
            // Not showing intro price if the user has subscription history
            isShowingIntroPrice = false;
        } else {
            // The intro price is shown only when there is no purchase history and the SKU has a
            // non-empty introductory price.
            isShowingIntroPrice = !StringUtils.isNullOrEmpty(skuDetails.getIntroductoryPrice());
        }

        // This call runs last because setupPlan reads mContext and isShowingIntroPrice, which are
        // set above.
        setupPlan();
    }

    private void setupPlan() {
        SkuDetails skuDetails = mSkuDetails;
        String planPrice = !isShowingIntroPrice ? skuDetails.getPrice() : skuDetails.getIntroductoryPrice();
        switch (skuDetails.getSku()) {
            case SUB_PREMIUM_3_MONTHS_ID:
                // The months are set before the description line calls getFormattedPricePerWeek.
                // If they were set after it, the weekly price would be divided by 0 weeks.
                mSubscriptionMonths = 3;
                mIconResource = R.drawable.icon_3m;
                mPlanTitle = mContext.getString(R.string.plans_premium_3_months_title);
                mPlanDescription = mContext.getString(R.string.plans_premium_3_months_description, planPrice, getFormattedPricePerWeek());
                mPlanTagLine = "";
                break;
            case SUB_PREMIUM_6_MONTHS_ID:
                mSubscriptionMonths = 6;
                mIconResource = R.drawable.icon_6m;
                mPlanDescription = mContext.getString(R.string.plans_premium_6_months_description, planPrice, getFormattedPricePerWeek());
                mPlanTitle = mContext.getString(R.string.plans_premium_6_months_title);
                mPlanTagLine = mContext.getString(R.string.plans_premium_6_months_tag_line);
                break;
            case SUB_PREMIUM_12_MONTHS_ID:
                mSubscriptionMonths = 12;
                mIconResource = R.drawable.icon_12m;
                mPlanTagLine = mContext.getString(R.string.plans_premium_12_months_tag_line);
                mPlanDescription = mContext.getString(R.string.plans_premium_12_months_description, planPrice, getFormattedPricePerWeek());
                mPlanTitle = mContext.getString(R.string.plans_premium_12_months_title);
                break;
            default:
                // Nothing is assigned here, so the plan keeps empty texts, 0 months and the
                // generic icon.
                Timber.e("setupPlan: Unhandled SKU");
        }
    }

    private double getPricePerWeek(long priceMicros) {
        // A month counts as exactly 4 weeks, so 3, 6 and 12 months give 12, 24 and 48 weeks. For
        // example, 29,990,000 micros over 3 months is 29.99 / 12 = 2.499…, which is later shown as
        // 2.50.
        int weeks = mSubscriptionMonths * 4;
        double price = priceMicros / 1000000d; // micros to currency units
        return price / weeks;
    }

    /**
     * Formats the weekly price, prefixed with the currency symbol taken from the display price.
     */
    private String getFormattedPricePerWeek() {
        String priceString = !isShowingIntroPrice ? mSkuDetails.getPrice() : mSkuDetails.getIntroductoryPrice();
        long priceAmountMicros = !isShowingIntroPrice ? mSkuDetails.getPriceAmountMicros() : mSkuDetails.getIntroductoryPriceAmountMicros();
        // The first match starts at index 0 and takes the leading run of characters that are
        // neither digits nor spaces. "$29.99" gives "$", while "29,99 €" gives an empty prefix.
        Matcher matcher = Pattern.compile("([^0-9 ]*)").matcher(priceString);
        String currencySymbol = matcher.find() ? matcher.group(1) : mSkuDetails.getPriceCurrencyCode();
        // The default locale decides the decimal separator, giving for example "$2.50" or "$2,50".
        // Two decimals are always printed.
        return String.format(Locale.getDefault(), "%s%.2f", currencySymbol, getPricePerWeek(priceAmountMicros));
    }

    public int getIconResource() {
        return mIconResource;
    }

    public String getPlanTitle() {
        return mPlanTitle;
    }

    public String getPlanDescription() {
        return mPlanDescription;
    }

    public String getPlanTagLine() {
        return mPlanTagLine;
    }

    public int getSubscriptionMonths() {
        return mSubscriptionMonths;
    }

    public SkuDetails getSkuDetails() {
        return mSkuDetails;
    }

    public static final String SUB_PREMIUM_3_MONTHS_ID = "com.braravia.fio.sub_premium_3_months";
    public static final String SUB_PREMIUM_6_MONTHS_ID = "com.braravia.fio.sub_premium_6_months";
    public static final String SUB_PREMIUM_12_MONTHS_ID = "com.braravia.fio.sub_premium_12_months";
}
