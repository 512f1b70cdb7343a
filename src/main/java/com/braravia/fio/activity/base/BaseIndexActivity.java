/*
 * Abstract base for paged list screens: a toolbar title, a SwipeRefreshLayout used only as a
 * loading spinner, and a vertical RecyclerView. Subclasses implement loadData to fetch page mPage,
 * wrap the fetch in setLoadingState, and hand results to insertItems to append them or to
 * refreshList to replace the list. The scroll listener calls loadData again when the last item
 * comes on screen, unless a load is running or the last page was short. Any page with fewer than
 * ten items is taken as the last one.
 */
package com.braravia.fio.activity.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braravia.fio.R;
import com.braravia.fio.adapter.BaseIndexAdapter;
import com.braravia.fio.interfaces.CardDisplayInterface;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseIndexActivity extends BaseActivity {

    public static final String TAG = "BaseIndexActivity";
    public static final String EXTRA_ITEMS = "items";

    private TextView mToolbarTitle;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    protected final int ITEM_COUNT_PER_PAGE = 10;
    protected int mPage = 1;
    protected boolean mIsLoading = false;
    protected boolean mHasMoreData = true;
    /**
     * The adapter starts empty at construction, so init can attach it before any data arrives.
     */
    protected BaseIndexAdapter adapter = new BaseIndexAdapter(new ArrayList<>());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableEdgeToEdgeSupport();
        setContentView(R.layout.activity_base_index);
        // init runs before the toolbar is set up, and init already calls loadData, so the first
        // load starts before the back button is wired.
        init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
    }

    protected void init(){
        mToolbarTitle = findViewById(R.id.tv_main_toolbar_title);
        mToolbarTitle.setText(getToolbarTitle());

        mSwipeRefreshLayout = findViewById(R.id.srl_base_index);
        // The swipe gesture is disabled; the layout only shows the spinner through
        // setLoadingState.
        mSwipeRefreshLayout.setEnabled(false);

        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        mRecyclerView = findViewById(R.id.rv_base_index);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addOnScrollListener(mScrollListener);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(adapter);

        // With no item animator, appended pages appear without animation.
        mRecyclerView.setItemAnimator(null);

        loadData();
    }

    protected abstract void loadData();

    protected abstract String getToolbarTitle();

    @Override
    protected void setToolbarTitle(String title) {
        mToolbarTitle.setText(title);
    }

    RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // mIsLoading is set through setLoadingState; without this check, every scroll callback
            // near the end would start another load.
            if(mIsLoading)
                return;

            int visibleItemCount =  mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

            // The last item is on screen when the first visible position plus the number of
            // visible children reaches the total: positions 5–9 visible out of 10 give 5 + 5 = 10
            // ≥ 10.
            if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                Log.d(TAG, "onScrolled: end of list");
                if(mHasMoreData)
                    loadData();
            }
        }
    };

    protected void insertItems(List<? extends CardDisplayInterface> newItems){
        final int oldCount;
        // A full page of ten moves to the next page, and a shorter one stops paging. A final page
        // of exactly ten therefore triggers one more load, whose empty result then stops paging.
        if(newItems.size() < ITEM_COUNT_PER_PAGE)
            mHasMoreData = false;
        else
            mPage++;

        if(newItems.isEmpty())
            return;

        if(adapter.getItems().isEmpty()) {
            oldCount = 0;
        } else {
            oldCount = adapter.getItemCount();
        }

        // Builds a new list from the current items plus the new ones, then notifies only the
        // inserted range: 10 existing and 10 new give an insertion at 10 with a count of 10.
        ArrayList currentItems = new ArrayList(adapter.getItems());
        currentItems.addAll(newItems);
        adapter.setItems(currentItems);
        adapter.notifyItemRangeInserted(oldCount, newItems.size());
    }

    protected void refreshList(List<? extends CardDisplayInterface> items){
        // Paging is reset to page 1 before the short-page rule is applied, so a full first page
        // leaves mPage at 2.
        mPage = 1;
        mHasMoreData = true;
        if(items.size() < ITEM_COUNT_PER_PAGE)
            mHasMoreData = false;
        else
            mPage++;

        // An empty result returns here and leaves the previous items on screen.
        if(items.isEmpty())
            return;

        ArrayList currentItems = new ArrayList(items);
        adapter.setItems(currentItems);
        adapter.notifyDataSetChanged();
    }

    protected void setLoadingState(boolean state){
        mIsLoading = state;
        if(state)
            mSwipeRefreshLayout.setRefreshing(true);
        else
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.d(TAG, "onLowMemory: ");
    }
}
