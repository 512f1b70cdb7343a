/*
 * Part of the stand-in backend (stubs/server): a small server on this machine that answers the
 * app's REST API, its search and its image uploads, because the real hosts can't be reached here.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * The content the server offers, read from /backend/catalogue.json, and the objects the API sends
 * for it. The file holds references by id and dates relative to today (keys starting with "_");
 * this class expands them into the app's JSON shapes, with dates as "yyyy-MM-dd HH:mm:ss" in the
 * server's default time zone.
 */
final class Catalogue {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String TAG_IMAGE = "media/image/upload/tag.png";
    static final String EQUIPMENT_IMAGE = "media/image/upload/equipment.png";

    private final JsonObject mRoot;
    private final JsonObject mSettings;
    private final Map<Integer, JsonObject> mTrainers;
    private final Map<Integer, JsonObject> mLevels;
    private final Map<Integer, JsonObject> mWorkouts;
    private final Map<Integer, JsonObject> mWorkoutListings;
    private final Map<Integer, JsonObject> mLivestreams;
    private final Map<Integer, JsonObject> mRestDays;
    private final Map<Integer, JsonObject> mRecipeTags;
    private final Map<Integer, JsonObject> mRecipes;
    private final Map<Integer, JsonObject> mMealTypes;
    private final Map<Integer, JsonObject> mMealRecommendations;
    private final Map<Integer, JsonObject> mMealCategories;
    private final Map<Integer, JsonObject> mArticles;
    private final Map<Integer, JsonObject> mPlaylists;
    private final Map<Integer, JsonObject> mMinds;
    private final Map<Integer, JsonObject> mPrograms;
    private final Map<Integer, JsonObject> mProgramListings;
    private final Map<Integer, JsonObject> mChallenges;
    private final Map<Integer, JsonObject> mAnnouncements;
    private final Map<Integer, JsonObject> mCountries;

    private Catalogue(JsonObject root) {
        mRoot = root;
        mSettings = root.getAsJsonObject("settings");
        mTrainers = index("trainers");
        mLevels = index("levels");
        mWorkouts = index("workouts");
        mWorkoutListings = index("workout_listings");
        mLivestreams = index("livestreams");
        mRestDays = index("rest_days");
        mRecipeTags = index("recipe_tags");
        mRecipes = index("recipes");
        mMealTypes = index("meal_recommendation_types");
        mMealRecommendations = index("meal_recommendations");
        mMealCategories = index("meal_recommendation_categories");
        mArticles = index("articles");
        mPlaylists = index("playlists");
        mMinds = index("minds");
        mPrograms = index("programs");
        mProgramListings = index("program_listings");
        mChallenges = index("challenges");
        mAnnouncements = index("announcements");
        mCountries = index("countries");
    }

    static Catalogue load() {
        try (InputStream in = Catalogue.class.getResourceAsStream("/backend/catalogue.json")) {
            if (in == null) {
                throw new IllegalStateException("/backend/catalogue.json is not on the classpath");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Catalogue(JsonParser.parseReader(reader).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the catalogue", e);
        }
    }

    private Map<Integer, JsonObject> index(String section) {
        Map<Integer, JsonObject> byId = new LinkedHashMap<>();
        for (JsonElement element : mRoot.getAsJsonArray(section)) {
            JsonObject item = element.getAsJsonObject();
            byId.put(item.get("id").getAsInt(), item);
        }
        return byId;
    }

    // ---- settings ----------------------------------------------------------------------------

    JsonObject settings() {
        return mSettings;
    }

    int pageSize() {
        return mSettings.get("page_size").getAsInt();
    }

    // ---- dates -------------------------------------------------------------------------------

    static String format(LocalDateTime dateTime) {
        return dateTime == null ? null : DATE_TIME.format(dateTime);
    }

    private static LocalDateTime daysAgo(LocalDate today, JsonObject item, String key, int hour) {
        return today.minusDays(intOf(item, key, 0)).atTime(hour, 0);
    }

    // ---- simple lookups ----------------------------------------------------------------------

    boolean hasWorkout(int id) {
        return mWorkouts.containsKey(id);
    }

    boolean hasProgram(int id) {
        return mPrograms.containsKey(id);
    }

    boolean hasRecipe(int id) {
        return mRecipes.containsKey(id);
    }

    boolean hasMealRecommendation(int id) {
        return mMealRecommendations.containsKey(id);
    }

    boolean hasMind(int id) {
        return mMinds.containsKey(id);
    }

    List<Integer> workoutIds() {
        return new ArrayList<>(mWorkouts.keySet());
    }

    List<Integer> workoutIdsOfLevel(int levelId) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject workout : mWorkouts.values()) {
            if (intOf(workout, "_level_id", 0) == levelId) {
                ids.add(workout.get("id").getAsInt());
            }
        }
        return ids;
    }

    List<Integer> levelIds() {
        List<Integer> ids = new ArrayList<>(mLevels.keySet());
        ids.sort(Comparator.naturalOrder());
        return ids;
    }

    String levelTitle(int levelId) {
        JsonObject level = mLevels.get(levelId);
        return level == null ? null : level.get("title").getAsString();
    }

    List<Integer> workoutListingIds() {
        return new ArrayList<>(mWorkoutListings.keySet());
    }

    /**
     * The workouts of a listing, or null when there is no such listing.
     */
    List<Integer> workoutIdsOfListing(int listingId) {
        JsonObject listing = mWorkoutListings.get(listingId);
        return listing == null ? null : ints(listing.getAsJsonArray("_workout_ids"));
    }

    String workoutListingTitle(int listingId) {
        return mWorkoutListings.get(listingId).get("title").getAsString();
    }

    List<Integer> programIds() {
        return new ArrayList<>(mPrograms.keySet());
    }

    List<Integer> programListingIds() {
        return new ArrayList<>(mProgramListings.keySet());
    }

    /**
     * The programs of a listing, or null when there is no such listing.
     */
    List<Integer> programIdsOfListing(int listingId) {
        JsonObject listing = mProgramListings.get(listingId);
        return listing == null ? null : ints(listing.getAsJsonArray("_program_ids"));
    }

    boolean isProgramFree(int programId) {
        return mPrograms.get(programId).get("is_free").getAsInt() == 1;
    }

    boolean isGlobalProgram(int programId) {
        return boolOf(mPrograms.get(programId), "_global");
    }

    Integer globalProgramId() {
        for (JsonObject program : mPrograms.values()) {
            if (boolOf(program, "_global")) {
                return program.get("id").getAsInt();
            }
        }
        return null;
    }

    List<Integer> programGoals(int programId) {
        return ints(mPrograms.get(programId).getAsJsonArray("_goal_ids"));
    }

    int programLevel(int programId) {
        return mPrograms.get(programId).get("level").getAsInt();
    }

    /**
     * The program workout ids of a program, in day order (id = program id * 100 + day).
     */
    List<Integer> programWorkoutIds(int programId) {
        List<Integer> ids = new ArrayList<>();
        int days = mPrograms.get(programId).getAsJsonArray("_days").size();
        for (int day = 1; day <= days; day++) {
            ids.add(programWorkoutId(programId, day));
        }
        return ids;
    }

    static int programWorkoutId(int programId, int day) {
        return programId * 100 + day;
    }

    List<Integer> recipeIds() {
        return new ArrayList<>(mRecipes.keySet());
    }

    List<Integer> recipeTagIds() {
        return new ArrayList<>(mRecipeTags.keySet());
    }

    boolean hasRecipeTag(int tagId) {
        return mRecipeTags.containsKey(tagId);
    }

    String recipeTagTitle(int tagId) {
        return mRecipeTags.get(tagId).get("title").getAsString();
    }

    List<Integer> recipeIdsWithTag(int tagId) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject recipe : mRecipes.values()) {
            if (ints(recipe.getAsJsonArray("_tag_ids")).contains(tagId)) {
                ids.add(recipe.get("id").getAsInt());
            }
        }
        return ids;
    }

    List<Integer> mealRecommendationIds() {
        return new ArrayList<>(mMealRecommendations.keySet());
    }

    List<Integer> mealCategoryIds() {
        return new ArrayList<>(mMealCategories.keySet());
    }

    /**
     * The meal plans of a category, or null when there is no such category.
     */
    List<Integer> mealRecommendationIdsOfCategory(int categoryId) {
        JsonObject category = mMealCategories.get(categoryId);
        return category == null ? null : ints(category.getAsJsonArray("_meal_recommendation_ids"));
    }

    /**
     * The mind items of one type published at or before the given time, newest first.
     */
    List<Integer> publishedMindIds(int typeId, LocalDateTime at) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject mind : mMinds.values()) {
            if (mind.get("mind_type_id").getAsInt() == typeId && !mindPublishDate(mind, LocalDate.now()).isAfter(at)) {
                found.add(mind);
            }
        }
        LocalDate today = LocalDate.now();
        found.sort(Comparator.comparing((JsonObject mind) -> mindPublishDate(mind, today)).reversed());
        List<Integer> ids = new ArrayList<>();
        for (JsonObject mind : found) {
            ids.add(mind.get("id").getAsInt());
        }
        return ids;
    }

    /**
     * The mind items published on the given day (at any hour of it), earliest first.
     */
    List<Integer> mindIdsOfDay(LocalDate day) {
        LocalDate today = LocalDate.now();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject mind : mMinds.values()) {
            if (mindPublishDate(mind, today).toLocalDate().equals(day)) {
                found.add(mind);
            }
        }
        found.sort(Comparator.comparing(mind -> mindPublishDate(mind, today)));
        List<Integer> ids = new ArrayList<>();
        for (JsonObject mind : found) {
            ids.add(mind.get("id").getAsInt());
        }
        return ids;
    }

    int mindHour(int mindId) {
        return intOf(mMinds.get(mindId), "_publish_hour", 0);
    }

    private static LocalDateTime mindPublishDate(JsonObject mind, LocalDate today) {
        return daysAgo(today, mind, "_published_days_ago", intOf(mind, "_publish_hour", 0));
    }

    /**
     * Articles published at or before the given time, newest first.
     */
    List<Integer> publishedArticleIds(LocalDateTime at) {
        LocalDate today = LocalDate.now();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject article : mArticles.values()) {
            if (!articleDate(article, today).isAfter(at)) {
                found.add(article);
            }
        }
        found.sort(Comparator.comparing((JsonObject article) -> articleDate(article, today)).reversed());
        List<Integer> ids = new ArrayList<>();
        for (JsonObject article : found) {
            ids.add(article.get("id").getAsInt());
        }
        return ids;
    }

    private static LocalDateTime articleDate(JsonObject article, LocalDate today) {
        return daysAgo(today, article, "_published_days_ago", 7);
    }

    List<JsonObject> countries() {
        List<JsonObject> countries = new ArrayList<>();
        for (JsonObject country : mCountries.values()) {
            countries.add(country.deepCopy());
        }
        return countries;
    }

    JsonObject country(String code) {
        for (JsonObject country : mCountries.values()) {
            if (country.get("country_code").getAsString().equalsIgnoreCase(code)) {
                return country.deepCopy();
            }
        }
        return null;
    }

    // ---- the API's objects -------------------------------------------------------------------

    JsonObject trainer(int id) {
        JsonObject trainer = mTrainers.get(id);
        return trainer == null ? null : trainer.deepCopy();
    }

    /**
     * A class (Workout / ClassContent); it ended the given number of days ago at 08:00 plus its
     * duration.
     */
    JsonObject workout(int id) {
        JsonObject record = mWorkouts.get(id);
        JsonObject workout = classContent(record);
        LocalDateTime start = daysAgo(LocalDate.now(), record, "_ended_days_ago", 8);
        workout.addProperty("livestream_time_start", format(start));
        workout.addProperty("livestream_time_end", format(start.plusSeconds(record.get("duration").getAsInt())));
        return workout;
    }

    /**
     * The live classes, each starting the given number of hours from now (negative: in the past).
     */
    List<JsonObject> livestreams(LocalDateTime now) {
        List<JsonObject> streams = new ArrayList<>();
        LocalDateTime hour = now.withMinute(0).withSecond(0).withNano(0);
        for (JsonObject record : mLivestreams.values()) {
            JsonObject stream = classContent(record);
            LocalDateTime start = hour.plusHours(intOf(record, "_starts_in_hours", 0));
            stream.addProperty("livestream_time_start", format(start));
            stream.addProperty("livestream_time_end", format(start.plusSeconds(record.get("duration").getAsInt())));
            streams.add(stream);
        }
        return streams;
    }

    private JsonObject classContent(JsonObject record) {
        JsonObject content = publicCopy(record);
        JsonArray tags = new JsonArray();
        for (JsonElement title : record.getAsJsonArray("tags")) {
            JsonObject tag = new JsonObject();
            tag.add("title", title);
            tag.addProperty("img_url", TAG_IMAGE);
            tags.add(tag);
        }
        content.add("tags", tags);
        JsonArray equipment = new JsonArray();
        for (JsonElement title : record.getAsJsonArray("equipment")) {
            JsonObject item = new JsonObject();
            item.add("title", title);
            item.addProperty("image_url", EQUIPMENT_IMAGE);
            equipment.add(item);
        }
        content.add("equipment", equipment);
        content.add("trainer", orNull(trainer(record.get("trainer_id").getAsInt())));
        content.addProperty("level_name", levelTitle(intOf(record, "_level_id", 0)));
        return content;
    }

    /**
     * A program as listings show it: trainers, but no workouts, meal plans or mind items (the app
     * fetches the full program for its detail screen).
     */
    JsonObject programSummary(int id) {
        JsonObject record = mPrograms.get(id);
        JsonObject program = publicCopy(record);
        JsonArray trainers = new JsonArray();
        for (int trainerId : ints(record.getAsJsonArray("_trainer_ids"))) {
            trainers.add(trainer(trainerId));
        }
        program.add("trainers", trainers);
        program.addProperty("publish_date", format(daysAgo(LocalDate.now(), record, "_published_days_ago", 0)));
        return program;
    }

    /**
     * A program with its day-by-day workouts and rest days, meal plans and mind items.
     */
    JsonObject programFull(int id) {
        JsonObject program = programSummary(id);
        JsonArray programWorkouts = new JsonArray();
        for (int day = 1; day <= mPrograms.get(id).getAsJsonArray("_days").size(); day++) {
            programWorkouts.add(programWorkout(id, day));
        }
        program.add("program_workouts", programWorkouts);
        JsonArray meals = new JsonArray();
        for (int mealId : ints(mPrograms.get(id).getAsJsonArray("_meal_recommendation_ids"))) {
            meals.add(mealRecommendation(mealId, true));
        }
        program.add("meal_recommendations", meals);
        JsonArray minds = new JsonArray();
        for (int mindId : ints(mPrograms.get(id).getAsJsonArray("_mind_ids"))) {
            minds.add(mind(mindId));
        }
        program.add("minds", minds);
        return program;
    }

    /**
     * One day of a program. Days 1-7 of a premium program are free. The program of the day (the
     * one marked "_global") publishes one day at a time: its day "_today_day" is today's; the
     * others are published from the program's publish date on.
     */
    JsonObject programWorkout(int programId, int day) {
        JsonObject record = mPrograms.get(programId);
        JsonObject dayRecord = record.getAsJsonArray("_days").get(day - 1).getAsJsonObject();
        JsonObject programWorkout = new JsonObject();
        programWorkout.addProperty("id", programWorkoutId(programId, day));
        boolean free = record.get("is_free").getAsInt() == 1 || day <= 7;
        programWorkout.addProperty("is_free", free ? 1 : 0);
        programWorkout.addProperty("day", day);
        programWorkout.add("workout", dayRecord.has("workout_id") ? workout(dayRecord.get("workout_id").getAsInt()) : JsonNull.INSTANCE);
        programWorkout.add("rest_day", dayRecord.has("rest_day_id") ? mRestDays.get(dayRecord.get("rest_day_id").getAsInt()).deepCopy() : JsonNull.INSTANCE);
        LocalDate today = LocalDate.now();
        LocalDateTime start;
        LocalDateTime end;
        if (boolOf(record, "_global")) {
            start = today.minusDays(intOf(record, "_today_day", 1) - 1).plusDays(day - 1).atStartOfDay();
            end = start.plusDays(1).minusSeconds(1);
        } else {
            start = daysAgo(today, record, "_published_days_ago", 0);
            end = today.plusDays(365).atTime(LocalTime.of(23, 59, 59));
        }
        programWorkout.addProperty("publish_date_time", format(start));
        programWorkout.addProperty("publish_end_date_time", format(end));
        return programWorkout;
    }

    /**
     * The day of the program of the day whose publish window holds the given time, or 0.
     */
    int globalProgramDayAt(int programId, LocalDateTime at) {
        int days = mPrograms.get(programId).getAsJsonArray("_days").size();
        for (int day = 1; day <= days; day++) {
            JsonObject programWorkout = programWorkout(programId, day);
            LocalDateTime start = LocalDateTime.parse(programWorkout.get("publish_date_time").getAsString(), DATE_TIME);
            LocalDateTime end = LocalDateTime.parse(programWorkout.get("publish_end_date_time").getAsString(), DATE_TIME);
            if (!at.isBefore(start) && !at.isAfter(end)) {
                return day;
            }
        }
        return 0;
    }

    JsonObject programListing(int listingId, List<Integer> programIds) {
        JsonObject listing = publicCopy(mProgramListings.get(listingId));
        JsonArray programs = new JsonArray();
        for (int programId : programIds) {
            programs.add(programSummary(programId));
        }
        listing.add("programs", programs);
        return listing;
    }

    /**
     * A recipe with its tags; with related recipes when asked for (those sharing the given tag,
     * or any tag of the recipe when the tag is 0).
     */
    JsonObject recipe(int id, boolean withRelated, int relatedTagId) {
        JsonObject record = mRecipes.get(id);
        JsonObject recipe = publicCopy(record);
        List<Integer> tagIds = ints(record.getAsJsonArray("_tag_ids"));
        JsonArray tags = new JsonArray();
        for (int tagId : tagIds) {
            JsonObject tag = new JsonObject();
            tag.addProperty("title", recipeTagTitle(tagId));
            tag.add("img_url", mRecipeTags.get(tagId).get("img_url"));
            tags.add(tag);
        }
        recipe.add("tags", tags);
        if (withRelated) {
            List<Integer> wanted = relatedTagId != 0 ? List.of(relatedTagId) : tagIds;
            JsonArray related = new JsonArray();
            for (JsonObject other : mRecipes.values()) {
                int otherId = other.get("id").getAsInt();
                if (otherId == id || related.size() >= 4) {
                    continue;
                }
                List<Integer> otherTags = ints(other.getAsJsonArray("_tag_ids"));
                if (otherTags.stream().anyMatch(wanted::contains)) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[] {"id", "title", "image_url", "energy", "preparation_time", "is_free"}) {
                        item.add(key, other.get(key));
                    }
                    related.add(item);
                }
            }
            recipe.add("related_recipe", related);
        }
        return recipe;
    }

    /**
     * A meal plan; in full with its meals (one per recipe tag) and their recipes, otherwise
     * without them (the app fetches the full plan when it opens one).
     */
    JsonObject mealRecommendation(int id, boolean full) {
        JsonObject record = mMealRecommendations.get(id);
        JsonObject meal = publicCopy(record);
        JsonArray tags = new JsonArray();
        for (JsonElement title : record.getAsJsonArray("tags")) {
            JsonObject tag = new JsonObject();
            tag.add("title", title);
            tag.addProperty("img_url", TAG_IMAGE);
            tags.add(tag);
        }
        meal.add("tags", tags);
        meal.add("meal_recommendation_type", mMealTypes.get(record.get("_type_id").getAsInt()).deepCopy());
        if (full) {
            JsonArray meals = new JsonArray();
            for (JsonElement element : record.getAsJsonArray("_meals")) {
                JsonObject mealRecord = element.getAsJsonObject();
                int tagId = mealRecord.get("id").getAsInt();
                JsonObject mealRecipe = new JsonObject();
                mealRecipe.addProperty("id", tagId);
                mealRecipe.addProperty("title", recipeTagTitle(tagId));
                JsonArray recipes = new JsonArray();
                for (int recipeId : ints(mealRecord.getAsJsonArray("recipe_ids"))) {
                    recipes.add(recipe(recipeId, false, 0));
                }
                mealRecipe.add("recipes", recipes);
                meals.add(mealRecipe);
            }
            meal.add("recipes", meals);
        }
        return meal;
    }

    String mealCategoryTitle(int categoryId) {
        return mMealCategories.get(categoryId).get("title").getAsString();
    }

    /**
     * A mind item: its publish date, trainer, and for a read item its article, for a reflection
     * its playlist.
     */
    JsonObject mind(int id) {
        JsonObject record = mMinds.get(id);
        JsonObject mind = publicCopy(record);
        LocalDate today = LocalDate.now();
        mind.addProperty("publish_date", format(mindPublishDate(record, today)));
        if (record.has("trainer_id")) {
            mind.add("trainer", orNull(trainer(record.get("trainer_id").getAsInt())));
        }
        if (record.has("_article_id")) {
            mind.add("article", article(record.get("_article_id").getAsInt()));
        }
        if (record.has("_playlist_id")) {
            mind.add("playlist", mPlaylists.get(record.get("_playlist_id").getAsInt()).deepCopy());
        }
        return mind;
    }

    JsonObject article(int id) {
        JsonObject record = mArticles.get(id);
        JsonObject article = publicCopy(record);
        article.addProperty("publish_date", format(articleDate(record, LocalDate.now())));
        return article;
    }

    /**
     * Challenges split by whether the given time is inside their window: [current, previous].
     */
    List<List<JsonObject>> challenges(LocalDateTime at) {
        List<JsonObject> current = new ArrayList<>();
        List<JsonObject> previous = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonObject record : mChallenges.values()) {
            JsonObject challenge = publicCopy(record);
            LocalDateTime start = daysAgo(today, record, "_starts_days_ago", 0);
            LocalDateTime end = today.plusDays(intOf(record, "_ends_in_days", 0)).atTime(23, 59, 59);
            challenge.addProperty("publish_date", format(start));
            challenge.addProperty("publish_end_time", format(end));
            challenge.add("reward_id", record.getAsJsonObject("reward").get("id"));
            if (at.isAfter(end)) {
                previous.add(challenge);
            } else if (!at.isBefore(start)) {
                current.add(challenge);
            }
        }
        previous.sort(Comparator.comparing((JsonObject c) -> c.get("publish_end_time").getAsString()).reversed());
        return List.of(current, previous);
    }

    /**
     * The announcements whose window holds the given time.
     */
    List<JsonObject> announcements(LocalDateTime at) {
        List<JsonObject> found = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonObject record : mAnnouncements.values()) {
            LocalDateTime start = daysAgo(today, record, "_starts_days_ago", 0);
            LocalDateTime end = today.plusDays(intOf(record, "_ends_in_days", 0)).atTime(23, 59, 59);
            if (!at.isBefore(start) && !at.isAfter(end)) {
                found.add(publicCopy(record));
            }
        }
        return found;
    }

    JsonObject fioLife() {
        JsonObject fioLife = mRoot.getAsJsonObject("fio_life");
        JsonObject data = new JsonObject();
        data.add("fio_life_images", fioLife.getAsJsonArray("images").deepCopy());
        data.add("testimonials", fioLife.getAsJsonArray("testimonials").deepCopy());
        return data;
    }

    // ---- helpers -----------------------------------------------------------------------------

    /**
     * A copy of a record without the server's own keys (those starting with "_").
     */
    static JsonObject publicCopy(JsonObject record) {
        JsonObject copy = new JsonObject();
        for (Entry<String, JsonElement> entry : record.entrySet()) {
            if (!entry.getKey().startsWith("_")) {
                copy.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return copy;
    }

    static JsonElement orNull(JsonElement element) {
        return element == null ? JsonNull.INSTANCE : element;
    }

    static List<Integer> ints(JsonArray array) {
        List<Integer> values = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                values.add(element.getAsInt());
            }
        }
        return values;
    }

    static int intOf(JsonObject object, String key, int fallback) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsInt();
    }

    static boolean boolOf(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }
}
