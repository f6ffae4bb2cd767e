package com.renrelia.sdk.admob;

import android.app.Activity;

import com.renrelia.sdk.base.BaseAd;
import com.renrelia.sdk.config.SDKConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class AdMobInterstitial extends BaseAd {
    private InterstitialAd mInterstitialAd;

    public AdMobInterstitial(Activity activity) {
        super(activity, ADType.Interstitial);
        AutoReload = true;
        MaxReloadCount = SDKConfig.InterstitialReloadCount;
        ReloadInterval = 30;
    }

    @Override
    public boolean IsAvailable() {
        if (mInterstitialAd == null) return false;

        return AdState == ADState.LoadSuccess;
    }

    @Override
    public void ShowAd() {
        if (mInterstitialAd != null)
            mInterstitialAd.show();
    }

    @Override
    public void RequestAd() {
        if (!PreloadAd())
            return;

        // Unlike the banner, this ad object and its listener are created once and reused for every
        // later load.
        if (mInterstitialAd == null) {

            mInterstitialAd = new InterstitialAd(mActivity);
            mInterstitialAd.setAdUnitId(AdID);

            AdMobInterstitial self = this;
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    self.OnAdLoadSuccess();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    self.OnAdLoadFailed(adError + "");
                }

                @Override
                public void onAdOpened() {
                    self.OnAdOpened();
                }

                @Override
                public void onAdClicked() {
                    self.OnAdClicked();
                }

                @Override
                public void onAdLeftApplication() {
                    self.OnAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    self.OnBaseAdClosed();
                }
            });
        }

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Set after loadAd. The listener callbacks later move the state on from Loading.
        AdState = ADState.Loading;
    }

    @Override
    public void Hide() {
        // Only resets local state so IsAvailable reports false until the next load. The SDK ad
        // object is left as it is.
        AdState = ADState.None;
        WaitShow = false;
    }

    private void OnAdOpened() {}
    private void OnAdClicked() {}
    private void OnAdLeftApplication() {}
}
