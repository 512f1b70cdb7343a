/*
 * Shows a meal recommendation's recipes as tabs, one per recipe, with a vertical list under them
 * for the selected recipe. setMealRecommendation stores the recommendation and rebuilds the tabs,
 * tagging each tab with its MealRecipe. The tab listener reads that tag and turns the recipe title
 * into a lower-case type. It then either builds a new MealRecipeAdapter or hands the recipe to the
 * existing one. The adapter's sub-action opens the recipe index screen with the stored
 * recommendation, which it reads when the action fires, so setMealRecommendation must run before
 * that action is useful.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.adapter.MealRecipeAdapter;
import com.braravia.fio.custom.SkipHeaderDividerItemDecoration;
import com.braravia.fio.model.MealRecipe;
import com.braravia.fio.model.MealRecommendation;
import com.braravia.fio.util.NavigationUtil;
import com.braravia.fio.utils.StringUtils;
import com.google.android.material.tabs.TabLayout;

import timber.log.Timber;

public class MealPrepTabbedContentWidget extends LinearLayout {

    private TabLayout tabLayout;
    private RecyclerView contentRecycler;
    private MealRecipeAdapter mealRecipeAdapter;
    /**
     * Type the current adapter was built with; each selection compares its own type against this
     * to decide whether to rebuild the adapter or reuse it.
     */
    private String mealRecipeType;

    /**
     * Kept for the sub-action route only; the lambda reads this field at click time, so a later
     * setMealRecommendation call also changes where an already shown list routes.
     */
    private MealRecommendation mealRecommendation;

    public MealPrepTabbedContentWidget(Context context) {
        super(context);
        init(null);
    }

    public MealPrepTabbedContentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout and the findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_meal_prep_tabbed_content, this, true);

        tabLayout = findViewById(R.id.tl_meal_prep_categories);
        contentRecycler = findViewById(R.id.rv_meal_prep_category_content);

        contentRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        SkipHeaderDividerItemDecoration decoration = new SkipHeaderDividerItemDecoration(getContext());
        contentRecycler.addItemDecoration(decoration);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Timber.d("onTabSelected");
                // A tab whose tag is not a MealRecipe leaves the list as it was.
                if (tab.getTag() instanceof MealRecipe) {
                    MealRecipe mealRecipe = (MealRecipe) tab.getTag();
                    Timber.d("mealRecipe %s", mealRecipe.getTitle());
                    // A null or empty title gives the type "", so two untitled recipes selected
                    // one after the other share one adapter. Titles "Lunch" then "Dinner" give
                    // "lunch" and "dinner", which differ, so a new adapter is built.
                    String type = "";
                    if (!StringUtils.isNullOrEmpty(mealRecipe.getTitle())) {
                        // the meal type is the lower-cased tab title
                        type = mealRecipe.getTitle().toLowerCase();
                    }

                    // The adapter is built on the first selection and again whenever the type
                    // changes; other selections only swap its recipe.
                    if (mealRecipeAdapter == null || !type.equals(mealRecipeType)) {
                        mealRecipeType = type;
                        mealRecipeAdapter = new MealRecipeAdapter(mealRecipe, type, true);
                        contentRecycler.setAdapter(mealRecipeAdapter);
                    } else {
                        mealRecipeAdapter.setMealRecipe(mealRecipe);
                    }

                    // Set again on every selection so that a freshly built adapter also gets the
                    // listener.
                    mealRecipeAdapter.setSubActionListener(() -> NavigationUtil.routeToMealRecipeIndexActivity(MealPrepTabbedContentWidget.this.getContext(), mealRecommendation));

                    // Needed in the reuse branch, where only the recipe was swapped and the list
                    // must redraw with it.
                    mealRecipeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        if (attrs != null) {
            applyAttributes(attrs);
        }
    }

    private void applyAttributes(AttributeSet attrs) {
    }

    /**
     * The recommendation must be non-null, because setTabs calls getMealRecipes on it straight
     * away.
     */
    public void setMealRecommendation(MealRecommendation mealRecommendation) {
        this.mealRecommendation = mealRecommendation;
        setTabs(this.mealRecommendation);
    }

    private void setTabs(MealRecommendation mealRecommendation) {
        // Clearing first makes repeated calls replace the tabs instead of appending to them.
        // TabLayout selects the first tab added to an empty strip, which fires onTabSelected, so
        // the first recipe's list appears without a tap.
        tabLayout.removeAllTabs();
        // A null recipe list hides the tab strip. An empty list leaves the strip visible with no
        // tabs. In both cases the recycler keeps whatever adapter it already had.
        if (mealRecommendation.getMealRecipes() == null) {
            tabLayout.setVisibility(GONE);
        } else {
            tabLayout.setVisibility(VISIBLE);
            for (MealRecipe mealRecipe : mealRecommendation.getMealRecipes()) {
                TabLayout.Tab tab = tabLayout.newTab().setText(mealRecipe.getTitle());
                tab.setTag(mealRecipe);
                tabLayout.addTab(tab);
            }
        }
    }
}
