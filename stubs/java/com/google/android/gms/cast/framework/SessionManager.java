/*
 * Stand-in for com.google.android.gms.cast.framework.SessionManager (Google Cast, play-services-
 * cast-framework). Casting needs Google Play services and a Cast device on the network, neither of
 * which can be had here, so the app gets a plain stand-in of the members it calls: no device is
 * present unless a test adds one through CastStandIn, and the remote client records what it is
 * asked to load and play.
 */
package com.google.android.gms.cast.framework;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Holds the current session and tells the registered listeners (of the matching session class)
 * when a session starts or ends. Sessions start only through CastStandIn (a test's call).
 */
public class SessionManager {

    private final List<Registration<?>> mRegistrations = new ArrayList<>();
    private CastSession mCurrentSession;

    SessionManager() {
    }

    @Nullable
    public CastSession getCurrentCastSession() {
        return mCurrentSession;
    }

    public <T extends Session> void addSessionManagerListener(@NonNull SessionManagerListener<T> listener,
                                                              @NonNull Class<T> sessionClass) {
        // No main-thread check here, unlike Cast, which throws off the main thread.
        mRegistrations.add(new Registration<>(listener, sessionClass));
    }

    public <T extends Session> void removeSessionManagerListener(@NonNull SessionManagerListener<T> listener,
                                                                 @NonNull Class<T> sessionClass) {
        for (int i = mRegistrations.size() - 1; i >= 0; i--) {
            Registration<?> registration = mRegistrations.get(i);
            if (registration.mListener == listener && registration.mSessionClass == sessionClass) {
                mRegistrations.remove(i);
            }
        }
    }

    /**
     * Ends the current session, if any; with stopCasting the receiver also stops playing.
     */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = mCurrentSession;
        if (session == null) {
            return;
        }
        Timber.d("Cast stand-in: ending %s", session);
        // Listeners are told at once on the calling thread; Cast calls them later on the main
        // thread.
        notifyListeners(session, (listener, s) -> listener.onSessionEnding(s));
        mCurrentSession = null;
        session.onEnded(stopCasting);
        notifyListeners(session, (listener, s) -> listener.onSessionEnded(s, 0));
    }

    /**
     * Starts a session on the named device: listeners hear onSessionStarting, then the session
     * connects and they hear onSessionStarted. A current session is ended first.
     */
    CastSession startSession(@NonNull String deviceName) {
        endCurrentSession(true);
        CastSession session = new CastSession("stand-in-" + System.nanoTime(), deviceName);
        Timber.d("Cast stand-in: starting %s", session);
        mCurrentSession = session;
        notifyListeners(session, (listener, s) -> listener.onSessionStarting(s));
        session.onConnected();
        notifyListeners(session, (listener, s) -> listener.onSessionStarted(s, s.getSessionId()));
        return session;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyListeners(Session session, Notification notification) {
        // A copy, because listeners may remove themselves while told.
        for (Registration<?> registration : new ArrayList<>(mRegistrations)) {
            if (registration.mSessionClass.isInstance(session)) {
                notification.notify((SessionManagerListener) registration.mListener, session);
            }
        }
    }

    private interface Notification {
        void notify(SessionManagerListener<Session> listener, Session session);
    }

    private static final class Registration<T extends Session> {
        final SessionManagerListener<T> mListener;
        final Class<T> mSessionClass;

        Registration(SessionManagerListener<T> listener, Class<T> sessionClass) {
            mListener = listener;
            mSessionClass = sessionClass;
        }
    }
}
