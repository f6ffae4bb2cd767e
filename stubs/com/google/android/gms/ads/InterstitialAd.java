// Stand-in for Google's ads SDK, which no registry here serves: only the members this SDK calls.
// show() plays a whole visit at once: opened, then closed as when the user closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String mAdUnitId;
    private AdListener mListener = new AdListener() {};
    private boolean mLoaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd(AdRequest request) {
        mLoaded = false;
        request.load(mAdUnitId,
                () -> { mLoaded = true; mListener.onAdLoaded(); },
                error -> mListener.onAdFailedToLoad(error));
    }

    public void show() {
        if (!mLoaded)
            return;
        mLoaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            mListener.onAdOpened();
            mListener.onAdClosed();
        });
    }
}
