// Stand-in for Google's ads SDK, which no registry here serves: only the members this SDK calls.
// One object serves one ad; show() plays it through to the reward and the close.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private final String mAdUnitId;
    private boolean mLoaded = false;

    public RewardedAd(Context context, String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        request.load(mAdUnitId,
                () -> { mLoaded = true; callback.onRewardedAdLoaded(); },
                callback::onRewardedAdFailedToLoad);
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        boolean canShow = mLoaded;
        mLoaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!canShow) {
                callback.onRewardedAdFailedToShow(new AdError(0, "The ad is not loaded or was already shown"));
                return;
            }
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward(new RewardItem());
            callback.onRewardedAdClosed();
        });
    }
}
