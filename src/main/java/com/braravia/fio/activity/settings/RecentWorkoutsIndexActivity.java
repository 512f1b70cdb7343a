/*
 * Lists the user's recent workouts: loadData fetches them from the API with the session bearer
 * token and hands the listings to the base index activity's insertItems, showing the loading state
 * while the request runs.
 */
package com.braravia.fio.activity.settings;

import android.os.Bundle;
import android.util.Log;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseIndexActivity;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.response.GetRecentWorkoutsResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * RecentWorkoutsIndex displays the user's recent workouts.
 */
public class RecentWorkoutsIndexActivity extends BaseIndexActivity {

    private static final String TAG = "RecentWorkoutsIndexAct";

    // -------------------------------------------------------------------------
    // Lifecycle Methods
    // -------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // -------------------------------------------------------------------------
    // Components Helpers
    // -------------------------------------------------------------------------

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.profile_recent_workouts);
    }


    @Override
    protected void loadData() {
        // The loading state is turned off on every path: on a null body, on success and on
        // failure.
        setLoadingState(true);

        String authToken = SessionSingleton.instance().getBearerToken();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetRecentWorkoutsResponse> call = apiInterface.getRecentWorkouts(authToken);
        call.enqueue(new Callback<GetRecentWorkoutsResponse>() {
            @Override
            public void onResponse(Call<GetRecentWorkoutsResponse> call, Response<GetRecentWorkoutsResponse> response) {
                // Retrofit returns a null body for non-2xx responses as well as for an empty one,
                // so both cases are logged and the list is left unchanged.
                GetRecentWorkoutsResponse containers = response.body();
                if (containers == null) {
                    setLoadingState(false);
                    Log.e(TAG, "onResponse: null recent workouts");
                    return;
                }

                setLoadingState(false);
                insertItems(containers.getWorkoutListings());
            }

            @Override
            public void onFailure(Call<GetRecentWorkoutsResponse> call, Throwable t) {
                // A failure is only logged; no message is shown to the user.
                setLoadingState(false);
                Log.e(TAG, "onFailure: getRecentWorkouts");
                t.printStackTrace();
            }
        });
    }
}
