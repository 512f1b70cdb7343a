/*
 * Shows a list of meal recipe groups, each row being a vertical RecyclerView of its own that
 * renders one MealRecipe through MealRecipeAdapter in index mode. Each holder gets its layout
 * manager and divider decoration once, when it is created. Binding only puts a new inner adapter
 * in place.
 */
package com.braravia.fio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.custom.SkipHeaderDividerItemDecoration;
import com.braravia.fio.model.MealRecipe;

import java.util.List;

public class MealRecipesIndexAdapter extends RecyclerView.Adapter<MealRecipesIndexAdapter.ViewHolder> {
    private List<MealRecipe> mealRecipes;

    public MealRecipesIndexAdapter(List<MealRecipe> mealRecipes) {
        this.mealRecipes = mealRecipes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MealRecipe mr = mealRecipes.get(position);
        // A new inner adapter is created on every bind, so a recycled row shows the MealRecipe now
        // at this position.
        holder.contentRecycler.setAdapter(new MealRecipeAdapter(mr, true));
    }

    @Override
    public int getItemCount() {
        return mealRecipes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView contentRecycler;

        public ViewHolder(View itemView) {
            super(itemView);
            // The layout root must be a RecyclerView for this cast to work. The decoration is
            // added here and not in bind, so recycling does not stack up decorations.
            contentRecycler = (RecyclerView) itemView;
            contentRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            contentRecycler.addItemDecoration(new SkipHeaderDividerItemDecoration(itemView.getContext()));
        }
    }
}
