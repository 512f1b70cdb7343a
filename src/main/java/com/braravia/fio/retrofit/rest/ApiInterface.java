/*
 * Declares the app's REST endpoints for Retrofit, which builds the implementation at runtime. Each
 * annotation gives the HTTP verb and a path relative to the configured base URL, while parameters
 * fill path segments, the query string, the Authorization header or a JSON body. Methods returning
 * Call send nothing until execute() or enqueue() is called; those returning an RxJava 2 Observable
 * send the request on subscription and need an RxJava 2 call adapter registered on the Retrofit
 * instance. Replies are decoded into ServerResponse subclasses keyed by Gson SerializedName, and
 * some endpoints are declared twice, once per return style.
 */
package com.braravia.fio.retrofit.rest;

import com.braravia.fio.retrofit.model.LoginRequest;
import com.braravia.fio.retrofit.model.UserSignUp;
import com.braravia.fio.retrofit.model.WorkoutId;
import com.braravia.fio.retrofit.request.ChangePasswordRequest;
import com.braravia.fio.retrofit.request.ForgotPasswordRequest;
import com.braravia.fio.retrofit.request.ProgramWorkoutCompleteRequest;
import com.braravia.fio.retrofit.request.ProgramWorkoutRestartRequest;
import com.braravia.fio.retrofit.request.ProgramWorkoutStartRequest;
import com.braravia.fio.retrofit.request.PurchaseRequest;
import com.braravia.fio.retrofit.response.AndroidEarlyBirdResponse;
import com.braravia.fio.retrofit.response.ChallengeResponse;
import com.braravia.fio.retrofit.response.CheckLoginResponse;
import com.braravia.fio.retrofit.response.FioLifeContentResponse;
import com.braravia.fio.retrofit.response.GetActivatedProgramResponse;
import com.braravia.fio.retrofit.response.GetAllWorkoutLevelListingResponse;
import com.braravia.fio.retrofit.response.GetAnnouncementsResponse;
import com.braravia.fio.retrofit.response.GetBannerResponse;
import com.braravia.fio.retrofit.response.GetCountryByIpResponse;
import com.braravia.fio.retrofit.response.GetCountryListResponse;
import com.braravia.fio.retrofit.response.GetDiscoverRecipeListingResponse;
import com.braravia.fio.retrofit.response.GetFollowedProgramsResponse;
import com.braravia.fio.retrofit.response.GetFollowingProgramResponse;
import com.braravia.fio.retrofit.response.GetMealRecommendationCategoriesResponse;
import com.braravia.fio.retrofit.response.GetMealRecommendationResponse;
import com.braravia.fio.retrofit.response.GetMealRecommendationsResponse;
import com.braravia.fio.retrofit.response.GetMindListingPaginatedResponse;
import com.braravia.fio.retrofit.response.GetMindListingResponse;
import com.braravia.fio.retrofit.response.GetPaginatedArticleResponse;
import com.braravia.fio.retrofit.response.GetPaginatedRecipeResponse;
import com.braravia.fio.retrofit.response.GetProfileResponse;
import com.braravia.fio.retrofit.response.GetProgramListingResponse;
import com.braravia.fio.retrofit.response.GetProgramParticipantsResponse;
import com.braravia.fio.retrofit.response.GetProgramResponse;
import com.braravia.fio.retrofit.response.GetProgramsResponse;
import com.braravia.fio.retrofit.response.GetProgressResponse;
import com.braravia.fio.retrofit.response.GetRecentWorkoutsResponse;
import com.braravia.fio.retrofit.response.GetRecipeResponse;
import com.braravia.fio.retrofit.response.GetRecipesResponse;
import com.braravia.fio.retrofit.response.GetRecommendedProgramResponse;
import com.braravia.fio.retrofit.response.GetUserFavoritesResponse;
import com.braravia.fio.retrofit.response.GetWorkoutListingResponse;
import com.braravia.fio.retrofit.response.GetWorkoutParticipantsResponse;
import com.braravia.fio.retrofit.response.GetWorkoutResponse;
import com.braravia.fio.retrofit.response.GetWorkoutsResponse;
import com.braravia.fio.retrofit.response.LiveStreamResponse;
import com.braravia.fio.retrofit.response.LoginResponse;
import com.braravia.fio.retrofit.response.PostVersionResponse;
import com.braravia.fio.retrofit.response.RegisterResponse;
import com.braravia.fio.retrofit.response.ServerResponse;
import com.braravia.fio.retrofit.response.ServerTimeResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Sends the LoginRequest as the JSON body; the reply's token and reg_step are read from
     * LoginResponse.
     */
    @POST("login")
    Call<LoginResponse> login(@Body LoginRequest request);

    @POST("register/v2")
    Call<RegisterResponse> register(@Body UserSignUp userModel);

    @GET("login-id/check")
    Call<CheckLoginResponse> checkLogin(@Query("email") String email);

    /**
     * Uses the same RegisterResponse type as register but adds the Authorization header. The
     * header string is sent exactly as given, so the caller must include any scheme prefix the
     * server expects.
     */
    @POST("register/v2/continue")
    Call<RegisterResponse> registerContinue(@Header("Authorization") String authToken, @Body UserSignUp userModel);

    @GET("check/android-early-bird")
    Call<AndroidEarlyBirdResponse> getAndroidEarlyBird();

    /**
     * Typed with the raw ServerResponse, so only the base fields of the reply are parsed.
     */
    @POST("forgot")
    Call<ServerResponse> forgotPassword(@Body ForgotPasswordRequest request);

    @GET("countries")
    Call<GetCountryListResponse> getCountryList();

    /**
     * Sends a POST that has neither a body nor any parameters.
     */
    @POST("country/match")
    Call<GetCountryByIpResponse> getCountryByIp();

    @GET("user/activated-program")
    Observable<GetActivatedProgramResponse> getActivatedProgram(@Header("Authorization") String token);

    @GET("announcement")
    Call<GetAnnouncementsResponse> getAnnouncements();

    /**
     * page goes into the query string; for example, page 2 requests article?page=2.
     */
    @GET("article")
    Call<GetPaginatedArticleResponse> getPaginatedArticle(@Query("page") int page);

    @GET("recipe")
    Call<GetPaginatedRecipeResponse> getPaginatedRecipe(@Query("page") int page);

    /**
     * tagId fills the path and page fills the query; for example, (7, 1) requests
     * recipe/tag/7?page=1.
     */
    @GET("recipe/tag/{tagId}")
    Observable<GetPaginatedRecipeResponse> getPaginatedRecipeWithTag(@Path("tagId") int tagId, @Query("page") int page);

    @GET("progress/picture")
    Call<GetProgressResponse> getProgressPicture(@Header("Authorization") String token);

    @GET("user/profile")
    Call<GetProfileResponse> getProfile(@Header("Authorization") String token);

    @GET("user/favourite")
    Call<GetUserFavoritesResponse> getUserFavorites(@Header("Authorization") String token);

    @GET("user/recommended/program ")
    Observable<GetRecommendedProgramResponse> getUserRecommendedProgram(@Header("Authorization") String token);

    @GET("user/workout/recent")
    Call<GetRecentWorkoutsResponse> getRecentWorkouts(@Header("Authorization") String token);

    @GET("workout")
    Call<GetWorkoutsResponse> getWorkouts(@Query("page") int page);

    /**
     * workoutId is substituted into the path, so 42 becomes workout/42.
     */
    @GET("workout/{id}")
    Call<GetWorkoutResponse> getWorkout(@Path("id") int workoutId);

    @GET("challenge/today")
    Call<ChallengeResponse> getTodayChallenge();

    /**
     * Sends the WorkoutId object as the JSON body together with the Authorization header; only the
     * base ServerResponse fields of the reply are parsed.
     */
    @POST("user/workout/log")
    Call<ServerResponse> postWorkoutLog(@Header("Authorization") String authToken, @Body WorkoutId workoutId);

    @GET("livestream")
    Call<LiveStreamResponse> getLiveStream();

    /**
     * The configured converter turns the map's entries into the keys and values of the JSON body.
     */
    @POST("version/check")
    Call<PostVersionResponse> postCheckVersion(@Body HashMap<String, String> body);

    /**
     * A null date leaves date_time out of the URL, because Retrofit skips null query values.
     */
    @GET("mind-listing")
    Call<GetMindListingResponse> getMindListing(@Query("date_time") String date);

    @GET("mind-listing/{mindTypeId}")
    Call<GetMindListingPaginatedResponse> getMindListingPaginated(@Path("mindTypeId") int mindTypeId, @Query("date_time") String date, @Query("page") int page);

    @GET("workout-listing")
    Call<GetWorkoutListingResponse> getWorkoutListing();

    /**
     * Overloads getWorkoutListing. The no-argument form fetches WorkoutListing entries, while this
     * form fetches a page of Workout items for one listing; for example, (3, 2) requests
     * workout-listing/3?page=2.
     */
    @GET("workout-listing/{listing}")
    Call<GetWorkoutsResponse> getWorkoutListing(@Path("listing") int listing, @Query("page") int page);

    @GET("recipe/{recipeId}")
    Call<GetRecipeResponse> getRecipe(@Path("recipeId") int recipeId);

    /**
     * Uses the same path as getRecipe, but is reactive and adds tag_id to the query; for example,
     * (5, 9) requests recipe/5?tag_id=9.
     */
    @GET("recipe/{recipeId}")
    Observable<GetRecipeResponse> getRecipe$(@Path("recipeId") int recipeId, @Query("tag_id") int tagId);

    @GET("workout/{workoutId}/participants")
    Call<GetWorkoutParticipantsResponse> getWorkoutParticipants(@Path("workoutId") int workoutId);

    /**
     * Reactive twin of getWorkoutParticipants that sends an identical request.
     */
    @GET("workout/{workoutId}/participants")
    Observable<GetWorkoutParticipantsResponse> getWorkoutParticipants$(@Path("workoutId") int workoutId);

    @GET("user/profile")
    Observable<GetProfileResponse> getProfile$(@Header("Authorization") String token);

    @GET("fio-life")
    Observable<FioLifeContentResponse> getFioLifeContents();

    @POST("user/profile")
    Call<ServerResponse> postProfile(@Header("Authorization") String token, @Body HashMap<String, Object> bodyParams);

    @POST("user/password")
    Call<ServerResponse> postPassword(@Header("Authorization") String token, @Body ChangePasswordRequest request);

    @POST("progress")
    Call<ServerResponse> postProgress(@Header("Authorization") String token, @Body HashMap<String, Object> bodyParams);

    @POST("android/receipt")
    Call<ServerResponse> postReceipt(@Header("Authorization") String token, @Body PurchaseRequest purchaseRequest);

    @POST("android/restore")
    Call<ServerResponse> postRestore(@Header("Authorization") String token, @Body PurchaseRequest purchaseRequest);

    /**
     * A POST that carries only the Authorization header and no body.
     */
    @POST("user/delete")
    Call<ServerResponse> postUserDelete(@Header("Authorization") String token);

    /**
     * The map becomes the JSON body; this POST shares the user/favourite path with
     * getUserFavorites, which reads the list with GET.
     */
    @POST("user/favourite")
    Call<ServerResponse> postUserFavorite(@Header("Authorization") String token, @Body HashMap<String, String> parameters);

    @GET("workout/level/{category}")
    Observable<GetWorkoutsResponse> getWorkoutsForCategory(@Path("category") int category, @Query("page") int page);

    /**
     * Uses a literal all segment, while getWorkoutsForCategory fills the same position with an
     * integer category and returns a different response type.
     */
    @GET("workout/level/all")
    Observable<GetAllWorkoutLevelListingResponse> getAllWorkoutLevel();

    @GET("program-listing-simplified")
    Observable<GetProgramListingResponse> getDiscoverProgramListing();

    @GET("program-listing/{type}")
    Observable<GetProgramsResponse> getDiscoverPrograms(@Path("type") int type, @Query("page") int page);

    @GET("user/program")
    Observable<GetFollowedProgramsResponse> getUserFollowedPrograms(@Header("Authorization") String token);

    @GET("meal-recommendations")
    Observable<GetMealRecommendationCategoriesResponse> getMealRecommendationCategories();

    @GET("meal-recommendations/{type}")
    Observable<GetMealRecommendationsResponse> getMealRecommendationsForCategory(@Path("type") int type, @Query("page") int page);

    @GET("meal-recommendation/{id}")
    Observable<GetMealRecommendationResponse> getMealRecommendation(@Path("id") int id);

    @GET("user/program/{id}")
    Observable<GetFollowingProgramResponse> specificFollowedProgram(@Header("Authorization") String token, @Path("id") int programId);

    /**
     * program_id goes in the query string rather than a body, even though this is a POST; for
     * example, 12 posts to user/program/follow?program_id=12. programUnfollow and programResume
     * pass their program id the same way.
     */
    @POST("user/program/follow")
    Observable<ServerResponse> programFollow(@Header("Authorization") String token, @Query("program_id") int programId);

    @POST("user/program/unfollow")
    Observable<ServerResponse> programUnfollow(@Header("Authorization") String token, @Query("program_id") int programId);

    @GET("program/{id}")
    Observable<GetProgramResponse> getProgram(@Path("id") int id);

    @GET("recipe/tag/all")
    Observable<GetDiscoverRecipeListingResponse> getDiscoverRecipeListing();

    /**
     * Overloads getDiscoverRecipeListing: a tag id and a page give a page of recipes, for example
     * (4, 1) requests recipe/tag/4?page=1. It shares that path form with
     * getPaginatedRecipeWithTag, which returns GetPaginatedRecipeResponse instead.
     */
    @GET("recipe/tag/{tag}")
    Observable<GetRecipesResponse> getDiscoverRecipeListing(@Path("tag") int path, @Query("page") int page);

    @GET("program/{id}/participants")
    Observable<GetProgramParticipantsResponse> getProgramParticipants(@Path("id") int programId);

    @GET("new-banner")
    Observable<GetBannerResponse> getBanner(@Query("date_time") String date);

    /**
     * Declares the same request and return type as getBanner.
     */
    @GET("new-banner")
    Observable<GetBannerResponse> getBanner$(@Query("date_time") String date);

    @GET("time")
    Observable<ServerTimeResponse> getServerTime$();

    /**
     * Call form of the time endpoint; getServerTime$ sends the same request reactively, and both
     * parse to ServerTimeResponse.
     */
    @GET("time")
    Call<ServerTimeResponse> getServerTime();

    /**
     * The start, restart and complete calls send their request objects as JSON bodies, whereas
     * programResume passes only program_id in the query.
     */
    @POST("user/program/start")
    Observable<ServerResponse> programStart(@Header("Authorization") String token, @Body ProgramWorkoutStartRequest request);

    @POST("user/program/resume")
    Observable<ServerResponse> programResume(@Header("Authorization") String token, @Query("program_id") int programId);

    @POST("user/program/restart")
    Observable<ServerResponse> programRestart(@Header("Authorization") String token, @Body ProgramWorkoutRestartRequest request);

    @POST("user/program/complete")
    Observable<ServerResponse> programComplete(@Header("Authorization") String token, @Body ProgramWorkoutCompleteRequest request);
}
