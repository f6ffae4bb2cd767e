// Stand-in for Google's ads SDK, which no registry here serves: only the members this SDK calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
