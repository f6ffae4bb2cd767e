/*
 * Rewarded video built on BaseAd and backed by AdMob's RewardedAd. It reloads automatically up to
 * SDKConfig.VideoReloadCount times, with a ReloadInterval of 30. Each RequestAd creates a new
 * RewardedAd and loads it, sending the load result to the BaseAd hooks. ShowAd shows it with a
 * callback that sends the close event to OnBaseAdClosed and records an earned reward in the
 * inherited AdResult.
 */
package com.renrelia.sdk.admob;

import android.app.Activity;

import com.renrelia.sdk.base.BaseAd;
import com.renrelia.sdk.config.SDKConfig;
import com.renrelia.sdk.config.SDKLogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdMobVideo extends BaseAd {
    private RewardedAd mRewardedAd;
    private RewardedAdLoadCallback mAdLoadCallback;

    public AdMobVideo(Activity activity) {
        super(activity, ADType.Video);
        AutoReload = true;
        MaxReloadCount = SDKConfig.VideoReloadCount;
        ReloadInterval = 30;
    }

    @Override
    public void RequestAd() {
        if (!PreloadAd())
            return;

        // A new instance on every request replaces the previous ad, whatever state that ad was in.
        mRewardedAd = new RewardedAd(mActivity, AdID);

        mAdLoadCallback = new RewardedAdLoadCallback() {

            @Override
            public void onRewardedAdLoaded() {
                OnAdLoadSuccess();
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                OnAdLoadFailed(adError.toString());
            }
        };
        SDKLogger.log("Video Load");
        // The load callback is kept in a field along with the ad it was created for.
        mRewardedAd.loadAd(new AdRequest.Builder().build(), mAdLoadCallback);
    }

    @Override
    public void ShowAd() {
        if (mRewardedAd != null)
        {
            // A new callback is built for each show, so events from one showing are never mixed
            // with another.
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                    OnRewardedAdOpened();
                }

                @Override
                public void onRewardedAdClosed() {
                    // Ad closed.
                    OnBaseAdClosed();
                }

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    // User earned reward.
                    OnUserEarnedReward();
                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError) {
                    // Ad failed to display
                    OnRewardedAdFailedToShow(adError);
                }
            };

            mRewardedAd.show(mActivity, adCallback);
        }
    }

    /**
     * Only the reward event sets AdResult to true. Closing the video without earning the reward
     * leaves AdResult unchanged here.
     */
    private void OnUserEarnedReward() {
        SDKLogger.log("Video EarnedReward");

        AdResult = true;
    }

    private void OnRewardedAdOpened() {
    }

    @Override
    public boolean IsAvailable() {
        if (mRewardedAd == null) return false;

        // False before the first RequestAd, and otherwise depends on AdState being LoadSuccess.
        return AdState == ADState.LoadSuccess;
    }

    private void OnRewardedAdFailedToShow(AdError adError) {

    }
}
