// Stand-in for Google's ads SDK, which no registry here serves: only the members this SDK calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    /**
     * Not in the real SDK: answers a load later on the main thread: loaded when the ad unit id is set, else a LoadAdError.
     */
    public void load(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty())
                failed.accept(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id"));
            else
                loaded.run();
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
