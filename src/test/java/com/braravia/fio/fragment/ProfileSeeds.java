package com.braravia.fio.fragment;

import com.braravia.fio.AppHost;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.WorkoutId;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;

/**
 * What the signed-in user did before (on this or another device), told to the backend as the app
 * tells it: progress with pictures, favourites, finished workouts.
 */
public final class ProfileSeeds {

    private ProfileSeeds() {
    }

    /** Saves progress with a picture of its own; returns the picture's address. */
    public static String progressWithPicture(double weight) {
        HashMap<String, Object> body = new HashMap<>();
        // The weight in the query gives each picture its own address; 70 gives
        // "…mind.png?kg=70.0".
        String url = AppHost.backend().url() + "media/image/upload/mind.png?kg=" + weight;
        // The weight is sent as text, 70 as "70.0".
        body.put("weight", String.valueOf(weight));
        body.put("image_url", url);
        send(api().postProgress(token(), body));
        return url;
    }

    /**
     * Marks the content of this type and id as a favourite; "1" sets the mark.
     */
    public static void favourite(String type, int id) {
        HashMap<String, String> body = new HashMap<>();
        body.put("favourite_type", type);
        body.put("favourite_id", String.valueOf(id));
        body.put("is_favourite", "1");
        send(api().postUserFavorite(token(), body));
    }

    public static void finishedWorkout(int id) {
        send(api().postWorkoutLog(token(), new WorkoutId(id)));
    }

    private static ApiInterface api() {
        return ApiClient.getClient().create(ApiInterface.class);
    }

    private static String token() {
        return SessionSingleton.instance().getBearerToken();
    }

    /**
     * Runs the call synchronously; a non-2xx answer or a network error ends the test, so a seed
     * never fails without notice.
     */
    private static void send(Call<?> call) {
        try {
            if (!call.execute().isSuccessful()) {
                throw new IllegalStateException("refused: " + call.request());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
