/*
 * Builds one Algolia multi-index search over four indices and flattens the combined response into
 * a single list of card items. The order of queries in getIndexQueries (workouts, recipes,
 * programs, meal recommendations) must match the positions 0 to 3 that parseJsonResponse reads. If
 * one is reordered, each result set is deserialized into the wrong model type.
 */
package com.braravia.fio.util;

import com.algolia.search.saas.IndexQuery;
import com.algolia.search.saas.Query;
import com.braravia.fio.interfaces.CardDisplayInterface;
import com.braravia.fio.model.AlgoliaResponse;
import com.braravia.fio.model.MealRecommendation;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.retrofit.model.Recipe;
import com.braravia.fio.retrofit.model.Workout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AlgoliaUtil {

    /**
     * Any failure returns an empty list, never a partial one, because all four result sets are
     * parsed before anything is added. For example, a response with only three results fails at
     * get(3) with a JSONException.
     */
    public static List<CardDisplayInterface> parseJsonResponse(JSONObject response) {
        List<CardDisplayInterface> results = new ArrayList<>();

        try {
            JSONArray jsonArray = response.getJSONArray("results");
            Timber.d("algoliaresults \n %s", jsonArray);

            // A TypeToken subclass keeps the generic type, so Gson builds the right hit class for
            // each index.
            Type type = new TypeToken<AlgoliaResponse<Workout>>() {
            }.getType();
            AlgoliaResponse<Workout> workoutList = new Gson().fromJson(jsonArray.get(0).toString(), type);

            type = new TypeToken<AlgoliaResponse<Recipe>>() {
            }.getType();
            AlgoliaResponse<Recipe> recipeList = new Gson().fromJson(jsonArray.get(1).toString(), type);

            type = new TypeToken<AlgoliaResponse<Program>>() {
            }.getType();

            AlgoliaResponse<Program> programList = new Gson().fromJson(jsonArray.get(2).toString(), type);

            type = new TypeToken<AlgoliaResponse<MealRecommendation>>() {
            }.getType();

            AlgoliaResponse<MealRecommendation> mealRecommendationList =
                    new Gson().fromJson(jsonArray.get(3).toString(), type);


            // Results are grouped by index in query order: first workouts, then recipes, programs
            // and meal recommendations.
            results.addAll(workoutList.getHits());
            results.addAll(recipeList.getHits());
            results.addAll(programList.getHits());
            results.addAll(mealRecommendationList.getHits());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return results;
    }

    /**
     * Reads the query text echoed back in the first result. Returns null if "results" is missing
     * or empty.
     */
    public static String getQueryStringFromResponse(JSONObject response) {
        try {
            JSONObject jsonArray = response.getJSONArray("results").getJSONObject(0);

            return jsonArray.getString("query");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each index is capped at 10 hits, so one search yields at most 40 cards.
     */
    public static List<IndexQuery> getIndexQueries(String query) {

        List<IndexQuery> queries = new ArrayList<>();
        queries.add(new IndexQuery("fio_workouts",
                new Query(query).setHitsPerPage(10)));
        queries.add(new IndexQuery("fio_recipes",
                new Query(query).setHitsPerPage(10)));
        queries.add(new IndexQuery("fio_programs",
                new Query(query).setHitsPerPage(10)));
        queries.add(new IndexQuery("fio_meal_recommendations",
                new Query(query).setHitsPerPage(10)));

        return queries;
    }
}
