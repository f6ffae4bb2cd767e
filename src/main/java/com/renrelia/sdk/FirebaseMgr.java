/*
 * Singleton that turns on Firebase Analytics and Crashlytics data collection once, using the given
 * activity as the context.
 */
package com.renrelia.sdk;

import android.app.Activity;

import com.renrelia.sdk.config.SDKLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseMgr {
    private static FirebaseMgr _Instance;
    public static FirebaseMgr I()
    {
        if(_Instance==null)
        {
            _Instance=new FirebaseMgr();
        }
        return _Instance;
    }

    private FirebaseAnalytics mFirebaseAnalytics;

    private Activity    mAct;
    private boolean     _init = false;
    /**
     * _init is set only after all three Firebase calls succeed. A thrown exception is therefore
     * logged, and a later call tries again.
     */
    public void Init(Activity activity)
    {
        if (_init)
            return;

        mAct = activity;

        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mAct);
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

            _init = true;
            SDKLogger.log("firebase init succ");
        } catch (Exception e) {
            SDKLogger.log("firebase init err:" + e);
        }
    }
}
