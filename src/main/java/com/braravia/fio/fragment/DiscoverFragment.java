/*
 * Runs a Discover screen: a horizontal bar of top-level categories, a tab row for class levels or
 * recipe categories, and one content RecyclerView whose adapter is swapped per category. When the
 * view is created it starts four REST requests through RxJava: programs, workout levels, recipes
 * and meal recommendations. Each result is stored in a field and shown at once only if its
 * category is the one selected in the category adapter. Pull-to-refresh refetches only the current
 * category, and reaching the end of a class or recipe list requests the next page under one shared
 * in-flight flag. A search bar swaps in a second list filled from Algolia multi-index queries, and
 * responses for a query that no longer matches the input are dropped.
 */
package com.braravia.fio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.Client;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.IndexQuery;
import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.adapter.DiscoverCategoryAdapter;
import com.braravia.fio.adapter.DiscoverHybridAdapter;
import com.braravia.fio.adapter.DiscoverMealRecommendationCategoryAdapter;
import com.braravia.fio.adapter.ProgramListingAdapter;
import com.braravia.fio.adapter.SearchResultAdapter;
import com.braravia.fio.custom.SkipHeaderDividerItemDecoration;
import com.braravia.fio.enums.DiscoverCategory;
import com.braravia.fio.enums.DiscoverClassCategory;
import com.braravia.fio.enums.DiscoverRecipeCategory;
import com.braravia.fio.interfaces.CardDisplayInterface;
import com.braravia.fio.model.CachedDiscoverManager;
import com.braravia.fio.model.MealRecommendationCategory;
import com.braravia.fio.retrofit.model.DiscoverRecipeListing;
import com.braravia.fio.retrofit.model.DiscoverWorkoutListing;
import com.braravia.fio.retrofit.model.ProgramListing;
import com.braravia.fio.retrofit.model.Recipe;
import com.braravia.fio.retrofit.model.Workout;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.AlgoliaUtil;
import com.braravia.fio.widgets.DiscoverSearchBarWidget;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Listens to both sub-category TabLayouts; the tab's tag type (recipe or class category enum)
 * decides which list is shown.
 */
public class DiscoverFragment extends BaseFragment implements TabLayout.BaseOnTabSelectedListener {

    public static final String TAG = "DiscoverFragment";

    /**
     * Built once per fragment instance at field initialisation; every REST call in this fragment
     * goes through it.
     */
    ApiInterface api = ApiClient.getClient("1.1").create(ApiInterface.class);
    /**
     * Created in onCreate and used only by searchAlgolia.
     */
    Client algoliaClient;

    RecyclerView contentRecycler;
    SwipeRefreshLayout swipeRefreshLayout;
    TabLayout discoverClassesCategoryTabLayout;
    TabLayout discoverRecipeCategoryTabLayout;
    View tabLayoutDivider;

    /* Fetched data */
    private List<ProgramListing> programListings = new ArrayList<>();
    /**
     * Looked up by DiscoverClassCategory.getIndexInSummary, so the list order must match those
     * indices; replaced whole on each workout-level fetch.
     */
    private List<DiscoverWorkoutListing> workoutListings = new ArrayList<>();
    /**
     * Matched by listing id, not position; later pages are appended into these listing objects in
     * place.
     */
    private List<DiscoverRecipeListing> recipeListings = new ArrayList<>();
    /**
     * Passed to the meal adapter's constructor, but reassigning this field does not reach the
     * adapter, so showMealRecommendation pushes it in again through the setter.
     */
    private List<MealRecommendationCategory> mealRecommendationCategories = new ArrayList<>();

    /**
     * Shared by the Classes and Recipes views; the two boolean flags given to setItems differ
     * between them.
     */
    private DiscoverHybridAdapter discoverHybridAdapter;
    private ProgramListingAdapter programListingAdapter;
    private DiscoverMealRecommendationCategoryAdapter mealRecommendationCategoryAdapter;
    LinearLayoutManager discoverCategoryLayoutManager;
    DiscoverCategoryAdapter mDiscoverCategoryAdapter;

    RecyclerView mDiscoverCategoryRecycler;
    private DiscoverCategory mCurrentDiscoverCategory;
    ViewFlipper subCategoryViewFlipper;
    Toolbar toolbar;
    View topSectionDivider;
    DiscoverSearchBarWidget searchBarWidget;
    RecyclerView searchContentRecycler;

    SearchResultAdapter searchResultAdapter;
    /**
     * Null means no decoration is attached; kept so handleCategorySelected adds it at most once
     * and can remove the same instance.
     */
    RecyclerView.ItemDecoration itemDecoration;
    /**
     * One flag for both class and recipe paging, so at most one next-page request runs at a time
     * across both kinds of list.
     */
    private boolean isFetchingNextPage = false;

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new client is built on each onCreate, so it survives view recreation but not fragment
        // recreation.
        algoliaClient = new Client("YOUR_ALGOLIA_APP_ID","YOUR_ALGOLIA_API_KEY");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_discover, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        mDiscoverCategoryRecycler = view.findViewById(R.id.rv_discover_category);
        subCategoryViewFlipper = view.findViewById(R.id.vf_discover_sub_category);
        discoverClassesCategoryTabLayout = view.findViewById(R.id.tl_discover_classes_category);
        discoverRecipeCategoryTabLayout = view.findViewById(R.id.tl_discover_recipe_category);
        swipeRefreshLayout = view.findViewById(R.id.srl_discover);
        contentRecycler = view.findViewById(R.id.rl_discover_content);
        searchBarWidget = view.findViewById(R.id.discover_search_bar);
        topSectionDivider = view.findViewById(R.id.top_section_divider);
        tabLayoutDivider = view.findViewById(R.id.tab_layout_divider);
        searchContentRecycler = view.findViewById(R.id.rv_discover_search_content);

        // Clears any refresh spinner state before the fetches in onViewCreated set it again.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Search begin and end toggle between the search list and the normal content; each query
        // typed goes to Algolia.
        searchBarWidget.setSearchBarListener(new DiscoverSearchBarWidget.SearchBarListener() {
            @Override
            public void onSearchBegin() {
                showSearch(true);
            }

            @Override
            public void onSearchEnded() {
                // Clearing results before hiding means reopening search starts from an empty list
                // instead of old hits.
                searchResultAdapter.setItems(new ArrayList<>());
                searchResultAdapter.notifyDataSetChanged();
                showSearch(false);
            }

            @Override
            public void onSearch(String query) {
                searchAlgolia(query);
            }
        });

        // The search adapter starts with an empty result list plus the cached Discover items from
        // CachedDiscoverManager.
        List<CardDisplayInterface> resultList = CachedDiscoverManager.getInstance(getContext()).getItems();
        searchResultAdapter = new SearchResultAdapter(new ArrayList<>(), resultList);
        // Kept hidden until showSearch(true) makes it visible.
        searchContentRecycler.setVisibility(View.GONE);
        searchContentRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        searchContentRecycler.addItemDecoration(new SkipHeaderDividerItemDecoration(getContext()));
        searchContentRecycler.setAdapter(searchResultAdapter);

        Context context = view.getContext();
        discoverHybridAdapter = new DiscoverHybridAdapter(new ArrayList<>());
        contentRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        contentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // A positive direction checks downward scrolling, so this is true once the list
                // cannot move further down. It runs on every scroll-state change, so one gesture
                // can call handleRecyclerReachedEnd several times; the fetch methods' guards stop
                // duplicate requests.
                if(!recyclerView.canScrollVertically(2)){
                    Timber.d("Reach end of list");
                    handleRecyclerReachedEnd();
                }
            }
        });

        discoverCategoryLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        mDiscoverCategoryRecycler.setLayoutManager(discoverCategoryLayoutManager);

        DividerItemDecoration dividerDecoration = new DividerItemDecoration(context, RecyclerView.HORIZONTAL);
        dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_horizontal_16));
        mDiscoverCategoryRecycler.addItemDecoration(dividerDecoration);
        // Index 0 is preselected in the category bar; setTabExternal pairs the same index with
        // Programs.
        int defaultIndex = 0;
        mDiscoverCategoryAdapter = new DiscoverCategoryAdapter(Arrays.asList(DiscoverCategory.values()), defaultIndex);
        mDiscoverCategoryAdapter.setListener(new DiscoverCategoryAdapter.OnSelectListener() {
            @Override
            public void onSelect(int index, DiscoverCategory discoverCategory) {
                // Scrolls the horizontal bar so the tapped category stays in view before the
                // content is switched.
                discoverCategoryLayoutManager.scrollToPosition(index);
                handleCategorySelected(discoverCategory);
            }
        });

        mDiscoverCategoryRecycler.setAdapter(mDiscoverCategoryAdapter);

        programListingAdapter = new ProgramListingAdapter(new ArrayList<ProgramListing>());
        // The adapter receives the current, still empty, list reference.
        mealRecommendationCategoryAdapter = new DiscoverMealRecommendationCategoryAdapter(mealRecommendationCategories);

        // Sets the tab row visibility for the preselected category. mCurrentDiscoverCategory is
        // still null at this point, so a swipe refresh only stops its spinner until a category is
        // chosen.
        handleSubCategoryDisplay(mDiscoverCategoryAdapter.getSelectedDiscoverCategory());

        // Tabs must exist before the fetches finish, because the response handlers read the
        // selected tab to decide what to show.
        setupSubCategories();
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        // The fetch results are shown according to the category adapter's selection, so the
        // preselected category's data appears without any tap.
        fetchInitialData();
    }

    /**
     * Callable from outside the fragment; before onViewCreated the adapter is null and only an
     * error is logged.
     */
    public void setTabExternal() {
        if (mDiscoverCategoryAdapter != null) {
            int defaultIndex = 0;
            mDiscoverCategoryAdapter.setSelectedIndex(defaultIndex);
            handleCategorySelected(DiscoverCategory.Programs);
        } else {
            Log.e("setTabExternal", "mDiscoverCategoryAdapter is null");
        }
    }

    /* Create tabs for workout level and recipe */
    private void setupSubCategories() {
        // Each tab carries its enum as the tag; onTabSelected and getCurrentSelectedClassCategory
        // read it back.
        for (DiscoverClassCategory category : DiscoverClassCategory.values()) {
            TabLayout.Tab tab = discoverClassesCategoryTabLayout.newTab();
            tab.setText(category.getLabelRes());
            tab.setTag(category);
            discoverClassesCategoryTabLayout.addTab(tab);
        }
        // Added after the tabs so the automatic selection of the first added tab does not fire
        // onTabSelected.
        discoverClassesCategoryTabLayout.addOnTabSelectedListener(this);


        for (DiscoverRecipeCategory category : DiscoverRecipeCategory.values()) {
            TabLayout.Tab tab = discoverRecipeCategoryTabLayout.newTab();
            tab.setText(category.getLabelRes());
            tab.setTag(category);
            discoverRecipeCategoryTabLayout.addTab(tab);
        }
        discoverRecipeCategoryTabLayout.addOnTabSelectedListener(this);

    }

    /**
     * All four requests run in parallel and each turns the shared spinner on; whichever response
     * arrives first turns it off.
     */
    private void fetchInitialData() {
        Timber.d("fetchInitialData");
        fetchAllWorkoutLevel();

        fetchDiscoverProgram();
        fetchDiscoverRecipe();
        fetchMealRecommendation();
    }

    private void fetchDiscoverProgram() {
        swipeRefreshLayout.setRefreshing(true);
        Disposable disposable = api.getDiscoverProgramListing()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                response -> {
                    // Stops when the fragment is no longer attached, so no view or field is
                    // touched after detach.
                    if(!isAdded()) return;
                    List<ProgramListing> programListings = response.getProgramListings();
                    onFetchedProgramListing(programListings);
                    swipeRefreshLayout.setRefreshing(false);
                },
                error -> {
                    if(!isAdded()) return;

                    Timber.e(error);
                    swipeRefreshLayout.setRefreshing(false);
                });
        // The subscription is kept in the host activity's composite disposable; the cast means the
        // host must be a BaseActivity.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).compositeDisposable.add(disposable);
        }
    }

    private void fetchAllWorkoutLevel() {
        swipeRefreshLayout.setRefreshing(true);
        Disposable disposable = api.getAllWorkoutLevel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // onFetchedWorkoutListing stores the list and redraws the class list
                            // only when Classes is the selected category.
                            List<DiscoverWorkoutListing> workoutListings = response.getWorkoutLevels();
                            onFetchedWorkoutListing(workoutListings);
                            this.workoutListings = response.getWorkoutLevels();

                            swipeRefreshLayout.setRefreshing(false);
                        },
                        error -> {
                            swipeRefreshLayout.setRefreshing(false);
                            Timber.e(error);
                        });
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).compositeDisposable.add(disposable);
        }
    }

    private void fetchDiscoverRecipe() {
        swipeRefreshLayout.setRefreshing(true);
        Disposable disposable = api.getDiscoverRecipeListing()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            List<DiscoverRecipeListing> recipes = response.getRecipeListings();
                            onFetchRecipeListing(recipes);
                            swipeRefreshLayout.setRefreshing(false);
                        },
                        error -> {
                            Timber.e(error);
                            swipeRefreshLayout.setRefreshing(false);
                        });
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).compositeDisposable.add(disposable);
        }
    }

    private void fetchMealRecommendation() {
        swipeRefreshLayout.setRefreshing(true);
        Disposable disposable = api.getMealRecommendationCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            onFetchMealRecommendationCategories(response.getRecommendationCategories());
                            swipeRefreshLayout.setRefreshing(false);
                        },
                        error -> {
                            swipeRefreshLayout.setRefreshing(false);
                            Timber.e(error);
                        });

        if (getActivity() != null) {
            ((BaseActivity) getActivity()).compositeDisposable.add(disposable);
        }

    }

    /**
     * Reloads only the data of the category last chosen through handleCategorySelected; other
     * categories keep their cached lists.
     */
    private void refreshData() {
        if (mCurrentDiscoverCategory != null) {
            switch (mCurrentDiscoverCategory) {
                case Programs:
                    fetchDiscoverProgram();
                    break;
                case Classes:
                    fetchAllWorkoutLevel();
                    break;
                case Recipes:
                    fetchDiscoverRecipe();
                    break;
                case MealPrep:
                    fetchMealRecommendation();
                    break;
            }
        } else {
            // With no category chosen yet, the spinner started by the swipe gesture is turned off
            // here, since no request will do it.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * For Classes it reuses the child fragment tagged "DiscoverClassesFragment" or creates a new
     * one; every other category yields null.
     */
    private BaseFragment getFragmentForCategory(DiscoverCategory category) {
        switch (category) {
            case Classes:
                BaseFragment fragment = (BaseFragment) getChildFragmentManager().findFragmentByTag("DiscoverClassesFragment");
                return fragment == null ? DiscoverClassesFragment.newInstance() : fragment;
            default:
                return null;
        }
    }

    /**
     * Recipes and Classes show their tab row inside the flipper; any other value, including null,
     * hides both the row and its divider.
     */
    private void handleSubCategoryDisplay(DiscoverCategory category) {
        if (category == DiscoverCategory.Recipes) {
            tabLayoutDivider.setVisibility(View.VISIBLE);
            // The flipper child is found by view identity, so the layout order of the two
            // TabLayouts does not matter.
            subCategoryViewFlipper.setDisplayedChild(subCategoryViewFlipper.indexOfChild(discoverRecipeCategoryTabLayout));
            subCategoryViewFlipper.setVisibility(View.VISIBLE);
        } else if (category == DiscoverCategory.Classes) {
            tabLayoutDivider.setVisibility(View.VISIBLE);
            subCategoryViewFlipper.setDisplayedChild(subCategoryViewFlipper.indexOfChild(discoverClassesCategoryTabLayout));
            subCategoryViewFlipper.setVisibility(View.VISIBLE);
        } else {
            tabLayoutDivider.setVisibility(View.GONE);
            subCategoryViewFlipper.setVisibility(View.GONE);
        }
    }

    /**
     * Public entry that selects a category by value, scrolls the bar to its position, then loads
     * its content as a tap would.
     */
    public void showDiscoverCategory(DiscoverCategory category) {
        mDiscoverCategoryAdapter.setSelectedDiscoverCategory(category);
        discoverCategoryLayoutManager.scrollToPosition(mDiscoverCategoryAdapter.getPositionForDiscoverCategory(category));
        handleCategorySelected(category);
    }

    /**
     * The tag type tells which TabLayout fired, since this one listener serves both rows.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        if (tab.getTag() instanceof DiscoverRecipeCategory) {
            DiscoverRecipeCategory cat = (DiscoverRecipeCategory) tab.getTag();
            showRecipesForCategory(cat);
        } else if (tab.getTag() instanceof DiscoverClassCategory) {
            DiscoverClassCategory cat = (DiscoverClassCategory) tab.getTag();
            showWorkoutsForCategory(cat);
        }
    }

    /**
     * No action; reselecting the current tab does not reload its list.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void showSearch(boolean showSearch) {
        Timber.d("showSearch %b", showSearch);
        swipeRefreshLayout.setVisibility(showSearch ? View.GONE : View.VISIBLE);
        mDiscoverCategoryRecycler.setVisibility(showSearch ? View.GONE : View.VISIBLE);
        topSectionDivider.setVisibility(showSearch ? View.GONE : View.VISIBLE);
        // Content and search lists swap as INVISIBLE rather than GONE, so each keeps its layout
        // size while hidden.
        contentRecycler.setVisibility(showSearch ? View.INVISIBLE : View.VISIBLE);
        searchContentRecycler.setVisibility(showSearch ? View.VISIBLE : View.INVISIBLE);

        AppBarLayout.LayoutParams appBarLayoutParams = (AppBarLayout.LayoutParams)toolbar.getLayoutParams();
        if(showSearch){
            // Zero scroll flags pin the toolbar so the search bar stays visible while results
            // scroll.
            appBarLayoutParams.setScrollFlags(0);
            // Passing null hides the sub-category tabs during search.
            handleSubCategoryDisplay(null);
        }
        else {
            appBarLayoutParams.setScrollFlags(
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                            | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                            | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            // Restores the tab row for the category that was active before search began.
            handleSubCategoryDisplay(mCurrentDiscoverCategory);
        }

    }

    private void searchAlgolia(String query){
        Timber.d("searchAlgolia");

        // An empty query clears results locally without a network call.
        if(TextUtils.isEmpty(query)){
            Timber.d("Empty search");
            searchResultAdapter.setItems(new ArrayList<>());
            searchResultAdapter.notifyDataSetChanged();
            return;
        }

        // AlgoliaUtil builds the list of index queries from the text; all of them are sent in one
        // multi-query request.
        List<IndexQuery> queries = AlgoliaUtil.getIndexQueries(query);
        // Strategy NONE asks Algolia to run every query in the batch rather than stopping early.
        algoliaClient.multipleQueriesAsync(queries, Client.MultipleQueriesStrategy.NONE, new CompletionHandler() {
            @Override
            public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {
                Timber.d("requestCompleted");

                // On error the current results are left as they are.
                if(e != null){
                    e.printStackTrace();
                    return;
                }
                if(jsonObject == null){
                    Timber.d("jsonObject null");
                    return;
                }

                // Checked before touching the search bar or adapter, since the callback can arrive
                // after the fragment is detached.
                if(!isAdded()) return;

                String resultsQuery = AlgoliaUtil.getQueryStringFromResponse(jsonObject);
                // Drops out-of-order answers: if "ab" returns after the user has typed "abc", the
                // echoed query "ab" differs from the input and the hits are ignored. A null echoed
                // query skips this check.
                if(resultsQuery != null && !resultsQuery.equals(searchBarWidget.getSearchInput())){
                    Timber.d("stale result");
                    return;
                }
                List<CardDisplayInterface> algoliaResults = AlgoliaUtil.parseJsonResponse(jsonObject);
                Timber.d("algoliaResults count %d", algoliaResults.size());
                searchResultAdapter.setItems(algoliaResults);
                searchResultAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Only Classes and Recipes page; Programs and MealPrep fall through the switch with no
     * request.
     */
    private void handleRecyclerReachedEnd(){
        Timber.d("handleRecyclerReachedEnd");
        DiscoverCategory category = mDiscoverCategoryAdapter.getSelectedDiscoverCategory();
        if(category == null){
            Timber.d("invalid discover category");
            return;
        }

        switch (category){
            case Classes:
                if(getCurrentSelectedClassCategory() != null) {
                    fetchNextPage(getCurrentSelectedClassCategory());
                }
                break;
            case Recipes:
                if(getCurrentSelectedRecipeCategory() != null) {
                    fetchMoreRecipesForCategory(getCurrentSelectedRecipeCategory());
                }
                break;
        }

    }

    /**
     * Records the category so refreshData and showSearch can use it, then shows the tab row and
     * content.
     */
    private void handleCategorySelected(DiscoverCategory category){
        Timber.d("handleCategorySelected");
        mCurrentDiscoverCategory = category;
        handleSubCategoryDisplay(mCurrentDiscoverCategory);

        switch (category) {
            case Programs:
                showProgramListing();
                break;
            case Classes:
                // The tab lookup can be null if no tab is selected, in which case the content is
                // left unchanged.
                if(getCurrentSelectedClassCategory() != null) {
                    showWorkoutsForCategory(getCurrentSelectedClassCategory());
                }
                break;
            case Recipes:
                if(getCurrentSelectedRecipeCategory() != null) {
                    showRecipesForCategory(getCurrentSelectedRecipeCategory());
                }
                break;
            case MealPrep:
                showMealRecommendation();
                break;
        }

        // Class and recipe lists get the divider decoration; switching to any other category
        // removes it and resets the field so it can be added again later.
        if(category == DiscoverCategory.Classes || category == DiscoverCategory.Recipes){
            /* Apply item decoration that has margin on top, only for class and recipe listings */
            if(itemDecoration == null){
                itemDecoration = new SkipHeaderDividerItemDecoration(getContext());
                contentRecycler.addItemDecoration(itemDecoration);
            }
        } else if (itemDecoration != null){
            contentRecycler.removeItemDecoration(itemDecoration);
            itemDecoration = null;
        }
    }

    private void onFetchedProgramListing(List<ProgramListing> programListings) {
        Log.i("onFetchedProgramListing %s", mDiscoverCategoryAdapter.getSelectedDiscoverCategory().toString());
        // Stored even when another category is showing, so switching to Programs later shows this
        // data.
        this.programListings = programListings;

        // Uses the category adapter's selection rather than mCurrentDiscoverCategory, so this
        // works before any tap has set the field.
        if (mDiscoverCategoryAdapter.getSelectedDiscoverCategory() == DiscoverCategory.Programs) {
            showProgramListing();
        } else {
            Log.d("ProgramListFetch", "not in programs category");
        }
    }

    private void showProgramListing() {
        // Reattaches the program adapter each time, because Classes, Recipes and MealPrep put
        // other adapters on the same RecyclerView.
        contentRecycler.setAdapter(programListingAdapter);

        programListingAdapter.setProgramListings(programListings);
        programListingAdapter.notifyDataSetChanged();
    }

    private void onFetchedWorkoutListing(List<DiscoverWorkoutListing> workoutListings) {
        this.workoutListings = workoutListings;
        if (mDiscoverCategoryAdapter.getSelectedDiscoverCategory() == DiscoverCategory.Classes) {
            // The selected class tab decides which workout level is shown.
            showWorkoutsForCategory(getCurrentSelectedClassCategory());
        }
    }

    private void showWorkoutsForCategory(DiscoverClassCategory category) {
        // The adapter is attached before the lookup, so when no listing is found the adapter keeps
        // whatever items it held before.
        contentRecycler.setAdapter(discoverHybridAdapter);
        DiscoverWorkoutListing workoutListing = getWorkoutLevelForCategory(category);
        if (workoutListing == null) {
            Timber.e("showWorkoutsForCategory null");
            return;
        }
        // Workouts use the flags true, false; recipes use false, true.
        discoverHybridAdapter.setItems(workoutListing.getWorkouts(), true, false);
        discoverHybridAdapter.notifyDataSetChanged();
    }

    /**
     * Adds one fetched page to the listing for that class category and redraws.
     */
    private void appendItemsForClassCategory(DiscoverClassCategory discoverClassCategory, List<Workout> workoutList){
        DiscoverWorkoutListing workoutListing = getWorkoutLevelForCategory(discoverClassCategory);
        if (workoutListing == null) {
            Timber.e("showWorkoutsForCategory null");
            return;
        }
        // An empty page ends paging: a page of 10 workouts keeps the next page available, a page
        // of 0 turns it off.
        workoutListing.setNextPageAvailable(workoutList.size() != 0);
        workoutListing.getWorkouts().addAll(workoutList);
        discoverHybridAdapter.notifyDataSetChanged();
    }

    private DiscoverWorkoutListing getWorkoutLevelForCategory(DiscoverClassCategory category) {
        int index = category.getIndexInSummary();
        // Guards the index: with 3 listings, index 2 gives the third and index 3 gives null.
        if (workoutListings.size() > 0 && index < workoutListings.size()) {
            return workoutListings.get(index);
        }
        return null;
    }

    private DiscoverClassCategory getCurrentSelectedClassCategory() {
        // With no tab selected the position is -1 and getTabAt returns null.
        final TabLayout.Tab tab = discoverClassesCategoryTabLayout.getTabAt(discoverClassesCategoryTabLayout.getSelectedTabPosition());
        if (tab != null) {
            // Casts without an instanceof check; setupSubCategories tags every tab in this row
            // with a DiscoverClassCategory.
            return  (DiscoverClassCategory) tab.getTag();
        } else {
            return null;
        }
    }

    /**
     * Checks run in order: known listing, more pages left, no other page request in flight.
     */
    private void fetchNextPage(DiscoverClassCategory discoverClassCategory){
        Timber.d("fetchNextPage %d", discoverClassCategory.getId());
        DiscoverWorkoutListing workoutListing = getWorkoutLevelForCategory(discoverClassCategory);
        if (workoutListing == null) {
            Timber.d("null workout level");

            return;
        }
        if(!workoutListing.isNextPageAvailable()){
            Timber.d("No page available");
            return;
        }
        if(isFetchingNextPage){
            Timber.d("Page request in flight");
            return;
        }
        // Set before the request so further end-of-list events return early until this one
        // completes.
        isFetchingNextPage = true;
        swipeRefreshLayout.setRefreshing(true);
        // observeOn still delivers on the main thread; subscribeOn moves the request to the io
        // scheduler wherever it appears in the chain.
        Disposable disposable = api.getWorkoutsForCategory(discoverClassCategory.getId(), workoutListing.getNextPage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                        .subscribe(
                                response->{
                                    // Cleared in both the success and error paths so paging never
                                    // stays blocked after a single request.
                                    isFetchingNextPage = false;
                                    appendItemsForClassCategory(discoverClassCategory, response.getWorkoutListings());
                                    swipeRefreshLayout.setRefreshing(false);
                                }, error ->{
                                    isFetchingNextPage = false;
                                    Timber.e(error);
                                    swipeRefreshLayout.setRefreshing(false);
                                });
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).compositeDisposable.add(disposable);
        }
    }

    /**
     * Stored even when another category is showing and displayed only when MealPrep is selected.
     */
    private void onFetchMealRecommendationCategories(List<MealRecommendationCategory> mealRecommendationCategories) {
        this.mealRecommendationCategories = mealRecommendationCategories;
        if (mDiscoverCategoryAdapter.getSelectedDiscoverCategory() == DiscoverCategory.MealPrep) {
            showMealRecommendation();
        }
    }

    private void showMealRecommendation() {
        Timber.d("showMealRecommendation");
        contentRecycler.setAdapter(mealRecommendationCategoryAdapter);
        mealRecommendationCategoryAdapter.setMealRecommendationCategories(mealRecommendationCategories);
        mealRecommendationCategoryAdapter.notifyDataSetChanged();
    }


    /**
     * Each recipe is stamped with the id of the listing it came from before the listings are
     * stored.
     */
    private void onFetchRecipeListing(List<DiscoverRecipeListing> recipes) {
        /* Inject recipecategory id into each recipe item */
        for(DiscoverRecipeListing recipeListing : recipes){
            for(Recipe recipe : recipeListing.getRecipes()){
                recipe.setRecipeCategory(recipeListing.getId());
            }
        }
        this.recipeListings = recipes;
        // Both the Recipes category and a selected recipe tab are required before the list is
        // redrawn.
        if (mDiscoverCategoryAdapter.getSelectedDiscoverCategory() == DiscoverCategory.Recipes && getCurrentSelectedRecipeCategory() != null) {
            showRecipesForCategory(getCurrentSelectedRecipeCategory());
        }
    }

    /**
     * As with workouts, the shared adapter is attached first, and a missing listing leaves its old
     * items shown.
     */
    private void showRecipesForCategory(DiscoverRecipeCategory category) {
        contentRecycler.setAdapter(discoverHybridAdapter);
        DiscoverRecipeListing recipeListing = getRecipeListingForCategory(category);
        if (recipeListing == null) {
            return;
        }
        discoverHybridAdapter.setItems(recipeListing.getRecipes(), false, true);
        discoverHybridAdapter.notifyDataSetChanged();
    }

    private DiscoverRecipeCategory getCurrentSelectedRecipeCategory() {
        final TabLayout.Tab tab = discoverRecipeCategoryTabLayout.getTabAt(discoverRecipeCategoryTabLayout.getSelectedTabPosition());
        if (tab != null && tab.getTag() instanceof DiscoverRecipeCategory) {
            return (DiscoverRecipeCategory) tab.getTag();
        } else {
            return null;
        }
    }

    /**
     * Linear scan that returns the first listing whose id equals the category id, or null when
     * none match.
     */
    private DiscoverRecipeListing getRecipeListingForCategory(DiscoverRecipeCategory category) {
        for(DiscoverRecipeListing recipeListing : recipeListings){
            if(recipeListing.getId() == category.getId()){
                return recipeListing;
            }
        }
        return null;
    }

    /**
     * Uses the same guards and shared in-flight flag as fetchNextPage, but for recipe pages.
     */
    private void fetchMoreRecipesForCategory(DiscoverRecipeCategory discoverRecipeCategory){
        DiscoverRecipeListing recipeListing = getRecipeListingForCategory(discoverRecipeCategory);
        if(recipeListing == null) return;
        if(!recipeListing.isNextPageAvailable()){
            Timber.d("No page available");
            return;
        }
        if(isFetchingNextPage){
            Timber.d("Page request in flight");
            return;
        }
        isFetchingNextPage = true;
        swipeRefreshLayout.setRefreshing(true);
        Disposable disposable = api.getDiscoverRecipeListing(discoverRecipeCategory.getId(), recipeListing.getNextPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            isFetchingNextPage = false;
                            // Appends into the stored listing object in place, and an empty page
                            // marks the end: 0 recipes turns paging off.
                            recipeListing.getRecipes().addAll(response.getRecipes());
                            recipeListing.setNextPageAvailable(response.getRecipes().size() != 0);
                            discoverHybridAdapter.notifyDataSetChanged();
                            swipeRefreshLayout.setRefreshing(false);
                        },
                        error -> {
                            isFetchingNextPage = false;
                            error.printStackTrace();
                            swipeRefreshLayout.setRefreshing(false);
                        });
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).compositeDisposable.add(disposable);
        }
    }
}
