/*
 * Shows one recipe in two passes: the recipe read from the intent extras is bound at once, then a
 * server lookup by its id replaces it and binds again. bind fills the layout's fixed views and
 * rebuilds the ingredient, preparation, tag and related-recipe sections inside a container it
 * owns, which it empties first. mRecipe is shared by the title-on-scroll callback, the favourite
 * button and checkFav, and is swapped for the fetched recipe before the second bind. Guests get no
 * favourite button, and a screen with no readable recipe shows an error and closes.
 */
package com.braravia.fio.activity.nutrition;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseDetailActivity;
import com.braravia.fio.adapter.RelatedRecipesAdapter;
import com.braravia.fio.databinding.ActivityNutritionDetailBinding;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.interfaces.ScrolledPastViewInterface;
import com.braravia.fio.retrofit.model.Recipe;
import com.braravia.fio.retrofit.response.GetRecipeResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.ConverterUtil;
import com.braravia.fio.util.FavoriteUtil;
import com.braravia.fio.widgets.HorizontalCardRecyclerWidget;
import com.braravia.fio.widgets.StickerWidget;
import com.braravia.fio.widgets.TagsFlowLayoutWidget;
import com.braravia.fio.widgets.TitleDescriptionWidget;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Recipe detail: nutrition values, description, ingredients, preparation steps, tags and, when
 * asked for, related recipes. It shows the recipe it was given at once, then loads the full
 * recipe from the server and shows that.
 * Extras: "recipe" (Recipe JSON), or "related-recipe" holding one RelatedRecipe JSON when opened
 * from a related card (a JSON list under that key, as one adapter sends, is ignored: the full
 * recipe carries its related recipes); "recipe-tag-id" (int, 0 for none) and
 * "should-show-related-recipe" (boolean).
 */
public class NutritionDetailActivity extends BaseDetailActivity {

    public static final String EXTRA_RECIPE = "recipe";
    public static final String EXTRA_RECIPE_TAG_ID = "recipe-tag-id";
    public static final String EXTRA_SHOULD_SHOW_RELATED_RECIPE = "should-show-related-recipe";
    public static final String EXTRA_RELATED_RECIPE = "related-recipe";

    private ActivityNutritionDetailBinding binding;
    private Recipe mRecipe;
    private int mRecipeTagId;
    private boolean mShouldShowRelatedRecipe;
    /**
     * Holds the views built from the recipe, so a second bind replaces them instead of adding
     * them again.
     */
    private LinearLayout mDynamicContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to the view super.onCreate already placed in the content frame rather than
        // inflating a new one, taking its first child as the layout root.
        binding = ActivityNutritionDetailBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        mRecipe = readRecipe();
        mRecipeTagId = getIntent().getIntExtra(EXTRA_RECIPE_TAG_ID, 0);
        // When the boolean extra is absent, a JSON list under the related-recipe key turns related
        // recipes on: e.g. "[{...}]" gives true, while a single object or no extra gives false.
        mShouldShowRelatedRecipe = getIntent().getBooleanExtra(EXTRA_SHOULD_SHOW_RELATED_RECIPE,
                isRelatedRecipeList(getIntent().getStringExtra(EXTRA_RELATED_RECIPE)));

        // Checked before any view set-up, so the error path leaves the screen untouched.
        if (mRecipe == null) {
            Timber.e("no recipe to show");
            promptErrorAndDismiss();
            return;
        }

        // Appended once to the end of the body, so rebuilt sections always sit below the layout's
        // fixed views.
        mDynamicContent = new LinearLayout(this);
        mDynamicContent.setOrientation(LinearLayout.VERTICAL);
        binding.llNutritionDetailBody.addView(mDynamicContent, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        binding.nutritionDetailStickerLabelWidget.getStickerWidget().setType(StickerWidget.RECIPE);

        // getTextToShow reads mRecipe at call time, so after the fetch it returns the full
        // recipe's title.
        setScrollPastViewInterface(new ScrolledPastViewInterface() {
            @Override
            public View getView() {
                return binding.tvNutritionDetailTitle;
            }

            @Override
            public String getTextToShow() {
                return mRecipe.getTitle();
            }
        });

        // The favourite set-up needs mRecipe's id, which the partial recipe already carries; the
        // fetch then rebinds with the full recipe.
        setupFavorite();
        bind(mRecipe);
        fetchRecipe(mRecipe.getId());
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_nutrition_detail;
    }

    @Override
    protected int getDisplayMode() {
        return MODE_NUTRITION;
    }

    private Recipe readRecipe() {
        Gson gson = new Gson();
        String recipeJson = getIntent().getStringExtra(EXTRA_RECIPE);
        // The "recipe" extra wins when both keys are present.
        if (recipeJson != null) {
            return gson.fromJson(recipeJson, Recipe.class);
        }
        // A related recipe has the recipe's keys for id, title, image, energy, preparation time
        // and lock flag, so it reads as a partial recipe until the full one arrives.
        String relatedJson = getIntent().getStringExtra(EXTRA_RELATED_RECIPE);
        if (relatedJson != null && !isRelatedRecipeList(relatedJson)) {
            return gson.fromJson(relatedJson, Recipe.class);
        }
        return null;
    }

    private static boolean isRelatedRecipeList(String json) {
        // Leading whitespace before the bracket still counts as a list; null never does.
        return json != null && json.trim().startsWith("[");
    }

    private void bind(Recipe recipe) {
        binding.tvNutritionDetailTitle.setText(recipe.getTitle());
        binding.nutritionDetailStickerLabelWidget.setLabel(recipe.getTagLine(this));
        // An empty image URL leaves the app bar image as it was, so a fetched recipe without one
        // keeps the image from the first bind.
        if (!TextUtils.isEmpty(recipe.getImageUrl())) {
            setAppBarBackgroundImage(recipe.getImageUrl());
        }
        binding.nutritionDetailNutritionalScrollingWidget.setContent(recipe);

        TitleDescriptionWidget about = binding.nutritionDetailTitleDescriptionWidget;
        // Set both ways because bind runs twice and the second recipe may gain or lose a
        // description.
        if (TextUtils.isEmpty(recipe.getDescription())) {
            about.setVisibility(View.GONE);
        } else {
            about.setVisibility(View.VISIBLE);
            about.setTitle(getString(R.string.recipe_detail_about_title));
            about.setDescription(recipe.getDescription());
        }

        // Clears the sections of an earlier bind; without it the fetched recipe would add a second
        // copy of each.
        mDynamicContent.removeAllViews();

        if (recipe.getIngredients() != null && !recipe.getIngredients().isEmpty()) {
            TitleDescriptionWidget ingredients = new TitleDescriptionWidget(this);
            ingredients.setTitle(getString(R.string.recipe_detail_ingredients));
            ingredients.setDescription(recipe.getIngredientsInBulletFormat());
            mDynamicContent.addView(ingredients, getLayoutParams(16, 32, 16, 0));
        }

        if (recipe.getPreparation() != null && !recipe.getPreparation().isEmpty()) {
            TitleDescriptionWidget preparation = new TitleDescriptionWidget(this);
            preparation.setTitle(getString(R.string.recipe_detail_preparation));
            preparation.setDescription(recipe.getPreparationInNumberedFormat());
            mDynamicContent.addView(preparation, getLayoutParams(16, 32, 16, 0));
        }

        if (recipe.getTags() != null && !recipe.getTags().isEmpty()) {
            TagsFlowLayoutWidget tags = new TagsFlowLayoutWidget(this, recipe.getTags());
            mDynamicContent.addView(tags, getLayoutParams(16, 32, 16, 0));
        }

        // Related cards appear only when asked for, and get no side margins, unlike the other
        // sections.
        if (mShouldShowRelatedRecipe && recipe.getRelatedRecipes() != null && !recipe.getRelatedRecipes().isEmpty()) {
            HorizontalCardRecyclerWidget related = new HorizontalCardRecyclerWidget(this);
            related.setTitle(getString(R.string.recipe_detail_related_recipes));
            related.showSubActionButton(false);
            related.addRecyclerItemDecoration(getDrawable(R.drawable.divider_horizontal_16));
            related.setRecyclerAdapter(new RelatedRecipesAdapter(recipe.getRelatedRecipes()));
            mDynamicContent.addView(related, getLayoutParams(0, 32, 0, 32));
        }
    }

    /**
     * Favourites belong to an account, so guests get no favourite button.
     */
    private void setupFavorite() {
        if (SessionSingleton.instance().isGuestUser()) {
            mFavoriteButton.setVisibility(View.GONE);
            return;
        }
        mFavoriteButton.setVisibility(View.VISIBLE);
        checkFav();
        // Toggles against the isFavorite value from the last checkFav; on success checkFav reads
        // the stored state again instead of flipping the icon locally.
        mFavoriteButton.setOnClickListener(v -> FavoriteUtil.updateFavorite(this, mRecipe, !isFavorite,
                new FavoriteUtil.UpdateFavoriteCallback() {
                    @Override
                    public void onSuccess() {
                        checkFav();
                    }

                    @Override
                    public void onError() {
                        promptError();
                    }
                }));
    }

    private void checkFav() {
        // isFavorite is inherited state that the click handler reads for the next toggle.
        isFavorite = FavoriteUtil.checkIsFavorite(mRecipe.getId(), FavoriteUtil.FAV_RECIPE);
        mFavoriteButton.setImageResource(isFavorite ? R.drawable.ic_favourite_on : R.drawable.ic_favourite_off);
    }

    /**
     * With a tag id the server answers for that recipe category; without one the plain lookup is
     * used. A failure keeps what is already shown.
     */
    private void fetchRecipe(int recipeId) {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // A tag id above zero takes the Rx endpoint, disposed with the activity; 0 (extra absent)
        // or a negative id takes the plain call.
        if (mRecipeTagId > 0) {
            compositeDisposable.add(api.getRecipe$(recipeId, mRecipeTagId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onRecipeFetched, Timber::e));
            return;
        }

        // This call is not in compositeDisposable; onRecipeFetched checks for a finishing or
        // destroyed activity itself.
        api.getRecipe(recipeId).enqueue(new Callback<GetRecipeResponse>() {
            @Override
            public void onResponse(Call<GetRecipeResponse> call, Response<GetRecipeResponse> response) {
                // Retrofit gives no body for a non-2xx answer, so e.g. a 404 is logged and the
                // first bind stays.
                if (response.body() == null) {
                    Timber.e("getRecipe: no body, code %d", response.code());
                    return;
                }
                onRecipeFetched(response.body());
            }

            @Override
            public void onFailure(Call<GetRecipeResponse> call, Throwable t) {
                Timber.e(t);
            }
        });
    }

    private void onRecipeFetched(GetRecipeResponse response) {
        if (isFinishing() || isDestroyed()) return;
        Recipe recipe = response.getRecipe();
        // A response without a recipe leaves the earlier one bound.
        if (recipe == null) return;
        mRecipe = recipe;
        bind(recipe);
        // Re-read for the fetched recipe; guests are skipped because their button is hidden.
        if (!SessionSingleton.instance().isGuestUser()) {
            checkFav();
        }
    }

    private LinearLayout.LayoutParams getLayoutParams(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are given in dp and converted with this activity's context each time a section
        // is added.
        params.setMargins(ConverterUtil.dpToIntPixels(this, left), ConverterUtil.dpToIntPixels(this, top),
                ConverterUtil.dpToIntPixels(this, right), ConverterUtil.dpToIntPixels(this, bottom));
        return params;
    }
}
