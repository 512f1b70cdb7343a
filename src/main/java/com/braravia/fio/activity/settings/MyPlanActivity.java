/*
 * Shows the user's current plan and, for users without a subscription, the premium plans they can
 * buy. onCreate reads the profile JSON from the intent, then initComponents wires the plan cards
 * and action card and calls handleSubscriptionState to decide which parts show. setupStore
 * registers a purchase listener, which onDestroy removes. Picking a plan in the cards widget
 * stores it and enables the action card; tapping the card starts the billing flow for that plan,
 * and the result arrives in the listener, which validates the purchase and logs an analytics event
 * by product.
 */
package com.braravia.fio.activity.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.braravia.fio.R;
import com.braravia.fio.WebViewActivity;
import com.braravia.fio.activity.base.BaseToolbarActivity;
import com.braravia.fio.helper.StoreClient;
import com.braravia.fio.model.SubscriptionPlan;
import com.braravia.fio.retrofit.model.Subscription;
import com.braravia.fio.retrofit.model.UserProfile;
import com.braravia.fio.util.AlertUtil;
import com.braravia.fio.widgets.ActionCardView;
import com.braravia.fio.widgets.PlanSelectionWidget;
import com.braravia.fio.widgets.PremiumPlanCardsWidget;
import com.android.billingclient.api.BillingClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MyPlanActivity extends BaseToolbarActivity {

    public static final String TAG = "MyPlanActivity";
    /**
     * Intent extra key that holds the user profile as JSON.
     */
    public static final String EXTRA_USER_PROFILE = "user-profile";

    // =================================================================================================================
    // Members
    // =================================================================================================================
    private UserProfile mUserProfile;
    private PlanSelectionWidget mCurrentPlan;
    private PremiumPlanCardsWidget mPremiumPlanCardsWidget;
    private LinearLayout mPremiumPlansContainer;
    private List<PlanSelectionWidget> mPremiumPlanWidgets = new ArrayList<>();
    private ActionCardView mActionCard;
    private CardView mUnsubCard;
    /**
     * Plan picked in the cards widget; it is null when none is picked, and the action card stays
     * disabled while it is null.
     */
    private SubscriptionPlan mSelectedSubscriptionPlan;
    private FirebaseAnalytics mFirebaseAnalytics;
    // =================================================================================================================
    // # Override -- Lifecycle Methods
    // =================================================================================================================

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_my_plan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // This profile is fixed for the activity's lifetime, and handleSubscriptionState reads its
        // subscription.
        mUserProfile = new Gson().fromJson(getIntent().getStringExtra(EXTRA_USER_PROFILE), UserProfile.class);

        setToolbarTitle(getString(R.string.settings_my_plan_title));
        setToolbarBackButton();
        initComponents();
        setupStore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the purchase listener that setupStore registered.
        destroyStoreListener();
    }

    // =================================================================================================================
    // # Private -- Lifecycle Helpers
    // =================================================================================================================

    /**
     * Initialize XML Components
     */
    private void initComponents() {
        mActionCard = findViewById(R.id.my_plan_action_card);
        mUnsubCard = findViewById(R.id.my_current_plan_unsubscribe);

        mCurrentPlan = findViewById(R.id.my_plan_current);
        mPremiumPlansContainer = findViewById(R.id.ll_my_plan_upgrade_premium_container);

        mPremiumPlanCardsWidget = findViewById(R.id.my_plan_premium_plan_cards_widget);

        mActionCard.setTitlesForState(getString(R.string.settings_my_plan_select_plan), getString(R.string.settings_my_plan_go_premium_now));
        // Stays disabled until onSelectSubscriptionPlan receives a non-null plan.
        mActionCard.setEnabled(false);
        mActionCard.setOnClickListener(v -> onActionCardClick());

        // The free plan is the default display; handleSubscriptionState may replace it with a
        // premium plan.
        mCurrentPlan.setFreePlan();
        mPremiumPlanCardsWidget.setListener(this::onSelectSubscriptionPlan);
        handleSubscriptionState();
    }

    /**
     * Change view based on subscription status, type and product.
     */
    private void handleSubscriptionState() {
        final Subscription subscription = mUserProfile.getSubscription();

        // With no subscription, the free plan is shown together with the purchase options, and the
        // unsubscribe card is hidden.
        if (subscription == null) {
            mUnsubCard.setVisibility(View.GONE);
            mCurrentPlan.setFreePlan();
            mActionCard.setVisibility(View.VISIBLE);
            mPremiumPlansContainer.setVisibility(View.VISIBLE);
        } else {
            // With a subscription, the purchase options are hidden and the unsubscribe card is
            // shown.
            mUnsubCard.setVisibility(View.VISIBLE);
            mActionCard.setVisibility(View.GONE);
            mPremiumPlansContainer.setVisibility(View.GONE);

            // Type ids 1 and 2 are in-app store subscriptions, 3 is a website subscription
            switch (subscription.getTypeId()) {
                case 1:
                case 2:
                    // Looks up the plan by product id in StoreClient; if none is found, the
                    // current-plan widget keeps the free display. Type ids other than 1, 2 and 3
                    // also leave it that way.
                    SubscriptionPlan subPlan = StoreClient.get(this).getSubscriptionPlan(subscription.getProductId());
                    if (subPlan != null) {
                        mCurrentPlan.setMobilePremiumPlan(subPlan);
                    } else {
                        Timber.d("No subscription plan");
                    }
                    break;
                case 3:
                    mCurrentPlan.setWebsitePremiumPlan();
                    break;
            }

            // Unsubscribe confirmation: OK opens the website account page in WebViewActivity for
            // type 3, or the store's subscription page through an ACTION_VIEW intent for other
            // types, and then finishes this activity. Cancel only closes the dialog.
            mUnsubCard.setOnClickListener(v -> AlertUtil.show(this, false, getString(R.string.unsubscribe_title), getString(R.string.unsubscribe_description),
                    getString(R.string.ok), (dialog, which) -> {
                        if (subscription.getTypeId() == 3) {
                            Intent intent = new Intent(this, WebViewActivity.class);
                            intent.putExtra(WebViewActivity.EXTRA_WEB_PAGE_TITLE, getString(R.string.settings_my_plan_title));
                            intent.putExtra(WebViewActivity.EXTRA_WEB_URL, "https://app.example/edit-profile?type=account");
                            startActivity(intent);
                        } else {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                            startActivity(i);
                        }
                        finish();
                        dialog.dismiss();
                    },
                    getString(R.string.cancel), (dialog, which) -> dialog.dismiss()));
        }
    }

    // =================================================================================================================
    // # Private -- Handle User Interaction
    // =================================================================================================================

    /**
     * User selects a premium subscription plan.
     *
     * @param subscriptionPlan The selected subscription plan
     */
    private void onSelectSubscriptionPlan(SubscriptionPlan subscriptionPlan) {
        mSelectedSubscriptionPlan = subscriptionPlan;
        // A null plan, meaning no current choice, disables the action card again.
        if (mSelectedSubscriptionPlan == null) {
            mActionCard.setEnabled(false);
        } else {
            mActionCard.setEnabled(true);
        }
    }

    /**
     * User clicks ActionCard
     * - Trigger in-app purchase flow for selected plan.
     */
    private void onActionCardClick() {
        // Nothing happens without a selected plan; otherwise StoreClient starts the purchase for
        // it from this activity.
        if (mSelectedSubscriptionPlan == null) return;
        StoreClient
                .get(this)
                .launchBillingFlow(this, mSelectedSubscriptionPlan);
    }
    // =================================================================================================================
    // # Private - Helper Methods
    // =================================================================================================================

    private void setupStore() {
        Log.i("fddfsf", "fsdfsfs");
        // Called for each purchase update. Null purchases are logged and ignored, and only a
        // response code of OK is handled: the first purchase in the list is validated, and no
        // other code does anything.
        setupStoreListener((billingResult, purchases) -> {
            if (purchases == null) {
                Timber.w("onPurchaseUpdated: Purchase is null");
                return;
            } else {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    validateSubscription(purchases.get(0), false, null);
                    // The first purchase's SKU list is checked for each known product id in turn
                    // to pick the analytics event; a product outside these three logs no event.
                    if (purchases.get(0).getSkus().contains("com.braravia.fio.sub_premium_3_months")) {
                        Bundle params = new Bundle();
                        mFirebaseAnalytics.logEvent("App_3_Months_Sub", params);
                    } else if (purchases.get(0).getSkus().contains("com.braravia.fio.sub_premium_6_months")) {
                        Bundle params = new Bundle();
                        mFirebaseAnalytics.logEvent("App_6_Months_Sub", params);
                    } else if (purchases.get(0).getSkus().contains("com.braravia.fio.sub_premium_12_months")) {
                        Bundle params = new Bundle();
                        mFirebaseAnalytics.logEvent("App_12_Months_Sub", params);
                    }
                }
            }

        });
    }
}
