/*
 * Writes SDK messages to android.util.Log at debug level under TAG, which the tests filter on.
 */
package com.renrelia.sdk.config;

import android.util.Log;

public class SDKLogger {
    public static String TAG = "xNative";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
