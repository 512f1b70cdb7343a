/*
 * Shows workout classes in a vertical list. Once the view exists, it fetches all workout levels on
 * an IO thread, stores them in workoutLevels, and fills the adapter with the listing for the
 * selected category. Each listing is found by the category's zero-based summary index. When
 * scrolling settles at the bottom, fetchNextPage requests the next page for that category and
 * appends the returned workouts to the stored listing. Both the first load and paging use the
 * "1.1" API client.
 */
package com.braravia.fio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.adapter.DiscoverHybridAdapter;
import com.braravia.fio.custom.SkipHeaderDividerItemDecoration;
import com.braravia.fio.enums.DiscoverClassCategory;
import com.braravia.fio.retrofit.model.DiscoverWorkoutListing;
import com.braravia.fio.retrofit.model.Workout;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DiscoverClassesFragment extends BaseFragment {
    public static final String TAG = "DiscoverClassesFragment";
    RecyclerView discoverClassesRecycler;
    DiscoverHybridAdapter discoverHybridAdapter;
    /**
     * Filled by the first API response. Each entry is one category's listing, looked up by the
     * category's summary index, and it grows in place as later pages arrive.
     */
    List<DiscoverWorkoutListing> workoutLevels;

    public static DiscoverClassesFragment newInstance() {
        return new DiscoverClassesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover_classes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Timber.d("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        discoverClassesRecycler = view.findViewById(R.id.rv_discover_classes);

        discoverClassesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically with a positive direction returns false once the list can
                // move no further down, so paging is tried on every scroll-state change at the
                // bottom.
                if (!recyclerView.canScrollVertically(2)) {
                    Timber.d("Reached on of list");
                    fetchNextPage(getCurrentSelectedClassCategory());
                }
            }
        });
        // The adapter starts empty; rows appear only after the level request returns and showItems
        // hands the adapter a listing.
        discoverHybridAdapter = new DiscoverHybridAdapter(new ArrayList<>());
        discoverClassesRecycler.setNestedScrollingEnabled(false);
        discoverClassesRecycler.addItemDecoration(new SkipHeaderDividerItemDecoration(getContext()));
        discoverClassesRecycler.setAdapter(discoverHybridAdapter);
        discoverClassesRecycler.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));


        // The request runs on an IO thread and its result is delivered on the main thread, where
        // the adapter may be touched; errors are only logged.
        ApiClient.getClient("1.1").create(ApiInterface.class)
        .getAllWorkoutLevel()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
            workoutLevels = response.getWorkoutLevels();
            showItems(getCurrentSelectedClassCategory());
        }, throwable -> {
            Timber.e(throwable);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void showItems(DiscoverClassCategory classCategory) {
        DiscoverWorkoutListing listing = getWorkoutLevelForCategory(classCategory);
        if (listing == null) {
            Timber.e("showItems null");
            return;
        }
        // Replaces the adapter's items with this listing's workouts and redraws every row.
        discoverHybridAdapter.setItems(listing.getWorkouts());
        discoverHybridAdapter.notifyDataSetChanged();
    }

    private void appendItems(DiscoverClassCategory classCategory, List<Workout> workouts) {
        DiscoverWorkoutListing listing = getWorkoutLevelForCategory(classCategory);
        if (listing == null) {
            Timber.e("showItems null");
            return;
        }
        // Adds the fetched page to the stored listing's workout list in place, so a later
        // showItems for this category shows every page fetched so far.
        listing.getWorkouts().addAll(workouts);

    }

    private DiscoverWorkoutListing getWorkoutLevelForCategory(DiscoverClassCategory classCategory) {
        int indexInSummary = classCategory.getIndexInSummary();
        // Any index at or past the end gives null; for example, with three listings, index 3
        // returns null.
        if (workoutLevels.size() > 0 && indexInSummary < workoutLevels.size()) {
            return workoutLevels.get(indexInSummary);
        } else {
            return null;
        }
    }

    private void fetchNextPage(DiscoverClassCategory classCategory) {
        Timber.d("fetchNextPage %d", classCategory.getId());
        DiscoverWorkoutListing listing = getWorkoutLevelForCategory(classCategory);
        if (listing == null) {
            Timber.d("null workout level");
            return;
        }
        // When the listing reports no further page, reaching the bottom makes no request.
        if (!listing.isNextPageAvailable()) {
            Timber.d("No page available");
            return;
        }

        // The page number comes from the stored listing; the response is handled on the main
        // thread and appended to the same listing.
        int nextPage = listing.getNextPage();
        ApiClient.getClient("1.1").create(ApiInterface.class)
                .getWorkoutsForCategory(classCategory.getId(), nextPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        getWorkouts -> {
                            appendItems(classCategory, getWorkouts.getWorkoutListings());
                        },
                        Timber::e
                );
    }

    private DiscoverClassCategory getCurrentSelectedClassCategory() {
        return null;
    }
}
