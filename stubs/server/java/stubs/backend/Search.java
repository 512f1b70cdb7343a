/*
 * Part of the stand-in backend (stubs/server): a small server on this machine that answers the
 * app's REST API, its search and its image uploads, because the real hosts can't be reached here.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The search host that stands in for Algolia: "POST 1/indexes/{*}/queries" with
 * {"requests": [{"indexName", "params": "query=..&hitsPerPage=.."}]} answers one result per
 * request, in order, as Algolia does. The indexes fio_workouts, fio_recipes, fio_programs and
 * fio_meal_recommendations hold the catalogue's classes, recipes, programs and meal plans; an
 * item matches when the query is part of its title or of one of its tags (ignoring case), and a
 * hit is the item as the REST API sends it, plus its "objectID".
 */
final class Search {

    private final Catalogue mCatalogue;

    Search(Catalogue catalogue) {
        mCatalogue = catalogue;
    }

    void handle(HttpCall call) throws IOException {
        Instant started = Instant.now();
        JsonElement requests = call.jsonBody().get("requests");
        if (requests == null || !requests.isJsonArray()) {
            algoliaError(call, 400, "Missing requests");
            return;
        }
        JsonArray results = new JsonArray();
        for (JsonElement element : requests.getAsJsonArray()) {
            JsonObject request = element.getAsJsonObject();
            String indexName = request.has("indexName") ? request.get("indexName").getAsString() : "";
            String params = request.has("params") ? request.get("params").getAsString() : "";
            List<JsonObject> items = items(indexName);
            if (items == null) {
                algoliaError(call, 404, "Index " + indexName + " does not exist");
                return;
            }
            // Only query, hitsPerPage and page are read here, and any other search parameter, such
            // as filters, facets or attributesToRetrieve, is ignored, whereas Algolia applies
            // them.
            Map<String, String> values = HttpCall.parseForm(params);
            String query = values.getOrDefault("query", "");
            int hitsPerPage = Math.max(0, intOr(values.get("hitsPerPage"), 20));
            int page = Math.max(0, intOr(values.get("page"), 0));
            String needle = query.trim().toLowerCase(Locale.ROOT);
            List<JsonObject> matches = new ArrayList<>();
            // Hits keep the catalogue's order and match on a plain substring, unlike Algolia,
            // which ranks hits by relevance and matches words by prefix with typo tolerance.
            for (JsonObject item : items) {
                if (needle.isEmpty() || matches(item, needle)) {
                    // Hits get no "_highlightResult", which Algolia adds to each hit by default.
                    item.addProperty("objectID", String.valueOf(item.get("id").getAsInt()));
                    matches.add(item);
                }
            }
            JsonArray hits = new JsonArray();
            for (int i = page * hitsPerPage; i < Math.min(matches.size(), (page + 1) * hitsPerPage); i++) {
                hits.add(matches.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("hits", hits);
            result.addProperty("nbHits", matches.size());
            result.addProperty("page", page);
            result.addProperty("nbPages", hitsPerPage == 0 ? 0 : (matches.size() + hitsPerPage - 1) / hitsPerPage);
            result.addProperty("hitsPerPage", hitsPerPage);
            result.addProperty("processingTimeMS", Duration.between(started, Instant.now()).toMillis());
            result.addProperty("query", query);
            result.addProperty("params", params);
            result.addProperty("index", indexName);
            results.add(result);
        }
        JsonObject body = new JsonObject();
        body.add("results", results);
        call.json(200, body);
    }

    private List<JsonObject> items(String indexName) {
        List<JsonObject> items = new ArrayList<>();
        switch (indexName) {
            case "fio_workouts":
                for (int id : mCatalogue.workoutIds()) {
                    items.add(mCatalogue.workout(id));
                }
                return items;
            case "fio_recipes":
                for (int id : mCatalogue.recipeIds()) {
                    items.add(mCatalogue.recipe(id, false, 0));
                }
                return items;
            case "fio_programs":
                for (int id : mCatalogue.programIds()) {
                    items.add(mCatalogue.programSummary(id));
                }
                return items;
            case "fio_meal_recommendations":
                for (int id : mCatalogue.mealRecommendationIds()) {
                    items.add(mCatalogue.mealRecommendation(id, false));
                }
                return items;
            default:
                return null;
        }
    }

    private static boolean matches(JsonObject item, String needle) {
        if (contains(item.get("title"), needle)) {
            return true;
        }
        JsonElement tags = item.get("tags");
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement tag : tags.getAsJsonArray()) {
                if (contains(tag.isJsonObject() ? tag.getAsJsonObject().get("title") : tag, needle)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean contains(JsonElement value, String needle) {
        return value != null && value.isJsonPrimitive() && value.getAsString().toLowerCase(Locale.ROOT).contains(needle);
    }

    private static int intOr(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static void algoliaError(HttpCall call, int status, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.addProperty("status", status);
        call.json(status, body);
    }
}
