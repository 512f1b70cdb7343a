/*
 * Shows meal recommendation cards with the same card layout that MealPrepAdapter uses: title, a
 * Glide-loaded background, a subtitle, and free or premium markers taken from isLocked. Tapping a
 * card always routes to the meal prep screen with that item. The screen_view analytics event is
 * logged only when the adapter was built with isFromDiscoveryMealPrep set to true; the
 * one-argument constructor leaves it false.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.model.MealRecommendation;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.util.NavigationUtil;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class MealRecommendationAdapter extends RecyclerView.Adapter<MealRecommendationAdapter.ViewHolder> {
    List<MealRecommendation> mealRecommendations;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Decides only whether a tap logs analytics; navigation happens either way.
     */
    private boolean isFromDiscoveryMealPrep = false;

    public MealRecommendationAdapter(List<MealRecommendation> mealRecommendations) {
        this.mealRecommendations = mealRecommendations;
            this.isFromDiscoveryMealPrep = false;
    }

    public MealRecommendationAdapter(List<MealRecommendation> mealRecommendations, boolean isFromDiscoveryMealPrep) {
        this.mealRecommendations = mealRecommendations;
        this.isFromDiscoveryMealPrep = isFromDiscoveryMealPrep;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_meal_recommendation_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MealRecommendation item = mealRecommendations.get(position);
        Context context = holder.title.getContext();

        // Refreshed on every bind from the application context. The click handler reads the field
        // when it fires.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());

        holder.title.setText(item.getTitle());
        Glide.with(context)
                .load(item.getImageUrl())
                .into(holder.background);
        holder.container.setOnClickListener(view -> {
            // Logs before navigating, and only in the discovery meal prep mode.
            if (isFromDiscoveryMealPrep) {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Nutrition");
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MealRecommendationAdapter");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
            }
            // Uses the context of the card's view that was captured at bind time.
            NavigationUtil.routeToMealPrepActivity(context, item);
        });
        holder.subtitle.setText(item.getCardSubtitle(context));
        // GeneralUtil picks which of the free label and the premium icon to show from the item's
        // lock state.
        GeneralUtil.handleFreeAndPremiumVisibility(holder.freeLabel, holder.premiumIcon, item.isLocked());
    }

    @Override
    public int getItemCount() {
        return mealRecommendations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewGroup container;
        ImageView background;
        TextView title;
        TextView subtitle;
        TextView freeLabel;
        ImageView premiumIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // The layout root is cast to ViewGroup, so the card layout must have a ViewGroup as
            // its root.
            container = (ViewGroup) itemView;
            background = itemView.findViewById(R.id.iv_meal_recommendation_card_bg);
            title = itemView.findViewById(R.id.tv_meal_recommendation_card_title);
            subtitle = itemView.findViewById(R.id.tv_meal_recommendation_card_subtitle);
            freeLabel = itemView.findViewById(R.id.tv_meal_recommendation_card_free_label);
            premiumIcon = itemView.findViewById(R.id.iv_meal_recommendation_card_premium_icon);
            // Clips the background image to the view's outline shape.
            background.setClipToOutline(true);
        }
    }
}
