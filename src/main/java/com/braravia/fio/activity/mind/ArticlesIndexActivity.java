/*
 * Fetches the article list one page at a time for the index screen that BaseIndexActivity
 * provides. The page number mPage comes from the base class, and each call to loadData turns the
 * loading state on, then off again on success, empty body or network failure. Articles from a page
 * are handed to the base class through insertItems.
 */
package com.braravia.fio.activity.mind;

import android.util.Log;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseIndexActivity;
import com.braravia.fio.retrofit.model.Article;
import com.braravia.fio.retrofit.response.GetPaginatedArticleResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticlesIndexActivity extends BaseIndexActivity {

    private List<Article> mArticles = new ArrayList<>();

    @Override
    protected void loadData() {

        Log.d("BaseIndexActivity", "loadData: " + mPage);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        this.setLoadingState(true);
        apiInterface.getPaginatedArticle(mPage).enqueue(new Callback<GetPaginatedArticleResponse>() {
            @Override
            public void onResponse(Call<GetPaginatedArticleResponse> call, Response<GetPaginatedArticleResponse> response) {

                GetPaginatedArticleResponse responseBody = response.body();
                // Retrofit gives a null body for non-2xx responses as well as empty ones, so both
                // end here with no items added and no message shown.
                if (responseBody == null) {
                    Log.d("BaseIndexActivity", "onResponse: Error getting article");
                    ArticlesIndexActivity.this.setLoadingState(false);
                    return;
                }
                List<Article> articles = responseBody.getArticles();
                ArticlesIndexActivity.this.insertItems(articles);
                ArticlesIndexActivity.this.setLoadingState(false);
            }

            @Override
            public void onFailure(Call<GetPaginatedArticleResponse> call, Throwable t) {
                // Network or parsing failures only clear the loading state; no error is shown to
                // the user.
                ArticlesIndexActivity.this.setLoadingState(false);
            }
        });
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.mind_fitness_tips);
    }

    /**
     * Appends a page to mArticles and tells the adapter only the new range changed: with 10
     * articles held and 5 arriving, it notifies an insert at position 10 of 5 items. An empty page
     * returns before touching the adapter.
     */
    private void insertArticles(List<Article> articles) {
        Log.d("BaseIndexActivity", "insertArticles: " + articles.size());
        if (articles.isEmpty()) {
            return ;
        }
        int initialListSize = 0;
        if (mArticles.size() > 0)
            initialListSize = mArticles.size();

        this.mArticles.addAll(articles);
        adapter.setItems(mArticles);
        adapter.notifyItemRangeInserted(initialListSize, articles.size());
    }

}
