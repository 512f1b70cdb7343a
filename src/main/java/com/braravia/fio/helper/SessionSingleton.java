/*
 * Keeps the in-memory session state shared across screens: the auth token, the user profile,
 * followed programs, favorites, the chosen country and a global program. Profile and followed
 * programs can be refreshed from the API, either fire-and-forget tied to an activity's composite
 * disposable or as observables the caller subscribes to; both paths write into the same fields.
 * Nothing here is persisted, and invalidate resets the login-bound parts to guest values.
 */
package com.braravia.fio.helper;

import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.model.CountryItem;
import com.braravia.fio.model.MealRecommendation;
import com.braravia.fio.retrofit.model.FollowedProgram;
import com.braravia.fio.retrofit.model.Mind;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.retrofit.model.Recipe;
import com.braravia.fio.retrofit.model.UserProfile;
import com.braravia.fio.retrofit.model.Workout;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.FavoriteUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class SessionSingleton {

    private static final String TAG = "Token";
    // Singleton
    private static final SessionSingleton ourInstance = new SessionSingleton();
    // Token
    private String mToken;
    // Profile
    private UserProfile userProfile = UserProfile.createGuestInstance();
    /**
     * Final, and only cleared and refilled in place, so a list obtained from getFollowedPrograms
     * reflects later refreshes.
     */
    private final List<FollowedProgram> followedPrograms = new ArrayList<>();

    /**
     * Replaced wholesale by setUserFavoritesFromRaw, so references taken earlier keep the old
     * contents.
     */
    private List<Object> userFavorites = new ArrayList<>();

    // Global country
    private CountryItem currentCountry;
    private ArrayList<CountryItem> countryList;

    // Setter getter of global program
    private Program globalProgram;

    public static SessionSingleton instance() {
        return ourInstance;
    }

    private SessionSingleton() {
    }

    public String getToken() {
        return mToken;
    }

    public String getBearerToken() {
        // With no token set this yields "Bearer null".
        return "Bearer " + mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    /**
     * Only the token, profile and followed programs are reset; favorites, country data and the
     * global program stay as they are.
     */
    public void invalidate() {
        // Set token to null
        mToken = null;
        // Set profile with default value
        userProfile = UserProfile.createGuestInstance();
        // Clear followedPrograms
        followedPrograms.clear();
    }

    public boolean isGuestUser() {
        // An empty token counts as guest just like a missing one.
        return mToken == null || mToken.equals("");
    }

    // The refresh methods below just log exceptions, but do not handle the error

    public UserProfile getUserProfile() {
        return userProfile;
    }

    // The subscription is added to the activity's composite disposable
    public void refreshUserProfile(BaseActivity activity) {
        // Network work runs on the io scheduler and the profile is assigned on the main thread;
        // errors are only logged, leaving the previous profile in place.
        Disposable disposable = ApiClient.getClient().create(ApiInterface.class).getProfile$(getBearerToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(getProfileResponse -> {
                    userProfile = getProfileResponse.getUserProfile();
                }, throwable -> {
                    Timber.e(throwable);
                });
        activity.compositeDisposable.add(disposable);
    }

    public void refreshFollowedPrograms(BaseActivity activity) {
        // Uses API version "1.1"; a failure clears the cached list, so callers then see no
        // followed programs rather than stale ones.
        Disposable disposable = ApiClient.getClient("1.1").create(ApiInterface.class).getUserFollowedPrograms(getBearerToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    followedPrograms.clear();
                    followedPrograms.addAll(response.getFollowedPrograms());
                }, throwable -> {
                    Timber.e(throwable);
                    followedPrograms.clear();
                });

        activity.compositeDisposable.add(disposable);
    }

    // Return subscribable service, so that observer have full control
    // over when to update UI
    public Observable<List<FollowedProgram>> getFollowedPrograms$() {
        // The request is cold: nothing is sent until subscribed, and each subscription sends a new
        // request. The cache update in flatMap runs on the main thread since it follows observeOn.
        Observable<List<FollowedProgram>> observable = ApiClient.getClient("1.1").create(ApiInterface.class).getUserFollowedPrograms(getBearerToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    followedPrograms.clear();
                    followedPrograms.addAll(response.getFollowedPrograms());
                    return Observable.just(response.getFollowedPrograms());
                })
                .onErrorReturn(throwable -> {
                    // Errors from the request become an empty list, so subscribers get no onError
                    // from it; the cache is cleared to match.
                    followedPrograms.clear();
                    return new ArrayList<>();
                });
        return observable;
    }

    public Observable<UserProfile> getUserProfile$() {
        // Unlike getFollowedPrograms$, errors reach the subscriber and the cached profile is kept.
        return ApiClient.getClient().create(ApiInterface.class).getProfile$(getBearerToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    userProfile = response.getUserProfile();
                    return Observable.just(response.getUserProfile());
                });
    }


    public List<FollowedProgram> getFollowedPrograms() {
        return followedPrograms;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public boolean isActiveSubscriber() {
        // A profile set to null through setUserProfile counts as not subscribed.
        if (userProfile == null) {
            return false;
        } else {
            return userProfile.isActiveSubscription();
        }
    }

    public CountryItem getCurrentCountry() {
        return currentCountry;
    }

    public void setCurrentCountry(CountryItem currentCountry) {
        this.currentCountry = currentCountry;
    }

    public ArrayList<CountryItem> getCountryList() {
        return countryList;
    }

    public void setCountryList(ArrayList<CountryItem> countryList) {
        this.countryList = countryList;
    }

    public List<Object> getUserFavorites() {
        return userFavorites;
    }

    public Program getGlobalProgram() {
        return globalProgram;
    }

    public void setGlobalProgram(Program globalProgram) {
        this.globalProgram = globalProgram;
    }

    public void removeOneUserFavorite(int position) {
        // Position indexes the current favorites list; an index outside it throws
        // IndexOutOfBoundsException.
        userFavorites.remove(position);
    }

    public void addOneUserFarorite(Object item) {
        userFavorites.add(item);
    }

    public void setUserFavoritesFromRaw(List<Object> raws) {
        // Each raw item is serialised to JSON, read as a map only to find its "type" field, then
        // deserialised into the model that type names; items with no type or an unknown type are
        // dropped. A new list is built and swapped in at the end, so a failure partway leaves the
        // old favorites untouched.
        List<Object> tmpList = new ArrayList<>();
        for (Object object : raws) {
            String jsonStr = FavoriteUtil.fromObjToJsonString(object);
            Gson gson = new Gson();
            HashMap target = gson.fromJson(jsonStr, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            String type = (String) target.get("type");
            if (type == null) {
                continue;
            }
            switch (type) {
                case "program":
                    Program program = (Program) FavoriteUtil.castToClass(jsonStr, Program.class);
                    tmpList.add(program);
                    break;
                case "workout":
                    Workout workout = (Workout) FavoriteUtil.castToClass(jsonStr, Workout.class);
                    tmpList.add(workout);
                    break;
                case "mind":
                    Mind mind = (Mind) FavoriteUtil.castToClass(jsonStr, Mind.class);
                    tmpList.add(mind);
                    break;
                case "recipe":
                    Recipe recipe = (Recipe) FavoriteUtil.castToClass(jsonStr, Recipe.class);
                    tmpList.add(recipe);
                    break;
                case "meal-recommendation":
                    MealRecommendation mealRecommendation = (MealRecommendation) FavoriteUtil.castToClass(jsonStr, MealRecommendation.class);
                    tmpList.add(mealRecommendation);
                    break;
                default:
                    break;
            }

        }
        userFavorites = tmpList;
    }

}
