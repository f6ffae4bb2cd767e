// Stand-in for Firebase, which no registry here serves: only the members this SDK calls.
package com.google.firebase.analytics;

import android.content.Context;

import java.util.Objects;

public class FirebaseAnalytics {
    private static FirebaseAnalytics sInstance;
    private boolean mCollectionEnabled;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Objects.requireNonNull(context, "context");
        if (sInstance == null)
            sInstance = new FirebaseAnalytics();
        return sInstance;
    }

    /**
     * Only stored in this stub; in Firebase it turns analytics collection on or off.
     */
    public void setAnalyticsCollectionEnabled(boolean enabled) {
        mCollectionEnabled = enabled;
    }
}
