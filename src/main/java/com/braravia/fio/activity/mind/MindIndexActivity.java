/*
 * Lists "mind" items for one listing passed in as JSON, paging through the base index screen.
 * onCreate parses the listing, titles the toolbar from it and triggers the first load; later pages
 * come through the same loadData. A custom listing already carries its items and is shown without
 * a network call, while any other listing is fetched by type, the current date-time string and
 * page number, with errors shown through promptError.
 */
package com.braravia.fio.activity.mind;

import android.os.Bundle;

import com.braravia.fio.activity.base.BaseIndexActivity;
import com.braravia.fio.helper.DateTimeUtil;
import com.braravia.fio.model.MindListing;
import com.braravia.fio.retrofit.response.GetMindListingPaginatedResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MindIndexActivity extends BaseIndexActivity {

    private static final String TAG = "WorkoutIndexAct";

    public static final String EXTRA_MIND_LISTING = "mind-listing";

    private MindListing mMindListing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String listingStr = getIntent().getStringExtra(EXTRA_MIND_LISTING);
        // The listing is read here and used on the next line, so a missing or unparsable extra
        // reaches getTitleRes on a null reference.
        mMindListing = new Gson().fromJson(listingStr, MindListing.class);

        this.setToolbarTitle(this.getString(mMindListing.getTitleRes()));

        loadData();
    }

    @Override
    protected void loadData() {

        if (mMindListing == null)
            return;

        // Custom listings carry their items in the JSON itself, so they are inserted directly and
        // never reach the paginated request.
        if (mMindListing.getIsCustom()) {
            insertItems(mMindListing.getMinds());
            return;
        }

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        this.setLoadingState(true);
        // The current date-time string is sent with every page request, alongside the listing type
        // and the page number from the base class.
        apiInterface.getMindListingPaginated(mMindListing.getType(), DateTimeUtil.getDateTimeString(), mPage).enqueue(new Callback<GetMindListingPaginatedResponse>() {
            @Override
            public void onResponse(Call<GetMindListingPaginatedResponse> call, Response<GetMindListingPaginatedResponse> response) {

                // An unsuccessful response or empty body shows an error and clears the loading
                // state.
                if (!response.isSuccessful()) {
                    promptError();
                    setLoadingState(false);
                    return;
                }
                GetMindListingPaginatedResponse responseBody = response.body();
                if (responseBody == null) {
                    promptError();
                    setLoadingState(false);
                    return;
                }

                insertItems(responseBody.getMindListing());

                setLoadingState(false);
            }

            @Override
            public void onFailure(Call<GetMindListingPaginatedResponse> call, Throwable t) {
                promptError();
                setLoadingState(false);
                // Errors from the request are shown to the user and the stack trace is printed; no
                // retry is attempted.
                t.printStackTrace();
            }
        });

    }

    @Override
    protected String getToolbarTitle() {
        return "";
    }

}
