package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Analytics (not served here): keeps the events the app logs in memory and
 * writes them to the log instead of sending them.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Names of the events logged since the last reset, oldest first. */
    public final List<String> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(name);
        }
        Log.d("FirebaseAnalytics", name + " " + params);
    }

    /**
     * Only the recorded names are cleared here, while the SDK also drops stored analytics data and
     * resets the app instance ID.
     */
    public void resetAnalyticsData() {
        synchronized (events) {
            events.clear();
        }
    }

    /** Parameter names. */
    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
    }

    /** Event names. */
    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }
}
