package com.braravia.fio.service;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The system's part for a bound service, which Robolectric leaves to the test: the service is
 * created as the first bind would create it, and a bind to it is answered with its binder.
 */
public final class ServiceHost {

    private ServiceHost() {
    }

    /**
     * Creates the service and registers its binder, so every bindService call for this intent gets
     * that same binder from a single onBind call.
     */
    public static <T extends Service> T createForBinding(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        // Only onCreate runs here; the binding is answered by the registration below.
        T service = Robolectric.buildService(type, intent).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, type), service.onBind(intent));
        return service;
    }
}
