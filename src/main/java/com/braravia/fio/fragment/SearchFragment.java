/*
 * Shows a pull-to-refresh list of workout listings from the REST API and, while the search bar is
 * focused, swaps it for a live search panel that queries two Algolia indexes. onViewCreated binds
 * the views and calls setupComponents to wire the listeners, then calls retrieveData for the first
 * fetch; the refresh gesture repeats that fetch. Each text change sends one multi-index query, and
 * its callback feeds handleAlgoliaResponse, which drops answers for outdated text and otherwise
 * rebuilds the results adapter. Focus, cancel and touch events call showResults to switch between
 * the listing and the results panel with a fade.
 */
package com.braravia.fio.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.Client;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.IndexQuery;
import com.algolia.search.saas.Query;
import com.braravia.fio.R;
import com.braravia.fio.adapter.AlgoliaSearchResultsAdapter;
import com.braravia.fio.adapter.RecentDiscoveredAdapter;
import com.braravia.fio.adapter.WorkoutListingAdapter;
import com.braravia.fio.interfaces.CardDisplayInterface;
import com.braravia.fio.model.AlgoliaResponse;
import com.braravia.fio.model.CachedDiscover;
import com.braravia.fio.model.CachedDiscoverManager;
import com.braravia.fio.retrofit.model.Recipe;
import com.braravia.fio.retrofit.model.Workout;
import com.braravia.fio.retrofit.model.WorkoutListing;
import com.braravia.fio.retrofit.response.GetWorkoutListingResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.widgets.SearchBarWidget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends BaseFragment {

    public static final String TAG = "SearchFragment";

    private SearchBarWidget mSearchBar;
    private WorkoutListingAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mWorkoutListingRecycler;
    private RecyclerView mRecentDiscoveredRecycler;
    private DividerItemDecoration mRecyclerDividerItemDecoration;
    private RecyclerView mFilteredResultsRecycler;
    /**
     * Built in the constructor, so every instance has a search client before any view exists, and
     * the same client serves every keystroke's query.
     */
    private Client algoliaClient;
    /**
     * Null until the first successful listing response; written by the retrieveData callback and
     * read by populateWorkoutListings.
     */
    private List<WorkoutListing> mWorkoutListings;
    private ViewGroup mResultsContainer;
    private ViewGroup mRecentDiscoveredContainer;
    /**
     * Replaced on every showResults call, so it only ever holds the fade of the most recent
     * switch.
     */
    private Fade mFade;
    private ViewGroup mContentContainer;
    private TextView mEmptyResultsMessage;

    public SearchFragment() {
        algoliaClient = new Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY");
    }

    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSwipeRefreshLayout = view.findViewById(R.id.workout_listing_swipe_layout);

        mEmptyResultsMessage = view.findViewById(R.id.tv_search_results_empty);
        // INVISIBLE rather than GONE keeps the message's layout space, so showing it after an
        // empty search does not shift the other views.
        mEmptyResultsMessage.setVisibility(View.INVISIBLE);

        mWorkoutListingRecycler = view.findViewById(R.id.workout_listing_recycler);
        mWorkoutListingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // This one decoration is added only to the filtered results list; the workout listing
        // recycler gets no divider.
        mRecyclerDividerItemDecoration = getRecyclerDivider(getContext());

        mFilteredResultsRecycler = view.findViewById(R.id.rv_filtered_search_results);
        mFilteredResultsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mFilteredResultsRecycler.addItemDecoration(mRecyclerDividerItemDecoration);
        mContentContainer = view.findViewById(R.id.rl_search_fragment_content_container);
        mResultsContainer = view.findViewById(R.id.cl_search_fragment_results);

        mSearchBar = view.findViewById(R.id.search_bar_widget);
        // Enter only hides the keyboard, because a query is already sent on every text change.
        mSearchBar.setOnKeyboardEnterPressedListener(new SearchBarWidget.OnKeyboardEnterPressedListener() {
            @Override
            public void onKeyboardEnterPressed() {
                GeneralUtil.hideSoftKeyboard(mActivity);
            }
        });

        // Must run after every findViewById above, since the listeners use those fields;
        // retrieveData comes last so the refresh spinner it turns on is already bound.
        setupComponents();
        retrieveData();
    }

    private void setupUi(View view) {

    }

    public void setupComponents() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                retrieveData();
            }
        });

        mSearchBar.addSearchFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(TAG, "onFocusChange: " + hasFocus);
                // Losing focus returns to the listing only when the search text is empty, so a
                // typed query keeps its results on screen.
                if (hasFocus) {
                    Log.d(TAG, "onFocusChange: FADE OUT");
                    showResults(true);
                } else {
                    if(mSearchBar.getSearchText().length()== 0) {
                        showResults(false);
                    }
                }
            }
        });


        // Returning true for ACTION_DOWN and moves consumes the gesture, which is what lets this
        // container receive the later ACTION_UP that hides the keyboard.
        mResultsContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d(TAG, "mResultsContainer onTouch: " + event.getAction());
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    GeneralUtil.hideSoftKeyboard(mActivity);
                    // Clearing focus fires the focus listener above, which hides the results panel
                    // if the text is empty.
                    mSearchBar.getSearchInput().clearFocus();
                    return false;
                }
                return true;
            }
        });

        mSearchBar.addCancelClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: cancel");
                // Cancel hides the panel even when text remains, unlike losing focus, and clears
                // the empty message so it is not left over on the next search.
                mEmptyResultsMessage.setVisibility(View.INVISIBLE);
                GeneralUtil.hideSoftKeyboard(mActivity);
                mSearchBar.clearInputFocus();
                showResults(false);
            }
        });

        mSearchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: "+s + "start"+start+"before"+before+"count"+count);

                // Checks the search bar's text, not s; when it is empty no query is sent, and the
                // list and empty message are only hidden.
                if( mSearchBar.getSearchText().length()== 0){
                    mFilteredResultsRecycler.setVisibility(View.INVISIBLE);
                    mEmptyResultsMessage.setVisibility(View.INVISIBLE);
                } else {

                    mFilteredResultsRecycler.setVisibility(View.VISIBLE);
                    List<IndexQuery> indexList = new ArrayList<>();

                    // The workouts query is added first and the recipes query second;
                    // handleAlgoliaResponse reads the results by these positions. With 20 hits
                    // each, at most 40 results are combined.
                    indexList.add(new IndexQuery("fio_workouts", new Query(s.toString()).setHitsPerPage(20)));
                    indexList.add(new IndexQuery("fio_recipes", new Query(s.toString()).setHitsPerPage(20)));

                    // With strategy NONE, Algolia runs every query in the list, whatever the
                    // others return.
                    Client.MultipleQueriesStrategy strategy = Client.MultipleQueriesStrategy.NONE;

                    // The call is asynchronous, so answers for earlier keystrokes can arrive after
                    // later ones; the stale check in handleAlgoliaResponse deals with this.
                    algoliaClient.multipleQueriesAsync(indexList,strategy, new CompletionHandler() {
                        @Override
                        public void requestCompleted(final JSONObject jsonObject, AlgoliaException e) {
                            // A failed request is only printed, and the list keeps whatever
                            // results it showed before.
                            if (e != null) {
                                e.printStackTrace();
                            } else {
                                handleAlgoliaResponse(jsonObject);
                                Log.d(TAG, "ALGOLIA requestCompleted: " + jsonObject);
                            }
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /* Attach and load the loadRecentDiscovered items from cache */
    private void loadRecentDiscovered(){

        // Reads the cached entries from the shared manager and hands the whole list to a new
        // adapter.
        List<CachedDiscover> discover = CachedDiscoverManager.getInstance(getContext()).get();

        //retrieve previous items from cache

        RecentDiscoveredAdapter adapter = new RecentDiscoveredAdapter(discover);
        mRecentDiscoveredRecycler.setAdapter(adapter);

    }

    private void retrieveData() {

        // The spinner is turned on here, and both the response and the failure callback turn it
        // off.
        mSwipeRefreshLayout.setRefreshing(true);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Call<GetWorkoutListingResponse> call = apiService.getWorkoutListing();
        call.enqueue(new Callback<GetWorkoutListingResponse>() {
            @Override
            public void onResponse(Call<GetWorkoutListingResponse> call, Response<GetWorkoutListingResponse> response) {
                // Retrofit gives a null body for a non-success HTTP status; in that case the
                // previous listing stays on screen.
                mSwipeRefreshLayout.setRefreshing(false);

                GetWorkoutListingResponse listingResponse = response.body();

                if (listingResponse == null) {
                    Log.e(TAG, "onResponse: null listing response" );
                    return;
                }
                mWorkoutListings = listingResponse.getWorkoutListings();
                populateWorkoutListings();
            }

            @Override
            public void onFailure(Call<GetWorkoutListingResponse> call, Throwable t) {
                mSwipeRefreshLayout.setRefreshing(false);
                t.printStackTrace();
            }
        });

    }

    private void populateWorkoutListings() {
        if (mWorkoutListings == null) {
            Log.e(TAG, "populateWorkoutListings: null mWorkoutListings" );
            return;
        }
        // getActivity returns null once the fragment is detached; the update is then skipped
        // instead of touching missing views.
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A new adapter is made on each refresh instead of updating the old one, so
                    // the list always matches the latest response.
                    mAdapter = new WorkoutListingAdapter(mWorkoutListings);
                    mWorkoutListingRecycler.setAdapter(mAdapter);
                }
            });
        }
    }

    /**
     * @param show :boolean that determines whether to hide or show the discover content
     */
    private void showResults(boolean show){

        Log.d(TAG, "onFocusChange: FADE OUT");
        // beginDelayedTransition records the state at the moment it is called. The results
        // container is switched before that call, so only the swipe layout's change after it is
        // animated: Fade.OUT as it disappears here, Fade.IN as it reappears below.
        if (show) {
            mResultsContainer.setVisibility(View.VISIBLE);
            mFade = new Fade(Fade.OUT);
            TransitionManager.beginDelayedTransition(mContentContainer, mFade);
            mSwipeRefreshLayout.setVisibility(View.INVISIBLE);
        } else {
            mResultsContainer.setVisibility(View.GONE);
            mFade = new Fade(Fade.IN);
            TransitionManager.beginDelayedTransition(mContentContainer, mFade);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    //todo cache results
    private void handleAlgoliaResponse(JSONObject jsonObject){

        try {

            // A null response counts as no results, so the empty message is shown.
            if(jsonObject == null){
                Log.d(TAG, "jsonObject: null");

                mEmptyResultsMessage.setVisibility(View.VISIBLE);

                return;
            }


            // The entries in results follow the order of the query list: index 0 is workouts and
            // index 1 is recipes.
            JSONArray resultsArray = jsonObject.getJSONArray("results");

            JSONObject jsonObject1 = resultsArray.getJSONObject(0);

            // Algolia echoes each query's text. Example: typing "pu" then "pus" sends two queries;
            // if the "pu" answer arrives when the bar already reads "pus", the texts differ and
            // that answer is dropped.
            String query_text = jsonObject1.getString("query");
            if(!query_text.equals(mSearchBar.getSearchText())){
                Log.d(TAG, "handleAlgoliaResponse: result is stale!");
                return;
            }
            Type fooType = new TypeToken<AlgoliaResponse<Workout>>() {}.getType();
            // Gson turns each result object into an AlgoliaResponse whose hits have the type given
            // by the TypeToken: Workout here, Recipe below.
            AlgoliaResponse algoliaResponseWorkout = new Gson().fromJson(resultsArray.get(0).toString(), fooType);

            Type fooType2 = new TypeToken<AlgoliaResponse<Recipe>>() {}.getType();
            AlgoliaResponse algoliaResponseRecipe = new Gson().fromJson(resultsArray.get(1).toString(), fooType2);

            // A raw list holds both kinds of hit, workouts first and then recipes, because the
            // adapter shows them together.
            List searchResults = new ArrayList<>();

            searchResults.addAll(algoliaResponseWorkout.getHits());
            searchResults.addAll(algoliaResponseRecipe.getHits());

            if(searchResults.size() == 0 ){
                mEmptyResultsMessage.setVisibility(View.VISIBLE);
            } else {
                mEmptyResultsMessage.setVisibility(View.INVISIBLE);
            }

            AlgoliaSearchResultsAdapter algoliaSearchResultsAdapter = new AlgoliaSearchResultsAdapter(searchResults);
            algoliaSearchResultsAdapter.setOnClickItemListener(new AlgoliaSearchResultsAdapter.OnClickItemListener() {
                @Override
                public void onClick(CardDisplayInterface cdi) {
                    // Selecting a hit only gets the cache manager's instance; no entry is stored.
                    CachedDiscoverManager.getInstance(getContext());
                }
            });

            mFilteredResultsRecycler.setAdapter(algoliaSearchResultsAdapter);

        } catch (NullPointerException e){
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns a vertical divider decoration whose onDraw replaces the default drawing with its own
     * placement rules.
     */
    private DividerItemDecoration getRecyclerDivider(Context context) {

        DividerItemDecoration itemDecoration = new DividerItemDecoration(context,DividerItemDecoration.VERTICAL) {

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                Log.d(TAG, "onDraw: ItemDecoration");
                // The theme's listDivider drawable is read again on every draw pass, so a theme
                // change is picked up without rebuilding the decoration.
                int[] ATTRS = new int[]{
                        android.R.attr.listDivider
                };

                Drawable mDivider;
                TypedArray a = parent.getContext().obtainStyledAttributes(ATTRS);
                mDivider = a.getDrawable(0);
                if (mDivider == null) {
                    Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this " +
                            "DividerItemDecoration. Please set that attribute all call setDrawable()");
                }
                a.recycle();

                // Dividers span the list's width between its left and right padding.
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();

                final int childCount = parent.getChildCount();
                // The loop covers only the children currently attached, not the whole data set.
                // Example: with 5 visible rows, dividers are drawn under rows 1, 2 and 3.
                for (int i = 0; i < parent.getChildCount(); i++) {

                    // no divider under the first and the last child
                    if (i == 0 || i == parent.getChildCount() -1){
                        continue;
                    }

                    View child = parent.getChildAt(i);

                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    if(mDivider == null){
                        Log.w(TAG, "onDraw: divider null!" );
                    } else {
                        // Each divider starts below the child's bottom margin and is as tall as
                        // the drawable's intrinsic height. Example: bottom 200, margin 8 and
                        // height 2 give bounds from 208 to 210.
                        final int copyBotton = child.getBottom() + params.bottomMargin;
                        final int copyTop = copyBotton + mDivider.getIntrinsicHeight();

                        mDivider.setBounds(left, copyBotton, right, copyTop);
                        mDivider.draw(c);
                    }
                }
            }

        };
        return itemDecoration;

    }

}
