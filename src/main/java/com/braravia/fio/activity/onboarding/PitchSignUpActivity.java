/*
 * Drives the onboarding paywall in two steps: the user first picks one of up to three recommended
 * programs, then picks a subscription plan and starts a store purchase. `setupRecommendedWorkouts`
 * loads the programs and reveals the second step once one is chosen, or if loading fails.
 * `onSelectSubscriptionPlan` arms the action card, and `onActionCardClicked` launches billing. The
 * purchase result comes back through the store listener registered in `setupBilling`. After a
 * validated purchase, `updateFollowProgram` follows the chosen program, and `goToNextPage` returns
 * result 1100 and refreshes the profile. `selectedProgramItemIndex` and `programList` carry the
 * program choice from the first step to the follow call.
 */
package com.braravia.fio.activity.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.adapter.PitchRecommendedWorkoutsAdapter;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.helper.StoreClient;
import com.braravia.fio.model.SubscriptionPlan;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.ConverterUtil;
import com.braravia.fio.widgets.ActionCardView;
import com.braravia.fio.widgets.PremiumPlanCardsWidget;
import com.android.billingclient.api.BillingClient;
import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import timber.log.Timber;

public class PitchSignUpActivity extends BaseActivity {
    private RelativeLayout mRootView;
    private StickyScrollView mScrollView;
    private RecyclerView mRecommendedWorkoutsRv;
    private PremiumPlanCardsWidget mPremiumPlanCardsWidget;
    private ImageView mStepOneImg;
    private TextView mStepOneTv;
    private ImageView mStepTwoImg;
    private TextView mStepTwoTv;
    private LinearLayout mStepTwoWholeLl;
    private ImageView mUnavailableBgImg;
    private ImageView mUnavailableBgImg2;
    private LinearLayout pitchActionAreaLl;
    private ActionCardView mActionCard;
    private Space mPitchBottom;
    /**
     * Stays null until the plan widget reports a plan; `onActionCardClicked` branches on it to
     * either scroll to the plan section or start billing.
     */
    private SubscriptionPlan mSelectedSubscriptionPlan;
    private PitchRecommendedWorkoutsAdapter adapter;
    /**
     * A value of -1 means no program has been picked. `updateFollowProgram` skips the follow
     * request for it, and for any index outside `programList`.
     */
    private int selectedProgramItemIndex = -1;

    private FirebaseAnalytics mFirebaseAnalytics;
    private TextView mSkipView;
    /**
     * Holds at most the first three recommended programs; the adapter and `updateFollowProgram`
     * read positions from this list.
     */
    private ArrayList<Program> programList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pitch_sign_up);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mRootView = findViewById(R.id.rl_content);
        mScrollView = findViewById(R.id.pitch_sticky_scroll_view);
        mRecommendedWorkoutsRv = findViewById(R.id.rv_pitch_recommended_workouts);
        mPremiumPlanCardsWidget = findViewById(R.id.pitch_sign_up_premium_plan_cards_widget);
        mStepOneImg = findViewById(R.id.img_pitch_step_one);
        mStepOneTv = findViewById(R.id.tv_pitch_step_one);
        mStepTwoImg = findViewById(R.id.img_pitch_step_two);
        mStepTwoTv = findViewById(R.id.tv_pitch_step_two);
        mStepTwoWholeLl = findViewById(R.id.ll_step_two);
        mUnavailableBgImg = findViewById(R.id.img_pitch_unavailable_bg);
        mUnavailableBgImg2 = findViewById(R.id.img_pitch_unavailable_bg_2);
        pitchActionAreaLl = findViewById(R.id.ll_pitch_action_area);
        mActionCard = findViewById(R.id.pitch_sign_up_action_card);
        mSkipView = findViewById(R.id.tv_pitch_sign_up_skip_subscription);
        mPitchBottom = findViewById(R.id.sp_pitch_bottom);

        mPremiumPlanCardsWidget.setListener(this::onSelectSubscriptionPlan);
        // The card starts deactivated and is activated only when `onSelectSubscriptionPlan`
        // receives a non-null plan.
        mActionCard.setActivated(false);
        mActionCard.setOnClickListener(v -> onActionCardClicked());
        // Skipping finishes without calling `setResult`, so the caller gets Android's default
        // canceled result rather than 1100 or 1101.
        mSkipView.setOnClickListener(v -> finish());

        setupRecommendedWorkouts();
        setupBilling();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the store listener that `setupBilling` registered, so purchase updates no
        // longer reach this finished activity.
        destroyStoreListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setupRecommendedWorkouts() {
        // The dialog is hidden in both the success and the error callback.
        showLoadingDialog();

        programList = new ArrayList<>();

        ApiInterface apiV2 = ApiClient.getClient().create(ApiInterface.class);
        Disposable d = apiV2.getUserRecommendedProgram(SessionSingleton.instance().getBearerToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                    hideLoadingDialog();
                    ArrayList<Program> responseList = response.getProgramList();
                    // Keeps only the first three programs. For example, a response with five
                    // programs leaves positions 0 to 2 here, while a response with two programs is
                    // used as is.
                    if (responseList.size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            programList.add(responseList.get(i));
                        }
                    } else {
                        // This branch replaces the empty list with the response's own list rather
                        // than copying into it.
                        programList = response.getProgramList();
                    }
                    // Choosing a card records its position for the follow call after purchase and
                    // unlocks the subscription step.
                    adapter = new PitchRecommendedWorkoutsAdapter(programList, index -> {
                        selectedProgramItemIndex = index;
                        enableSecondSection();
                    });
                    RecyclerView.LayoutManager mLayoutManager;
                    mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    mRecommendedWorkoutsRv.setLayoutManager(mLayoutManager);
                    mRecommendedWorkoutsRv.setAdapter(adapter);

                },
                throwable -> {
                    hideLoadingDialog();
                    Timber.e(throwable, "setupRecommendedWorkouts: request failed");
                    // A failed load still unlocks the second step, so the user can subscribe
                    // without a program. The index stays -1, and the follow request is later
                    // skipped.
                    enableSecondSection();
                }
            );

        // The subscription is kept in the shared `compositeDisposable` alongside the later follow
        // request.
        compositeDisposable.add(d);
    }

    /**
     * Marks step one as done by swapping its text for its image. It also shows the step-two text,
     * removes both unavailable backgrounds, and reveals the action area and bottom spacer. It is
     * reached either from a program selection or from a failed program load.
     */
    private void enableSecondSection() {
        mStepOneImg.setVisibility(View.VISIBLE);
        mStepOneTv.setVisibility(View.INVISIBLE);
        mStepTwoImg.setVisibility(View.INVISIBLE);
        mStepTwoTv.setVisibility(View.VISIBLE);
        mUnavailableBgImg.setVisibility(View.GONE);
        mUnavailableBgImg2.setVisibility(View.GONE);
        pitchActionAreaLl.setVisibility(View.VISIBLE);
        mPitchBottom.setVisibility(View.VISIBLE);
    }

    private void setupBilling() {
        setupStoreListener(
                (billingResult, purchase) -> {
                    // Any non-OK billing response, including a user cancel, is only logged and
                    // leaves the screen open.
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        Timber.e(
                                "onPurchaseUpdated: errorResponse code %s",
                                billingResult
                        );
                        return;
                    }

                    // Only the first purchase in the list is validated and inspected.
                    if (purchase != null) {

                        validateSubscription(
                                purchase.get(0),
                                true,
                                new BaseActivity.SubscriptionValidationCallback() {
                                    @Override
                                    public void finishValidation() {
                                        Log.i("fdf", purchase.get(0).getSkus().get(0));
                                        // One analytics event is logged per matching subscription
                                        // SKU of the first purchase; a SKU matching none of the
                                        // three sends no event.
                                        if (purchase.get(0).getSkus().contains("com.braravia.fio.sub_premium_3_months")){
                                            Bundle bundle = new Bundle();
                                            mFirebaseAnalytics.logEvent("App_3_Months_Sub", bundle);
                                        }else if (purchase.get(0).getSkus().contains("com.braravia.fio.sub_premium_6_months")){
                                            Bundle bundle = new Bundle();
                                            mFirebaseAnalytics.logEvent("App_6_Months_Sub", bundle);
                                        }else if (purchase.get(0).getSkus().contains("com.braravia.fio.sub_premium_12_months")){
                                            Bundle bundle = new Bundle();
                                            mFirebaseAnalytics.logEvent("App_12_Months_Sub",bundle);
                                        }
                                        // Following the chosen program happens only after
                                        // validation succeeds, and that path ends in
                                        // `goToNextPage`.
                                        updateFollowProgram();
                                    }

                                    @Override
                                    public void failedValidation() {
                                        // A failed validation closes the screen with result 1101,
                                        // skipping the follow request and the profile refresh.
                                        setResult(1101);
                                        finish();
                                    }
                                }
                        );
                    }
                }
        );
    }

    private void updateFollowProgram() {
        // The check covers both "nothing chosen" (-1) and a list shorter than the stored index.
        // Either case goes straight to `goToNextPage`.
        if (selectedProgramItemIndex >= 0 && selectedProgramItemIndex < programList.size()) {
            Program selectedProgram = programList.get(selectedProgramItemIndex);
            ApiInterface apiV1_1 = ApiClient.getClient("1.1").create(ApiInterface.class);
            showLoadingDialog();
            String token = SessionSingleton.instance().getBearerToken();
            // `zip` emits once both the follow request and the followed-programs source have
            // emitted. Only the follow response is passed on; the followed-programs value is
            // discarded.
            Disposable d = Observable.zip(
                    apiV1_1.programFollow(token, selectedProgram.getId()),
                    SessionSingleton.instance().getFollowedPrograms$(),
                    (response, follwedPrograms) -> response
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                hideLoadingDialog();
                                goToNextPage();
                            },
                            error -> {
                                hideLoadingDialog();
                                error.printStackTrace();
                                goToNextPage();
                            }
                    );

            compositeDisposable.add(d);
        } else {
            goToNextPage();
        }
    }

    private void goToNextPage() {
        // Result 1100 is returned on every path that follows a validated purchase, whether or not
        // a program was followed.
        setResult(1100);
        SessionSingleton.instance().refreshUserProfile(this);
        // The local broadcast lets receivers in this app react to the profile change without being
        // referenced here.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("profile_changed"));

        finish();
    }

    /**
     * A null plan only deactivates the card. A non-null plan marks step two as done and activates
     * the card, so the next click goes to billing.
     */
    private void onSelectSubscriptionPlan(SubscriptionPlan plan) {
        mSelectedSubscriptionPlan = plan;
        if (plan == null) {
            mActionCard.setActivated(false);
        } else {
            mStepTwoImg.setVisibility(View.VISIBLE);
            mStepTwoTv.setVisibility(View.INVISIBLE);
            mActionCard.setActivated(true);

            if (mSelectedSubscriptionPlan.getSkuDetails().getSku().equals("com.braravia.fio.sub_premium_3_months")) {

            } else if (mSelectedSubscriptionPlan.getSkuDetails().getSku().equals("com.braravia.fio.sub_premium_6_months")) {

            } else if (mSelectedSubscriptionPlan.getSkuDetails().getSku().equals("com.braravia.fio.sub_premium_12_months")) {

            }
        }
    }

    private void onActionCardClicked() {
        // Without a plan, the click scrolls the plan section into view instead of buying.
        if (mSelectedSubscriptionPlan == null) {
            Timber.e("onActionCardClicked: null subscription plan");
            // Posting defers the scroll to the scroll view's message queue, so it uses laid-out
            // positions.
            mScrollView.post(() -> {
                // `getTop` is relative to the section's parent, so the grandparent's top is added
                // to reach scroll-content coordinates, and 8dp is subtracted as a margin. For
                // example, a top of 300 plus a content top of 1200 gives 1500, minus 16px at
                // density 2 gives 1484.
                int topOffset = mStepTwoWholeLl.getTop();
                View contentView = (View) mStepTwoWholeLl.getParent().getParent();
                if (contentView != null) {
                    topOffset += contentView.getTop();
                }
                topOffset -= ConverterUtil.dpToIntPixels(this, 8);
                mScrollView.smoothScrollTo(0, topOffset);
            });
        } else {
            // The purchase outcome is not returned here; it arrives later in the store listener
            // set up in `setupBilling`.
            StoreClient.get(this).launchBillingFlow(this, mSelectedSubscriptionPlan);
        }
    }
}
