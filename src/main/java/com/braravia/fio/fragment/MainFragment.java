/*
 * Drives the home screen by inflating a view binding and wiring up a collapsing banner, a floating
 * action card, horizontal card widgets and an image-and-testimonial section, then filling them
 * from asynchronous network calls. onViewCreated connects billing, looks up views, installs
 * listeners in initComponents and starts loadRequests. onResume records the action card's resting
 * positions, checks the profile and asks again for the activated program. requestBanner stores the
 * program, workout, recipe and mind that the banner click handlers read later. It also arms a
 * timer that fetches the banner again after the workout ends, and then chains into requestFioLife.
 * requestActivatedProgram combines three streams, may start or complete a rest day, and shows
 * exactly one of two program cards, while two Timers and a self-reposting Handler drive the
 * autoscrolling.
 */
package com.braravia.fio.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.braravia.fio.MainActivity;
import com.braravia.fio.R;
import com.braravia.fio.TodayChallengeActivity;
import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.activity.body.ClassIndexActivity;
import com.braravia.fio.activity.challenge.ChallengeVideoRecordActivity;
import com.braravia.fio.activity.mind.ArticleDetailActivity;
import com.braravia.fio.activity.mind.ArticlesIndexActivity;
import com.braravia.fio.activity.nutrition.RecipesIndexActivity;
import com.braravia.fio.activity.onboarding.EmailActivity;
import com.braravia.fio.adapter.BaseCardItemsAdapter;
import com.braravia.fio.adapter.FioLifeBigImageAdapter;
import com.braravia.fio.adapter.FioLifeTestimonyAdapter;
import com.braravia.fio.adapter.PreviousLiveClassAdapter;
import com.braravia.fio.databinding.FragmentMainBinding;
import com.braravia.fio.helper.DateTimeUtil;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.model.BannerManager;
import com.braravia.fio.model.FioLifeImage;
import com.braravia.fio.model.FioLifeTestimony;
import com.braravia.fio.retrofit.model.Article;
import com.braravia.fio.retrofit.model.Challenge;
import com.braravia.fio.retrofit.model.FollowedProgram;
import com.braravia.fio.retrofit.model.LiveStream;
import com.braravia.fio.retrofit.model.Mind;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.retrofit.model.ProgramWorkout;
import com.braravia.fio.retrofit.model.Recipe;
import com.braravia.fio.retrofit.request.ProgramWorkoutCompleteRequest;
import com.braravia.fio.retrofit.request.ProgramWorkoutStartRequest;
import com.braravia.fio.retrofit.response.ChallengeResponse;
import com.braravia.fio.retrofit.response.GetActivatedProgramResponse;
import com.braravia.fio.retrofit.response.GetBannerResponse;
import com.braravia.fio.retrofit.response.GetPaginatedArticleResponse;
import com.braravia.fio.retrofit.response.GetPaginatedRecipeResponse;
import com.braravia.fio.retrofit.response.GetProfileResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.AlertUtil;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.util.NavigationUtil;
import com.braravia.fio.util.ProgramUtil;
import com.braravia.fio.widgets.CountdownTextView;
import com.braravia.fio.widgets.CustomViewPager;
import com.braravia.fio.widgets.HorizontalCardRecyclerWidget;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Nearly all screen state lives in fields that asynchronous callbacks fill in. Until the banner
 * response arrives, mProgram, mProgramWorkout, mBannerRecipe and mBannerMind are null, and the
 * guarded click handlers do nothing for those cases.
 */
public class MainFragment extends BaseFragment {
    public static final String TAG = "MainFragment";

    /**
     * These constants hold resource ids, not pixel sizes or drawables. createIndicatorView and the
     * page listener resolve them through the fragment's resources each time an indicator dot is
     * built or updated.
     */
    private static final int INDICATOR_ACTIVE_DRAWABLE = R.drawable.indicator_fio_life_dot_selected;
    private static final int INDICATOR_INACTIVE_DRAWABLE = R.drawable.indicator_fio_life_dot_deselected;
    private static final int INDICATOR_WIDTH = R.dimen.indicator_width;
    private static final int INDICATOR_HEIGHT = R.dimen.indicator_height;
    private static final int INDICATOR_MARGIN_LEFT = R.dimen.indicator_left_right_margin;
    private static final int INDICATOR_MARGIN_TOP = R.dimen.indicator_top_bottom_margin;
    private static final int INDICATOR_MARGIN_RIGHT = R.dimen.indicator_left_right_margin;
    private static final int INDICATOR_MARGIN_BOTTOM = R.dimen.indicator_top_bottom_margin;

    /**
     * The overlay alpha ranges over 0..255. The end value 110 equals the start value 10 plus the
     * 100 that a fully collapsed bar adds in the offset listener.
     */
    protected static final int OVERLAY_END_ALPHA = 110;
    protected static final int OVERLAY_START_ALPHA = 10;

    /**
     * Set only when the bar reaches full collapse, so that the next offset change away from
     * collapse knows it must hide the toolbar title again.
     */
    private boolean isAppBarCollapsed = false;
    /**
     * The value -1 marks the range as not yet known. The first offset callback captures
     * getTotalScrollRange once, and later callbacks reuse it without measuring again.
     */
    private int scrollRange = -1;

    private FragmentMainBinding binding;

    private View mActionView;
    private View mActionCardShadow;
    /**
     * Resting Y positions of the action card and its shadow, captured after layout in onResume. A
     * value of 0 means not yet captured, and while it is 0 the offset listener leaves the view
     * where layout placed it.
     */
    private float mActionViewOriY;
    private float mActionCardShadowOriY;

    private ImageButton mArrowImageButton;

    private View mBannerOverlayView;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private ImageView mFioLogo;
    private LinearLayout mUpcomingLiveStreamDescriptionContainer;

    /**
     * Mind item from the latest banner response, opened by the collapsing toolbar click when the
     * banner shows type 2.
     */
    private Mind mBannerMind;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private HorizontalCardRecyclerWidget mArticlesRecyclerWidget;

    private HorizontalCardRecyclerWidget mRecipesRecyclerWidget;
    private HorizontalCardRecyclerWidget mPreviousClassesRecyclerWidget;

    private AppBarLayout mAppBar;
    private TextView mToolbarTitle;

    private TextView mTodayChallengeDescription;
    private TextView mTodayChallengeTitle;
    private ImageView mTodayChallengeImage;
    private CountdownTextView mTodayChallengeCountdown;

    // Live Stream
    private List<LiveStream> mPreviousLiveStreams = new ArrayList<>();

    /**
     * Built once in the constructor with the "1.1" client. It serves requestStartWorkout,
     * getActivatedProgram and programComplete, while most other requests build a fresh client
     * through getClient() with no argument.
     */
    private ApiInterface api;

    /**
     * Program and workout from the latest banner response. requestBanner attaches the workout to
     * the program as its global workout, and goToProgramOrWorkout depends on that link.
     */
    private Program mProgram;
    private FollowedProgram mFollowedProgram;
    /**
     * Filled only when the billing query returns details whose SKU string matches the one
     * requested in onBillingSetupFinished.
     */
    private SkuDetails mSkuDetails;

    private ProgramWorkout mProgramWorkout;

    private LinearLayout fioLifeWholeLl;
    private RecyclerView fioLifeBigImgRv;
    private CustomViewPager fioLifeTestimonyVp;
    private LinearLayout fioLifeTestimonyIndicator;
    private LinearLayout fioLifeShowUs;
    private FioLifeBigImageAdapter fioLifeBigImageAdapter;
    private FioLifeTestimonyAdapter fioLifeTestimonyAdapter;
    private ArrayList<FioLifeImage> fioLifeImages;
    private ArrayList<FioLifeTestimony> fioLifeTestimonies;
    private Timer testimonyAutoScrollTimer;
    /**
     * Next page index that the testimony timer will select. testimonyAutoScroll resets it to 0
     * each time it starts a new timer.
     */
    private int currentPage;
    /**
     * One dot per testimony, kept in pager order so that index i matches page i in onPageSelected.
     */
    private ArrayList<ImageView> indicatorViewList = new ArrayList<>();

    private Button testButton;

    /**
     * Fires once after the banner workout has ended, to fetch the banner again.
     * setProgramWorkoutOverTimer replaces it and onDestroy cancels it.
     */
    private Timer mUpcomingClassEndTimer;

    /**
     * Latest challenge stored by requestTodayChallenge. The challenge layout click opens a screen
     * only while this is non-null.
     */
    private Challenge todayChallenge;


    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Decides which banner content is currently animating. Both click handlers treat type 0 as
     * program, 1 as nutrition and 2 as mind.
     */
    private BannerManager mBannerManager;

    private BillingClient mBillingClient;
    private Recipe mBannerRecipe;

    /**
     * The client is created at construction time, before any view exists, so the field is ready
     * for every later request, including those made from onResume.
     */
    public MainFragment() {
        // Required empty public constructor
        api = ApiClient.getClient("1.1").create(ApiInterface.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container because the fragment manager attaches the
        // returned root itself. onDestroyView sets the binding back to null.
        binding = FragmentMainBinding.inflate(inflater, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        return binding.getRoot();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tapping the call-to-action card opens the getting-started flow. requestActivatedProgram
        // shows this card only when no activated program comes back, or when that request fails.
        binding.bscwMain.setOnClickListener(v -> NavigationUtil.routeToGettingStartedActivity(getContext()));

        // The purchase listener handles only an OK result with a non-empty list. It acknowledges
        // only the last purchase in the list, and only when its state is PURCHASED, so pending
        // purchases (allowed by enablePendingPurchases) are left unacknowledged here.
        mBillingClient = BillingClient
                .newBuilder(view.getContext())
                .setListener((billingResult, purchases) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Log.d(TAG, "onPurchasesUpdated: OK");
                        if (purchases != null && purchases.size() > 0) {
                            // With three purchases in the list, size() - 1 = 2, so only the third
                            // entry is considered.
                            Purchase purchase = purchases.get(purchases.size() - 1); //Get last item on purchases list
                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .build();
                            AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult1 -> {
                                Log.d(TAG, "Purchase Acknowledged");
                            };
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                // Acknowledge the purchase
                                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                            }
                        }
                    }
                })
                .enablePendingPurchases()
                .build();


        // The connection opens asynchronously, and the SKU details query runs only inside the
        // callback after setup reports OK, because querying before that point has no connected
        // service.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d(TAG, "onBillingSetupFinished:");
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "onBillingSetupFinished: Response OK");
                    // A one-element list asking for the subscription type, so the response holds
                    // at most details for that single SKU.
                    List<String> skuList = new ArrayList<>();
                    skuList.add("com.braravia.fio.sub_premium_3_months");
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                    mBillingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult,
                                                                 List<SkuDetails> skuDetailsList) {
                                    // Process the result.
                                    Log.d(TAG, "onSkuDetailsResponse: " + billingResult.getResponseCode() + skuDetailsList);
                                    // A non-OK code or a null list leaves mSkuDetails unchanged.
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                                        for (SkuDetails details : skuDetailsList) {
                                            Log.d(TAG, "onSkuDetailsResponse: " + details);
                                            String skuString = details.getSku();
                                            String positionText = details.getPrice();

                                            if ("com.braravia.fio.sub_premium_3_months".equals(skuString)) {
                                                mSkuDetails = details;
                                            }

                                        }
                                    }
                                }
                            });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logs the disconnection. Nothing here reconnects, so mSkuDetails keeps
                // whatever value it last received.
                Log.d(TAG, "onBillingSetupFinished: Disconnected");
            }
        });

        mBannerOverlayView = view.findViewById(R.id.banner_overlay_view);

        mActionCardShadow = view.findViewById(R.id.rl_action_card_shadow);

        // The manager is built over the fragment's root view, so it can find and animate the
        // banner views that live under it.
        mBannerManager = new BannerManager(getView());

        mActionView = view.findViewById(R.id.main_action_card);
        mArrowImageButton = view.findViewById(R.id.ib_main_action_card);

        // Clips the card's children to the card's outline, so content follows the background's
        // shape instead of overflowing its corners.
        mActionView.setClipToOutline(true);

        // Routes by the banner type currently animating. Type 0 needs a loaded mProgram, type 1
        // works only when the host is MainActivity, and type 2 always opens the mind browser.
        mActionView.setOnClickListener(v -> {
            int currentAnimatingType = mBannerManager.getCurrentAnimatingType();
            Timber.d("onclick action  %d", currentAnimatingType);
            switch (currentAnimatingType) {
                case 0:
                    if (mProgram != null) {
                        goToProgramOrWorkout();
                    }
                    break;

                case 1:
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).goToNutritientRecipes();
                    }
                    break;

                case 2:
                    NavigationUtil.routeToBrowseMind(getContext(), false);
                    break;
            }
        });

        mUpcomingLiveStreamDescriptionContainer = view.findViewById(R.id.main_live_view_descriptions);
        mFioLogo = view.findViewById(R.id.main_fio_logo);
        mCollapsingToolbarLayout = view.findViewById(R.id.main_collapsing);
        // A single space keeps the collapsing layout from drawing a real title. The offset
        // listener shows mToolbarTitle instead once the bar is fully collapsed.
        mCollapsingToolbarLayout.setTitle(" ");
        mAppBar = view.findViewById(R.id.main_appbar);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mToolbarTitle = view.findViewById(R.id.tv_main_toolbar_title);

        LinearLayout layout = view.findViewById(R.id.today_challenge_layout);
        // The challenge is passed to the next screen as a Gson JSON string under the activity's
        // extra key, since an Intent extra cannot carry the plain object.
        layout.setOnClickListener(v -> {
            if (todayChallenge != null) {
                Intent intent = new Intent(getActivity(), TodayChallengeActivity.class);
                String result = new Gson().toJson(todayChallenge);
                intent.putExtra(TodayChallengeActivity.EXTRA_TODAY_CHALLENGE, result);
                startActivity(intent);
            }
        });

        mTodayChallengeDescription = view.findViewById(R.id.today_challenge_layout_description);
        mTodayChallengeTitle = view.findViewById(R.id.today_challenge_layout_title);
        mTodayChallengeImage = view.findViewById(R.id.today_challenge_layout_image);
        mTodayChallengeCountdown = view.findViewById(R.id.today_challenge_layout_countdown);
        // Pull-to-refresh starts disabled. The offset listener turns it on only while the app bar
        // sits fully expanded at offset 0.
        mSwipeRefreshLayout.setEnabled(false);

        mPreviousClassesRecyclerWidget = view.findViewById(R.id.main_previous_classes_recycler_widget);
        mPreviousClassesRecyclerWidget.setTitle(getString(R.string.previous_workouts));
        // Each widget's secondary action opens the matching full index screen: classes here, then
        // articles and recipes below.
        mPreviousClassesRecyclerWidget.setSubActionClickedListener(() -> {
            Intent intent = new Intent(getContext(), ClassIndexActivity.class);
            startActivity(intent);
        });

        mArticlesRecyclerWidget = view.findViewById(R.id.main_articles_recycler_widget);
        mArticlesRecyclerWidget.setTitle(getString(R.string.main_fitness_tips));
        mArticlesRecyclerWidget.setSubActionClickedListener(() -> {
            Intent intent = new Intent(getContext(), ArticlesIndexActivity.class);
            startActivity(intent);
        });

        mRecipesRecyclerWidget = view.findViewById(R.id.main_recipes_recycler_widget);
        mRecipesRecyclerWidget.setTitle(getString(R.string.main_eat_well_live_well));
        mRecipesRecyclerWidget.setSubActionClickedListener(() -> {
            Intent intent = new Intent(getContext(), RecipesIndexActivity.class);
            startActivity(intent);
        });

        fioLifeWholeLl = view.findViewById(R.id.home_fio_life_ll);
        fioLifeBigImgRv = view.findViewById(R.id.fio_life_big_img_rv);
        fioLifeTestimonyVp = view.findViewById(R.id.fio_life_testimony_vp);
        fioLifeTestimonyIndicator = view.findViewById(R.id.fio_life_vp_indicator_ll);
        fioLifeShowUs = view.findViewById(R.id.fio_life_show_us_ll);

        // All content widgets start hidden. loadRecipes reveals the recipes widget, and
        // requestActivatedProgram chooses which of ppcwMain and bscwMain to show.
        mRecipesRecyclerWidget.setVisibility(View.GONE);
        mArticlesRecyclerWidget.setVisibility(View.GONE);
        mPreviousClassesRecyclerWidget.setVisibility(View.GONE);

        binding.ppcwMain.setVisibility(View.GONE);
        binding.bscwMain.setVisibility(View.GONE);

        // Prompt main section
        binding.bscwMain.setTitle(getString(R.string.home_program_cta_title));
        binding.bscwMain.setSubtitle(getString(R.string.home_program_cta_subtitle));
        binding.bscwMain.setDescription(getString(R.string.home_program_cta_description));

        // Listeners are installed before the first requests go out, so responses land on views
        // that are already wired. onResume also calls requestActivatedProgram, which means both
        // paths make that request on first display.
        initComponents();
        loadRequests();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the billing service connection along with the view. The next onViewCreated
        // builds a new client and connects again.
        mBillingClient.endConnection();
        binding = null;
    }

    @Override
    public void onStop() {
        Timber.d("onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Timber.d("onDestroy");
        // The timers are cancelled here rather than in onDestroyView, so they can still tick
        // between the two. Their tasks check getActivity and the fragment state before touching
        // views.
        if (mUpcomingClassEndTimer != null) {
            mUpcomingClassEndTimer.cancel();
            mUpcomingClassEndTimer = null;
        }
        if (testimonyAutoScrollTimer != null) {
            testimonyAutoScrollTimer.cancel();
            testimonyAutoScrollTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posting defers the read until after the next layout pass, when getY returns the laid-out
        // position. The 0 check means the positions are captured once, unless a later read happens
        // to be 0.
        if (mActionViewOriY == 0) {
            mActionView.post(() -> mActionViewOriY = mActionView.getY());
        }
        if (mActionCardShadowOriY == 0) {
            mActionCardShadow.post(() -> mActionCardShadowOriY = mActionCardShadow.getY());
        }

        // Runs on every resume, so an invalid session is caught and the program card is refreshed
        // whenever the user returns.
        checkProfile();
        requestActivatedProgram();
    }

    /**
     * Returns true when any of these holds: the fragment is not visible, detached, removing or
     * hidden. A fragment that is added but not yet visible therefore also counts as detached, and
     * callbacks bail out.
     */
    private boolean checkIfFragmentIsDetached() {
        return !(isVisible() && !isDetached() && !isRemoving() && !isHidden());
    }

    /**
     * Requires mProgram to carry a global workout, which requestBanner attaches. A program that is
     * not followed opens program detail. A followed program the user may access opens the workout,
     * unless the workout is locked, the user is not a subscriber and the day is past 7. For
     * example, a locked day 5 still opens, but a locked day 9 shows the dialog. Users without
     * access go to email sign-in if they are guests, and see the locked dialog otherwise.
     */
    private void goToProgramOrWorkout() {
        if (ProgramUtil.isProgramFollowed(mProgram)) {
            if (GeneralUtil.isUserAbleToAccessProgram(mProgram)) {
                ProgramWorkout programWorkout = mProgram.getGlobalProgramWorkout();
                if (programWorkout.isLocked() && !SessionSingleton.instance().isActiveSubscriber() && programWorkout.getDay() > 7) {
                    showPremiumContentLockedDialog();
                } else if (programWorkout.getWorkout() != null) {
                    NavigationUtil.routeToProgramWorkoutDetailActivity(getActivity(), mProgram, programWorkout);
                }
            } else {
                if (SessionSingleton.instance().isGuestUser()) {
                    Intent intent = new Intent(getActivity(), EmailActivity.class);
                    startActivity(intent);
                } else {
                    showPremiumContentLockedDialog();
                }
            }
        } else {
            NavigationUtil.routeToProgramDetailActivity(getContext(), mProgram);
        }
    }

    /**
     * Uses a fresh default client with the session bearer token. Only HTTP 400 is treated as an
     * invalid session, other error codes are ignored, and a network failure shows the generic
     * error prompt.
     */
    private void checkProfile() {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<GetProfileResponse> getProfileResponseCall = api.getProfile(SessionSingleton.instance().getBearerToken());
        getProfileResponseCall.enqueue(new Callback<GetProfileResponse>() {
            @Override
            public void onResponse(Call<GetProfileResponse> call, Response<GetProfileResponse> response) {
                if (response.code() == 400) {
                    promptSessionInvalid();
                }
            }

            @Override
            public void onFailure(Call<GetProfileResponse> call, Throwable t) {
                t.printStackTrace();
                promptError();
            }
        });
    }



    private void initComponents() {
        // Pull-to-refresh reruns the banner and activated-program requests. requestBanner sets the
        // spinner on and clears it when its response or error arrives.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRequests();
            }
        });

        // Opens the banner's content by type. The program case needs the program, the workout and
        // its workout payload all non-null, the recipe case goes through the lock check in
        // startActivityNutritionDetail, and an unknown type only logs.
        mCollapsingToolbarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mBannerManager.getCurrentAnimatingType()) {
                    case 0:
                        if (mProgram != null && mProgramWorkout != null && mProgramWorkout.getWorkout() != null) {
                            if (mProgramWorkout.isRestDay()) {

                            } else if (mProgramWorkout.isHappeningLater()) {

                            } else {

                            }

                            goToProgramOrWorkout();
                        }
                        break;

                    case 1:
                        if (mBannerRecipe != null) {
                            startActivityNutritionDetail(mBannerRecipe);
                        }
                        break;

                    case 2:
                        if (mBannerMind != null) {
                            int mindTypeId = mBannerMind.getMindTypeId();
                            NavigationUtil.routeToMindDetail(getContext(), mBannerMind, false);
                        }
                        break;

                    default:
                        Log.e(TAG, "onClick: Unhandled animate type");
                }
            }
        });

        // verticalOffset runs from 0 when the bar is fully expanded down to minus the total scroll
        // range when it is fully collapsed. Every visual effect below is derived from that one
        // value.
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }

                // The card and its shadow sit outside the app bar, so they are moved by the same
                // offset to track it. For example, a resting Y of 600 with an offset of -200
                // places the card at 400.
                if (mActionViewOriY != 0) {
                    mActionView.setY(mActionViewOriY + verticalOffset);
                }

                if (mActionCardShadowOriY != 0) {
                    mActionCardShadow.setY(mActionCardShadowOriY + verticalOffset);
                }

                // The title appears exactly at full collapse. With a range of 300 and an offset of
                // -300 the sum is 0, so the title is shown and the collapsed flag is set. Any
                // other offset hides it.
                if (scrollRange + verticalOffset == 0) {
                    mToolbarTitle.setVisibility(View.VISIBLE);
                    isAppBarCollapsed = true;
                } else if (isAppBarCollapsed) {
                    mToolbarTitle.setVisibility(View.GONE);
                    isAppBarCollapsed = false;
                } else {
                    mToolbarTitle.setVisibility(View.GONE);
                }

                // Refresh is allowed only when the bar is fully expanded, so a downward drag while
                // the bar is collapsing scrolls the bar instead of starting a refresh.
                if (verticalOffset == 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }

                // Fades linearly with collapse: an offset of -150 out of 300 gives an alpha of
                // 0.5, and full collapse gives 0.
                mUpcomingLiveStreamDescriptionContainer.setAlpha(
                        1F - Math.abs((float) verticalOffset / (float) appBarLayout.getTotalScrollRange())
                );

                mFioLogo.setAlpha(
                        1F - Math.abs((float) verticalOffset / (float) appBarLayout.getTotalScrollRange())
                );

                // The collapse fraction is turned into a percentage and shifted by the start
                // alpha. For example, -150 of 300 gives round(50) + 10 = 60, so the value ranges
                // from 10 to 110. That is at most about 43% opacity out of 255.
                int percentage = Math.round(
                        Math.abs((float) verticalOffset / (float) appBarLayout.getTotalScrollRange())* 100
                ) + OVERLAY_START_ALPHA;

                if (percentage < 255 && percentage > 0) {
                    int overlayColors =  ColorUtils.setAlphaComponent(Color.BLACK, percentage);
                    mBannerOverlayView.setBackgroundColor(overlayColors);
                }
            }
        });
    }

    /**
     * Public so the host or pull-to-refresh can reload the screen. The image-and-testimonial
     * section is not requested here, because requestBanner requests it after a successful
     * response.
     */
    public void loadRequests() {
        requestBanner();
        requestActivatedProgram();
    }



    /**
     * Builds a fresh default client. The view is filled and the field stored only when both the
     * body and its current challenge are non-null, and failures are ignored.
     */
    private void requestTodayChallenge() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ChallengeResponse> challengeResponseCall = apiService.getTodayChallenge();

        challengeResponseCall.enqueue(new Callback<ChallengeResponse>() {
            @Override
            public void onResponse(Call<ChallengeResponse> call, Response<ChallengeResponse> response) {
                ChallengeResponse challengeResponse = response.body();
                if (challengeResponse == null) {
                    Timber.e("challenge is empty");
                    return;
                }

                Challenge todayChallenge = challengeResponse.getCurrentChallenge();
                if (todayChallenge != null) {
                    populateTodayChallengeView(todayChallenge);
                    MainFragment.this.todayChallenge = todayChallenge;
                }
            }

            @Override
            public void onFailure(Call<ChallengeResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Both the swipe spinner and the loading dialog are shown before the request. Both handlers
     * dismiss them first, so a null body or a detached fragment still clears them. The disposable
     * goes into the host's compositeDisposable, which assumes the host is a BaseActivity.
     */
    private void requestBanner() {
        mSwipeRefreshLayout.setRefreshing(true);
         ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        showLoadingDialog();
        Disposable disposable = api.getBanner(DateTimeUtil.getDateTimeString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bannerResponse -> {
                    hideLoadingDialog();
                    mSwipeRefreshLayout.setRefreshing(false);

                    if (bannerResponse == null) {
                        Timber.e("onResponse: bannerResponse null");
                        return;
                    }

                    if (checkIfFragmentIsDetached()) {
                        return;
                    }

                    // The banner program and workout are always overwritten, even with null. Only
                    // when both are present are they linked, stored in SessionSingleton, handed to
                    // the banner manager and used to arm the end timer.
                    mProgramWorkout = bannerResponse.getProgramWorkout();
                    mProgram = bannerResponse.getProgram();
                    if (mProgramWorkout != null && mProgram != null) {
                        mProgram.setGlobal(true);
                        mProgram.setGlobalProgramWorkout(mProgramWorkout);
                        // Store it into Singleton
                        SessionSingleton.instance().setGlobalProgram(mProgram);

                        mBannerManager.setBannerProgramWorkout(mProgram, mProgramWorkout);
                        setProgramWorkoutOverTimer(mProgramWorkout);

                        // behave the globalProgramWorkout arrow button
                        if (mProgramWorkout.getRestDay() != null) {
                            mArrowImageButton.setVisibility(View.INVISIBLE);
                        } else {
                            mArrowImageButton.setVisibility(View.VISIBLE);
                        }
                    }

                    // Replaces the stored live streams. setPreviousLiveClassAdapter binds a new
                    // adapter only when the list is non-null.
                    mPreviousLiveStreams = bannerResponse.getPreviousLiveStreams();
                    setPreviousLiveClassAdapter(mPreviousLiveStreams);

                    // Recipe
                    mBannerRecipe = bannerResponse.getRecipe();
                    if (mBannerRecipe != null) {
                        mBannerManager.setBannerRecipe(mBannerRecipe);
                    }

                    // Mind
                    mBannerMind = bannerResponse.getBannerMind();
                    if (mBannerMind != null) {
                        mBannerManager.setBannerMind(mBannerMind);
                    }

                    // The image-and-testimonial section is requested only after a non-null banner
                    // response that arrives while the fragment is still attached.
                    requestFioLife();
                }, throwable -> {
                    hideLoadingDialog();
                    mSwipeRefreshLayout.setRefreshing(false);
                    throwable.printStackTrace();
                    Timber.e("onFailure: getBannerResponseCall");
                });

        if (getActivity() != null) {
            ((BaseActivity) getActivity()).compositeDisposable.add(disposable);
        }
    }

    /**
     * Always requests page 1 from a fresh default client. A null body is logged and a network
     * failure is ignored.
     */
    private void requestArticles() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetPaginatedArticleResponse> articleResponseCall = apiService.getPaginatedArticle(1);

        articleResponseCall.enqueue(new Callback<GetPaginatedArticleResponse>() {
            @Override
            public void onResponse(Call<GetPaginatedArticleResponse> call, Response<GetPaginatedArticleResponse> response) {
                GetPaginatedArticleResponse paginatedArticleResponse = response.body();
                if (paginatedArticleResponse == null) {
                    Log.e(TAG, "onResponse: null paginatedArticleResponse");
                    return;
                }

                List<Article> articles = paginatedArticleResponse.getArticles();
                loadArticles(articles);
            }

            @Override
            public void onFailure(Call<GetPaginatedArticleResponse> call, Throwable t) {

            }
        });
    }

    /**
     * The list must be non-null because size() is called first. An empty list hides the widget,
     * and otherwise a new adapter replaces the previous one.
     */
    private void loadArticles(List<Article> articles) {
        if (articles.size() == 0) {
            mArticlesRecyclerWidget.setVisibility(View.GONE);
            return;
        }
        BaseCardItemsAdapter adapter = new BaseCardItemsAdapter(articles);
        mArticlesRecyclerWidget.setRecyclerAdapter(adapter);
    }

    /**
     * Same flow as requestArticles but for page 1 of recipes. A null body is logged and a failure
     * is ignored.
     */
    private void requestRecipes() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetPaginatedRecipeResponse> articleResponseCall = apiService.getPaginatedRecipe(1);

        articleResponseCall.enqueue(new Callback<GetPaginatedRecipeResponse>() {
            @Override
            public void onResponse(Call<GetPaginatedRecipeResponse> call, Response<GetPaginatedRecipeResponse> response) {
                GetPaginatedRecipeResponse paginatedArticleResponse = response.body();
                if (paginatedArticleResponse == null) {
                    Log.e(TAG, "onResponse: null paginatedArticleResponse");
                    return;
                }

                List<Recipe> recipes = paginatedArticleResponse.getRecipes();
                loadRecipes(recipes);
            }

            @Override
            public void onFailure(Call<GetPaginatedRecipeResponse> call, Throwable t) {

            }
        });
    }

    /**
     * An empty list hides the widget, and a non-empty one shows it and binds a fresh adapter. The
     * list must not be null.
     */
    private void loadRecipes(List<Recipe> recipes) {
        if (recipes.size() == 0) {
            mRecipesRecyclerWidget.setVisibility(View.GONE);
            return;
        }

        mRecipesRecyclerWidget.setVisibility(View.VISIBLE);
        BaseCardItemsAdapter adapter = new BaseCardItemsAdapter(recipes);
        mRecipesRecyclerWidget.setRecyclerAdapter(adapter);
    }

    /**
     * A null list leaves any previously bound adapter in place.
     */
    private void setPreviousLiveClassAdapter(List<LiveStream> liveStreams) {
        if (liveStreams != null) {
            PreviousLiveClassAdapter adapter = new PreviousLiveClassAdapter(liveStreams);
            mPreviousClassesRecyclerWidget.setRecyclerAdapter(adapter);
        }
    }

    /**
     * Fills the challenge card and starts a countdown for the time left until the challenge's
     * publish end date.
     */
    private void populateTodayChallengeView(Challenge challenge) {
        // Image
        Picasso.get().load(challenge.getImageUrl()).into(mTodayChallengeImage);
        mTodayChallengeTitle.setText(challenge.getTitle());
        mTodayChallengeDescription.setText(challenge.getSubtitle());
        mTodayChallengeCountdown.setPrefix(getResources().getString(R.string.ends_in));

        Date challengeEndDate = challenge.getPublishEndDate();
        Date currentDate = new Date();

        // Milliseconds from now until the end date. For example, an end 90 minutes away gives
        // 5,400,000.
        long difference = challengeEndDate.getTime() - currentDate.getTime();

        mTodayChallengeCountdown.start(difference);
    }


    /**
     * A null recipe is logged and ignored. A locked recipe opens the premium dialog for
     * non-subscribers, and everyone else goes to nutrition detail with the flag set to true.
     */
    private void startActivityNutritionDetail(Recipe recipe) {
        Timber.d("startActivityNutritionDetail");

        if (recipe == null) {
            Log.e(TAG, "startActivityNutritionDetail: null");
            return;
        }

        Timber.d("startActivityNutritionDetail");
        if (recipe.isLocked() && !SessionSingleton.instance().isActiveSubscriber()) {
            showPremiumContentLockedDialog();
        } else {
            NavigationUtil.routeToNutritionDetailActivity(getContext(), recipe, true);
        }
    }

    /**
     * The article travels as a Gson JSON string under the "article" extra key, so the detail
     * screen must read that key.
     */
    private void startActivityArticle(Article article) {
        if (article == null) {
            Log.e(TAG, "startActivityArticle: article is null");
            return;
        }

        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        String itemString = new Gson().toJson(article);
        intent.putExtra("article", itemString);
        startActivity(intent);
    }



    /// This function will set a timer to trigger whenever the globalProgramWorkout is over.
    private void setProgramWorkoutOverTimer(ProgramWorkout pw) {
        if (mUpcomingClassEndTimer != null) {
            mUpcomingClassEndTimer.cancel();
            mUpcomingClassEndTimer = null;
        }

        mUpcomingClassEndTimer = new Timer();

        if (pw.getWorkout() == null) {
            return;
        }

        // Time left until the workout ends. A negative value means the workout has already ended,
        // so nothing is scheduled and no refetch happens.
        long delay = pw.getWorkout().getTimeToEndMillis();

        if (delay < 0) {
            Log.e(TAG, "setLiveClassEndTimer: Negative delay");
            return;
        }

        // Fire 3 seconds after the workout ends
        delay += 3000;

        // TimerTask runs on the Timer's background thread, so the banner request is posted to the
        // UI thread, because requestBanner touches views. It is skipped when the fragment no
        // longer has an activity.
        mUpcomingClassEndTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.d(TAG, "run: liveClassEndAction");
                // Once the workout has ended, refetch the banner
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            requestBanner();
                        }
                    });
                }
            }
        }, delay);
    }

    /**
     * Sends a start request built from the followed program's id and the workout's id. The success
     * value is ignored, and errors are only logged.
     */
    private void requestStartWorkout(FollowedProgram fp, ProgramWorkout pw) {
        Disposable disposable = api.programStart(
                SessionSingleton.instance().getBearerToken(),
                new ProgramWorkoutStartRequest(fp.getId(), pw.getId())
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {

        }, throwable -> {
            throwable.printStackTrace();
            Timber.e("error starting workout");
        });
    }

    /**
     * Skipped entirely when the fragment is detached, hidden or removing.
     */
    private void requestActivatedProgram() {
        if (isDetached() || isHidden() || isRemoving()) {
            return;
        }

        // the ActivatedProgram api doesn't create global ProgramWorkout Object so we added it manually
        io.reactivex.Observable<GetActivatedProgramResponse> observable1 = api.getActivatedProgram(
                SessionSingleton.instance().getBearerToken()
        );

        // A second banner request made only to learn the banner's program and workout, separate
        // from the one in requestBanner.
        io.reactivex.Observable<GetBannerResponse> observable2 = ApiClient.getClient().create(ApiInterface.class)
                .getBanner$(DateTimeUtil.getDateTimeString());

        io.reactivex.Observable<List<FollowedProgram>> observable3 = SessionSingleton.instance().getFollowedPrograms$();

        // zip emits only after all three sources have emitted an item, so the followed-programs
        // stream must emit even though the combiner does not read its value. When the activated
        // program's id equals the banner program's id, the banner workout is attached to it as
        // global. For example, ids 12 and 12 are linked, while 7 and 12 are left untouched.
        Disposable disposable = io.reactivex.Observable.zip(observable2, observable3, observable1, (bannerResponse, followedPrograms, activatedResponse) -> {
            Program g = bannerResponse.getProgram();
            ProgramWorkout gpw = bannerResponse.getProgramWorkout();
            if (gpw != null && activatedResponse != null && activatedResponse.getProgram() != null && activatedResponse.getProgram().getId() == g.getId()) {
                activatedResponse.getProgram().setGlobal(true);
                activatedResponse.getProgram().setGlobalProgramWorkout(gpw);
            }
            return activatedResponse;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(activatedProgramResponse -> {
            // Stops when the fragment reads as detached (see checkIfFragmentIsDetached) or the
            // program card is absent from the binding.
            if (checkIfFragmentIsDetached() || binding.ppcwMain == null) {
                return;
            }
            Program activatedProgram = activatedProgramResponse.getProgram();
            String pr = new Gson().toJson(activatedProgram);
            // The followed program is looked up before the null check, and the rest-day branches
            // below rely on it.
            FollowedProgram fp = ProgramUtil.getFollowedProgram(activatedProgram);
            if (activatedProgram != null) {
                ProgramWorkout pw = ProgramUtil.getNextFollowedProgramWorkout(activatedProgram);
                // Rest-day handling runs only when the banner workout is not completed, the next
                // followed workout exists and it is a rest day. Otherwise the branch only logs.
                if (ProgramUtil.isProgramWorkoutCompleted(mProgramWorkout) || pw == null || pw.getRestDay() == null) {
                    Log.i("Not Rest Day", "Not rest day");
                } else {
                    // is a restDay
                    if (ProgramUtil.isStartTimeNull(pw)) {
                        // request API to update start time
                        requestStartWorkout(fp, pw);
                    } else {
                        // check if there's more than 24H
                        long timeDifference = fp.checkRestDayValidation();
                        // Completion is sent only when checkRestDayValidation returns 24 or more
                        // and the host is still present. For example, 30 completes the rest day,
                        // while 10 does nothing this time.
                        if (timeDifference >= 24 && getActivity() != null) {
                            // time to finally send the request
                            Disposable d = Observable.zip(
                                    api.programComplete(
                                    SessionSingleton.instance().getBearerToken(),
                                    new ProgramWorkoutCompleteRequest(fp.getId(), pw.getId())
                                    ),
                                    SessionSingleton.instance().getFollowedPrograms$(),
                                    (programWorkoutCompleteResponse, followedPrograms1) -> {
                                        return activatedProgramResponse;
                                    }
                            )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(programWorkoutCompleteResponse -> {
                                // once its finish load again
                                SessionSingleton.instance().refreshFollowedPrograms((BaseActivity) getActivity());
                                // After refreshing followed programs in the session, both requests
                                // run again so the cards show the completed day.
                                loadRequests();
                            }, throwable -> {
                                throwable.printStackTrace();
                            });
                            // add to composite
                            ((BaseActivity) getActivity()).compositeDisposable.add(d);
                        }
                    }
                }
                // The card is bound to the activated program. Its click logs a screen_view
                // analytics event with screen name "Body" before opening program detail.
                binding.ppcwMain.setActivatedProgram(activatedProgram);
                binding.ppcwMain.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Body");
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, TAG);
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

                    NavigationUtil.routeToProgramDetailActivity(v.getContext(), activatedProgram);
                });
            }
            // Exactly one of the two cards is visible: ppcwMain when an activated program exists,
            // and bscwMain otherwise and on any error.
            binding.ppcwMain.setVisibility(activatedProgram == null ? View.GONE : View.VISIBLE);
            binding.bscwMain.setVisibility(activatedProgram == null ? View.VISIBLE : View.GONE);
        }, throwable -> {
            throwable.printStackTrace();
            binding.ppcwMain.setVisibility(View.GONE);
            binding.bscwMain.setVisibility(View.VISIBLE);
        });

        if (getActivity() != null) {
            ((BaseActivity) getActivity()).compositeDisposable.add(disposable);
        }
    }

    /**
     * Shows the loading dialog, and both handlers hide it. The section is rebuilt only when the
     * data holds both an image list and a testimonial list that are non-null.
     */
    private void requestFioLife() {
        showLoadingDialog();
        Disposable disposable = ApiClient.getClient().create(ApiInterface.class)
                .getFioLifeContents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fioLifeContentResponse -> {
                    hideLoadingDialog();
                    if (fioLifeContentResponse == null) {
                        return;
                    }

                    if (checkIfFragmentIsDetached()) {
                        return;
                    }

                    if (fioLifeContentResponse.getData().getFioLifeImages() == null || fioLifeContentResponse.getData().getTestimonials() == null) {
                        return;
                    }

                    fioLifeImages = fioLifeContentResponse.getData().getFioLifeImages();
                    fioLifeTestimonies = fioLifeContentResponse.getData().getTestimonials();
                    initFioLife();
                }, throwable -> {
                    hideLoadingDialog();
                    throwable.printStackTrace();
                    Timber.e("onFailure: getFioLifeContents");
                });

        if (getActivity() != null) {
            ((BaseActivity) getActivity()).compositeDisposable.add(disposable);
        }
    }

    /**
     * The first call creates the adapters, touch blocking, scroll looping and timers. Later calls
     * only refresh the data and restart the testimony timer.
     */
    private void initFioLife() {
        if (isDetached() || isHidden() || isRemoving()) {
            return;
        }

        fioLifeWholeLl.setVisibility(View.VISIBLE);

        // Group the images into rows of three; a trailing incomplete group is dropped
        ArrayList<ArrayList<FioLifeImage>> flImageFinalList = new ArrayList<>();
        ArrayList<FioLifeImage> flImageSmallList = new ArrayList<>();
        // Images are grouped by index into runs of three, and a group is added when i % 3 == 2.
        // With 7 images that gives [0,1,2] and [3,4,5], and image 6 is dropped.
        for (int i = 0; i < fioLifeImages.size(); i++) {
            if (i % 3 == 0) {
                flImageSmallList = new ArrayList<>();
            }
            flImageSmallList.add(fioLifeImages.get(i));
            if (i % 3 == 2) {
                flImageFinalList.add(flImageSmallList);
            }
        }

        if (fioLifeBigImageAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            fioLifeBigImageAdapter = new FioLifeBigImageAdapter(getActivity(), flImageFinalList);
            // Intercepting every touch event stops the user from dragging the list, so only
            // imagesAutoScroll moves it.
            fioLifeBigImgRv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener(){
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    return true;
                }
            });
            fioLifeBigImgRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // When the first visible item reaches a nonzero multiple of the group count,
                    // the list jumps back to the start. With 2 groups, reaching position 2 or 4
                    // resets it to 0, which keeps the autoscroll looping.
                    int position = layoutManager.findFirstVisibleItemPosition();
                    if (position != 0 && position % flImageFinalList.size() == 0) {
                        recyclerView.getLayoutManager().scrollToPosition(0);
                    }
                }
            });
            fioLifeBigImgRv.setLayoutManager(layoutManager);
            fioLifeBigImgRv.setAdapter(fioLifeBigImageAdapter);
            imagesAutoScroll();
        } else {
            fioLifeBigImageAdapter.refreshList(flImageFinalList);
        }

        if (fioLifeTestimonyAdapter == null) {
            // Manual paging is turned off, so only the testimony timer changes pages. The
            // indicator dots are created once, here, from the testimony count.
            fioLifeTestimonyAdapter = new FioLifeTestimonyAdapter(getActivity(), fioLifeTestimonies);
            fioLifeTestimonyVp.setAdapter(fioLifeTestimonyAdapter);
            fioLifeTestimonyVp.setPagingEnabled(false);
            createIndicator(fioLifeTestimonies.size());
            testimonyAutoScroll(fioLifeTestimonies.size());
            fioLifeBigImgRv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener(){
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    return true;
                }
            });
            fioLifeTestimonyVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Marks the dot at the selected position active and every other dot inactive.
                    // indicatorViewList must have an entry for every index below the testimony
                    // count.
                    ImageView indicatorView = indicatorViewList.get(position);
                    indicatorView.setImageDrawable(ContextCompat.getDrawable(requireContext(), INDICATOR_ACTIVE_DRAWABLE));

                    for (int i = 0; i < fioLifeTestimonies.size(); i ++) {
                        if (i != position) {
                            ImageView indicatorV = indicatorViewList.get(i);
                            indicatorV.setImageDrawable(ContextCompat.getDrawable(requireContext(), INDICATOR_INACTIVE_DRAWABLE));
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // On refresh the old timer is cancelled and a new one starts from page 0 with the new
            // testimony count.
            fioLifeTestimonyAdapter.refreshList(fioLifeTestimonies);
            testimonyAutoScrollTimer.cancel();
            testimonyAutoScrollTimer = null;
            testimonyAutoScroll(fioLifeTestimonies.size());
        }

        // On API level 31 and above only camera and microphone permissions are requested, while
        // older levels also ask for external storage write. In both cases the recorder opens only
        // when every requested permission is granted, and otherwise an alert explains the error.
        if (Build.VERSION.SDK_INT >= 31) {
            fioLifeShowUs.setOnClickListener(v -> Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            startActivity(new Intent(getActivity(), ChallengeVideoRecordActivity.class));
                        } else {
                            AlertUtil.show(getActivity(), getString(R.string.msg_permissions_record_video_error), getString(R.string.msg_permissions_record_video_detail));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without showing a custom
                        // rationale first.
                        token.continuePermissionRequest();
                    }
                }).check()
            );
        } else {
            fioLifeShowUs.setOnClickListener(v -> Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            startActivity(new Intent(getActivity(), ChallengeVideoRecordActivity.class));
                        } else {
                            AlertUtil.show(getActivity(), getString(R.string.msg_permissions_record_video_error), getString(R.string.msg_permissions_record_video_detail));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check()
            );
        }
    }

    /**
     * The Handler binds to the calling thread's Looper, which is the main thread when initFioLife
     * runs from the main-thread subscriber. The runnable reposts itself every 50 ms, moving 2 px
     * each time, which is about 40 px per second with no stop condition of its own.
     */
    public void imagesAutoScroll() {
        Handler mHandler = new Handler();

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fioLifeBigImgRv.scrollBy(2, 0);
                mHandler.postDelayed(this, 50);
            }
        }, 50);
    }

    /**
     * The first tick comes after 100 ms, then one every 6000 ms at a fixed rate. Each tick runs on
     * the Timer thread and hops to the UI thread to change the page, and does nothing once the
     * fragment is detached or no longer added.
     */
    private void testimonyAutoScroll(int listSize){
        testimonyAutoScrollTimer = new Timer();
        currentPage = 0;
        testimonyAutoScrollTimer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                Activity activity = getActivity();
                if (activity == null) return;
                if (checkIfFragmentIsDetached()) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if(isAdded()) {
                        fioLifeTestimonyVp.setCurrentItem(currentPage, true);
                        // currentPage wraps back to 0 when it reaches listSize. With 3 testimonies
                        // the pages cycle 0, 1, 2, 0.
                        currentPage++;
                        if (currentPage == listSize){
                            currentPage = 0;
                        }
                    }
                });
            }
        },100, 6000);
    }

    /**
     * Clears old dots and builds one per testimony, then marks the first active to match page 0. A
     * size of 0 leaves the container empty.
     */
    private void createIndicator(int listSize) {
        fioLifeTestimonyIndicator.removeAllViews();
        indicatorViewList = new ArrayList<>();
        for (int i = 0; i < listSize; i ++) {
            ImageView indicatorView = createIndicatorView();
            fioLifeTestimonyIndicator.addView(indicatorView);
            indicatorViewList.add(indicatorView);
        }
        if (!indicatorViewList.isEmpty()) {
            indicatorViewList.get(0).setImageDrawable(getResources().getDrawable(INDICATOR_ACTIVE_DRAWABLE));
        }
    }

    private ImageView createIndicatorView() {
        // The dimension resources are converted to whole pixel offsets for the current screen
        // density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
               getResources().getDimensionPixelOffset(INDICATOR_WIDTH),
               getResources().getDimensionPixelOffset(INDICATOR_HEIGHT)
        );
        layoutParams.setMargins(
               getResources().getDimensionPixelOffset(INDICATOR_MARGIN_LEFT),
               getResources().getDimensionPixelOffset(INDICATOR_MARGIN_TOP),
               getResources().getDimensionPixelOffset(INDICATOR_MARGIN_RIGHT),
               getResources().getDimensionPixelOffset(INDICATOR_MARGIN_BOTTOM)
        );

        ImageView roundIndicator = new ImageView(getActivity());
        roundIndicator.setLayoutParams(layoutParams);
        roundIndicator.setImageDrawable(getResources().getDrawable(INDICATOR_INACTIVE_DRAWABLE));
        // FIT_XY stretches the dot drawable to exactly the width and height set above.
        roundIndicator.setScaleType(ImageView.ScaleType.FIT_XY);

        return roundIndicator;
    }


}
