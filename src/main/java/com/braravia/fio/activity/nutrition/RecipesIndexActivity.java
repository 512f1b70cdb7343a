/*
 * Fetches one page of recipes for each loadData call, using the base class's current page number.
 * Only a response whose body and recipe list are both present is handed to insertItems. The
 * request runs asynchronously through a Retrofit callback, so its results arrive after loadData
 * has returned.
 */
package com.braravia.fio.activity.nutrition;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseIndexActivity;
import com.braravia.fio.retrofit.response.GetPaginatedRecipeResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Paged list of all recipes built on BaseIndexActivity's mPage and insertItems; a tap opens the
 * recipe through Recipe.handleCardClicked.
 */
public class RecipesIndexActivity extends BaseIndexActivity {

    @Override
    protected void loadData() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        // Loading is cleared on every exit path, so the indicator never stays on.
        setLoadingState(true);
        // mPage is read when the call is built, so the page requested is whichever one the base
        // class set before calling loadData.
        apiInterface.getPaginatedRecipe(mPage).enqueue(new Callback<GetPaginatedRecipeResponse>() {
            @Override
            public void onResponse(Call<GetPaginatedRecipeResponse> call, Response<GetPaginatedRecipeResponse> response) {
                GetPaginatedRecipeResponse body = response.body();
                // Retrofit leaves body() null for unsuccessful status codes, so this branch also
                // covers server errors. The code is logged so the cause can still be seen.
                if (body == null || body.getRecipes() == null) {
                    Timber.e("getPaginatedRecipe: no recipes, code %d", response.code());
                    setLoadingState(false);
                    return;
                }

                insertItems(body.getRecipes());
                setLoadingState(false);
            }

            @Override
            public void onFailure(Call<GetPaginatedRecipeResponse> call, Throwable t) {
                // Network failures and response conversion errors end up here, and no page is
                // inserted.
                Timber.e(t);
                setLoadingState(false);
            }
        });
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.main_eat_well_live_well);
    }
}
