/*
 * Pages through recipes: the page count is the size of the listing's recipe list, and each page
 * created is a new RecyclerView added to the container. That RecyclerView also serves as the
 * page's key object, which is why isViewFromObject only needs an identity comparison.
 */
package com.braravia.fio.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.braravia.fio.retrofit.model.DiscoverRecipeListing;

public class RecipePagerAdapter extends PagerAdapter {

    private DiscoverRecipeListing discoverRecipeListing;
    public RecipePagerAdapter(DiscoverRecipeListing discoverRecipeListing) {
        this.discoverRecipeListing = discoverRecipeListing;
    }

    @Override
    public int getCount() {
        // The listing and its recipe list must be non-null, because the count is read from them
        // directly.
        return discoverRecipeListing.getRecipes().size();           // get the recipeLists size
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        discoverRecipeListing.getRecipes();

        RecyclerView recipePages = new RecyclerView(container.getContext());

        // The RecyclerView is added to the container and is itself returned as the
        // page key.
        container.addView(recipePages);
        return recipePages;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the very view it added to the container.
        return view == object;
    }
}
