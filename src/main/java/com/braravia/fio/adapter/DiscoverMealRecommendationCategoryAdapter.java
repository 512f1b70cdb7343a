/*
 * Shows meal recommendation categories as a vertical list. Each row holds a title, a nested
 * horizontal RecyclerView of that category's recommendations and a button that opens the
 * category's index screen. The holder configures the nested list's layout manager and divider
 * once, when it is created, and each bind gives that list a fresh MealRecommendationAdapter for
 * the category at the position.
 */
package com.braravia.fio.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.databinding.ListItemMealRecommendationCategoryBinding;
import com.braravia.fio.model.MealRecommendationCategory;
import com.braravia.fio.util.NavigationUtil;

import java.util.List;

import timber.log.Timber;

public class DiscoverMealRecommendationCategoryAdapter extends RecyclerView.Adapter<DiscoverMealRecommendationCategoryAdapter.ViewHolder>{

    private List<MealRecommendationCategory> mealRecommendationCategories;

    public DiscoverMealRecommendationCategoryAdapter(List<MealRecommendationCategory> mealRecommendationCategories) {
        this.mealRecommendationCategories = mealRecommendationCategories;
    }

    @NonNull
    @Override
    public DiscoverMealRecommendationCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_meal_recommendation_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscoverMealRecommendationCategoryAdapter.ViewHolder holder, int position) {
        MealRecommendationCategory category = mealRecommendationCategories.get(position);

        // Calling size here means a category whose recommendations list is null fails at bind
        // time.
        Timber.d("onBindViewHolder %s size:%d", category.getTitle(), category.getMealRecommendations().size());

        holder.title.setText(category.getTitle());
        // A new adapter on every bind replaces the one left from the category this recycled row
        // showed before.
        holder.mealRecommendationRecycler.setAdapter(new MealRecommendationAdapter(category.getMealRecommendations(), true));
        holder.subAction.setOnClickListener(view -> {
            // The category is captured at bind time, so the button opens the category this row
            // currently shows.
            NavigationUtil.routeToMealRecommendationIndexActivity(view.getContext(), category);
        });
    }

    @Override
    public int getItemCount() {
        return mealRecommendationCategories.size();
    }

    public void setMealRecommendationCategories(List<MealRecommendationCategory> mealRecommendationCategories) {
        // Only swaps the reference; the caller has to notify RecyclerView for rows to refresh.
        this.mealRecommendationCategories = mealRecommendationCategories;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ListItemMealRecommendationCategoryBinding binding;
        TextView title;
        Button subAction;
        RecyclerView mealRecommendationRecycler;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ListItemMealRecommendationCategoryBinding.bind(itemView);
            title = binding.tvMealRecommendationCategoryTitle;
            subAction = binding.bMealRecommendationCategorySubAction;
            mealRecommendationRecycler = binding.rvMealRecommendationCategory;
            // Set once per holder. The holder is reused for other categories, and only the adapter
            // changes at bind.
            mealRecommendationRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));


            Drawable drawable = itemView.getContext().getDrawable(R.drawable.divider_horizontal_16);
            // If the drawable cannot be loaded, the nested list simply gets no divider.
            if (drawable != null) {
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(itemView.getContext(), RecyclerView.HORIZONTAL);
                dividerItemDecoration.setDrawable(drawable);
                // Added in the constructor rather than at bind, so a recycled row does not pick up
                // one more decoration each time it is bound.
                mealRecommendationRecycler.addItemDecoration(dividerItemDecoration);
            }
        }
    }

}
