/*
 * Shows meal recommendation cards in a RecyclerView. Each card gets its title, a background image
 * loaded with Glide, a subtitle built from the model with a context, and free or premium markers
 * chosen by GeneralUtil from isLocked. Tapping a card logs a screen_view analytics event with a
 * fixed screen name and class, then hands the item to the listener, if one is set. The click reads
 * the listener field at click time, so a listener set after binding still receives clicks.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.model.MealRecommendation;
import com.braravia.fio.util.GeneralUtil;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class MealPrepAdapter extends RecyclerView.Adapter<MealPrepAdapter.ViewHolder> {
    /**
     * Keeps the caller's list reference as given. Changes to that list are shown only after a
     * notify call.
     */
    List<MealRecommendation> mealRecommendations;
    private OnClickMealPrepListener listener;
    /**
     * Fetched again on every bind. The click handlers use whatever instance the field holds when
     * the click happens.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    public void setListener(OnClickMealPrepListener listener) {
        this.listener = listener;
    }

    public MealPrepAdapter(List<MealRecommendation> mealRecommendations) {
        this.mealRecommendations = mealRecommendations;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_meal_recommendation_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the holder's current adapter position instead of the position parameter.
        MealRecommendation item = mealRecommendations.get(holder.getAdapterPosition());
        Context context = holder.title.getContext();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
        holder.title.setText(item.getTitle());
        Glide.with(context)
                .load(item.getImageUrl())
                .into(holder.background);
        holder.subtitle.setText(item.getCardSubtitle(context));
        // A fresh listener is set on every bind, so a recycled card always reports the item it
        // currently shows.
        holder.container.setOnClickListener(view -> {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Nutrition");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MealPrepAdapter");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,params);
            // Before setListener is called, a tap only logs the event.
            if (listener != null) {
                listener.onClickMealPrep(item);
            }
        });
        GeneralUtil.handleFreeAndPremiumVisibility(holder.freeLabel, holder.premiumIcon, item.isLocked());

    }

    @Override
    public int getItemCount() {
        return mealRecommendations.size();
    }

    /**
     * The layout root is cast to ViewGroup, so list_item_meal_recommendation_card must have a
     * ViewGroup as its root.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewGroup container;
        ImageView background;
        TextView title;
        TextView subtitle;
        TextView freeLabel;
        ImageView premiumIcon;

        public ViewHolder(View itemView) {
            super(itemView);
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

    /**
     * Called with the tapped item after the analytics event has been logged.
     */
    public interface OnClickMealPrepListener {
        void onClickMealPrep(MealRecommendation mealRecommendation);
    }
}
