/*
 * Shows a user's favorites, where each list entry is a Program, Workout, MealRecommendation,
 * Recipe or Mind. onBindViewHolder branches by type to pick the title, a localized subtitle naming
 * the type, the image URL and a click handler. Each handler logs a Firebase screen_view event with
 * a screen name and class before it navigates. Workout, Recipe and Mind open only when unlocked or
 * when the user is an active subscriber; otherwise the host BaseActivity shows its premium-locked
 * dialog. Glide loads the image into the row.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.WorkoutDetailActivity;
import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.model.MealRecommendation;
import com.braravia.fio.retrofit.model.Mind;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.retrofit.model.Recipe;
import com.braravia.fio.retrofit.model.Workout;
import com.braravia.fio.util.NavigationUtil;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.List;

public class UserFavoriteAdapter extends RecyclerView.Adapter<UserFavoriteAdapter.ViewHolder> {

    /**
     * Holds mixed types; only the five types checked in onBindViewHolder get text, an image URL
     * and a click handler.
     */
    private List<Object> itemList;
    /**
     * Reassigned on every bind; the click lambdas read this field when a tap happens.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    public UserFavoriteAdapter(List<Object> itemList) {

        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_user_favorite_small, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Object item = itemList.get(position);

        // These stay empty when the item is none of the five handled types.
        String title = "";
        String subtitle = "";
        String imageUrl = "";

        Context context = holder.container.getContext();
        // The hosting context must be a BaseActivity, or this cast throws ClassCastException. The
        // activity is used for the premium-locked dialog.
        BaseActivity baseActivity = (BaseActivity) context;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        if (item instanceof Program) {
            Program program = (Program) item;

            title = program.getTitle();
            subtitle = context.getString(R.string.profile_fav_program);
            imageUrl = program.getImageUrl();

            // Programs open without any lock or subscription check.
            holder.container.setOnClickListener((v) -> {

                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Body");
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "UserFavouriteAdapter");

                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

                NavigationUtil.routeToProgramDetailActivity(context, program);
            });

        } else if (item instanceof Workout) {
            Workout workout = (Workout) item;

            title = workout.getTitle();
            subtitle = context.getString(R.string.profile_fav_workout);
            imageUrl = workout.getImageUrl();

            holder.container.setOnClickListener((v) -> {

                // Lock and subscription are checked at tap time. A locked workout seen by a
                // non-subscriber shows the dialog and logs no event.
                if (!workout.isLocked() || SessionSingleton.instance().isActiveSubscriber()) {

                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Body");
                    params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "UserFavouriteAdapter");

                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

                    Intent intent = new Intent(context, WorkoutDetailActivity.class);
                    // The workout travels to WorkoutDetailActivity as a JSON string made by Gson.
                    intent.putExtra(WorkoutDetailActivity.EXTRA_WORKOUT, new Gson().toJson(workout));
                    context.startActivity(intent);
                } else {
                    baseActivity.showPremiumContentLockedDialog();
                }
            });

        } else if (item instanceof MealRecommendation) {
            MealRecommendation recommendation = (MealRecommendation) item;

            title = recommendation.getTitle();
            subtitle = context.getString(R.string.profile_fav_meal_recommendation);
            imageUrl = recommendation.getImageUrl();

            // Meal recommendations, like programs, open without a lock check.
            holder.container.setOnClickListener((v) -> {

                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Nutrition");
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "UserFavouriteAdapter");

                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

                NavigationUtil.routeToMealPrepActivity(context, recommendation);
            });

        } else if (item instanceof Recipe) {
            Recipe recipe = (Recipe) item;

            title = recipe.getTitle();
            subtitle = context.getString(R.string.profile_fav_recipe);
            imageUrl = recipe.getImageUrl();

            holder.container.setOnClickListener((v) -> {
                // The same gate as for workouts: the event is logged only when the recipe actually
                // opens.
                if (!recipe.isLocked() || SessionSingleton.instance().isActiveSubscriber()) {
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Nutrition");
                    params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "UserFavouriteAdapter");

                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

                    // Passes true and the recipe's tag id along with the recipe.
                    NavigationUtil.routeToRecipeDetailActivity(context, recipe, true, recipe.getRecipeTagId());
                }else {
                    baseActivity.showPremiumContentLockedDialog();
                }
            });
        } else if (item instanceof Mind) {

            Mind mind = (Mind) item;

            title = mind.getTitle();
            subtitle = context.getString(R.string.profile_fav_mind);
            imageUrl = mind.getImageUrl();

            holder.container.setOnClickListener((v) -> {

                // The same gate as for workouts; the screen name logged here is "Mind".
                if (!mind.isLocked() || SessionSingleton.instance().isActiveSubscriber()) {
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Mind");
                    params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "UserFavouriteAdapter");

                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

                    NavigationUtil.routeToMindDetail(context,mind, false);
                }else {
                    baseActivity.showPremiumContentLockedDialog();
                }
            });
        }

        // Text and image are set after the type branch, so every type uses the same row views.
        holder.title.setText(title);
        holder.subtitle.setText(subtitle);
        // Glide is bound to the activity context, and unhandled types pass an empty URL.
        Glide.with((context)).load(imageUrl).into(holder.background);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Views of the small favorite row; container is the row's root view, so the whole row takes
     * the tap.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        View container;
        ImageView background;
        TextView title;
        TextView subtitle;
        ImageView likeIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            container = itemView;
            background = (ImageView) itemView.findViewById(R.id.user_fav_item_bg);
            title = (TextView) itemView.findViewById(R.id.user_fav_title_tv);
            subtitle = (TextView) itemView.findViewById(R.id.user_fav_subtitle_tv);
            likeIcon = (ImageView) itemView.findViewById(R.id.user_fav_like_icon);

            // Clips the image to the view's outline, so the picture follows the shape that outline
            // gives.
            background.setClipToOutline(true);

        }
    }

}
