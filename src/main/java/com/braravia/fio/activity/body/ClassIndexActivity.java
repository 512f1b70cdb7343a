/*
 * Shows the paged workout index by fetching one page of workouts from the API for the current
 * mPage and inserting the returned listings. The loading state is switched on before the request
 * and switched off on every outcome, whether that is success, an empty body or a network failure.
 */
package com.braravia.fio.activity.body;

import android.util.Log;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseIndexActivity;
import com.braravia.fio.retrofit.response.GetWorkoutsResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassIndexActivity extends BaseIndexActivity {

    @Override
    protected void loadData() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        setLoadingState(true);
        apiInterface.getWorkouts(mPage).enqueue(new Callback<GetWorkoutsResponse>() {
            @Override
            public void onResponse(Call<GetWorkoutsResponse> call, Response<GetWorkoutsResponse> response) {
                GetWorkoutsResponse body = response.body();
                if (body == null) {
                    // A missing body, for example from an error HTTP status, inserts nothing and
                    // only clears the loading state.
                    Log.d("BaseIndexActivity", "onResponse: Error getting article");
                    setLoadingState(false);
                    return;
                }

                insertItems(body.getWorkoutListings());
                setLoadingState(false);
            }

            @Override
            public void onFailure(Call<GetWorkoutsResponse> call, Throwable t) {
                // A failed request is dropped without a retry. Only the loading indicator is
                // cleared.
                setLoadingState(false);
            }
        });
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.workout);
    }
}
