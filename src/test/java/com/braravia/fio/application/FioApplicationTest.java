/*
 * Checks that the Robolectric application is FioApplication and that its startup has set up
 * Firebase, Crashlytics, analytics and the media upload manager.
 */
package com.braravia.fio.application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cloudinary.android.MediaManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FioApplicationTest {

    @Test
    public void startsWithItsSdks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof FioApplication);
        FioApplication app = (FioApplication) RuntimeEnvironment.getApplication();

        // A non-empty app list shows that FirebaseApp was initialized against this context.
        assertFalse(FirebaseApp.getApps(app).isEmpty());
        assertNotNull(FirebaseCrashlytics.getInstance());
        // mFirebaseAnalytics is a field on the application, so a non-null value means startup
        // assigned it.
        assertNotNull(app.mFirebaseAnalytics);
        // Uploads are unsigned: the app holds no media service secret.
        assertNotNull(MediaManager.get().getCloudinary().config.apiKey);
        assertNull(MediaManager.get().getCloudinary().config.apiSecret);
    }
}
