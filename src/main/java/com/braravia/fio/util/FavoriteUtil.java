/*
 * Keeps the user's favorite programs, workouts, meal recommendations, recipes and mind items in
 * step between the server and a cached list held by SessionSingleton. checkIsFavorite answers from
 * that cached list without any network call. updateFavorite posts the change with the session
 * bearer token and returns at once. Only when the server answers with a successful status does
 * processAfterUpdate add the item to the cache or remove it, and then it reports through
 * UpdateFavoriteCallback. Two small Gson helpers turn objects into JSON strings and parse them
 * back.
 */
package com.braravia.fio.util;

import android.content.Context;

import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.model.MealRecommendation;
import com.braravia.fio.retrofit.model.Mind;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.retrofit.model.Recipe;
import com.braravia.fio.retrofit.model.Workout;
import com.braravia.fio.retrofit.response.ServerResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteUtil {

    /**
     * Each type string is sent as favourite_type and is also the itemType that callers pass in. A
     * cached entry matches only when both its class and this string agree.
     */
    public static final String FAV_PROGRAM = "program";
    public static final String FAV_WORKOUT = "workout";
    public static final String FAV_MEAL_RECOMMENDATION = "meal-recommendation";
    public static final String FAV_RECIPE = "recipe";
    public static final String FAV_MIND = "mind";



    public static String fromObjToJsonString(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * Parses with a fresh Gson instance, so no custom type adapters apply, and fields absent from
     * the JSON keep their default values.
     */
    public static <T> T castToClass(String jsonString, Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, clazz);
    }

    /**
     * Scans the cached list in order. An entry counts only if its runtime class corresponds to
     * itemType and its id equals itemId, so a Recipe with id 5 does not satisfy (5, FAV_WORKOUT).
     * Objects of any other class are skipped, and an empty list gives false.
     */
    public static boolean checkIsFavorite(int itemId, String itemType) {
        List<Object> userFavorites = SessionSingleton.instance().getUserFavorites();
        for (Object obj : userFavorites) {
            if (obj instanceof Program) {
                if (((Program)obj).getId() == itemId && itemType.equals(FAV_PROGRAM)) {
                    return true;
                }
            } else if (obj instanceof Workout) {
                if (((Workout)obj).getId() == itemId && itemType.equals(FAV_WORKOUT)) {
                    return true;
                }
            } else if (obj instanceof MealRecommendation) {
                if (((MealRecommendation)obj).getId() == itemId && itemType.equals(FAV_MEAL_RECOMMENDATION)) {
                    return true;
                }
            } else if (obj instanceof Recipe) {
                if (((Recipe)obj).getId() == itemId && itemType.equals(FAV_RECIPE)) {
                    return true;
                }
            } else if (obj instanceof Mind) {
                if (((Mind)obj).getId() == itemId && itemType.equals(FAV_MIND)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps selectedItem to an id and a type string. An object of none of the five classes falls
     * through to id 0 with FAV_PROGRAM. The method returns before the request completes, and
     * updateFavoriteCallback may be null.
     */
    public static void updateFavorite(Context context, Object selectedItem,
                                      boolean shouldBeFavorite, UpdateFavoriteCallback updateFavoriteCallback) {
        int itemId = 0;
        String itemType = FAV_PROGRAM;

        if (selectedItem instanceof Program) {
            itemId = ((Program)selectedItem).getId();
            itemType = FAV_PROGRAM;
        } else if (selectedItem instanceof Workout) {
            itemId = ((Workout)selectedItem).getId();
            itemType = FAV_WORKOUT;
        } else if (selectedItem instanceof MealRecommendation) {
            itemId = ((MealRecommendation)selectedItem).getId();
            itemType = FAV_MEAL_RECOMMENDATION;
        } else if (selectedItem instanceof Recipe) {
            itemId = ((Recipe)selectedItem).getId();
            itemType = FAV_RECIPE;
        } else if (selectedItem instanceof Mind) {
            itemId = ((Mind)selectedItem).getId();
            itemType = FAV_MIND;
        }

        // Final copies are needed because the anonymous Callback captures these values.
        final int finalItemId = itemId;
        final String finalItemType = itemType;

        HashMap<String, String> params = new HashMap<>();
        params.put("favourite_id", String.valueOf(finalItemId));
        params.put("favourite_type", finalItemType);
        // The server receives "1" to add a favorite and "0" to remove it.
        params.put("is_favourite", shouldBeFavorite ? "1" : "0");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ServerResponse> call1 = apiInterface.postUserFavorite(
                SessionSingleton.instance().getBearerToken(), params);
        call1.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // Every received response lands here, whatever its HTTP status, so only a
                // successful status updates the cached list.
                if (!response.isSuccessful()) {
                    if (updateFavoriteCallback != null) {
                        updateFavoriteCallback.onError();
                    }
                    return;
                }
                // The cache changes only after the server has confirmed, so a rejected or failed
                // request leaves checkIsFavorite answering as before.
                processAfterUpdate(selectedItem, finalItemId, finalItemType, shouldBeFavorite, updateFavoriteCallback);
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                if (updateFavoriteCallback != null) {
                    updateFavoriteCallback.onError();
                }

            }
        });


    }

    /**
     * Mirrors a confirmed change in SessionSingleton's list. Adding appends selectedItem and
     * reports success straight away. Removing uses the same class-and-type match as
     * checkIsFavorite, and because the loop does not stop early, the last matching index wins.
     * When nothing matches, neither onSuccess nor onError is called.
     */
    private static void processAfterUpdate(Object selectedItem, int itemId, String itemType,
                                           boolean shouldBeFavorite, UpdateFavoriteCallback updateFavoriteCallback) {
        List<Object> userFavorites = SessionSingleton.instance().getUserFavorites();

        // -1 marks "no match found"; only an index of 0 or more is removed.
        int itemToRemovePos = -1;
        if (shouldBeFavorite) {
            SessionSingleton.instance().addOneUserFarorite(selectedItem);
            if (updateFavoriteCallback != null) {
                updateFavoriteCallback.onSuccess();
            }
        } else {
            for (int i = 0; i < userFavorites.size(); i++) {
                Object obj = userFavorites.get(i);
                if (obj instanceof Program) {
                    if (((Program)obj).getId() == itemId && itemType.equals(FAV_PROGRAM)) {
                        itemToRemovePos = i;
                    }
                } else if (obj instanceof Workout) {
                    if (((Workout)obj).getId() == itemId && itemType.equals(FAV_WORKOUT)) {
                        itemToRemovePos = i;
                    }
                } else if (obj instanceof MealRecommendation) {
                    if (((MealRecommendation)obj).getId() == itemId && itemType.equals(FAV_MEAL_RECOMMENDATION)) {
                        itemToRemovePos = i;
                    }
                } else if (obj instanceof Recipe) {
                    if (((Recipe)obj).getId() == itemId && itemType.equals(FAV_RECIPE)) {
                        itemToRemovePos = i;
                    }
                } else if (obj instanceof Mind) {
                    if (((Mind)obj).getId() == itemId && itemType.equals(FAV_MIND)) {
                        itemToRemovePos = i;
                    }
                }
            }
            if (itemToRemovePos >= 0) {
                SessionSingleton.instance().removeOneUserFavorite(itemToRemovePos);
                if (updateFavoriteCallback != null) {
                    updateFavoriteCallback.onSuccess();
                }
            }
        }

    }

    /**
     * onSuccess runs after the cache has been updated. onError runs for a non-successful HTTP
     * status or a failed call.
     */
    public interface  UpdateFavoriteCallback {

        void onSuccess();
        void onError();

    }
}
