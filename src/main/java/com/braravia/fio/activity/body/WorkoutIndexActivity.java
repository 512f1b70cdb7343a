/*
 * Index of the workouts inside one listing, where the listing arrives as a JSON string in the
 * EXTRA_WORKOUT_LISTING intent extra. onCreate parses the listing with Gson, shows its title in
 * the toolbar and starts the first load. loadData then requests the current page of that listing's
 * workouts by its id and inserts the results, clearing the loading state on each outcome. Callers
 * must put a serialized WorkoutListing in the extra before starting this activity.
 */
package com.braravia.fio.activity.body;

import android.os.Bundle;
import android.util.Log;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseIndexActivity;
import com.braravia.fio.retrofit.model.WorkoutListing;
import com.braravia.fio.retrofit.response.GetWorkoutsResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutIndexActivity extends BaseIndexActivity {

    public static final String EXTRA_WORKOUT_LISTING = "workout-listing";

    private static final String TAG = "WorkoutIndexAct";

    /**
     * Holds the parsed listing, and it stays null until onCreate runs. The listing's id selects
     * which workouts each page request returns.
     */
    private WorkoutListing mWorkoutListing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String listingString = getIntent().getStringExtra(EXTRA_WORKOUT_LISTING);
        Gson gson = new Gson();
        // Gson maps the JSON fields onto WorkoutListing. The result is used right away for the
        // title, so the extra must contain a listing.
        mWorkoutListing = gson.fromJson(listingString, WorkoutListing.class);
        setToolbarTitle(mWorkoutListing.getTitle());

        // The first page is loaded explicitly, only after mWorkoutListing has been parsed, because
        // loadData needs its id.
        loadData();
    }

    @Override
    protected void loadData() {
        // The guard turns loadData into a no-op until a listing has been parsed.
        if (mWorkoutListing == null) return;

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        setLoadingState(true);
        // Both the listing id and the current mPage are sent, so each call fetches one page of
        // this listing only.
        apiInterface.getWorkoutListing(mWorkoutListing.getId(), mPage).enqueue(new Callback<GetWorkoutsResponse>() {
            @Override
            public void onResponse(Call<GetWorkoutsResponse> call, Response<GetWorkoutsResponse> response) {
                GetWorkoutsResponse body = response.body();
                if (body == null) {
                    Log.d(TAG, "onResponse: Error getting article");
                    setLoadingState(false);
                    return;
                }

                // The response reuses the GetWorkoutsResponse shape, and its workout listings are
                // appended through the base class.
                insertItems(body.getWorkoutListings());
                setLoadingState(false);
            }

            @Override
            public void onFailure(Call<GetWorkoutsResponse> call, Throwable t) {
                setLoadingState(false);
            }
        });
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.workout);
    }
}
