package com.braravia.fio.activity.nutrition;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseIndexActivity;
import com.braravia.fio.enums.DiscoverRecipeCategory;
import com.braravia.fio.retrofit.model.Recipe;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Paged list of the recipes with one tag (extra "tag-id"). Each recipe keeps its tag as its
 * category, so opening it passes the tag on to the detail screen.
 */
public class TaggedRecipesIndexActivity extends BaseIndexActivity {

    public static final String EXTRA_TAG_ID = "tag-id";

    /**
     * Read from the intent on use: the base class asks for the title and the first page from
     * inside onCreate, before this class's own onCreate code would run.
     */
    private int getTagId() {
        return getIntent().getIntExtra(EXTRA_TAG_ID, 0);
    }

    @Override
    protected void loadData() {
        final int tagId = getTagId();
        // Without the extra the id is 0. No request is made, and the list is marked as having no
        // more data.
        if (tagId <= 0) {
            Timber.e("empty tag id");
            mHasMoreData = false;
            return;
        }

        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        setLoadingState(true);
        // The request runs on the io scheduler and the result comes back on the main thread, where
        // the list is changed.
        compositeDisposable.add(api.getPaginatedRecipeWithTag(tagId, mPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<Recipe> recipes = response.getRecipes();
                    if (recipes != null) {
                        for (Recipe recipe : recipes) {
                            // This is set before insertItems, so every card already carries the
                            // tag when it is shown.
                            recipe.setRecipeCategory(tagId);
                        }
                        insertItems(recipes);
                    }
                    setLoadingState(false);
                }, error -> {
                    Timber.e(error);
                    setLoadingState(false);
                }));
    }

    /**
     * The tag's category name when it is one of the recipe categories, else the general recipes
     * title.
     */
    @Override
    protected String getToolbarTitle() {
        int tagId = getTagId();
        // An id that matches no category, 0 included, falls through to the general title.
        for (DiscoverRecipeCategory category : DiscoverRecipeCategory.values()) {
            if (category.getId() == tagId) {
                return getString(category.getLabelRes());
            }
        }
        return getString(R.string.main_eat_well_live_well);
    }
}
