/*
 * Part of the stand-in backend (stubs/server): a small server on this machine that answers the
 * app's REST API, its search and its image uploads, because the real hosts can't be reached here.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.time.LocalDateTime;
import java.time.Year;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import stubs.backend.Accounts.Account;
import stubs.backend.Accounts.DayProgress;
import stubs.backend.Accounts.Followed;
import stubs.backend.Accounts.ProgressEntry;
import stubs.backend.Accounts.Subscription;
import stubs.backend.Accounts.WorkoutLog;

/**
 * The REST API of retrofit/rest/ApiInterface, under "api/{version}/": every reply is the envelope
 * {"message", "data"} (the early-bird check also carries its flag at the top level), and every
 * failure a status with {"message"}. A missing or unknown token gets 400 "Invalid session", the
 * status the app reads as a session that is no longer valid.
 */
final class Api {

    private static final DateTimeFormatter CLIENT_MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Set<String> FAVOURITE_TYPES = Set.of("program", "workout", "meal-recommendation", "recipe", "mind");

    private final Catalogue mCatalogue;
    private final Accounts mAccounts = new Accounts();
    private boolean mEarlyBirdOffer;

    Api(Catalogue catalogue) {
        mCatalogue = catalogue;
    }

    /**
     * Turns the Android early-bird offer on or off; it is off on every start (see StubBackend).
     */
    synchronized void setEarlyBirdOffer(boolean on) {
        mEarlyBirdOffer = on;
    }

    /**
     * Answers one call; "route" is the path after "api/{version}/", e.g. "user/program/follow".
     */
    synchronized void handle(HttpCall call, String route) throws IOException {
        String[] s = route.trim().split("/");
        String method = call.method();
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        LocalDateTime now = LocalDateTime.now();

        // ---- accounts and onboarding
        if (post && is(s, "login")) {
            login(call);
        } else if (post && is(s, "register", "v2")) {
            register(call, now);
        } else if (post && is(s, "register", "v2", "continue")) {
            registerContinue(call);
        } else if (get && is(s, "login-id", "check")) {
            checkLogin(call);
        } else if (get && is(s, "check", "android-early-bird")) {
            earlyBird(call);
        } else if (post && is(s, "forgot")) {
            forgot(call);
        } else if (get && is(s, "countries")) {
            JsonObject data = new JsonObject();
            data.add("countries", array(mCatalogue.countries()));
            call.ok("Countries", data);
        } else if (post && is(s, "country", "match")) {
            countryMatch(call);
        } else if (post && is(s, "version", "check")) {
            versionCheck(call);
        } else if (get && is(s, "time")) {
            JsonObject data = new JsonObject();
            data.addProperty("time", Catalogue.format(now));
            call.ok("Server time", data);
        // ---- the signed-in user
        } else if (get && is(s, "user", "profile")) {
            withUser(call, user -> {
                JsonObject data = new JsonObject();
                data.add("profile", profile(user, now));
                call.ok("Profile", data);
            });
        } else if (post && is(s, "user", "profile")) {
            withUser(call, user -> updateProfile(call, user, now));
        } else if (post && is(s, "user", "password")) {
            withUser(call, user -> changePassword(call, user));
        } else if (post && is(s, "user", "delete")) {
            withUser(call, user -> {
                mAccounts.delete(user);
                call.ok("Your account has been deleted.", new JsonObject());
            });
        } else if (get && is(s, "progress", "picture")) {
            withUser(call, user -> progressList(call, user));
        } else if (post && is(s, "progress")) {
            withUser(call, user -> addProgress(call, user, now));
        } else if (get && is(s, "user", "favourite")) {
            withUser(call, user -> favourites(call, user));
        } else if (post && is(s, "user", "favourite")) {
            withUser(call, user -> setFavourite(call, user));
        } else if (post && is(s, "user", "workout", "log")) {
            withUser(call, user -> logWorkout(call, user, now));
        } else if (get && is(s, "user", "workout", "recent")) {
            withUser(call, user -> recentWorkouts(call, user));
        } else if (get && is(s, "user", "recommended", "program")) {
            withUser(call, user -> recommendedPrograms(call, user));
        } else if (post && (is(s, "android", "receipt") || is(s, "android", "restore"))) {
            boolean restore = s[1].equals("restore");
            withUser(call, user -> purchase(call, user, restore, now));
        // ---- program progress
        } else if (get && is(s, "user", "program")) {
            withUser(call, user -> followedPrograms(call, user));
        } else if (get && is(s, "user", "activated-program")) {
            withUser(call, user -> activatedProgram(call, user));
        } else if (post && is(s, "user", "program", "follow")) {
            withUser(call, user -> follow(call, user, now));
        } else if (post && is(s, "user", "program", "unfollow")) {
            withUser(call, user -> unfollow(call, user, now));
        } else if (post && is(s, "user", "program", "resume")) {
            withUser(call, user -> resume(call, user));
        } else if (post && is(s, "user", "program", "start")) {
            withUser(call, user -> startOrComplete(call, user, false, now));
        } else if (post && is(s, "user", "program", "complete")) {
            withUser(call, user -> startOrComplete(call, user, true, now));
        } else if (post && is(s, "user", "program", "restart")) {
            withUser(call, user -> restart(call, user));
        } else if (get && is(s, "user", "program", "#")) {
            withUser(call, user -> followedProgram(call, user, id(s, 2)));
        // ---- classes
        } else if (get && is(s, "workout")) {
            page(call, "workouts", mCatalogue.workoutIds(), mCatalogue::workout);
        } else if (get && is(s, "workout", "level", "all")) {
            workoutLevels(call);
        } else if (get && is(s, "workout", "level", "#")) {
            if (mCatalogue.levelTitle(id(s, 2)) == null) {
                call.error(404, "Level not found");
            } else {
                page(call, "workouts", mCatalogue.workoutIdsOfLevel(id(s, 2)), mCatalogue::workout);
            }
        } else if (get && is(s, "workout", "#")) {
            if (!mCatalogue.hasWorkout(id(s, 1))) {
                call.error(404, "Workout not found");
            } else {
                JsonObject data = new JsonObject();
                data.add("workout", mCatalogue.workout(id(s, 1)));
                call.ok("Workout", data);
            }
        } else if (get && is(s, "workout", "#", "participants")) {
            workoutParticipants(call, id(s, 1));
        } else if (get && is(s, "workout-listing")) {
            workoutListings(call);
        } else if (get && is(s, "workout-listing", "#")) {
            List<Integer> ids = mCatalogue.workoutIdsOfListing(id(s, 1));
            if (ids == null) {
                call.error(404, "Listing not found");
            } else {
                page(call, "workouts", ids, mCatalogue::workout);
            }
        } else if (get && is(s, "livestream")) {
            livestreams(call, now);
        } else if (get && is(s, "challenge", "today")) {
            List<List<JsonObject>> challenges = mCatalogue.challenges(now);
            JsonObject data = new JsonObject();
            data.add("challenge_current", array(challenges.get(0)));
            data.add("challenge_previous", array(challenges.get(1)));
            call.ok("Challenges", data);
        // ---- programs
        } else if (get && is(s, "program-listing-simplified")) {
            programListings(call);
        } else if (get && is(s, "program-listing", "#")) {
            List<Integer> ids = mCatalogue.programIdsOfListing(id(s, 1));
            if (ids == null) {
                call.error(404, "Listing not found");
            } else {
                page(call, "programs", ids, mCatalogue::programSummary);
            }
        } else if (get && is(s, "program", "#")) {
            if (!mCatalogue.hasProgram(id(s, 1))) {
                call.error(404, "Program not found");
            } else {
                JsonObject data = new JsonObject();
                data.add("program", mCatalogue.programFull(id(s, 1)));
                call.ok("Program", data);
            }
        } else if (get && is(s, "program", "#", "participants")) {
            programParticipants(call, id(s, 1));
        // ---- nutrition
        } else if (get && is(s, "recipe")) {
            page(call, "recipes", mCatalogue.recipeIds(), id -> mCatalogue.recipe(id, false, 0));
        } else if (get && is(s, "recipe", "tag", "all")) {
            recipeListings(call);
        } else if (get && is(s, "recipe", "tag", "#")) {
            if (!mCatalogue.hasRecipeTag(id(s, 2))) {
                call.error(404, "Tag not found");
            } else {
                page(call, "recipes", mCatalogue.recipeIdsWithTag(id(s, 2)), id -> mCatalogue.recipe(id, false, 0));
            }
        } else if (get && is(s, "recipe", "#")) {
            recipe(call, id(s, 1));
        } else if (get && is(s, "meal-recommendations")) {
            mealCategories(call);
        } else if (get && is(s, "meal-recommendations", "#")) {
            List<Integer> ids = mCatalogue.mealRecommendationIdsOfCategory(id(s, 1));
            if (ids == null) {
                call.error(404, "Category not found");
            } else {
                page(call, "meal_recommendations", ids, id -> mCatalogue.mealRecommendation(id, false));
            }
        } else if (get && is(s, "meal-recommendation", "#")) {
            if (!mCatalogue.hasMealRecommendation(id(s, 1))) {
                call.error(404, "Meal plan not found");
            } else {
                JsonObject data = new JsonObject();
                data.add("meal_recommendation", mCatalogue.mealRecommendation(id(s, 1), true));
                call.ok("Meal plan", data);
            }
        // ---- mind, articles, home
        } else if (get && is(s, "mind-listing")) {
            mindListing(call, clientTime(call, now));
        } else if (get && is(s, "mind-listing", "#")) {
            int type = id(s, 1);
            if (type < 1 || type > 4) {
                call.error(404, "Mind type not found");
            } else {
                page(call, "mind_listing", mCatalogue.publishedMindIds(type, clientTime(call, now)), mCatalogue::mind);
            }
        } else if (get && is(s, "article")) {
            page(call, "articles", mCatalogue.publishedArticleIds(now), mCatalogue::article);
        } else if (get && is(s, "new-banner")) {
            banner(call, clientTime(call, now));
        } else if (get && is(s, "fio-life")) {
            call.ok("Fio Life", mCatalogue.fioLife());
        } else if (get && is(s, "announcement")) {
            JsonObject data = new JsonObject();
            data.add("announcements", array(mCatalogue.announcements(now)));
            call.ok("Announcements", data);
        } else {
            call.error(404, "Not found");
        }
    }

    // ---- routing helpers -----------------------------------------------------------------------

    /**
     * True when the path segments match the pattern; "#" matches a whole number.
     */
    private static boolean is(String[] segments, String... pattern) {
        if (segments.length != pattern.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].equals("#") ? !segments[i].matches("\\d{1,9}") : !pattern[i].equals(segments[i])) {
                return false;
            }
        }
        return true;
    }

    private static int id(String[] segments, int index) {
        return Integer.parseInt(segments[index]);
    }

    private interface UserAction {
        void run(Account user) throws IOException;
    }

    private interface Builder {
        JsonObject build(int id);
    }

    private void withUser(HttpCall call, UserAction action) throws IOException {
        Account user = mAccounts.byAuthorization(call.header("Authorization"));
        if (user == null) {
            call.error(400, "Invalid session. Please log in again.");
        } else {
            action.run(user);
        }
    }

    /**
     * One page (the "page" query, from 1) of the items, with paging facts next to the list.
     */
    private void page(HttpCall call, String key, List<Integer> ids, Builder builder) throws IOException {
        int size = mCatalogue.pageSize();
        int page = Math.max(1, intOr(call.query("page"), 1));
        JsonObject data = new JsonObject();
        data.add(key, pageOf(ids, page, size, builder));
        int lastPage = Math.max(1, (ids.size() + size - 1) / size);
        data.addProperty("current_page", page);
        data.addProperty("per_page", size);
        data.addProperty("total", ids.size());
        data.addProperty("last_page", lastPage);
        if (page < lastPage) {
            data.addProperty("next_page", page + 1);
        } else {
            data.add("next_page", JsonNull.INSTANCE);
        }
        call.ok("Page " + page, data);
    }

    private static JsonArray pageOf(List<Integer> ids, int page, int size, Builder builder) {
        JsonArray items = new JsonArray();
        long from = (long) (page - 1) * size;
        for (int i = (int) Math.min(from, ids.size()); i < Math.min(from + size, ids.size()); i++) {
            items.add(builder.build(ids.get(i)));
        }
        return items;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    /**
     * The app's "date_time" query ("yyyy-MM-dd HH:mm" in its own time zone), or now.
     */
    private static LocalDateTime clientTime(HttpCall call, LocalDateTime now) {
        String value = call.query("date_time");
        if (value != null) {
            value = value.trim();
            try {
                return value.length() > 16 ? LocalDateTime.parse(value, Catalogue.DATE_TIME) : LocalDateTime.parse(value, CLIENT_MINUTES);
            } catch (DateTimeParseException e) {
                // An unreadable time falls back to the server's clock.
            }
        }
        return now;
    }

    private static int intOr(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * A JSON string or number as text; null, blank or anything else gives null.
     */
    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) {
            return null;
        }
        String text = value.getAsString().trim();
        return text.isEmpty() ? null : text;
    }

    private static boolean flag(JsonObject body, String key) {
        String value = text(body, key);
        return value != null && (value.equals("1") || value.equalsIgnoreCase("true"));
    }

    private static Double number(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Double.parseDouble(value.replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Integer integer(String value) {
        Double number = number(value);
        return number == null || number != Math.rint(number) ? null : number.intValue();
    }

    private static String plain(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(Math.round(value * 100) / 100.0);
    }

    // ---- accounts and onboarding ---------------------------------------------------------------

    private void login(HttpCall call) throws IOException {
        JsonObject body = call.jsonBody();
        String email = text(body, "email");
        String password = text(body, "password");
        if (email == null || password == null) {
            call.error(422, "The email and password are required.");
            return;
        }
        Account account = mAccounts.byEmail(email);
        if (account == null || !mAccounts.checkPassword(account, password)) {
            call.error(401, "Invalid credentials");
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", mAccounts.issueToken(account));
        data.addProperty("reg_step", account.regStep);
        call.ok("Login successful", data);
    }

    private void register(HttpCall call, LocalDateTime now) throws IOException {
        JsonObject body = call.jsonBody();
        String email = text(body, "email");
        String password = text(body, "password");
        if (!Accounts.isValidEmail(email)) {
            call.error(422, "The email must be a valid email address.");
            return;
        }
        if (password == null || password.length() < 8) {
            call.error(422, "The password must be at least 8 characters.");
            return;
        }
        if (mAccounts.byEmail(email) != null) {
            call.error(409, "The email has already been taken.");
            return;
        }
        // The fields are checked on a throwaway account first, so an invalid body creates nothing.
        String invalid = applySignUp(new Account(0, email, now), body);
        if (invalid != null) {
            call.error(422, invalid);
            return;
        }
        Account account = mAccounts.create(email, password, now);
        applySignUp(account, body);
        account.platform = text(body, "platform");
        account.earlyBird = mEarlyBirdOffer && "android".equals(account.platform);
        account.regStep = 1;
        JsonObject data = new JsonObject();
        data.addProperty("token", mAccounts.issueToken(account));
        data.addProperty("reg_step", account.regStep);
        data.addProperty("is_android_early_bird", account.earlyBird ? 1 : 0);
        call.ok("Registration successful", data);
    }

    /**
     * A registration step: "back" goes one step back, "skip" moves on keeping only a country
     * code, anything else stores the profile fields sent and moves on.
     */
    private void registerContinue(HttpCall call) throws IOException {
        JsonObject body = call.jsonBody();
        withUser(call, user -> {
            if (flag(body, "back")) {
                user.regStep = Math.max(1, user.regStep - 1);
            } else {
                JsonObject fields = body;
                if (flag(body, "skip")) {
                    fields = new JsonObject();
                    if (body.has("country_code")) {
                        fields.add("country_code", body.get("country_code"));
                    }
                }
                String invalid = applySignUp(user, fields);
                if (invalid != null) {
                    call.error(422, invalid);
                    return;
                }
                user.regStep = Math.min(Accounts.REG_STEP_DONE, user.regStep + 1);
            }
            JsonObject data = new JsonObject();
            data.addProperty("reg_step", user.regStep);
            data.addProperty("is_android_early_bird", user.earlyBird ? 1 : 0);
            call.ok("Registration updated", data);
        });
    }

    /**
     * Stores the sign-up fields present in the body (as UserSignUp sends them: text values); a
     * weight in pounds (measurement type 2) is stored in kilograms. Returns the first problem
     * found, changing nothing then, or null.
     */
    private String applySignUp(Account account, JsonObject body) {
        String firstName = text(body, "first_name");
        String lastName = text(body, "last_name");
        Integer birthYear = integer(text(body, "birth_year"));
        Integer gender = integer(text(body, "gender"));
        Integer lifestyle = integer(text(body, "lifestyle"));
        Double weight = number(text(body, "weight"));
        Double height = number(text(body, "height"));
        Integer measurement = integer(text(body, "measurement_type"));
        String countryCode = text(body, "country_code");
        List<Integer> goals = new ArrayList<>();
        if (body.has("goals") && body.get("goals").isJsonArray()) {
            for (JsonElement goal : body.getAsJsonArray("goals")) {
                goals.add(goal.getAsInt());
            }
        }
        if (text(body, "birth_year") != null && (birthYear == null || birthYear < 1900 || birthYear > Year.now().getValue())) {
            return "The birth year is invalid.";
        }
        if (text(body, "gender") != null && (gender == null || gender < 1 || gender > 6)) {
            return "The selected gender is invalid.";
        }
        if (text(body, "lifestyle") != null && (lifestyle == null || lifestyle < 0 || lifestyle > 3)) {
            return "The selected lifestyle is invalid.";
        }
        if (text(body, "measurement_type") != null && (measurement == null || measurement < 1 || measurement > 2)) {
            return "The selected measurement type is invalid.";
        }
        if (text(body, "weight") != null && (weight == null || weight <= 0)) {
            return "The weight must be a number.";
        }
        if (text(body, "height") != null && (height == null || height <= 0)) {
            return "The height must be a number.";
        }
        if (countryCode != null && mCatalogue.country(countryCode) == null) {
            return "The selected country is invalid.";
        }
        for (int goal : goals) {
            if (goal < 1 || goal > 4) {
                return "The selected goals are invalid.";
            }
        }
        if (firstName != null) {
            account.firstName = firstName;
        }
        if (lastName != null) {
            account.lastName = lastName;
        }
        if (birthYear != null) {
            account.birthYear = birthYear;
        }
        if (gender != null) {
            account.gender = gender;
        }
        if (lifestyle != null) {
            account.lifestyle = lifestyle;
        }
        if (measurement != null) {
            account.measurementType = measurement;
        }
        if (weight != null) {
            double kg = account.measurementType == 2 ? weight * 0.45359237 : weight;
            kg = Math.round(kg * 100) / 100.0;
            if (account.startingWeight == 0) {
                account.startingWeight = kg;
            }
            account.weight = kg;
        }
        if (height != null) {
            int cm = (int) Math.round(height);
            if (account.startingHeight == 0) {
                account.startingHeight = cm;
            }
            account.height = cm;
        }
        if (countryCode != null) {
            account.countryCode = countryCode.toUpperCase(Locale.ROOT);
        }
        if (!goals.isEmpty()) {
            account.goals = goals;
        }
        return null;
    }

    private void checkLogin(HttpCall call) throws IOException {
        String email = call.query("email");
        if (!Accounts.isValidEmail(email == null ? null : email.trim())) {
            call.error(422, "The email must be a valid email address.");
            return;
        }
        Account account = mAccounts.byEmail(email);
        JsonObject data = new JsonObject();
        data.addProperty("is_existing_account", account != null);
        data.addProperty("is_facebook_account", false);
        call.ok("Checked", data);
    }

    private void earlyBird(HttpCall call) throws IOException {
        boolean promo = mEarlyBirdOffer;
        JsonObject data = new JsonObject();
        data.addProperty("is_android_early_bird", promo);
        JsonObject body = new JsonObject();
        body.addProperty("message", promo ? "The Android early bird offer is on" : "The Android early bird offer is over");
        body.addProperty("is_android_early_bird", promo);
        body.add("data", data);
        call.json(200, body);
    }

    private void forgot(HttpCall call) throws IOException {
        String email = text(call.jsonBody(), "email");
        if (!Accounts.isValidEmail(email)) {
            call.error(422, "The email must be a valid email address.");
        } else if (mAccounts.byEmail(email) == null) {
            call.error(404, "We can't find a user with that email address.");
        } else {
            call.ok("We have emailed your password reset link.", new JsonObject());
        }
    }

    /**
     * The country of the caller's address, from the catalogue's address ranges.
     */
    private void countryMatch(HttpCall call) throws IOException {
        String address = call.remoteAddress();
        for (JsonElement element : mCatalogue.settings().getAsJsonArray("ip_countries")) {
            JsonObject range = element.getAsJsonObject();
            if (inRange(address, range.get("cidr").getAsString())) {
                JsonObject country = mCatalogue.country(range.get("country_code").getAsString());
                if (country != null) {
                    JsonObject data = new JsonObject();
                    data.add("country", country);
                    call.ok("Country", data);
                    return;
                }
            }
        }
        call.error(404, "No country matches your address.");
    }

    private static boolean inRange(String address, String cidr) {
        try {
            String[] parts = cidr.split("/");
            byte[] network = InetAddress.getByName(parts[0]).getAddress();
            byte[] host = InetAddress.getByName(address).getAddress();
            if (network.length != host.length) {
                return false;
            }
            int bits = Integer.parseInt(parts[1]);
            int total = network.length * 8;
            BigInteger mask = BigInteger.ONE.shiftLeft(total).subtract(BigInteger.ONE)
                    .xor(BigInteger.ONE.shiftLeft(total - bits).subtract(BigInteger.ONE));
            return new BigInteger(1, network).and(mask).equals(new BigInteger(1, host).and(mask));
        } catch (UnknownHostException | RuntimeException e) {
            return false;
        }
    }

    /**
     * Compares the app's version (body "version", or "app_version" / "version_name") with the
     * oldest supported one.
     */
    private void versionCheck(HttpCall call) throws IOException {
        JsonObject body = call.jsonBody();
        String version = text(body, "version");
        if (version == null) {
            version = text(body, "app_version");
        }
        if (version == null) {
            version = text(body, "version_name");
        }
        JsonObject settings = mCatalogue.settings();
        String minVersion = settings.get("min_version").getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("latest_version", settings.get("latest_version").getAsString());
        item.addProperty("min_version", minVersion);
        item.addProperty("is_force_update", version != null && compareVersions(version, minVersion) < 0 ? 1 : 0);
        JsonObject data = new JsonObject();
        data.add("version", item);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Version checked");
        reply.add("version", item.deepCopy());
        reply.add("data", data);
        call.json(200, reply);
    }

    private static int compareVersions(String a, String b) {
        String[] left = a.split("[^0-9]+");
        String[] right = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length && !left[i].isEmpty() ? Integer.parseInt(left[i]) : 0;
            int r = i < right.length && !right[i].isEmpty() ? Integer.parseInt(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    // ---- profile ---------------------------------------------------------------------------------

    private JsonObject profile(Account user, LocalDateTime now) {
        JsonObject profile = new JsonObject();
        profile.addProperty("id", user.id);
        profile.addProperty("first_name", user.firstName);
        profile.addProperty("last_name", user.lastName);
        profile.addProperty("email", user.email);
        profile.add("facebook_uid", JsonNull.INSTANCE);
        profile.addProperty("gender", user.gender);
        profile.addProperty("year_of_birth", user.birthYear);
        profile.addProperty("starting_age", user.birthYear == 1900 ? 0 : user.createdAt.getYear() - user.birthYear);
        profile.addProperty("lifestyle", user.lifestyle);
        profile.addProperty("starting_weight", user.startingWeight);
        profile.addProperty("starting_height", user.startingHeight);
        profile.addProperty("is_sub_before", user.subscribedBefore ? 1 : 0);
        profile.addProperty("is_active_sub", user.isActiveSubscriber(now) ? 1 : 0);
        profile.addProperty("is_android_early_bird", user.earlyBird ? 1 : 0);
        profile.addProperty("weight", user.weight);
        profile.addProperty("height", user.height);
        profile.addProperty("country_code", user.countryCode);
        profile.addProperty("measurement_type", user.measurementType);
        if (user.subscription == null) {
            profile.add("subscription", JsonNull.INSTANCE);
        } else {
            Subscription subscription = user.subscription;
            JsonObject item = new JsonObject();
            item.addProperty("id", subscription.id);
            item.addProperty("transaction_id", subscription.purchaseToken);
            item.addProperty("product_id", subscription.productId);
            item.addProperty("subscribe_start", Catalogue.format(subscription.start));
            item.addProperty("subscribe_end", Catalogue.format(subscription.end));
            item.addProperty("type_id", 1);
            profile.add("subscription", item);
        }
        return profile;
    }

    /**
     * The edit-profile form: email, first_name, last_name, measurement_type ("1" metric, "2"
     * imperial), optional birth_year and country_code.
     */
    private void updateProfile(HttpCall call, Account user, LocalDateTime now) throws IOException {
        JsonObject body = call.jsonBody();
        String email = text(body, "email");
        if (body.has("email")) {
            if (!Accounts.isValidEmail(email)) {
                call.error(422, "The email must be a valid email address.");
                return;
            }
            Account other = mAccounts.byEmail(email);
            if (other != null && other != user) {
                call.error(422, "The email has already been taken.");
                return;
            }
        }
        for (String key : new String[] {"first_name", "last_name"}) {
            if (body.has(key) && text(body, key) == null) {
                call.error(422, "The " + key.replace('_', ' ') + " field is required.");
                return;
            }
        }
        JsonObject fields = new JsonObject();
        for (String key : new String[] {"first_name", "last_name", "birth_year", "measurement_type", "country_code"}) {
            if (body.has(key)) {
                fields.add(key, body.get(key));
            }
        }
        String invalid = applySignUp(user, fields);
        if (invalid != null) {
            call.error(422, invalid);
            return;
        }
        if (email != null) {
            mAccounts.changeEmail(user, email);
        }
        JsonObject data = new JsonObject();
        data.add("profile", profile(user, now));
        call.ok("Your profile has been updated.", data);
    }

    private void changePassword(HttpCall call, Account user) throws IOException {
        JsonObject body = call.jsonBody();
        String current = text(body, "current_password");
        String next = text(body, "new_password");
        String confirm = text(body, "confirm_password");
        if (!mAccounts.checkPassword(user, current)) {
            call.error(422, "The current password is incorrect.");
        } else if (next == null || next.length() < 8) {
            call.error(422, "The new password must be at least 8 characters.");
        } else if (!next.equals(confirm)) {
            call.error(422, "The password confirmation does not match.");
        } else {
            mAccounts.setPassword(user, next);
            call.ok("Your password has been changed.", new JsonObject());
        }
    }

    private void progressList(HttpCall call, Account user) throws IOException {
        JsonArray progress = new JsonArray();
        for (int i = user.progress.size() - 1; i >= 0; i--) {
            ProgressEntry entry = user.progress.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", entry.id);
            item.addProperty("user_id", user.id);
            item.addProperty("weight", entry.weight);
            item.addProperty("body_fat", entry.bodyFat);
            item.addProperty("image_url", entry.imageUrl);
            item.addProperty("updated_at", Catalogue.format(entry.updatedAt));
            progress.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("progress", progress);
        call.ok("Progress", data);
    }

    /**
     * A progress entry: weight (kg), height (cm), body_fat (%), optional image_url; the weight
     * and height become the profile's current ones.
     */
    private void addProgress(HttpCall call, Account user, LocalDateTime now) throws IOException {
        JsonObject body = call.jsonBody();
        Double weight = number(text(body, "weight"));
        Double height = number(text(body, "height"));
        Double bodyFat = number(text(body, "body_fat"));
        String imageUrl = text(body, "image_url");
        if (text(body, "weight") != null && (weight == null || weight < 20 || weight > 250)) {
            call.error(422, "The weight must be between 20 and 250 kg.");
            return;
        }
        if (text(body, "height") != null && (height == null || height < 100 || height > 250)) {
            call.error(422, "The height must be between 100 and 250 cm.");
            return;
        }
        if (text(body, "body_fat") != null && (bodyFat == null || bodyFat < 0 || bodyFat > 100)) {
            call.error(422, "The body fat must be between 0 and 100.");
            return;
        }
        if (weight == null && height == null && bodyFat == null && imageUrl == null) {
            call.error(422, "Nothing to save.");
            return;
        }
        if (weight != null) {
            user.weight = Math.round(weight * 100) / 100.0;
        }
        if (height != null) {
            user.height = (int) Math.round(height);
        }
        user.progress.add(new ProgressEntry(mAccounts.nextProgressId(),
                plain(user.weight), bodyFat == null ? null : plain(bodyFat), imageUrl, now));
        call.ok("Your progress has been saved.", new JsonObject());
    }

    private JsonObject favouriteItem(String type, int id) {
        JsonObject item;
        switch (type) {
            case "program":
                item = mCatalogue.programSummary(id);
                break;
            case "workout":
                item = mCatalogue.workout(id);
                break;
            case "recipe":
                item = mCatalogue.recipe(id, false, 0);
                break;
            case "meal-recommendation":
                item = mCatalogue.mealRecommendation(id, false);
                break;
            default:
                item = mCatalogue.mind(id);
                break;
        }
        item.addProperty("type", type);
        return item;
    }

    private boolean exists(String type, int id) {
        switch (type) {
            case "program":
                return mCatalogue.hasProgram(id);
            case "workout":
                return mCatalogue.hasWorkout(id);
            case "recipe":
                return mCatalogue.hasRecipe(id);
            case "meal-recommendation":
                return mCatalogue.hasMealRecommendation(id);
            default:
                return mCatalogue.hasMind(id);
        }
    }

    private void favourites(HttpCall call, Account user) throws IOException {
        JsonArray items = new JsonArray();
        for (String key : user.favourites) {
            int colon = key.lastIndexOf(':');
            items.add(favouriteItem(key.substring(0, colon), Integer.parseInt(key.substring(colon + 1))));
        }
        JsonObject data = new JsonObject();
        data.add("user_favourite", items);
        call.ok("Favourites", data);
    }

    private void setFavourite(HttpCall call, Account user) throws IOException {
        JsonObject body = call.jsonBody();
        String type = text(body, "favourite_type");
        Integer id = integer(text(body, "favourite_id"));
        if (type == null || !FAVOURITE_TYPES.contains(type)) {
            call.error(422, "The selected favourite type is invalid.");
            return;
        }
        if (id == null || !exists(type, id)) {
            call.error(404, "The item to favourite was not found.");
            return;
        }
        String key = type + ":" + id;
        user.favourites.remove(key);
        if (flag(body, "is_favourite")) {
            user.favourites.add(0, key);
            call.ok("Added to your favourites.", new JsonObject());
        } else {
            call.ok("Removed from your favourites.", new JsonObject());
        }
    }

    private void logWorkout(HttpCall call, Account user, LocalDateTime now) throws IOException {
        Integer workoutId = integer(text(call.jsonBody(), "workout_id"));
        if (workoutId == null || !mCatalogue.hasWorkout(workoutId)) {
            call.error(404, "Workout not found");
            return;
        }
        user.workoutLog.add(new WorkoutLog(workoutId, now));
        call.ok("Workout logged.", new JsonObject());
    }

    /**
     * The classes the user played, most recent first, each once, at most ten.
     */
    private void recentWorkouts(HttpCall call, Account user) throws IOException {
        Set<Integer> seen = new LinkedHashSet<>();
        for (int i = user.workoutLog.size() - 1; i >= 0 && seen.size() < 10; i--) {
            seen.add(user.workoutLog.get(i).workoutId);
        }
        JsonArray workouts = new JsonArray();
        for (int id : seen) {
            workouts.add(mCatalogue.workout(id));
        }
        JsonObject data = new JsonObject();
        data.add("workouts", workouts);
        call.ok("Recent workouts", data);
    }

    private void workoutParticipants(HttpCall call, int workoutId) throws IOException {
        if (!mCatalogue.hasWorkout(workoutId)) {
            call.error(404, "Workout not found");
            return;
        }
        int count = 0;
        for (Account account : mAccounts.all()) {
            if (account.workoutLog.stream().anyMatch(log -> log.workoutId == workoutId)) {
                count++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_participants", count);
        call.ok("Participants", data);
    }

    /**
     * Up to three programs for the user: those sharing most of the user's goals first, then those
     * closest to the level their lifestyle suggests (sedentary or light: 1, moderate: 2,
     * athletic: 3).
     */
    private void recommendedPrograms(HttpCall call, Account user) throws IOException {
        int targetLevel = user.lifestyle <= 1 ? 1 : user.lifestyle;
        List<Integer> ids = mCatalogue.programIds();
        ids.sort(Comparator.comparingInt((Integer id) -> {
            int shared = 0;
            for (int goal : mCatalogue.programGoals(id)) {
                if (user.goals.contains(goal)) {
                    shared++;
                }
            }
            return -shared * 10 + Math.abs(mCatalogue.programLevel(id) - targetLevel);
        }).thenComparingInt(id -> id));
        JsonArray result = new JsonArray();
        for (int id : ids.subList(0, Math.min(3, ids.size()))) {
            result.add(mCatalogue.programSummary(id));
        }
        JsonObject data = new JsonObject();
        data.add("result", result);
        call.ok("Recommended programs", data);
    }

    /**
     * android/receipt (a new purchase) and android/restore (a purchase made before): a purchase
     * of one of the app's subscription products makes the user a subscriber for that product's
     * months from the purchase's first presentation; a purchase already claimed by another
     * account is refused.
     */
    private void purchase(HttpCall call, Account user, boolean restore, LocalDateTime now) throws IOException {
        JsonObject body = call.jsonBody();
        String token = text(body, "purchase_token");
        String packageName = text(body, "package_name");
        String productId = text(body, "product_id");
        JsonObject settings = mCatalogue.settings();
        JsonObject products = settings.getAsJsonObject("subscription_products");
        if (token == null) {
            call.error(422, "The purchase token is required.");
            return;
        }
        if (!settings.get("package_name").getAsString().equals(packageName)) {
            call.error(422, "The purchase is not for this app.");
            return;
        }
        if (productId == null || !products.has(productId)) {
            call.error(422, "The product is not a Fio subscription.");
            return;
        }
        Integer owner = mAccounts.purchaseOwner(token);
        if (owner != null && owner != user.id) {
            call.error(409, "This purchase belongs to another account.");
            return;
        }
        LocalDateTime start = now;
        if (user.subscription != null && user.subscription.purchaseToken.equals(token)) {
            start = user.subscription.start;
        }
        LocalDateTime end = start.plusMonths(products.get(productId).getAsInt());
        mAccounts.claimPurchase(token, user);
        user.subscription = new Subscription(mAccounts.nextSubscriptionId(), token, productId, start, end);
        user.subscribedBefore = true;
        if (!user.isActiveSubscriber(now)) {
            call.error(422, "This subscription has expired.");
            return;
        }
        JsonObject data = new JsonObject();
        data.add("profile", profile(user, now));
        call.ok(restore ? "Your purchase has been restored." : "Your subscription is active.", data);
    }

    // ---- program progress ------------------------------------------------------------------------

    private JsonObject followedJson(Followed followed) {
        JsonObject item = new JsonObject();
        item.addProperty("id", followed.id);
        item.addProperty("program_id", followed.programId);
        item.addProperty("start_time", Catalogue.format(followed.startTime));
        item.addProperty("is_active", followed.active ? 1 : 0);
        item.addProperty("removed_at", Catalogue.format(followed.removedAt));
        item.addProperty("restart_count", followed.restartCount);
        item.addProperty("is_complete", followed.complete ? 1 : 0);
        item.add("program", mCatalogue.programFull(followed.programId));
        JsonArray days = new JsonArray();
        for (DayProgress day : followed.days) {
            JsonObject progress = new JsonObject();
            progress.addProperty("id", day.id);
            progress.addProperty("program_workout_id", day.programWorkoutId);
            progress.addProperty("is_complete", day.complete ? 1 : 0);
            progress.addProperty("start_time", Catalogue.format(day.startTime));
            days.add(progress);
        }
        item.add("workout_progress", days);
        return item;
    }

    private void followedPrograms(HttpCall call, Account user) throws IOException {
        JsonArray items = new JsonArray();
        for (Followed followed : user.followed) {
            if (followed.removedAt == null) {
                items.add(followedJson(followed));
            }
        }
        JsonObject data = new JsonObject();
        data.add("followed_programs", items);
        call.ok("Followed programs", data);
    }

    private void followedProgram(HttpCall call, Account user, int programId) throws IOException {
        Followed followed = user.followedProgram(programId);
        if (followed == null) {
            call.error(404, "You are not following this program.");
            return;
        }
        JsonObject data = new JsonObject();
        data.add("followed_program", followedJson(followed));
        call.ok("Followed program", data);
    }

    /**
     * The followed program that is active and not finished, or null.
     */
    private void activatedProgram(HttpCall call, Account user) throws IOException {
        JsonElement program = JsonNull.INSTANCE;
        for (Followed followed : user.followed) {
            if (followed.removedAt == null && followed.active && !followed.complete) {
                program = mCatalogue.programFull(followed.programId);
            }
        }
        JsonObject data = new JsonObject();
        data.add("activated_program", program);
        call.ok("Activated program", data);
    }

    private Integer programIdQuery(HttpCall call) throws IOException {
        Integer programId = integer(call.query("program_id"));
        if (programId == null) {
            call.error(422, "The program id is required.");
            return null;
        }
        if (!mCatalogue.hasProgram(programId)) {
            call.error(404, "Program not found");
            return null;
        }
        return programId;
    }

    /**
     * Following makes the program the active one. A premium program needs a subscription, unless
     * it is the program of the day.
     */
    private void follow(HttpCall call, Account user, LocalDateTime now) throws IOException {
        Integer programId = programIdQuery(call);
        if (programId == null) {
            return;
        }
        if (!mCatalogue.isProgramFree(programId) && !mCatalogue.isGlobalProgram(programId) && !user.isActiveSubscriber(now)) {
            call.error(403, "This program needs a premium subscription.");
            return;
        }
        Followed followed = user.followedProgram(programId);
        if (followed == null) {
            followed = mAccounts.follow(user, programId, mCatalogue.programWorkoutIds(programId));
        }
        user.activate(followed);
        call.ok("You are now following this program.", new JsonObject());
    }

    private void unfollow(HttpCall call, Account user, LocalDateTime now) throws IOException {
        Integer programId = programIdQuery(call);
        if (programId == null) {
            return;
        }
        Followed followed = user.followedProgram(programId);
        if (followed == null) {
            call.error(404, "You are not following this program.");
            return;
        }
        followed.removedAt = now;
        followed.active = false;
        call.ok("You have unfollowed this program.", new JsonObject());
    }

    private void resume(HttpCall call, Account user) throws IOException {
        Integer programId = programIdQuery(call);
        if (programId == null) {
            return;
        }
        Followed followed = user.followedProgram(programId);
        if (followed == null) {
            call.error(404, "You are not following this program.");
            return;
        }
        user.activate(followed);
        call.ok("Program resumed.", new JsonObject());
    }

    /**
     * Start records when a day was begun (once) and makes its program the active one; complete
     * marks the day done, and the program when every day is.
     */
    private void startOrComplete(HttpCall call, Account user, boolean complete, LocalDateTime now) throws IOException {
        JsonObject body = call.jsonBody();
        Integer followedId = integer(text(body, "user_program_id"));
        Integer programWorkoutId = integer(text(body, "program_workout_id"));
        Followed followed = followedId == null ? null : user.followedById(followedId);
        if (followed == null) {
            call.error(404, "You are not following this program.");
            return;
        }
        DayProgress day = programWorkoutId == null ? null : followed.day(programWorkoutId);
        if (day == null) {
            call.error(404, "This workout is not part of the program.");
            return;
        }
        if (day.startTime == null) {
            day.startTime = now;
        }
        if (complete) {
            day.complete = true;
            followed.complete = followed.days.stream().allMatch(d -> d.complete);
            call.ok(followed.complete ? "Program complete." : "Workout complete.", new JsonObject());
        } else {
            followed.startTime = now;
            user.activate(followed);
            call.ok("Workout started.", new JsonObject());
        }
    }

    /**
     * Restart (by program id) clears every day and counts the restart.
     */
    private void restart(HttpCall call, Account user) throws IOException {
        Integer programId = integer(text(call.jsonBody(), "program_id"));
        Followed followed = programId == null ? null : user.followedProgram(programId);
        if (followed == null) {
            call.error(404, "You are not following this program.");
            return;
        }
        for (DayProgress day : followed.days) {
            day.complete = false;
            day.startTime = null;
        }
        followed.complete = false;
        followed.startTime = null;
        followed.restartCount++;
        user.activate(followed);
        call.ok("Program restarted.", new JsonObject());
    }

    private void programParticipants(HttpCall call, int programId) throws IOException {
        if (!mCatalogue.hasProgram(programId)) {
            call.error(404, "Program not found");
            return;
        }
        int count = 0;
        for (Account account : mAccounts.all()) {
            if (account.followedProgram(programId) != null) {
                count++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_participants", count);
        call.ok("Participants", data);
    }

    // ---- listings --------------------------------------------------------------------------------

    /**
     * One listing per level, in level-id order (a level's position is its id - 1), each with the
     * first page of its classes.
     */
    private void workoutLevels(HttpCall call) throws IOException {
        JsonArray levels = new JsonArray();
        List<Integer> ids = mCatalogue.levelIds();
        int last = ids.isEmpty() ? 0 : ids.get(ids.size() - 1);
        for (int levelId = 1; levelId <= last; levelId++) {
            JsonObject level = new JsonObject();
            level.addProperty("id", levelId);
            String title = mCatalogue.levelTitle(levelId);
            level.addProperty("title", title == null ? "" : title);
            level.add("workouts", pageOf(mCatalogue.workoutIdsOfLevel(levelId), 1, mCatalogue.pageSize(), mCatalogue::workout));
            levels.add(level);
        }
        JsonObject data = new JsonObject();
        data.add("workouts", levels);
        call.ok("Workout levels", data);
    }

    private void workoutListings(HttpCall call) throws IOException {
        JsonArray listings = new JsonArray();
        for (int listingId : mCatalogue.workoutListingIds()) {
            JsonObject listing = new JsonObject();
            listing.addProperty("id", listingId);
            listing.addProperty("title", mCatalogue.workoutListingTitle(listingId));
            listing.add("workouts", pageOf(mCatalogue.workoutIdsOfListing(listingId), 1, mCatalogue.pageSize(), mCatalogue::workout));
            listings.add(listing);
        }
        JsonObject data = new JsonObject();
        data.add("listings", listings);
        call.ok("Workout listings", data);
    }

    private void livestreams(HttpCall call, LocalDateTime now) throws IOException {
        List<JsonObject> upcoming = new ArrayList<>();
        List<JsonObject> previous = new ArrayList<>();
        for (JsonObject stream : mCatalogue.livestreams(now)) {
            LocalDateTime end = LocalDateTime.parse(stream.get("livestream_time_end").getAsString(), Catalogue.DATE_TIME);
            (end.isAfter(now) ? upcoming : previous).add(stream);
        }
        upcoming.sort(Comparator.comparing(stream -> stream.get("livestream_time_start").getAsString()));
        previous.sort(Comparator.comparing((JsonObject stream) -> stream.get("livestream_time_start").getAsString()).reversed());
        JsonObject data = liveStreams(upcoming, previous);
        call.ok("Live classes", data);
    }

    private static JsonObject liveStreams(List<JsonObject> upcoming, List<JsonObject> previous) {
        JsonObject data = new JsonObject();
        data.add("livestream_upcoming", array(upcoming));
        data.add("livestream_previous", array(previous));
        return data;
    }

    private void programListings(HttpCall call) throws IOException {
        JsonArray listings = new JsonArray();
        for (int listingId : mCatalogue.programListingIds()) {
            List<Integer> ids = mCatalogue.programIdsOfListing(listingId);
            listings.add(mCatalogue.programListing(listingId, ids.subList(0, Math.min(ids.size(), mCatalogue.pageSize()))));
        }
        JsonObject data = new JsonObject();
        data.add("program_listing", listings);
        call.ok("Program listings", data);
    }

    /**
     * One listing per recipe tag (its id is the tag id), each with the first page of recipes.
     */
    private void recipeListings(HttpCall call) throws IOException {
        JsonArray listings = new JsonArray();
        for (int tagId : mCatalogue.recipeTagIds()) {
            JsonObject listing = new JsonObject();
            listing.addProperty("id", tagId);
            listing.addProperty("title", mCatalogue.recipeTagTitle(tagId));
            listing.add("recipes", pageOf(mCatalogue.recipeIdsWithTag(tagId), 1, mCatalogue.pageSize(),
                    id -> mCatalogue.recipe(id, false, 0)));
            listings.add(listing);
        }
        JsonObject data = new JsonObject();
        data.add("recipe_listing", listings);
        call.ok("Recipe listings", data);
    }

    private void recipe(HttpCall call, int recipeId) throws IOException {
        if (!mCatalogue.hasRecipe(recipeId)) {
            call.error(404, "Recipe not found");
            return;
        }
        int tagId = intOr(call.query("tag_id"), 0);
        JsonObject data = new JsonObject();
        data.add("recipe", mCatalogue.recipe(recipeId, true, mCatalogue.hasRecipeTag(tagId) ? tagId : 0));
        call.ok("Recipe", data);
    }

    private void mealCategories(HttpCall call) throws IOException {
        JsonArray categories = new JsonArray();
        for (int categoryId : mCatalogue.mealCategoryIds()) {
            JsonObject category = new JsonObject();
            category.addProperty("id", categoryId);
            category.addProperty("title", mCatalogue.mealCategoryTitle(categoryId));
            category.add("meal_recommendations", pageOf(mCatalogue.mealRecommendationIdsOfCategory(categoryId), 1,
                    mCatalogue.pageSize(), id -> mCatalogue.mealRecommendation(id, false)));
            categories.add(category);
        }
        JsonObject data = new JsonObject();
        data.add("meal_recommendations", categories);
        call.ok("Meal plans", data);
    }

    /**
     * The newest published items of each mind type at the app's time.
     */
    private void mindListing(HttpCall call, LocalDateTime at) throws IOException {
        JsonObject data = new JsonObject();
        String[] keys = {"watch", "wallpaper", "reflection", "read"};
        for (int type = 1; type <= 4; type++) {
            data.add(keys[type - 1], pageOf(mCatalogue.publishedMindIds(type, at), 1, mCatalogue.pageSize(), mCatalogue::mind));
        }
        call.ok("Mind listing", data);
    }

    /**
     * The home banner at the app's time: the day of the program of the day whose window holds
     * it (with the program), the recipe of the day, the day's morning and evening mind items,
     * the latest articles and the live classes.
     */
    private void banner(HttpCall call, LocalDateTime at) throws IOException {
        JsonObject data = new JsonObject();
        Integer globalId = mCatalogue.globalProgramId();
        int day = globalId == null ? 0 : mCatalogue.globalProgramDayAt(globalId, at);
        if (day > 0) {
            data.add("program", mCatalogue.programFull(globalId));
            data.add("program_workout", mCatalogue.programWorkout(globalId, day));
        }
        List<Integer> recipes = mCatalogue.recipeIds();
        JsonArray recipe = new JsonArray();
        if (!recipes.isEmpty()) {
            recipe.add(mCatalogue.recipe(recipes.get(Math.floorMod(at.toLocalDate().toEpochDay(), recipes.size())), true, 0));
        }
        data.add("recipe", recipe);
        Integer morning = null;
        Integer evening = null;
        for (int mindId : mCatalogue.mindIdsOfDay(at.toLocalDate())) {
            if (mCatalogue.mindHour(mindId) < 12) {
                morning = morning == null ? mindId : morning;
            } else {
                evening = mindId;
            }
        }
        JsonArray minds = new JsonArray();
        for (Integer mindId : new Integer[] {morning, evening}) {
            if (mindId != null) {
                minds.add(mCatalogue.mind(mindId));
            }
        }
        data.add("mind", minds);
        data.add("article", pageOf(mCatalogue.publishedArticleIds(at), 1, 3, mCatalogue::article));
        List<JsonObject> upcoming = new ArrayList<>();
        List<JsonObject> previous = new ArrayList<>();
        for (JsonObject stream : mCatalogue.livestreams(LocalDateTime.now())) {
            LocalDateTime end = LocalDateTime.parse(stream.get("livestream_time_end").getAsString(), Catalogue.DATE_TIME);
            (end.isAfter(at) ? upcoming : previous).add(stream);
        }
        upcoming.sort(Comparator.comparing(stream -> stream.get("livestream_time_start").getAsString()));
        previous.sort(Comparator.comparing((JsonObject stream) -> stream.get("livestream_time_start").getAsString()).reversed());
        data.add("livestream", liveStreams(upcoming, previous));
        call.ok("Banner", data);
    }
}
