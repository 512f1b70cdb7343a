/*
 * Shows one fitness program, built from the JSON in the launching intent, and switches its
 * sections between the not-followed, followed and completed states. onCreate finds the views and
 * parses the program, then fills every section through bindProgram; it calls fetchProgram to get
 * the full program when lists are missing, and ends with handleState. handleState and
 * handleStateForActionCard choose which sections are visible and what the action card says, from
 * ProgramUtil's view of whether the program is followed and completed. The action card, workout
 * cards and prompts drive follow, unfollow, restart and start requests; each reply leads to
 * refreshContent, which onResume also runs. The shared program field is the single source of what
 * is shown, and setupAsGlobalProgram may mark it as the session's global program.
 */
package com.braravia.fio.activity.program;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseDetailActivity;
import com.braravia.fio.activity.onboarding.EmailActivity;
import com.braravia.fio.adapter.MealPrepAdapter;
import com.braravia.fio.adapter.MealRecommendationTabAdapter;
import com.braravia.fio.adapter.MindAdapter;
import com.braravia.fio.adapter.ProgramWorkoutCardAdapter;
import com.braravia.fio.fragment.MealRecommendationTabFragment;
import com.braravia.fio.fragment.dialog.PromptActionBottomSheetDialogFragment;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.interfaces.ScrolledPastViewInterface;
import com.braravia.fio.model.MealRecommendation;
import com.braravia.fio.model.MindListing;
import com.braravia.fio.retrofit.model.FollowedProgram;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.retrofit.model.ProgramWorkout;
import com.braravia.fio.retrofit.model.RestDay;
import com.braravia.fio.retrofit.model.Workout;
import com.braravia.fio.retrofit.request.ProgramWorkoutRestartRequest;
import com.braravia.fio.retrofit.request.ProgramWorkoutStartRequest;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.AlertUtil;
import com.braravia.fio.util.ConverterUtil;
import com.braravia.fio.util.FavoriteUtil;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.util.NavigationUtil;
import com.braravia.fio.util.ProgramUtil;
import com.braravia.fio.utils.StringUtils;
import com.braravia.fio.widgets.ActionCardView;
import com.braravia.fio.widgets.BannerSectionWidget;
import com.braravia.fio.widgets.HorizontalCardRecyclerWidget;
import com.braravia.fio.widgets.ProgramProgressWidget;
import com.braravia.fio.widgets.ScrollableWorkoutDescriptionWidget;
import com.braravia.fio.widgets.SlidingMealRecommendationWidget;
import com.braravia.fio.widgets.StickerLabelWidget;
import com.braravia.fio.widgets.TagsFlowLayoutWidget;
import com.braravia.fio.widgets.TitleDescriptionWidget;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

/**
 * Detail screen for a program. Almost every method reads the program field, so it must be set in
 * onCreate before any binding or state call runs.
 */
public class ProgramDetailActivity extends BaseDetailActivity {
    /**
     * Intent extra key. The value must be a Program serialized as JSON, because onCreate parses it
     * with Gson and dereferences the result straight away.
     */
    public static final String EXTRA_PROGRAM = "program";
    /**
     * Fragment tag for the unfollow bottom sheet; onAttachFragment matches on it to give that
     * sheet its listener.
     */
    private static final String TAG_PROMPT_UNFOLLOW = "prompt-unfollow";
    /**
     * Fragment tag for the restart bottom sheet, matched in onAttachFragment the same way.
     */
    private static final String TAG_PROMPT_RESTART = "prompt-restart";

    /**
     * Display states returned by getCurrentState and switched on in handleState and
     * handleStateForActionCard.
     */
    private final int STATE_UNFOLLOWED = 0;
    private final int STATE_FOLLOWED = 1;
    private final int STATE_COMPLETE = 2;

    /**
     * API client built once per activity instance and used by the follow, unfollow, restart and
     * participant calls.
     */
    private final ApiInterface api;

    private TitleDescriptionWidget aboutProgram;
    private TagsFlowLayoutWidget tagsFlowLayoutWidget;
    private StickerLabelWidget stickerLabelWidget;
    private TextView title;
    private ActionCardView actionCardView;
    private ScrollableWorkoutDescriptionWidget workoutDescriptionWidget;
    private BannerSectionWidget bannerSectionWidget;
    private ProgramProgressWidget programProgressWidget;
    private ViewGroup selectOtherWorkoutView;
    private ViewGroup seeAllWorkoutView;
    private HorizontalCardRecyclerWidget mealRecommendationRecyclerWidget;
    private SlidingMealRecommendationWidget slidingMealRecommendationWidget;
    private BannerSectionWidget programCompleteBannerWidget;
    private HorizontalCardRecyclerWidget workoutsRecyclerWidget;
    private ViewGroup mainListView;
    private TextView eatThisTv;

    /**
     * Program being shown. It is replaced by setupAsGlobalProgram in onCreate and again when
     * fetchProgram returns.
     */
    private Program program;

    /**
     * Holds one tab fragment per meal recommendation for the sliding widget. bindProgram rebuilds
     * it and onDestroy clears it.
     */
    MealRecommendationTabAdapter mealRecommendationTabAdapter;

    private ProgramWorkout programWorkout;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The client is created here, so every field initializer and method can rely on api being
     * non-null.
     */
    public ProgramDetailActivity() {
        api = ApiClient.getClient("1.1").create(ApiInterface.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_program_detail;
    }

    /**
     * Order matters here: views are looked up first, then the program is parsed and marked global
     * if it is the session's global program, then bound, then optionally reloaded, and handleState
     * runs last so that visibility reflects the follow state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        aboutProgram = findViewById(R.id.tdw_about_program_detail);
        tagsFlowLayoutWidget = findViewById(R.id.tflw_program_detail);
        stickerLabelWidget = findViewById(R.id.sw_program_detail);
        title = findViewById(R.id.tv_program_detail_title);
        actionCardView = findViewById(R.id.acv_program_detail);
        programProgressWidget = findViewById(R.id.ppw_program_detail);
        workoutDescriptionWidget = findViewById(R.id.swdw_program_detail);
        workoutsRecyclerWidget = findViewById(R.id.hcrw_program_detail_workouts);
        mealRecommendationRecyclerWidget = findViewById(R.id.hcrw_program_detail_meal_recommendation);
        slidingMealRecommendationWidget = findViewById(R.id.smrw_program_detail);
        bannerSectionWidget = findViewById(R.id.bsw_program_detail);
        programCompleteBannerWidget = findViewById(R.id.bsw_program_complete);
        selectOtherWorkoutView = findViewById(R.id.cl_select_another_workout);
        seeAllWorkoutView = findViewById(R.id.cl_see_all_workouts);
        mainListView = findViewById(R.id.program_detail_mind_view);
        eatThisTv = findViewById(R.id.eat_this_tv);
        selectOtherWorkoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Body");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ProgramDetailActivity");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
                NavigationUtil.routeToProgramWorkoutIndexActivity(ProgramDetailActivity.this, program);
            }
        });
        seeAllWorkoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Body");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ProgramDetailActivity");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
                NavigationUtil.routeToProgramWorkoutIndexActivity(ProgramDetailActivity.this, program);
            }
        });

        actionCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleActionCardClicked();
            }
        });

        // Created before bindProgram runs, because bindProgram clears it and fills it with meal
        // tabs.
        this.mealRecommendationTabAdapter = new MealRecommendationTabAdapter(getSupportFragmentManager());

        // Tells the base class which view to watch while scrolling and which text to show once it
        // scrolls past. If the program is not set yet, the generic program string is shown.
        setScrollPastViewInterface(new ScrolledPastViewInterface() {
            @Override
            public View getView() {
                return title;
            }

            @Override
            public String getTextToShow() {
                if (program != null) {
                    return program.getTitle();
                } else {
                    return getString(R.string.program);
                }
            }
        });

        workoutsRecyclerWidget.setTitle(getString(R.string.program_detail_workout_recycler_title));
        workoutsRecyclerWidget.addRecyclerItemDecoration(getDrawable(R.drawable.divider_horizontal_24));

        mealRecommendationRecyclerWidget.setTitle("Nutrition");
        mealRecommendationRecyclerWidget.addRecyclerItemDecoration(getDrawable(R.drawable.divider_horizontal_16));
        mealRecommendationRecyclerWidget.showSubActionButton(false);

        stickerLabelWidget.getStickerWidget().setType(6);

        // Parses the program from the intent extra. Gson returns null for a null string, and the
        // calls below would then fail, so callers must always supply EXTRA_PROGRAM.
        String programJson = getIntent().getStringExtra(EXTRA_PROGRAM);
        Gson gson = new Gson();

        program = gson.fromJson(programJson, Program.class);

        // Must run before bindProgram, because bindTodaysWorkout and handleStateForActionCard
        // branch on isGlobal and read the global program workout that this call copies in.
        setupAsGlobalProgram(program);

        Timber.d("isGlobal %b", program.isGlobal());

        bindProgram(program);

        // Reloads only when a list is null. An empty but present list counts as loaded and
        // triggers no fetch.
        if (shouldProgramReload(program)) {
            fetchProgram(program);
        }

        // The completion banner's text never changes, so it is set once here; handleState only
        // toggles its visibility.
        programCompleteBannerWidget.setTitle(getString(R.string.program_detail_complete_title));
        programCompleteBannerWidget.setDescription(getString(R.string.program_detail_complete_description));
        programCompleteBannerWidget.setImageTitle("");
        programCompleteBannerWidget.setSubtitle(getString(R.string.program_detail_complete_subtitle));
        programCompleteBannerWidget.setBannerImage(getDrawable(R.drawable.complete));

        // Applies visibility for the current follow state over the defaults that bindProgram set.
        handleState();
    }

    /**
     * Fills every section from the given program and wires its listeners. It runs again after
     * fetchProgram returns, so each step overwrites what the previous run left. The visibility set
     * here is provisional, because handleState later decides the final visibility of most
     * sections.
     */
    private void bindProgram(Program program) {
        title.setText(program.getTitle());

        setAppBarBackgroundImage(program.getImageUrl());

        stickerLabelWidget.setLabel(
            getString(
                R.string.program_detail_subtitle,
                getString(program.getModeStringRes()),
                program.getProgramDuration()
            )
        );

        workoutDescriptionWidget.setFirstColumn(getString(R.string.your_trainer), program.getTrainerName(this));
        workoutDescriptionWidget.setSecondColumn(getString(R.string.level), program.getLevelName());
        workoutDescriptionWidget.setImage(program.getTrainerImageUrl());

        // Hidden by default. handleState shows it only in the followed and completed states.
        eatThisTv.setVisibility(View.GONE);

        aboutProgram.setTitle(getString(R.string.about_this_program));
        aboutProgram.setDescription(program.getDescription());

        programProgressWidget.setProgram(program);
        // The progress widget's callback opens the unfollow confirmation sheet.
        programProgressWidget.setListener(this::promptUnfollowProgram);

        tagsFlowLayoutWidget.setVisibility(View.GONE);

        // Both a null list and an empty list hide the workout cards. Tapping any card goes through
        // promptFollowProgram rather than opening the workout.
        if (program.getProgramWorkouts() != null && program.getProgramWorkouts().size() > 0) {
            workoutsRecyclerWidget.setVisibility(View.VISIBLE);
            ProgramWorkoutCardAdapter workoutCardAdapter = new ProgramWorkoutCardAdapter(program.getProgramWorkouts());
            workoutCardAdapter.setListener(programWorkout -> promptFollowProgram());
            workoutsRecyclerWidget.setRecyclerAdapter(workoutCardAdapter);
            workoutCardAdapter.notifyDataSetChanged();

            // The "see all" action on the workout cards opens the full workout index for this
            // program.
            workoutsRecyclerWidget.setSubActionClickedListener(() -> {
                NavigationUtil.routeToProgramWorkoutIndexActivity(this, program);
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Body");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ProgramDetailActivity");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            });

        } else {
            workoutsRecyclerWidget.setVisibility(View.GONE);
        }

        // Meal cards, like workout cards, route taps to promptFollowProgram, so an unfollowed user
        // is asked to follow first.
        if (program.getMealRecommendations() != null && program.getMealRecommendations().size() > 0) {
            mealRecommendationRecyclerWidget.setVisibility(View.VISIBLE);
            MealPrepAdapter adapter = new MealPrepAdapter(program.getMealRecommendations());
            adapter.setListener(mealRecommendation -> promptFollowProgram());
            mealRecommendationRecyclerWidget.setRecyclerAdapter(adapter);
        } else {
            mealRecommendationRecyclerWidget.setVisibility(View.GONE);
        }

        // Cleared before tabs are added, so a second bindProgram call after fetchProgram does not
        // stack duplicate tabs. Each recommendation becomes one tab, titled by its type's title.
        mealRecommendationTabAdapter.clearFragments();
        if (program.getMealRecommendations() != null) {
            for (MealRecommendation mealRecommendation : program.getMealRecommendations()) {
                MealRecommendationTabFragment mealRecommendationTabFragment = MealRecommendationTabFragment.getInstance(mealRecommendation);
                mealRecommendationTabAdapter.addFragment(mealRecommendationTabFragment, mealRecommendation.getMealRecommendationType().getTitle());
            }
        }

        // The adapter is attached again on every bind, so the widget picks up the rebuilt tab
        // list.
        slidingMealRecommendationWidget.setMealRecommendationAdapter(mealRecommendationTabAdapter);

        slidingMealRecommendationWidget.setViewPagerListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                String eateTitle;
                if (program.getMealRecommendations() == null) {
                    return;
                }

                MealRecommendation recommendation = program.getMealRecommendations().get(position);

                if (recommendation.getMealRecommendationType() == null || StringUtils.isNullOrEmpty(recommendation.getMealRecommendationType().getTitle())) {
                    return;
                }

                String title = recommendation.getMealRecommendationType().getTitle().toLowerCase();

                switch (title) {
                    case "classic":
                        eateTitle = "Classic";
                        break;
                    case "vegan":
                        eateTitle = "Vegan";
                        break;
                    default:
                        eateTitle = "Vegan";
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        // Fills the today banner. It returns early for a completed program or when no workout can
        // be found.
        bindTodaysWorkout();

        // Resets the card to the follow label. handleState runs handleStateForActionCard
        // afterwards and retitles it for the real state.
        actionCardView.setTitlesForState("", getString(R.string.program_detail_action_follow_program));
        actionCardView.setEnabled(true);

        // The mind row is shown only when the program has at least one mind item. Its header view,
        // button and recycler are looked up inside the included container.
        List mindList = program.getMinds();
        if (mindList != null && mindList.size() > 0) {

            mainListView.setVisibility(View.VISIBLE);
            TextView titleTxt = mainListView.findViewById(R.id.scrollable_cards_container_title);
            Button subAction = mainListView.findViewById(R.id.b_scrollable_cards_container_sub_action);
            RecyclerView recyclerView = mainListView.findViewById(R.id.scrollable_cards_container_recycler);

            MindAdapter mindAdapter = new MindAdapter(mindList);
            titleTxt.setText(getString(R.string.program_detail_see_all_watch_this));
            recyclerView.setLayoutManager(new LinearLayoutManager(mainListView.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(mindAdapter);

            // "See all" wraps the same list in a MindListing marked custom and opens the mind
            // index with it.
            subAction.setOnClickListener((view1) -> {
                MindListing mindListing = new MindListing(1, mindList);
                mindListing.setIsCustom(true);
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Mind");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ProgramDetailActivity");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
                NavigationUtil.routeToMindIndex(this, mindListing);
            });

        } else {
            mainListView.setVisibility(View.GONE);
        }

        // The favourite toggle sends the inverse of the cached isFavorite. On success, checkFav
        // reads the stored state again to set the icon; on error, the icon is left unchanged.
        mFavoriteButton.setVisibility(View.VISIBLE);
        checkFav();
        mFavoriteButton.setOnClickListener(view -> {
            FavoriteUtil.updateFavorite(this, program, !isFavorite, new FavoriteUtil.UpdateFavoriteCallback() {
                @Override
                public void onSuccess() {
                    checkFav();
                }

                @Override
                public void onError() {

                }
            });
        });
    }


    /**
     * Drops the meal tab fragments held by the adapter when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mealRecommendationTabAdapter != null) {
            mealRecommendationTabAdapter.clearFragments();
        }
    }


    /**
     * Every return to the screen requests a new participant count and re-derives state. This
     * covers changes made on screens opened from here, such as finishing a workout.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pollParticipants();
        refreshContent();
    }

    /**
     * Disposes the participant request that pollParticipants adds to compositeDisposable, so its
     * callback cannot touch views while paused. onResume requests it again.
     */
    @Override
    protected void onPause() {
        compositeDisposable.clear();
        super.onPause();
    }

    @Override
    protected int getDisplayMode() {
        return MODE_PROGRAM;
    }

    /**
     * Listeners for the bottom sheets are attached here by tag rather than when the sheets are
     * shown. A sheet that the fragment manager recreates, for example after rotation, therefore
     * gets its listener back too. Action one is the proceed button passed in promptUnfollowProgram
     * and promptRestartProgram.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only tagged PromptActionBottomSheetDialogFragment instances are handled. Other
        // fragments, such as the meal tabs, pass through untouched.
        if (fragment.getTag() != null
            && fragment instanceof PromptActionBottomSheetDialogFragment
        ) {
            PromptActionBottomSheetDialogFragment promptFragment
                = (PromptActionBottomSheetDialogFragment) fragment;
            // Unfollow sheet: proceed sends the unfollow request and cancel does nothing. The
            // return stops the restart check from running.
            if (fragment.getTag().equals(TAG_PROMPT_UNFOLLOW)) {
                promptFragment.setListener(new PromptActionBottomSheetDialogFragment.PromptActionBottomSheetDialogListener() {
                    @Override
                    public void actionOneClicked() {
                        requestUnfollowProgram();
                    }

                    @Override
                    public void actionTwoClicked() {
                    }
                });
                return;
            }
            // Restart sheet: proceed sends the restart request.
            if (fragment.getTag().equals(TAG_PROMPT_RESTART)) {
                promptFragment.setListener(new PromptActionBottomSheetDialogFragment.PromptActionBottomSheetDialogListener() {
                    @Override
                    public void actionOneClicked() {
                        requestRestartProgram();
                    }

                    @Override
                    public void actionTwoClicked() {
                    }
                });
            }
        }
    }

    /**
     * Reads the stored favourite flag for this program id under the "program" type, caches it in
     * isFavorite for the toggle, and sets the matching icon.
     */
    private void checkFav() {
        isFavorite = FavoriteUtil.checkIsFavorite(program.getId(), "program");
        if (isFavorite) {
            mFavoriteButton.setImageResource(R.drawable.ic_favourite_on);
        } else {
            mFavoriteButton.setImageResource(R.drawable.ic_favourite_off);
        }
    }

    /**
     * Re-derives the whole follow-dependent UI: section visibility and action card, the today
     * banner, then progress. Follow, unfollow and restart replies use it, and so does onResume.
     */
    private void refreshContent() {
        handleState();
        bindTodaysWorkout();
        programProgressWidget.refreshProgress();
    }

    /**
     * Completed is checked first and only counts for a followed program. For example, followed and
     * completed gives STATE_COMPLETE, followed only gives STATE_FOLLOWED, and anything else gives
     * STATE_UNFOLLOWED.
     */
    private int getCurrentState() {
        if (ProgramUtil.isProgramFollowed(program) && ProgramUtil.isProgramCompleted(program)) {
            return STATE_COMPLETE;
        } else if (ProgramUtil.isProgramFollowed(program)) {
            return STATE_FOLLOWED;
        } else {
            return STATE_UNFOLLOWED;
        }
    }

    /**
     * Works out a visibility for each section in three layers, then applies them all at the end.
     * The layers are defaults, then per-state values, then forced hiding when the program has no
     * workouts or no meals. For example, a followed program with no meal recommendations gets
     * STATE_FOLLOWED's VISIBLE for the sliding meals, and the meal check then turns it to GONE.
     */
    private void handleState() {
        int state = getCurrentState();

        int programProgressViewVisibility = View.VISIBLE;
        int bannerSectionViewVisibility = View.VISIBLE;
        int mealRecommendationRecyclerVisibility = View.VISIBLE;
        int selectOtherWorkoutVisibility = View.VISIBLE;
        int seeAllWorkoutVisibility = View.VISIBLE;
        int slidingMealRecommendationVisibility = View.VISIBLE;

        // The completion banner is shown only in STATE_COMPLETE. The workout card row is shown
        // only when unfollowed, which is where it invites the user to follow.
        int programCompleteViewVisibility = View.GONE;

        int recyclerWorkoutCardWidgetVisibility = View.GONE;

        // The action card is updated first and on its own, so its visibility is not part of the
        // local values below.
        handleStateForActionCard(state);

        // eatThisTv is set directly inside the switch, unlike the other sections, which are only
        // applied after the emptiness checks.
        switch (state) {
            case STATE_UNFOLLOWED:
                programProgressViewVisibility = View.GONE;
                bannerSectionViewVisibility = View.GONE;
                mealRecommendationRecyclerVisibility = View.VISIBLE;
                selectOtherWorkoutVisibility = View.GONE;
                seeAllWorkoutVisibility = View.GONE;
                slidingMealRecommendationVisibility = View.GONE;
                recyclerWorkoutCardWidgetVisibility = View.VISIBLE;
                eatThisTv.setVisibility(View.GONE);
                break;
            case STATE_FOLLOWED:
                programProgressViewVisibility = View.VISIBLE;
                bannerSectionViewVisibility = View.VISIBLE;
                mealRecommendationRecyclerVisibility = View.GONE;
                selectOtherWorkoutVisibility = View.VISIBLE;
                seeAllWorkoutVisibility = View.GONE;
                slidingMealRecommendationVisibility = View.VISIBLE;
                recyclerWorkoutCardWidgetVisibility = View.GONE;
                eatThisTv.setVisibility(View.VISIBLE);
                break;
            case STATE_COMPLETE:
                programProgressViewVisibility = View.VISIBLE;
                bannerSectionViewVisibility = View.GONE;
                mealRecommendationRecyclerVisibility = View.GONE;
                selectOtherWorkoutVisibility = View.GONE;
                seeAllWorkoutVisibility = View.VISIBLE;
                slidingMealRecommendationVisibility = View.VISIBLE;
                recyclerWorkoutCardWidgetVisibility = View.GONE;
                programCompleteViewVisibility = View.VISIBLE;
                eatThisTv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // With no program workouts, the today banner and every workout navigation entry are
        // hidden, whatever the state.
        if (program.getProgramWorkouts() == null || program.getProgramWorkouts().size() == 0) {
            bannerSectionViewVisibility = View.GONE;
            selectOtherWorkoutVisibility = View.GONE;
            recyclerWorkoutCardWidgetVisibility = View.GONE;
            seeAllWorkoutVisibility = View.GONE;
        }

        // With no meal recommendations, both meal sections are hidden, whatever the state.
        if (program.getMealRecommendations() == null || program.getMealRecommendations().size() == 0) {
            mealRecommendationRecyclerVisibility = View.GONE;
            slidingMealRecommendationVisibility = View.GONE;
        }

        // All values are applied together here, after every override has been resolved.
        programProgressWidget.setVisibility(programProgressViewVisibility);
        bannerSectionWidget.setVisibility(bannerSectionViewVisibility);
        mealRecommendationRecyclerWidget.setVisibility(mealRecommendationRecyclerVisibility);
        selectOtherWorkoutView.setVisibility(selectOtherWorkoutVisibility);
        seeAllWorkoutView.setVisibility(seeAllWorkoutVisibility);
        slidingMealRecommendationWidget.setVisibility(slidingMealRecommendationVisibility);
        workoutsRecyclerWidget.setVisibility(recyclerWorkoutCardWidgetVisibility);
        programCompleteBannerWidget.setVisibility(programCompleteViewVisibility);
    }

    /**
     * Sets the action card's label, whether it is enabled and whether it is visible. The base
     * label comes from the state; only STATE_FOLLOWED with a known workout for today goes on to
     * refine it.
     */
    private void handleStateForActionCard(int state) {
        FollowedProgram followedProgram = ProgramUtil.getFollowedProgram(program);
        ProgramWorkout todaysProgramWorkout;

        // A global program takes today's workout from the copy made in setupAsGlobalProgram; any
        // other program asks ProgramUtil for the next workout of the followed program.
        if (program.isGlobal()) {
            todaysProgramWorkout = program.getGlobalProgramWorkout();
        } else {
            todaysProgramWorkout = ProgramUtil.getNextFollowedProgramWorkout(program);
        }

        // Reset to visible and enabled on each call, so a disabled "come back tomorrow" card or a
        // hidden rest-day card from an earlier call does not persist.
        actionCardView.setEnabled(true);
        actionCardView.setVisibility(View.VISIBLE);

        switch (state) {
            case STATE_UNFOLLOWED:
                actionCardView.setTitle(getString(R.string.program_detail_action_follow_program));
                eatThisTv.setVisibility(View.GONE);
                break;
            case STATE_FOLLOWED:
                actionCardView.setTitle(getString(R.string.program_detail_label_start_program));
                break;
            case STATE_COMPLETE:
                actionCardView.setTitle(getString(R.string.program_detail_label_restart_program));
                break;
        }

        // Unfollowed and completed programs keep their base label. A followed program with no
        // workout found keeps the start label.
        if (state != STATE_FOLLOWED || todaysProgramWorkout == null) {
            return;
        }

        // Resume is shown once at least one workout day is done and today's workout is not
        // finished. For example, 3 completed days with today open gives resume. A global program
        // with no followed record whose workout is done gets a disabled "come back tomorrow" card.
        if (followedProgram != null) {
            if (followedProgram.getCompletedWorkoutDays() > 0 && !ProgramUtil.isProgramWorkoutCompleted(todaysProgramWorkout)) {
                actionCardView.setTitle(getString(R.string.program_detail_label_resume_program));
            }
        } else {
            if (program.isGlobal() && ProgramUtil.isProgramWorkoutCompleted(todaysProgramWorkout)) {
                actionCardView.setTitlesForState(getString(R.string.program_detail_action_come_back_tomorrow), "");
                actionCardView.setEnabled(false);
            }
        }


        // When a followed record exists but no days are completed, this check still applies the
        // global "come back tomorrow" case, which the block above skips when followedProgram is
        // non-null.
        if (followedProgram != null
            && followedProgram.getCompletedWorkoutDays() > 0
            && !ProgramUtil.isProgramWorkoutCompleted(todaysProgramWorkout)
        ) {
            actionCardView.setTitle(getString(R.string.program_detail_label_resume_program));
        } else {
            if (program.isGlobal() && ProgramUtil.isProgramWorkoutCompleted(todaysProgramWorkout)) {
                actionCardView.setTitlesForState(getString(R.string.program_detail_action_come_back_tomorrow), "");
                actionCardView.setEnabled(false);
            }
        }

        // On a rest day the card is hidden, since there is no workout to start.
        if (todaysProgramWorkout.isRestDay()) {
            actionCardView.setVisibility(View.GONE);
        } else {
            actionCardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the full program by id. On success, the response replaces the program through
     * setupAsGlobalProgram, which keeps the global flag and workout, and then the screen is
     * rebound and its state reapplied. Failures are only printed.
     */
    private void fetchProgram(Program programToFetch) {
        ApiInterface api = ApiClient.getClient("1.1").create(ApiInterface.class);
        api.getProgram(programToFetch.getId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                    setupAsGlobalProgram(response.getProgram());
                    // program here is the field that setupAsGlobalProgram just replaced, not the
                    // argument passed to fetchProgram.
                    bindProgram(program);
                    handleState();
                },
                e -> {
                    e.printStackTrace();
                }
            );
    }

    /**
     * Entry point for workout and meal card taps. Users with access get a follow confirmation
     * whose positive button sends the follow request. Guests are sent to email sign-up, and
     * everyone else gets the premium-locked dialog.
     */
    private void promptFollowProgram() {
        if (GeneralUtil.isUserAbleToAccessProgram(program)) {
            ProgramUtil.promptFollowProgram(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Timber.d("onClick follow");
                    requestFollowProgram();
                }
            });
        } else if (SessionSingleton.instance().isGuestUser()) {
            startActivity(new Intent(this, EmailActivity.class));
        } else {
            showPremiumContentLockedDialog();
        }
    }

    /**
     * Confirmation shown after a successful follow. It has a single button and no action.
     */
    private void promptFollowedProgramAlert() {
        AlertUtil.show(
            this,
            getString(R.string.program_detail_joined_title),
            getString(R.string.program_detail_joined_description),
            getString(R.string.program_detail_joined_positive_action),
            null
        );
    }

    /**
     * Asks before opening the workout video. The message shows the workout's day and title, and
     * falls back to day 0 and "-" when the workout or its title is missing. The positive button
     * logs a screen view and routes to the video for this program and workout.
     */
    private void promptResumeProgram(ProgramWorkout programWorkout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        int current = 0;
        String programWorkoutTitle = "-";
        if (programWorkout != null) {
            current = programWorkout.getDay();
            if (programWorkout.getWorkout() != null && programWorkout.getWorkout().getTitle() != null) {
                programWorkoutTitle = programWorkout.getWorkout().getTitle();
            }
        }

        builder.setTitle(R.string.program_detail_prompt_resume_title)
            .setMessage(getString(R.string.program_detail_prompt_resume_message, current, programWorkoutTitle))
            .setPositiveButton(R.string.program_detail_joined_positive_action, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Body");
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ProgramDetailActivity");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
                    NavigationUtil.routeToProgramWorkoutVideoActivity(ProgramDetailActivity.this, program, programWorkout);
                }
            }).show();
    }

    /**
     * Shown when a non-subscriber tries a workout past day 7. The positive button opens the
     * premium sign-up pitch.
     */
    private void promptJoinPremiumMembership() {
        AlertUtil.show(
            this,
            getString(R.string.program_detail_prompt_join_premium_title),
            getString(R.string.program_detail_prompt_join_premium_description),
            getString(R.string.program_detail_prompt_join_premium_positive_label),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    NavigationUtil.routeToPitchSignUpActivity(ProgramDetailActivity.this);
                }
            });
    }

    /**
     * Shows the unfollow sheet under its tag. The proceed handling is attached in
     * onAttachFragment.
     */
    private void promptUnfollowProgram() {
        PromptActionBottomSheetDialogFragment.newInstance(
            getString(R.string.program_detail_unfollow_program_title),
            getString(R.string.program_detail_unfollow_program_message),
            getString(R.string.proceed),
            getString(R.string.cancel)
        ).show(getSupportFragmentManager(), TAG_PROMPT_UNFOLLOW);
    }

    /**
     * Shows the restart sheet under its tag. Its proceed handling is likewise attached in
     * onAttachFragment.
     */
    private void promptRestartProgram() {
        PromptActionBottomSheetDialogFragment.newInstance(
            getString(R.string.program_detail_prompt_restart_program_title),
            getString(R.string.program_detail_prompt_restart_program_description),
            getString(R.string.proceed),
            getString(R.string.cancel)
        ).show(getSupportFragmentManager(), TAG_PROMPT_RESTART);
    }

    /**
     * Sends the unfollow request while a loading dialog is up. The dialog is hidden on success and
     * on error; only success refreshes the screen.
     */
    private void requestUnfollowProgram() {
        showLoadingDialog();

        // zip emits only after both the unfollow reply and the session's followed-programs stream
        // have produced a value, and it keeps only the reply. refreshContent therefore runs once
        // getFollowedPrograms$ has emitted, which is what ProgramUtil reads follow state from.
        Observable.zip(
                api.programUnfollow(SessionSingleton.instance().getBearerToken(), program.getId()),
                SessionSingleton.instance().getFollowedPrograms$(),
                (response, programs) -> response
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                    hideLoadingDialog();
                    refreshContent();
                },
                e -> {
                    hideLoadingDialog();
                    e.printStackTrace();
                }
            );
    }

    /**
     * Restarts a completed program for the current user. It uses the same zip pattern, so
     * refreshContent waits for the followed-programs stream.
     */
    private void requestRestartProgram() {
        showLoadingDialog();

        Observable.zip(
                api.programRestart(
                    SessionSingleton.instance().getBearerToken(),
                    new ProgramWorkoutRestartRequest(program.getId())
                ),
                SessionSingleton.instance().getFollowedPrograms$(),
                (response, programs) -> response
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                    hideLoadingDialog();
                    refreshContent();
                },
                e -> {
                    hideLoadingDialog();
                    e.printStackTrace();
                }
            );
    }

    /**
     * Follows the program, then shows the joined alert and refreshes. It uses the same zip pattern
     * as unfollow and restart, so the follow state is re-read only after the followed programs
     * have emitted.
     */
    private void requestFollowProgram() {
        showLoadingDialog();

        Observable.zip(
                api.programFollow(SessionSingleton.instance().getBearerToken(), program.getId()),
                SessionSingleton.instance().getFollowedPrograms$(),
                (response, programs) -> response
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                    hideLoadingDialog();
                    promptFollowedProgramAlert();
                    refreshContent();
                },
                e -> {
                    hideLoadingDialog();
                    e.printStackTrace();
                }
            );
    }

    /**
     * Marks a workout as started for the followed program. bindTodaysWorkout calls it for a rest
     * day that has no start time. The reply is ignored, and errors are only logged.
     */
    private void requestStartWorkout(FollowedProgram followedProgram, ProgramWorkout programWorkout) {
        ApiClient.getClient("1.1").create(ApiInterface.class).programStart(
                SessionSingleton.instance().getBearerToken(),
                new ProgramWorkoutStartRequest(followedProgram.getId(), programWorkout.getId())
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {

                },
                e -> {
                    e.printStackTrace();
                    Timber.e("error starting workout");
                }
            );
    }

    /**
     * Fills the today banner with either a rest-day card or a tappable workout card. The banner's
     * click listener is cleared first, so a rest day never keeps the workout listener from an
     * earlier bind.
     */
    private void bindTodaysWorkout() {
        // A completed program leaves the banner as it is; handleState hides it in STATE_COMPLETE.
        if (ProgramUtil.isProgramCompleted(program)) {
            Timber.d("programCompleted");
            return;
        }

        ProgramWorkout todaysProgramWorkout;

        if (program.isGlobal()) {
            todaysProgramWorkout = program.getGlobalProgramWorkout();
        } else {
            todaysProgramWorkout = ProgramUtil.getNextFollowedProgramWorkout(program);
        }

        // A global program without a stored global workout falls back to the next followed
        // workout.
        if (todaysProgramWorkout == null) {
            todaysProgramWorkout = ProgramUtil.getNextFollowedProgramWorkout(program);
        }

        if (todaysProgramWorkout == null) {
            return;
        }

        this.bannerSectionWidget.setOnClickListener(null);

        // A missing workout or a present rest day means a rest-day banner. The rest day's title,
        // image and content fill the banner.
        if (todaysProgramWorkout.getWorkout() == null || todaysProgramWorkout.getRestDay() != null) {

            FollowedProgram followedProgram = ProgramUtil.getFollowedProgram(program);
            RestDay restDay = todaysProgramWorkout.getRestDay();

            this.bannerSectionWidget.setOnClickListener(null);
            this.bannerSectionWidget.setImageTitle(getString(R.string.program_detail_rest_day_banner_image_title, todaysProgramWorkout.getDay(), restDay.getTitle()));
            this.bannerSectionWidget.setBannerImage(restDay.getImage());
            this.bannerSectionWidget.setTitle(getString(R.string.program_detail_rest_day_banner_title));
            this.bannerSectionWidget.setSubtitle(restDay.getContentTitle());
            this.bannerSectionWidget.setDescription(restDay.getContentDescription());

            // A rest day for a program the user does not follow ends through
            // promptErrorAndDismiss, before any start request is sent.
            if (followedProgram == null) {
                promptErrorAndDismiss();
                return;
            }

            // Only a rest day with no start time triggers the start request, so reopening the
            // screen does not send it again.
            if (ProgramUtil.isStartTimeNull(todaysProgramWorkout)) {
                requestStartWorkout(followedProgram, todaysProgramWorkout);
            }

        } else {

            // A workout with id 0 has nothing to open, so the banner is hidden instead of wired
            // up.
            if (todaysProgramWorkout.getWorkout().getId() == 0) {
                bannerSectionWidget.setVisibility(View.GONE);
                return;
            }

            Workout workout = todaysProgramWorkout.getWorkout();

            // A final copy is needed because the anonymous listener cannot capture the reassigned
            // local variable.
            final ProgramWorkout finalTodaysProgramWorkout = todaysProgramWorkout;

            this.bannerSectionWidget.setBannerImage(workout.getImageUrl());
            this.bannerSectionWidget.setImageTitle(getString(R.string.program_detail_today_workout_day_count, todaysProgramWorkout.getDay()));
            this.bannerSectionWidget.setTitle(getString(R.string.program_detail_today_workout));
            this.bannerSectionWidget.setDescription(workout.getDescription());
            this.bannerSectionWidget.setSubtitle(workout.getTitle());
            this.bannerSectionWidget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Body");
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ProgramDetailActivity");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
                    goToProgramWorkoutDetail(v.getContext(), finalTodaysProgramWorkout);
                }
            });
        }
    }

    /**
     * Opens a workout's detail, checking access first. Locked workouts past day 7 need an active
     * subscription. For example, a locked day 8 for a non-subscriber shows the premium dialog,
     * while a locked day 5 opens normally. A null workout does nothing.
     */
    private void goToProgramWorkoutDetail(Context context, ProgramWorkout todaysProgramWorkout) {
        if (GeneralUtil.isUserAbleToAccessProgram(program)) {
            if (todaysProgramWorkout.isLocked() && !SessionSingleton.instance().isActiveSubscriber() && todaysProgramWorkout.getDay() > 7) {
                showPremiumContentLockedDialog();
            } else {
                if (todaysProgramWorkout.getWorkout() != null) {
                    NavigationUtil.routeToProgramWorkoutDetailActivity(context, this.program, todaysProgramWorkout);
                }
            }
        } else {
            if (SessionSingleton.instance().isGuestUser()) {
                startActivity(new Intent(this, EmailActivity.class));
                return;
            }
            showPremiumContentLockedDialog();
        }
    }

    /**
     * Fetches the participant count and shows it shortened in the description widget's third
     * column. The subscription goes into compositeDisposable, so onPause can cancel it.
     */
    private void pollParticipants() {
        Disposable disposable = api.getProgramParticipants(program.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(response -> {
                Log.i("particiapnts data ", "" + response.getTotalParticipants());
                workoutDescriptionWidget.setThirdColumn(getString(R.string.participants), ConverterUtil.toShortenedFormat(response.getTotalParticipants()));
            }, e -> {
                e.printStackTrace();
            });

        compositeDisposable.add(disposable);
    }

    /**
     * Handles the main action card, choosing today's workout the same way handleStateForActionCard
     * does. With access, a completed followed program asks to restart. An open followed program
     * asks to resume today's workout when the user is a subscriber or the workout is on day 7 or
     * earlier, and otherwise pitches premium. An unfollowed program is followed directly, without
     * a prompt.
     */
    private void handleActionCardClicked() {
        FollowedProgram followedProgram = ProgramUtil.getFollowedProgram(program);
        ProgramWorkout todaysProgramWorkout;

        if (program.isGlobal()) {
            todaysProgramWorkout = program.getGlobalProgramWorkout();
        } else {
            todaysProgramWorkout = ProgramUtil.getNextFollowedProgramWorkout(program);
        }

        // Users without access are split: guests go to email sign-up, and signed-in users see the
        // premium-locked dialog.
        if (GeneralUtil.isUserAbleToAccessProgram(program)) {
            if (followedProgram != null) {
                if (followedProgram.isComplete()) {
                    promptRestartProgram();
                } else {
                    if (todaysProgramWorkout == null) {
                        Timber.e("Todays workout missing");
                    } else {
                        // Day limit example: day 7 with no subscription still gets the resume
                        // prompt, and day 8 gets the premium pitch.
                        if (SessionSingleton.instance().isActiveSubscriber() || todaysProgramWorkout.getDay() <= 7) {
                            promptResumeProgram(todaysProgramWorkout);
                        } else {
                            promptJoinPremiumMembership();
                        }
                    }
                }
            } else { // not followed
                requestFollowProgram();
            }
        } else if (SessionSingleton.instance().isGuestUser()) {
            startActivity(new Intent(this, EmailActivity.class));
        } else {
            showPremiumContentLockedDialog();
        }
    }

    /**
     * Returns true when any of meal recommendations, program workouts or trainers is null, which
     * marks a program passed in without its detail lists.
     */
    private boolean shouldProgramReload(Program program) {
        boolean shouldReload = false;
        if (program.getMealRecommendations() == null) {
            shouldReload = true;
        }
        if (program.getProgramWorkouts() == null) {
            shouldReload = true;
        }
        if (program.getTrainers() == null) {
            shouldReload = true;
        }

        return shouldReload;
    }

    /**
     * Makes the given program the shown one. If its id matches the session's global program, it is
     * flagged global, takes that program's global workout, and is stored back as the session's
     * global program. For example, opening program 12 while the session's global program is 12
     * gives the new copy the global workout; any other id leaves it non-global.
     */
    private void setupAsGlobalProgram(Program program) {
        Program globalProgram = SessionSingleton.instance().getGlobalProgram();

        this.program = program;

        // The check needs a non-null global program in the session, and it compares ids, not
        // object identity.
        if (globalProgram != null && globalProgram.getId() == program.getId()) {
            program.setGlobal(true);
            program.setGlobalProgramWorkout(globalProgram.getGlobalProgramWorkout());
            this.program = program;
            SessionSingleton.instance().setGlobalProgram(this.program);
        }
    }
}
