/*
 * Shows one meal recommendation as a tab. getInstance stores the recommendation as JSON in the
 * fragment arguments, and onViewCreated parses it back and binds the title, description and banner
 * image. The banner uses a random image from the recommendation's recipes and falls back to the
 * recommendation's own image URL when no recipe has one. Tapping the card opens the meal prep
 * screen for the recommendation.
 */
package com.braravia.fio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.braravia.fio.R;
import com.braravia.fio.model.MealRecipe;
import com.braravia.fio.model.MealRecommendation;
import com.braravia.fio.retrofit.model.Recipe;
import com.braravia.fio.util.NavigationUtil;
import com.braravia.fio.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MealRecommendationTabFragment extends Fragment {

    public static final String EXTRA_MEAL_RECOMMENDATION = "meal-recommendation";

    ViewGroup container;
    ImageView bannerImage;
    TextView title;
    TextView description;
    TextView imageTitle;

    private MealRecommendation mealRecommendation;

    public static MealRecommendationTabFragment getInstance(MealRecommendation mealRecommendation) {
        MealRecommendationTabFragment fragment = new MealRecommendationTabFragment();
        Bundle b = new Bundle();
        // Keeping it as a JSON string in the arguments lets the fragment rebuild it after
        // recreation, since arguments survive recreation.
        b.putString(EXTRA_MEAL_RECOMMENDATION, new Gson().toJson(mealRecommendation));
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_meal_recommendation_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        title = view.findViewById(R.id.tv_meal_recommendation_tab_title);
        description = view.findViewById(R.id.tv_meal_recommendation_tab_description);
        imageTitle = view.findViewById(R.id.tv_meal_recommendation_tab_image_title);
        bannerImage = view.findViewById(R.id.iv_meal_recommendation_tab);
        container = view.findViewById(R.id.cl_meal_recommendation_tab);

        // Without arguments the views are found but nothing is bound.
        if (getArguments() != null) {
            mealRecommendation = new Gson().fromJson(
                    getArguments().getString(EXTRA_MEAL_RECOMMENDATION),
                    MealRecommendation.class);
            bind(mealRecommendation);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void bind(MealRecommendation mr) {
        // An empty result means no recipe had an image URL, so the recommendation's own image is
        // used instead.
        String imageUrl = randomizeMealRecipeImage(mr.getMealRecipes());
        if (StringUtils.isNullOrEmpty(imageUrl)) {
            imageUrl = mr.getImageUrl();
        }
        // The listener captures the parsed recommendation, so navigation receives the same data
        // that is shown on screen.
        container.setOnClickListener(v -> NavigationUtil.routeToMealPrepActivity(v.getContext(), mr));
        imageTitle.setText(mr.getTitle());
        // Tying Glide to this fragment makes the image load follow the fragment's lifecycle.
        Glide.with(MealRecommendationTabFragment.this)
                .load(imageUrl).into(bannerImage);
        description.setText(mr.getDescription());
        title.setText(mr.getTitle());
    }

    /**
     * Returns one of the images of the meal recipes
     */
    private String randomizeMealRecipeImage(List<MealRecipe> mealRecipes) {
        // Collects every non-empty recipe image URL across all meal recipes; duplicates are kept,
        // so an image shared by two recipes is twice as likely to be picked.
        List<String> images = new ArrayList();
        for (MealRecipe mealRecipe : mealRecipes) {
            for (Recipe recipe : mealRecipe.getRecipes()) {
                if (!StringUtils.isNullOrEmpty(recipe.getImageUrl())) {
                    images.add(recipe.getImageUrl());
                }
            }
        }
        // With three collected URLs, getRandom(3) returns 0, 1 or 2 and that entry is returned;
        // with none, the result is an empty string.
        if (images.size() > 0) {
            return images.get(getRandom(images.size()));
        } else {
            return "";
        }
    }

    private int getRandom(int max) {
        Random r = new Random();
        // nextInt(max) returns a value from 0 to max - 1 and requires max to be positive, which
        // the caller's size check ensures.
        return r.nextInt(max);
    }
}
