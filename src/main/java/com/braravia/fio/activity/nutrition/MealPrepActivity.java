/*
 * Shows the detail screen for a meal recommendation passed as JSON in EXTRA_MEAL_RECOMMENDATION.
 * The screen is first built from that object. When the object has no recipe list, the full
 * recommendation is fetched from API version "1.1" and the screen is rebuilt from the response. A
 * favourite button flips the stored favourite state through FavoriteUtil and re-reads it to set
 * the icon. Pending requests are cleared on destroy.
 */
package com.braravia.fio.activity.nutrition;

import android.os.Bundle;
import android.view.View;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.StandardDetailActivity;
import com.braravia.fio.interfaces.ScrolledPastViewInterface;
import com.braravia.fio.model.MealRecommendation;
import com.braravia.fio.retrofit.response.GetMealRecommendationResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.FavoriteUtil;
import com.braravia.fio.widgets.MealPrepTabbedContentWidget;
import com.braravia.fio.widgets.TagsFlowLayoutWidget;
import com.braravia.fio.widgets.TitleDescriptionWidget;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MealPrepActivity extends StandardDetailActivity {

    public static final String EXTRA_MEAL_RECOMMENDATION = "meal-recommendation";

    /**
     * Starts as the parsed extra and is replaced by the fetched recommendation, so checkFav reads
     * the latest id.
     */
    MealRecommendation mealRecommendation;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mealRecommendation = new Gson().fromJson(getIntent().getStringExtra(EXTRA_MEAL_RECOMMENDATION),MealRecommendation.class);

        init();
    }

    @Override
    protected int getDisplayMode() {
        return MODE_NUTRITION;
    }

    private void init() {
        setSubtitle(null);
        setSticker(5);

        // Binding before the fetch puts the passed data on screen right away; the fetch rebinds
        // only if it succeeds.
        bind(mealRecommendation);

        if (shouldReload(mealRecommendation)) {
            fetchMealRecommendation(mealRecommendation);
        }
    }

    private void bind(MealRecommendation mealRecommendation) {
        // Clearing first lets bind run a second time after the fetch without duplicating the
        // widgets.
        removeContainerViews();
        setTitle(mealRecommendation.getTitle());
        setStickerSubtitle(mealRecommendation.getCardSubtitle(this));
        setToolbarImage(mealRecommendation.getImageUrl());


        TitleDescriptionWidget aboutRecommendation = new TitleDescriptionWidget(this);
        aboutRecommendation.setTitle(getString(R.string.meal_recommendation_detail_about_title));
        aboutRecommendation.setDescription(mealRecommendation.getDescription());

        addViewToContainer(aboutRecommendation,getLayoutParams(16,32,16,0));

        // Tags are optional; a null list adds no tag widget.
        if (mealRecommendation.getTags() != null) {
            TagsFlowLayoutWidget tags = new TagsFlowLayoutWidget(this,mealRecommendation.getTags());
            addViewToContainer(tags,getLayoutParams(16,40,16,0));
        }

        MealPrepTabbedContentWidget content = new MealPrepTabbedContentWidget(this);
        content.setMealRecommendation(mealRecommendation);

        addViewToContainer(content,getLayoutParams(0,40,0,16));

        // Supplies the title view to watch while scrolling and the text that goes with it.
        setScrollPastViewInterface(new ScrolledPastViewInterface() {
            @Override
            public View getView() {
                return mMainTitle;
            }

            @Override
            public String getTextToShow() {
                return mealRecommendation.getTitle();
            }
        });


        mFavoriteButton.setVisibility(View.VISIBLE);
        checkFav();

        mFavoriteButton.setOnClickListener(v -> {
            // Passes the opposite of the current state. On success, checkFav re-reads the stored
            // value instead of assuming the flip worked.
            FavoriteUtil.updateFavorite(this, mealRecommendation, !isFavorite, new FavoriteUtil.UpdateFavoriteCallback() {
                @Override
                public void onSuccess() {
                    checkFav();
                }

                @Override
                public void onError() {
                    ///TODO not implemented
                }
            });

        });

    }

    private void checkFav() {
        // Looks the item up by id under the "meal-recommendation" type and sets isFavorite, which
        // the click handler uses for its next toggle.
        isFavorite = FavoriteUtil.checkIsFavorite(mealRecommendation.getId(), "meal-recommendation");
        if(isFavorite) {
            mFavoriteButton.setImageResource(R.drawable.ic_favourite_on);
            return;
        }

        mFavoriteButton.setImageResource(R.drawable.ic_favourite_off);
    }

    private boolean shouldReload(MealRecommendation mealRecommendation) {
        // Only a null recipe list triggers a fetch; an empty list counts as already loaded.
        return mealRecommendation.getMealRecipes() == null;
    }

    private void fetchMealRecommendation(MealRecommendation mealRecommendation) {
        ApiInterface api = ApiClient.getClient("1.1").create(ApiInterface.class);

        disposables.add(api.getMealRecommendation(mealRecommendation.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GetMealRecommendationResponse response) -> {
                    // Updating the field as well as rebinding keeps later favourite checks on the
                    // fetched object.
                    this.mealRecommendation = response.getMealRecommendation();
                    bind(response.getMealRecommendation());
                }, e -> {
                    // Failures are only logged, and the screen keeps its first binding.
                    e.printStackTrace();
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing cancels an in-flight fetch so its callback cannot bind into a destroyed
        // activity.
        disposables.clear();
    }
}
