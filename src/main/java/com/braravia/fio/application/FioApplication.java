/*
 * Sets up the app's outside services once per process in onCreate: Firebase with Crashlytics and
 * Analytics, Amplitude, Sentry, Cloudinary's MediaManager, OneSignal push, the store client and
 * bundled emoji. The application object also holds a ProgramListing that screens can set and read.
 * A helper sends analytics events whose names are built from a component and a screen. On
 * termination the music player service is stopped.
 */
package com.braravia.fio.application;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;

import com.braravia.fio.R;
import com.braravia.fio.helper.StoreClient;
import com.braravia.fio.retrofit.model.ProgramListing;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.service.MusicPlayerService;
import com.amplitude.api.Amplitude;
import com.cloudinary.android.MediaManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.OneSignal;

import io.sentry.android.core.SentryAndroid;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FioApplication extends Application {

    private static final String TAG = "FioApp";
    private ProgramListing programListing;
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();

        // Firebase is initialized first because the Crashlytics and Analytics instances fetched
        // below rely on the default app.
        FirebaseApp.initializeApp(this);

        FirebaseCrashlytics crashlyticsInstance = FirebaseCrashlytics.getInstance();
        crashlyticsInstance.log("Error Occured");
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Amplitude.getInstance().initialize(this, "YOUR_AMPLITUDE_API_KEY")
                .enableForegroundTracking(this);

        // Starts empty so that OneSignal still receives a value when the manifest lookup below
        // fails.
        String appId = "";
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // metaData is null when the manifest declares no meta-data, and the
            // NullPointerException branch below catches that case.
            appId = bundle.getString("onesignal_app_id");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TAG", "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e("TAG", "Failed to load meta-data, NullPointer: " + e.getMessage());
        }

        SentryAndroid.init(this, options -> {
            options.setDsn(getString(R.string.dsn_key));
            options.setEnvironment("production");
            // A traces sample rate of 0.0 sends no performance traces, while error reporting still
            // runs.
            options.setTracesSampleRate(0.0);
        });

        Map config = new HashMap();
        config.put("cloud_name", "YOUR_CLOUD_NAME");
        config.put("api_key", "YOUR_CLOUDINARY_API_KEY");
        // No API secret on the client: uploads are unsigned, with an upload preset.
        // Uploads go to the API's server, on this machine.
        config.put("upload_prefix", ApiClient.getServerUrl().replaceAll("/+$", ""));
        // MediaManager is set up once at startup, so every later upload uses this config.
        MediaManager.init(this, config);

        // appId comes from the manifest lookup above and stays empty if that lookup failed.
        OneSignal.initWithContext(this, appId);

        StoreClient storeClient = StoreClient.get(this);

        // Emoji font shipped inside the app
        EmojiCompat.Config emojiConfig = new BundledEmojiCompatConfig(this);
        EmojiCompat.init(emojiConfig);
}

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        super.registerActivityLifecycleCallbacks(callback);
    }

    @Override
    public void onTerminate() {
        // Terminate mediaplayer service
        Intent intent = new Intent(this, MusicPlayerService.class);
        stopService(intent);

        super.onTerminate();
    }

    /**
     * Builds the Firebase event name from component and screen: for example, "Play Button" and
     * "Home" join as "Play Button  Home" and become "Play_Button__Home", because every character
     * outside A-Z, a-z and 0-9 is replaced by an underscore, including both spaces of the
     * two-space join. The event is logged with an empty bundle.
     */
    public void sendEventWithScreen(String screen, String component) {
        Bundle bundle = new Bundle();
        JSONObject eventProperties = new JSONObject();

        String eventParam = component + " - " + screen;
        String fireBaseEvent = component + "  " + screen;
        fireBaseEvent = fireBaseEvent.replaceAll("[^A-Za-z0-9]", "_");
        mFirebaseAnalytics.logEvent(fireBaseEvent, bundle);
    }

    public void setAnalyticsUserProperties() {
    }

    /**
     * In-memory slot for the current program listing, shared through the application object; it
     * starts as null and is lost when the process dies.
     */
    public void setProgramListing(ProgramListing programListing) {
        this.programListing = programListing;
    }

    public ProgramListing getProgramListing() {
        return programListing;
    }
}
