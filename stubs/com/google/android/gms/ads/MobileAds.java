// Stand-in for Google's ads SDK, which no registry here serves: only the members this SDK calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing in this stub; the library's initialize starts the ads SDK.
     */
    public static void initialize(Context context) {
    }
}
