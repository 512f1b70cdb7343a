/*
 * Lists the recipes of one MealRecipe, with a header row at position 0 and one row for each recipe
 * after it, so position p shows recipe p-1. Every constructor calls setMealRecipe, which stamps
 * the id of the MealRecipe onto each of its recipes as their category. The header shows the recipe
 * count, plus the title in index mode, and a sub-action button that logs an event and calls the
 * listener. Recipe rows show card data and, for non-subscribers, free or premium markers. A tap on
 * a recipe row logs an event and then opens either the sign-up pitch or the recipe detail screen.
 * In summary mode at most three recipes are shown.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.activity.nutrition.MealPrepActivity;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.model.MealRecipe;
import com.braravia.fio.retrofit.model.Recipe;
import com.braravia.fio.util.NavigationUtil;
import com.braravia.fio.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MealRecipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private MealRecipe mealRecipe;
    private String currentMealType = "";
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Index mode: the header shows the title and count, and the sub-action button is hidden.
     */
    private boolean isIndex = false;
    /**
     * Summary mode: getItemCount caps the list at three recipe rows.
     */
    private boolean isSummary = false;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTENT = 1;

    public MealRecipeAdapter(MealRecipe mealRecipe) {
        setMealRecipe(mealRecipe);
    }

    public MealRecipeAdapter(MealRecipe mealRecipe, String mealType) {
        this.currentMealType = mealType;
        setMealRecipe(mealRecipe);
    }


    public MealRecipeAdapter(MealRecipe mealRecipe, String mealType, boolean isSummary) {
        this.currentMealType = mealType;
        this.isSummary = isSummary;
        setMealRecipe(mealRecipe);
    }

    /**
     * Setting isIndex after setMealRecipe is harmless, because setMealRecipe does not read it.
     */
    public MealRecipeAdapter(MealRecipe mealRecipe, boolean isIndex) {
        setMealRecipe(mealRecipe);
        this.isIndex = isIndex;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The analytics instance is refreshed each time a holder is created. Click handlers read
        // the field when they fire.
        this.mFirebaseAnalytics= FirebaseAnalytics.getInstance(parent.getContext() );
        if (viewType == TYPE_HEADER)
            return new HeaderVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_list_header, parent, false));
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_basic_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderVH) {
            HeaderVH headerVH = (HeaderVH) holder;
            // prevent bottom divider being drawn on header
            headerVH.container.setTag(R.id.TAG_HIDE_DIVIDER, true);

            Context context = headerVH.title.getContext();
            String title;
            // The count is the size of the full recipe list, even in summary mode. For example, 5
            // recipes in summary mode give a header that says 5 above only 3 rows.
            if (isIndex)
                title = context.getString(R.string.meal_recommendation_index_header, this.mealRecipe.getTitle(), this.mealRecipe.getRecipes().size());
            else
                title = context.getString(R.string.meal_recommendation_detail_options, this.mealRecipe.getRecipes().size());
            headerVH.title.setText(title);
            // GONE in index mode, VISIBLE otherwise; it is set on every bind because header
            // holders can be recycled.
            headerVH.subAction.setVisibility(isIndex ? View.GONE : View.VISIBLE);
            headerVH.subAction.setOnClickListener(view -> {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Nutrition");
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MealRecipeAdapter");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,params);

                // With no listener set, a tap on the sub-action only logs.
                if (listener != null) {
                    listener.clicked();
                }
            });
        } else if (holder instanceof ViewHolder) {
            ViewHolder itemViewHolder = (ViewHolder) holder;
            Context context = itemViewHolder.title.getContext();
            // getRecipe takes away one for the header, so position 1 binds the first recipe.
            Recipe recipe = getRecipe(position);
            itemViewHolder.title.setText(recipe.getCardTitle());
            itemViewHolder.subtitle.setText(recipe.getCardSubtitle(itemViewHolder.title.getContext()));
            Glide.with(context)
                    .load(recipe.getCardImageUrl())
                    .into(itemViewHolder.image);

            // A non-subscriber sees a premium icon on locked recipes and a free label on unlocked
            // ones. A subscriber sees neither.
            if (!SessionSingleton.instance().isActiveSubscriber()) {
                itemViewHolder.freeLabel.setVisibility(recipe.isLocked() ? View.GONE : View.VISIBLE);
                itemViewHolder.premiumIcon.setVisibility(recipe.isLocked() ? View.VISIBLE : View.GONE);
            } else {
                itemViewHolder.freeLabel.setVisibility(View.GONE);
                itemViewHolder.premiumIcon.setVisibility(View.GONE);
            }

            itemViewHolder.container.setOnClickListener(v -> {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Nutrition");
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MealRecipeAdapter");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,params);

                if (!StringUtils.isNullOrEmpty(currentMealType) && context instanceof MealPrepActivity){
                    switch (currentMealType){
                        case "breakfast":
                            break;
                        case "lunch":
                            break;
                        case "dinner":
                            break;
                        case "snack":
                            break;
                    }
                }

                // Sign-up is shown if the recipe is locked and the user is not a subscriber, or if
                // the user is a guest whatever the lock. For example, a guest tapping an unlocked
                // recipe is still sent to sign-up.
                if ((recipe.isLocked() && !SessionSingleton.instance().isActiveSubscriber())
                        || SessionSingleton.instance().isGuestUser()) {
                    NavigationUtil.routeToPitchSignUpActivity(context);
                    return;
                }
                // Only reached by a non-guest who is either a subscriber or looking at an unlocked
                // recipe.
                NavigationUtil.routeToRecipeDetailActivity(context, recipe, true, recipe.getRecipeTagId());
            });
        }
    }

    @Override
    public int getItemCount() {
        // Number of recipes + 1 for the header; a summary shows at most three recipes
        if (mealRecipe.getRecipes() == null) return 0;
        // In summary mode with 7 recipes this returns 4, so positions 1..3 bind recipes 0..2 and
        // the rest are never bound. With 3 or fewer recipes the general rule already gives at most
        // 4.
        if (mealRecipe.getRecipes().size() > 3 && isSummary ) return 4;
        return mealRecipe.getRecipes().size() + 1; // for header
    }

    /**
     * Header row holder; its title is forced to upper case once, when the holder is built.
     */
    static class HeaderVH extends RecyclerView.ViewHolder {
        View container;
        TextView title;
        Button subAction;

        public HeaderVH(View itemView) {
            super(itemView);
            container = itemView;

            title = itemView.findViewById(R.id.tv_list_header_title);
            subAction = itemView.findViewById(R.id.b_list_header_sub_action);

            title.setAllCaps(true);
        }
    }

    /**
     * The layout root is cast to ViewGroup, so content_basic_list_item must have a ViewGroup as
     * its root.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewGroup container;
        ImageView image;
        TextView title;
        TextView subtitle;
        TextView freeLabel;
        ImageView premiumIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (ViewGroup) itemView;

            title = itemView.findViewById(R.id.tv_basic_list_item_title);
            subtitle = itemView.findViewById(R.id.tv_basic_list_item_subtitle);
            image = itemView.findViewById(R.id.iv_basic_list_item_image);
            freeLabel = itemView.findViewById(R.id.tv_basic_list_item_free_label);
            premiumIcon = itemView.findViewById(R.id.iv_basic_list_item_premium_icon);
        }
    }

    private Recipe getRecipe(int position) {
        // Expects a position of at least 1. Position 0 is the header and would give index -1.
        return mealRecipe.getRecipes().get(position - 1); // for header
    }

    /**
     * Changes the given recipes in place by setting each one's category to the MealRecipe id, then
     * stores the MealRecipe. No notify call is made here.
     */
    public void setMealRecipe(MealRecipe mealRecipe) {
        for (Recipe recipe : mealRecipe.getRecipes()) {
            recipe.setRecipeCategory(mealRecipe.getId());
        }
        this.mealRecipe = mealRecipe;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header; every later position is a recipe row.
        return position == 0 ? TYPE_HEADER : TYPE_CONTENT;
    }

    /**
     * Read by the header's sub-action click handler at click time.
     */
    OnSubActionClickListener listener;

    public void setSubActionListener(OnSubActionClickListener listener) {
        this.listener = listener;
    }

    public interface OnSubActionClickListener {
        void clicked();
    }
}
