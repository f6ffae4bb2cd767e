/*
 * Full-screen interstitial built on BaseAd and backed by AdMob's InterstitialAd. It reloads
 * automatically up to SDKConfig.InterstitialReloadCount times, with a ReloadInterval of 30. The
 * first RequestAd creates the ad object and its listener, which sends events to the BaseAd hooks.
 * Later requests reuse that object and only load again. ShowAd calls show, and Hide only resets
 * the local state.
 */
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

        // Available only once the object exists and AdState is LoadSuccess.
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

        // Created only once, so AdID is read at that moment, and later changes to AdID do not
        // reach this ad.
        if (mInterstitialAd == null) {

            mInterstitialAd = new InterstitialAd(mActivity);
            mInterstitialAd.setAdUnitId(AdID);

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    OnAdLoadSuccess();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    OnAdLoadFailed(adError + "");
                }

                @Override
                public void onAdOpened() {
                    OnAdOpened();
                }

                @Override
                public void onAdClicked() {
                    OnAdClicked();
                }

                @Override
                public void onAdLeftApplication() {
                    OnAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    OnBaseAdClosed();
                }
            });
        }

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Set after the load starts; the listener reports success or failure later.
        AdState = ADState.Loading;
    }

    @Override
    public void Hide() {
        AdState = ADState.None;
        WaitShow = false;
    }

    private void OnAdOpened() {}
    private void OnAdClicked() {}
    private void OnAdLeftApplication() {}
}
