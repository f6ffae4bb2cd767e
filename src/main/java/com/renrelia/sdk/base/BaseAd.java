/*
 * Subclasses supply IsAvailable, ShowAd and RequestAd, and report back through OnAdLoadSuccess,
 * OnAdLoadFailed and OnBaseAdClosed, which move AdState, run retries and answer the one pending
 * callback. Show either shows at once or sets WaitShow and requests a load, so the show happens on
 * the next load success or ends with false once retries run out. Retries are posted on the main
 * looper, at most MaxReloadCount of them between two successes.
 */
package com.renrelia.sdk.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.renrelia.sdk.config.SDKConfig;
import com.renrelia.sdk.config.SDKLogger;

/**
 * Load, retry and show rules shared by every ad type. Its first load starts as soon as it is created.
 */
public abstract class BaseAd {
    public enum ADType { Banner, Interstitial, Video }
    public enum ADState { None, Loading, LoadSuccess, LoadFailed }
    public enum BannerPostion { TOP, BOTTOM, CENTER }

    protected Activity mActivity;
    protected ADType Type;
    protected String AdID;
    protected ADState AdState = ADState.None;

    protected boolean AutoReload = false;
    protected int MaxReloadCount = 0;
    // Seconds between a failed load and its retry.
    protected int ReloadInterval = 0;

    // A show was asked for before the ad was loaded; it is done when the load succeeds.
    protected boolean WaitShow = false;
    // What a video's callback gets on close: true only after the reward.
    protected boolean AdResult = false;

    /**
     * Retries used since the last success; OnAdLoadSuccess sets it back to 0.
     */
    private int mReloadCount = 0;
    /**
     * Callback of the latest Show; SendResult takes it so it fires at most once.
     */
    private AdShowCallback mCallback;
    /**
     * Retries are posted here, so they run on the main thread whichever thread saw the failure.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The ad unit id is copied from SDKConfig now, so later changes to SDKConfig reach only ads
     * built afterwards.
     */
    public BaseAd(Activity activity, ADType type) {
        mActivity = activity;
        Type = type;
        switch (type) {
            case Banner:
                AdID = SDKConfig.BannerAdID;
                break;
            case Interstitial:
                AdID = SDKConfig.InterstitialAdID;
                break;
            case Video:
                AdID = SDKConfig.VideoAdID;
                break;
        }
        // Called from here, an override of RequestAd runs before the subclass's own field
        // initialisers and constructor body.
        RequestAd();
    }

    public abstract boolean IsAvailable();
    public abstract void ShowAd();

    /**
     * Does nothing in the base class.
     */
    public void RequestAd() {
    }

    public void Hide() {
        WaitShow = false;
    }

    /**
     * False while a load is under way or a loaded ad waits to be shown.
     */
    protected boolean PreloadAd() {
        // True only in None or LoadFailed.
        return AdState != ADState.Loading && AdState != ADState.LoadSuccess;
    }

    public void Show() {
        Show(null);
    }

    public void Show(AdShowCallback callBack) {
        // A callback from an earlier show that has not answered yet is replaced and never called.
        mCallback = callBack;
        // Cleared so a reward from an earlier video cannot make this show report true.
        AdResult = false;
        if (IsAvailable()) {
            ShowAd();
        } else {
            WaitShow = true;
            RequestAd();
        }
    }

    protected void OnAdLoadSuccess() {
        SDKLogger.log(Type + " loaded");
        AdState = ADState.LoadSuccess;
        mReloadCount = 0;
        if (WaitShow) {
            WaitShow = false;
            ShowAd();
        }
    }

    protected void OnAdLoadFailed(String err) {
        SDKLogger.log(Type + " load failed: " + err);
        AdState = ADState.LoadFailed;
        // With MaxReloadCount 2 and ReloadInterval 30, a first failure is retried at 30 s and
        // again at 60 s; the third failure falls through, and a waiting show then gets false.
        // While retries remain, a waiting show stays unanswered.
        if (AutoReload && mReloadCount < MaxReloadCount) {
            mReloadCount++;
            // The 1000L makes the product a long before it reaches postDelayed.
            mHandler.postDelayed(this::RequestAd, ReloadInterval * 1000L);
        } else if (WaitShow) {
            WaitShow = false;
            SendResult(false);
        }
    }

    protected void OnBaseAdClosed() {
        AdState = ADState.None;
        // Banners and interstitials always report true on close; a video reports AdResult.
        SendResult(Type != ADType.Video || AdResult);
        if (AutoReload)
            RequestAd();
    }

    private void SendResult(boolean result) {
        AdShowCallback callBack = mCallback;
        // Cleared before the call, so a callback that starts a new Show keeps the callback that
        // Show stores.
        mCallback = null;
        if (callBack != null)
            callBack.OnAdShowResult(result);
    }
}
