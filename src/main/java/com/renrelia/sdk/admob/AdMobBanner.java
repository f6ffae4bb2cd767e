/*
 * Banner ad built on BaseAd and backed by an AdMob AdView. It reloads automatically up to
 * SDKConfig.BannerReloadCount times, with a ReloadInterval of 30. RequestAd throws away any
 * existing view and builds a new one, sending its listener events to the BaseAd hooks. ShowAd adds
 * the view to the activity's content, placed by the stored vertical position. Hide removes and
 * destroys the view, so ShowAd does nothing until RequestAd has built a new one.
 */
package com.renrelia.sdk.admob;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renrelia.sdk.base.BaseAd;
import com.renrelia.sdk.config.SDKConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdMobBanner extends BaseAd {
    private AdView mAdView;
    public AdMobBanner(Activity activity) {
        super(activity, ADType.Banner);
        AutoReload = true;
        MaxReloadCount = SDKConfig.BannerReloadCount;
        ReloadInterval = 30;
    }

    @Override
    public void RequestAd() {
        super.RequestAd();

        // The inherited PreloadAd check can stop the request before any view is touched.
        if (!PreloadAd())
            return;

        // Calling Destory before the null check means mAdView is always null below, so each
        // request builds a new view. It also resets AdState and WaitShow.
        Destory();

        if (mAdView == null) {
            mAdView = new AdView(mActivity);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(AdID);

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    OnAdLoadSuccess();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    OnAdLoadFailed(adError.toString());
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

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The listener's load callbacks report the outcome later.
        AdState = ADState.Loading;
    }

    @Override
    public boolean IsAvailable() {
        // banner显示 不使用此字段
        if (mAdView == null)
            return false;

        // Destory resets AdState to None, so a destroyed or hidden banner is never reported as
        // available.
        return AdState == ADState.LoadSuccess;
    }

    private BannerPostion m_HPositon = BannerPostion.CENTER;
    /**
     * Vertical placement, read only when the view is added to the layout.
     */
    private BannerPostion m_VPositon = BannerPostion.BOTTOM;

    /**
     * A view that is already attached keeps its layout, so a change takes effect the next time
     * ShowAd adds the view.
     */
    public void SetAdPosition(BannerPostion vpositon) {
        m_VPositon = vpositon;
    }

    /**
     * The banner spans the full width and takes its content's height. Any position value other
     * than the three handled here leaves the gravity unset.
     */
    private FrameLayout.LayoutParams getBannerLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        switch (m_VPositon) {
            case BOTTOM:
                params.gravity = Gravity.BOTTOM;
                break;
            case TOP:
                params.gravity = Gravity.TOP;
                break;
            case CENTER:
                params.gravity = Gravity.CENTER;
                break;
            default:
                break;
        }

        return params;
    }

    @Override
    public void ShowAd() {
        if (mAdView == null) return;

        WaitShow = false;

        // A View can have only one parent, so a second ShowAd while the view is attached must not
        // add it again.
        if (mAdView.getParent() == null)
            mActivity.addContentView(mAdView, getBannerLayoutParams());

    }

    @Override
    public void Hide() {
        WaitShow = false;

        if (mAdView == null)
            return;

        ViewGroup parent = (ViewGroup)mAdView.getParent();
        if (parent != null)
            parent.removeView(mAdView);

        // Destroys the view after removing it, so hiding also unloads the ad.
        Destory();
    }

    /**
     * Can be called any number of times, because it does nothing once mAdView is null.
     */
    void Destory()
    {
        if (mAdView != null) {
            WaitShow = false;
            AdState = ADState.None;
            mAdView.destroy();
            mAdView = null;
        }
    }

    private void OnAdOpened() {}
    private void OnAdClicked() {}
    private void OnAdLeftApplication() {}
}
