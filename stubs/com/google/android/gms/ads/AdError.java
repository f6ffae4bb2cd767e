// Stand-in for Google's ads SDK, which no registry here serves: only the members this SDK calls.
package com.google.android.gms.ads;

public class AdError {
    private final int mCode;
    private final String mMessage;

    public AdError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    @Override
    public String toString() {
        return "{Code: " + mCode + ", Message: " + mMessage + "}";
    }
}
