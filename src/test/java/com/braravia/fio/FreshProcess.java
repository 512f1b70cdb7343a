package com.braravia.fio;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingStandIn;
import com.braravia.fio.helper.PreferencesSingleton;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.helper.StoreClient;
import com.braravia.fio.model.CachedDiscoverManager;
import com.cloudinary.android.MediaManager;
import com.google.android.gms.cast.framework.CastStandIn;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Robolectric runs every test in one JVM, where a device runs each start in a new process: before each test's
 * application is created, the process-wide singletons are put back as a new process has them, the stand-in
 * backend is running on this machine, and the local clock stands at the tests' hour (the same at any hour and in
 * any time zone of the run).
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            clear(MediaManager.class, "_instance");
            clear(StoreClient.class, "instance");
            clear(PreferencesSingleton.class, "ourInstance");
            clear(CachedDiscoverManager.class, "instance");
            // Else a broadcast reaches the receivers that earlier tests' screens registered.
            clear(LocalBroadcastManager.class, "mInstance");
            // The existing instance keeps its identity; only its fields are reset.
            renew(SessionSingleton.instance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // On the first test this also starts the backend.
        AppHost.backend().setEarlyBirdOffer(false);
        // Held before the app starts, so the app never reads the real hour.
        AppHost.holdHour(AppHost.TEST_HOUR);
        BillingStandIn.reset();
        CastStandIn.reset();
    }

    static void clear(Class<?> type, String field) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        // Static field, so there is no target object. The class is not initialized again, so the
        // next access has to make a new instance.
        f.set(null, null);
    }

    /** Gives a singleton that can't be replaced the state of a new instance. */
    private static void renew(Object singleton) throws ReflectiveOperationException {
        Constructor<?> constructor = singleton.getClass().getDeclaredConstructor();
        constructor.setAccessible(true);
        // Used only as a template; its field values are copied and it is then dropped.
        Object fresh = constructor.newInstance();
        for (Field f : singleton.getClass().getDeclaredFields()) {
            // Static fields are skipped, which include the singleton's own instance field.
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                f.set(singleton, f.get(fresh));
            }
        }
    }
}
