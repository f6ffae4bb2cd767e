/*
 * Singleton front for the app's AdMob ads, holding one banner, one rewarded video and one
 * interstitial wrapper for a single activity. InitAd stores the activity and posts InitAdmob to
 * the UI thread. InitAdmob starts the Mobile Ads SDK and creates each wrapper that SDKConfig does
 * not disable. Banner position, banner show and interstitial show requests made before the
 * wrappers exist are kept in fields and replayed at the end of InitAdmob. Later calls post Show or
 * Hide onto the UI thread. Video requests made before setup fail at once through the callback.
 */
package com.renrelia.sdk;

import android.app.Activity;

import com.renrelia.sdk.admob.AdMobBanner;
import com.renrelia.sdk.admob.AdMobInterstitial;
import com.renrelia.sdk.admob.AdMobVideo;
import com.renrelia.sdk.base.AdShowCallback;
import com.renrelia.sdk.base.BaseAd;
import com.renrelia.sdk.config.SDKConfig;
import com.renrelia.sdk.config.SDKLogger;
import com.google.android.gms.ads.MobileAds;

public class ADMgr {
    private static String TAG = "xNative";
    protected static ADMgr _Instance;
    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static ADMgr I() {
        if (_Instance == null)
            _Instance = new ADMgr();
        return _Instance;
    }

    private Activity mActivity;
    private boolean _init = false;

    private AdMobBanner mBanner;
    private AdMobVideo mVideo;
    private AdMobInterstitial mInterstitialAd;

    /**
     * Only the first call has any effect, even if a later call passes a different activity. _init
     * is set before the posted setup runs, so calls made in that gap still find null wrappers and
     * are queued. If InitAdmob throws, the error is only logged and _init stays true, so setup is
     * not tried again.
     */
    public  void InitAd(Activity activity) {
        if (_init)
            return;

        mActivity = activity;
        _init = true;
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        try
                        {
                            InitAdmob();
                        } catch (Exception e) {
                            SDKLogger.log("InitAd err" + e);
                        }
                    }
                });
    }

    /**
     * Shares the ADMgr monitor with ShowBanner and ShowInterstitial. A concurrent show request
     * therefore either sets its wait flag before this runs, and gets replayed below, or runs
     * afterwards and finds the wrapper.
     */
    private synchronized void InitAdmob() {
        SDKLogger.log("InitAdmob");

        MobileAds.initialize(mActivity);

        if (!SDKConfig.NoVideo)
        {
            mVideo = new AdMobVideo(mActivity);
        }

        if (!SDKConfig.NoBanner)
        {
            mBanner = new AdMobBanner(mActivity);
        }

        if (!SDKConfig.NoInterstitial)
        {
            mInterstitialAd = new AdMobInterstitial(mActivity);
        }

        // A stored position is applied once and then cleared. If the banner is disabled, the
        // position is dropped.
        if (mBannerPosition != null) {
            if (mBanner != null)
                mBanner.SetAdPosition(mBannerPosition);
            mBannerPosition = null;
        }

        // Replays show requests that arrived before the ads existed, the interstitial with the
        // callback it was given.
        if (mWaitForBanner) {
            // With mBanner set, ShowBanner posts Show. With banners disabled, it sets the flag
            // again, and the next line clears it.
            ShowBanner();
            mWaitForBanner = false;
        }

        if (mWaitForInterstitial) {
            ShowInterstitial(mWaitInterstitialCallBack);
            mWaitForInterstitial = false;
            mWaitInterstitialCallBack = null;
        }
    }

    //region Banner
    public boolean IsBannerAvailable() {
        // False until InitAdmob has created the banner, and always false when banners are
        // disabled.
        return mBanner != null && mBanner.IsAvailable();
    }

    private BaseAd.BannerPostion mBannerPosition = null;
    /**
     * Before the banner exists only the latest position is kept, and InitAdmob applies it.
     */
    public void SetBannerPosition(BaseAd.BannerPostion pos)
    {
        if (!_init || mBanner == null)
            mBannerPosition = pos;
        else {
            mBanner.SetAdPosition(pos);
        }
    }


    boolean mWaitForBanner = false;
    /**
     * Example: a call made before setup only sets mWaitForBanner. InitAdmob later calls this
     * method again, now with mBanner set, so the banner is shown.
     */
    public synchronized void ShowBanner()
    {
        if (!_init || mBanner == null) {
            mWaitForBanner = true;
        } else {
            SDKLogger.log("mBanner show");
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBanner.Show();
                }
            });
        }
    }

    public void HideBanner()
    {
        // Clearing the flag cancels a show that is still queued, so a hide before setup wins over
        // an earlier show.
        mWaitForBanner = false;
        if (mBanner != null)
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBanner.Hide();
                }
            });
    }
    //endregion

    //region Video
    public void WatchVideo(AdShowCallback callBack)
    {
        // Video requests are never queued. Before setup or with video disabled, the caller gets
        // false at once on its own thread.
        if (mVideo == null)
        {
            if (callBack != null)
                callBack.OnAdShowResult(false);
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mVideo.Show(callBack);
            }
        });
    }
    public boolean IsVideoAvailable() {
        return mVideo != null && mVideo.IsAvailable();
    }
    //endregion

    //region Interstitial
    boolean mWaitForInterstitial = false;
    AdShowCallback mWaitInterstitialCallBack = null;
    /**
     * Only one request is kept while waiting, so a second call before setup replaces the stored
     * callback.
     */
    public synchronized void ShowInterstitial(AdShowCallback callBack)
    {
        // Until the interstitial exists, the request and its callback are kept for InitAdmob to
        // replay. With interstitials disabled it never will, so the caller gets false at once.
        if (!_init || mInterstitialAd == null) {
            if (SDKConfig.NoInterstitial) {
                if (callBack != null)
                    callBack.OnAdShowResult(false);
                return;
            }
            mWaitForInterstitial = true;
            mWaitInterstitialCallBack = callBack;
        }

        // Also reached after queuing; while the wrapper is still null, nothing is shown now.
        if (mInterstitialAd != null)
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.Show(callBack);
                }
            });
    }

    public void HideInterstitial()
    {
        if (mInterstitialAd != null)
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.Hide();
                }
            });
    }

    public boolean IsInterstitialAvailable()
    {
        return mInterstitialAd != null && mInterstitialAd.IsAvailable();
    }
    //endregion
}
