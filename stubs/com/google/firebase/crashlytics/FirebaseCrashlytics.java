// Stand-in for Firebase, which no registry here serves: only the members this SDK calls.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics sInstance;
    private boolean mCollectionEnabled;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (sInstance == null)
            sInstance = new FirebaseCrashlytics();
        return sInstance;
    }

    /**
     * Only stored here; in Firebase it turns crash reporting on or off.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        mCollectionEnabled = enabled;
    }
}
