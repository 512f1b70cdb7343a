/*
 * Static helpers that open the app's screens. Most of them turn a model object into JSON with
 * Gson, put it in the Intent under a string key that the target screen reads, and start the
 * activity. Program listings are the exception: they go through the application object instead.
 * routeToMindDetail checks guest status and subscription from SessionSingleton before it picks a
 * screen by type id. The browse helpers relaunch MainActivity with a boolean extra, and usually
 * finish the caller. Request codes 1000, 1001 and 1002 are used where the caller wants a result
 * back.
 */
package com.braravia.fio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.braravia.fio.MainActivity;
import com.braravia.fio.PreviousLiveClassDetailActivity;
import com.braravia.fio.ProgramWorkoutDetailActivity;
import com.braravia.fio.WorkoutDetailActivity;
import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.activity.mind.ArticleDetailActivity;
import com.braravia.fio.activity.mind.MindIndexActivity;
import com.braravia.fio.activity.mind.MindWatchVideoActivity;
import com.braravia.fio.activity.mind.ReflectionActivity;
import com.braravia.fio.activity.mind.WallpaperActivity;
import com.braravia.fio.activity.nutrition.MealPrepActivity;
import com.braravia.fio.activity.nutrition.MealRecipeIndexActivity;
import com.braravia.fio.activity.nutrition.MealRecommendationIndexActivity;
import com.braravia.fio.activity.nutrition.NutritionDetailActivity;
import com.braravia.fio.activity.nutrition.RecipesIndexActivity;
import com.braravia.fio.activity.nutrition.TaggedRecipesIndexActivity;
import com.braravia.fio.activity.onboarding.PitchSignUpActivity;
import com.braravia.fio.activity.program.GettingStartedActivity;
import com.braravia.fio.activity.program.ProgramDetailActivity;
import com.braravia.fio.activity.program.ProgramIndexActivity;
import com.braravia.fio.activity.program.ProgramWorkoutIndexActivity;
import com.braravia.fio.activity.program.ProgramWorkoutVideoPlayerActivity;
import com.braravia.fio.activity.settings.DailyReminderActivity;
import com.braravia.fio.application.FioApplication;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.model.DailyReminder;
import com.braravia.fio.model.MealRecommendation;
import com.braravia.fio.model.MealRecommendationCategory;
import com.braravia.fio.model.MindListing;
import com.braravia.fio.retrofit.model.Article;
import com.braravia.fio.retrofit.model.Mind;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.retrofit.model.ProgramListing;
import com.braravia.fio.retrofit.model.ProgramWorkout;
import com.braravia.fio.retrofit.model.Recipe;
import com.braravia.fio.retrofit.model.RelatedRecipe;
import com.braravia.fio.retrofit.model.UserProfile;
import com.braravia.fio.retrofit.model.Workout;
import com.google.gson.Gson;

import timber.log.Timber;

/**
 * Holds no state, so each call builds a new Intent and a new Gson, and calls do not depend on one
 * another.
 */
public class NavigationUtil {

    /**
     * The key string is the only link between sender and receiver, so renaming "mind-listing" on
     * one side breaks the hand-off.
     */
    public static void routeToMindIndex(Context context, MindListing mindListing) {
        Intent intent = new Intent(context, MindIndexActivity.class);

        String mindListingJson = new Gson().toJson(mindListing);
        intent.putExtra("mind-listing", mindListingJson);

        context.startActivity(intent);
    }

    /**
     * Access is checked in order. A guest always gets the locked dialog, and for guests the
     * context is cast to BaseActivity without a check, so it must be one. A locked item with no
     * loaded profile triggers a refresh and opens nothing on this call. A locked item with an
     * inactive subscription shows the dialog. Unlocked items skip the profile checks entirely.
     */
    public static void routeToMindDetail(Context context, Mind mind, boolean shouldGetResult) {
        // mind is dereferenced here, before any check, so it must be non-null.
        Timber.d("routeToMindDetail %d", mind.getMindTypeId());
        SessionSingleton sessionSingleton = SessionSingleton.instance();

        // guest
        if (sessionSingleton.isGuestUser()) {
            ((BaseActivity) context).showPremiumContentLockedDialog();
            return;
        } else {
            // check locked mind status
            if (mind.isLocked()) {
                UserProfile userProfile = sessionSingleton.getUserProfile();
                // A null profile only asks for a refresh when the context is a BaseActivity, and
                // in both cases the method returns, so the user has to try again once the profile
                // is loaded.
                if (userProfile == null) {
                    // refresh
                    if (context instanceof BaseActivity) {
                        SessionSingleton.instance().refreshUserProfile((BaseActivity) context);
                    }
                    return;
                }

                // check active subscription
                if (!userProfile.isActiveSubscription()) {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showPremiumContentLockedDialog();
                    }
                    return;
                }
            }
        }

        // Type ids 1 to 3 each pick a screen, and 4 (Read) opens its article. Any other id leaves
        // intent null and the method returns below without opening anything.
        Intent intent = null;
        switch (mind.getMindTypeId()) {
            case 1:
                intent = new Intent(context, MindWatchVideoActivity.class);
                // pass the whole Mind object to the video screen
                String mindJson = new Gson().toJson(mind);
                // The video screen reads a constant key, while the wallpaper and reflection
                // screens both read the literal "mind".
                intent.putExtra(MindWatchVideoActivity.EXTRA_MIND, mindJson);
                break;
            case 2:
                intent = new Intent(context, WallpaperActivity.class);
                String wallpaperJson = new Gson().toJson(mind);
                intent.putExtra("mind", wallpaperJson);
                break;
            case 3:
                intent = new Intent(context, ReflectionActivity.class);
                String reflectionJson = new Gson().toJson(mind);
                intent.putExtra("mind", reflectionJson);
                break;
            case 4:
                // The access checks above have already run for articles, but shouldGetResult is
                // ignored here, because the article screen is always opened with a plain
                // startActivity.
                routeToArticleDetailActivity(context, mind.getArticle());
                return;
        }

        if (intent == null) {
            Timber.e("Unhandled mind type");
            return;
        }

        // Request code 1002 is used only when a result is asked for and the context can receive
        // it. Any other context gets a plain start and no result callback.
        if (shouldGetResult && context instanceof BaseActivity) {
            ((BaseActivity) context).startActivityForResult(intent, 1002);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Started through the fragment with code 1001, so the result returns to that fragment.
     * getContext() is null when the fragment is not attached, so call this only while it is
     * attached.
     */
    public static void routeToDailyReminder(Fragment fragment, DailyReminder dailyReminder) {
        Intent intent = new Intent(fragment.getContext(), DailyReminderActivity.class);

        String dailyReminderJson = new Gson().toJson(dailyReminder);
        intent.putExtra("daily-reminder", dailyReminderJson);

        fragment.startActivityForResult(intent, 1001);
    }

    public static void routeToPreviousLiveClassDetailActivity(Context context, Workout previousLiveClass) {
        Intent intent = new Intent(context, PreviousLiveClassDetailActivity.class);

        String previousLiveClassJson = new Gson().toJson(previousLiveClass);
        // Uses the target's own constant as the key, rather than a literal like most helpers here.
        intent.putExtra(PreviousLiveClassDetailActivity.EXTRA_PREVIOUS_LIVE_CLASS, previousLiveClassJson);

        context.startActivity(intent);
    }

    // -----------------------------
    // pitch
    // -----------------------------

    public static void routeToPitchSignUpActivity(Activity activity) {
        // Java picks this overload whenever the argument's static type is Activity, and it always
        // starts the sign-up screen with code 1000.
        activity.startActivityForResult(new Intent(activity, PitchSignUpActivity.class),
                                        1000);
    }

    /**
     * With a BaseActivity this only shows the locked dialog and never opens sign-up. Only an
     * Activity that is not a BaseActivity gets the sign-up screen, and any other context does
     * nothing, so the Intent built above can go unused.
     */
    public static void routeToPitchSignUpActivity(Context context) {
        Intent intent = new Intent(context, PitchSignUpActivity.class);

        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showPremiumContentLockedDialog();
        } else if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1000);
        }
    }

    // -----------------------------
    // nutrition
    // -----------------------------

    public static void routeToMealPrepActivity(Context context, MealRecommendation mealRecommendation) {
        Intent intent = new Intent(context, MealPrepActivity.class);

        String mealRecommendationJson = new Gson().toJson(mealRecommendation);
        // Meal prep and the meal recipe index read the same "meal-recommendation" key.
        intent.putExtra("meal-recommendation", mealRecommendationJson);

        context.startActivity(intent);
    }

    public static void routeToMealRecipeIndexActivity(Context context, MealRecommendation mealRecommendation) {
        Intent intent = new Intent(context, MealRecipeIndexActivity.class);

        String mealRecommendationJson = new Gson().toJson(mealRecommendation);
        intent.putExtra("meal-recommendation", mealRecommendationJson);

        context.startActivity(intent);
    }

    public static void routeToRelatedRecipeDetailActivity(Context context, RelatedRecipe relatedRecipe) {
        Intent intent = new Intent(context, NutritionDetailActivity.class);

        // Serializes by the declared RelatedRecipe type. It uses the key "related-recipe" rather
        // than "recipe", so NutritionDetailActivity is sent one key or the other depending on the
        // entry point.
        String relatedRecipeJson = new Gson().toJson(relatedRecipe, RelatedRecipe.class);
        intent.putExtra("related-recipe", relatedRecipeJson);

        context.startActivity(intent);
    }

    public static void routeToRecipeDetailActivity(Context context, Recipe recipe,
                                                   boolean shouldShowRelatedRecipe) {
        // The tag id defaults to 0, which routeToTaggedRecipesIndexActivity would reject as empty.
        routeToRecipeDetailActivity(context, recipe, shouldShowRelatedRecipe, 0);
    }

    public static void routeToRecipeDetailActivity(Context context, Recipe recipe,
                                                   boolean shouldShowRelatedRecipe, int recipeTagId) {
        Intent intent = new Intent(context, NutritionDetailActivity.class);

        String recipeJson = new Gson().toJson(recipe);
        intent.putExtra("recipe", recipeJson);

        // The tag id is always put in the Intent, including the default 0.
        intent.putExtra("recipe-tag-id", recipeTagId);
        intent.putExtra("should-show-related-recipe", shouldShowRelatedRecipe);

        context.startActivity(intent);
    }

    // -----------------------------
    // program
    // -----------------------------

    public static void routeToProgramIndexActivity(Context context, ProgramListing programListing) {
        Intent intent = new Intent(context, ProgramIndexActivity.class);

        // use application context to pass data around
        ((FioApplication) context.getApplicationContext()).setProgramListing(programListing);

        context.startActivity(intent);
    }

    public static void routeToFollowedProgramIndexActivity(Context context, ProgramListing programListing) {
        Intent intent = new Intent(context, ProgramIndexActivity.class);
        // Same hand-off as routeToProgramIndexActivity, plus a flag. Note that this key uses
        // underscores, unlike the hyphenated keys elsewhere.
        intent.putExtra("is_from_following", true);

        // use application context to pass data around
        ((FioApplication) context.getApplicationContext()).setProgramListing(programListing);

        context.startActivity(intent);
    }

    public static void routeToMealRecommendationIndexActivity(Context context, MealRecommendationCategory mealRecommendationCategory) {
        Intent intent = new Intent(context, MealRecommendationIndexActivity.class);

        String jsonStr = new Gson().toJson(mealRecommendationCategory);
        intent.putExtra("meal-recommendation-category", jsonStr);

        context.startActivity(intent);
    }

    // -----------------------------
    // workout
    // -----------------------------

    public static void routeToWorkoutDetailActivity(Context context, Workout workout) {
        Intent intent = new Intent(context, WorkoutDetailActivity.class);

        String workoutJson = new Gson().toJson(workout);
        intent.putExtra(WorkoutDetailActivity.EXTRA_WORKOUT, workoutJson);

        context.startActivity(intent);
    }

    // -----------------------------
    // nutrition
    // -----------------------------

    public static void routeToNutritionDetailActivity(Context context, Recipe recipe, boolean shouldShowRelatedRecipe) {
        // Opens the same screen with the same keys as routeToRecipeDetailActivity, but puts in no
        // "recipe-tag-id" extra.
        Intent intent = new Intent(context, NutritionDetailActivity.class);

        String nutritionJson = new Gson().toJson(recipe);
        intent.putExtra("recipe", nutritionJson);
        intent.putExtra("should-show-related-recipe", shouldShowRelatedRecipe);

        context.startActivity(intent);
    }

    // -----------------------------
    // mind
    // -----------------------------

    public static void routeToArticleDetailActivity(Context context, Article article) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);

        String articleJson = new Gson().toJson(article);
        intent.putExtra("article", articleJson);

        context.startActivity(intent);
    }

    // -----------------------------
    // get started
    // -----------------------------

    public static void routeToGettingStartedActivity(Context context) {
        Intent intent = new Intent(context, GettingStartedActivity.class);
        context.startActivity(intent);
    }

    // -----------------------------
    // program
    // -----------------------------

    public static void routeToProgramDetailActivity(Context context, Program program) {
        Intent intent = new Intent(context, ProgramDetailActivity.class);

        String programJson = new Gson().toJson(program);
        // The program detail and program workout index screens both read the program from the key
        // "program".
        intent.putExtra("program", programJson);

        context.startActivity(intent);
    }

    public static void routeToProgramWorkoutIndexActivity(Context context, Program program) {
        Intent intent = new Intent(context, ProgramWorkoutIndexActivity.class);

        String programJson = new Gson().toJson(program);
        intent.putExtra("program", programJson);

        context.startActivity(intent);
    }

    /**
     * Sends two separate JSON extras, the program and one of its workouts, under the target's
     * constants.
     */
    public static void routeToProgramWorkoutDetailActivity(Context context, Program program, ProgramWorkout programWorkout) {
        Intent intent = new Intent(context, ProgramWorkoutDetailActivity.class);

        String programJson = new Gson().toJson(program);
        intent.putExtra(ProgramWorkoutDetailActivity.EXTRA_PROGRAM, programJson);

        String programWorkoutJson = new Gson().toJson(programWorkout);
        intent.putExtra(ProgramWorkoutDetailActivity.EXTRA_PROGRAM_WORKOUT, programWorkoutJson);

        context.startActivity(intent);
    }

    public static void routeToProgramWorkoutVideoActivity(Context context, Program program, ProgramWorkout programWorkout) {
        Intent intent = new Intent(context, ProgramWorkoutVideoPlayerActivity.class);

        String programJson = new Gson().toJson(program);
        intent.putExtra(ProgramWorkoutVideoPlayerActivity.EXTRA_PROGRAM, programJson);

        String programWorkoutJson = new Gson().toJson(programWorkout);
        intent.putExtra(ProgramWorkoutVideoPlayerActivity.EXTRA_PROGRAM_WORKOUT, programWorkoutJson);

        context.startActivity(intent);
    }

    // -----------------------------
    // general
    // -----------------------------

    public static void routeToBrowseMind(Context context, boolean shouldFinishCurrentActivity) {
        Intent intent = new Intent(context, MainActivity.class);
        // Reorders or clears the existing MainActivity so the boolean extra below tells it which
        // section to show.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("browse-mind", true);
        context.startActivity(intent);

        // Finishes the caller only when asked and only if it is an Activity. The program and
        // recipe variants below finish the caller whenever it is an Activity.
        if (shouldFinishCurrentActivity && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void routeToBrowseProgram(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("browse-program", true);

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void routeToBrowseRecipes(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("browse-recipes", true);

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void routeToRecipesIndexActivity(Context context) {
        Intent intent = new Intent(context, RecipesIndexActivity.class);
        context.startActivity(intent);
    }

    public static void routeToTaggedRecipesIndexActivity(Context context, int tagId) {
        Timber.d("routeToTaggedRecipesIndexActivity %d", tagId);
        // Ids of zero or less are logged and ignored, so nothing opens for the default tag id 0
        // used by the shorter recipe overload.
        if (tagId <= 0) {
            Timber.e("empty tag id");
            return;
        }

        Intent intent = new Intent(context, TaggedRecipesIndexActivity.class);
        intent.putExtra("tag-id", tagId);

        context.startActivity(intent);
    }

    public static void routeToUserFavorites(Context context) {
        // UserFavoritesIndexActivity sits in this same util package, which is why it needs no
        // import.
        Intent intent = new Intent(context, UserFavoritesIndexActivity.class);
        context.startActivity(intent);
    }

}
