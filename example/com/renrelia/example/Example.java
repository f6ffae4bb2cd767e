/*
 * Walks the SDK through a game's first session: Firebase init, a banner position and show asked
 * for before InitAd, then availability checks and one rewarded video and one interstitial,
 * printing every answer. Ad loads and shows answer through work posted to the main looper, so each
 * idle() call is what lets them finish before the next step reads their state.
 */
package com.renrelia.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.renrelia.sdk.ADMgr;
import com.renrelia.sdk.FirebaseMgr;
import com.renrelia.sdk.base.BaseAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays a game's part: what a game does with the SDK, run under Robolectric as the Android host.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Routes android.util.Log output, SDKLogger's lines included, to standard out.
        ShadowLog.stream = System.out;

        FirebaseMgr.I().Init(activity);
        // The banner is asked for before InitAd; ADMgrTest expects it to appear at TOP once the
        // looper idles.
        ADMgr.I().SetBannerPosition(BaseAd.BannerPostion.TOP);
        ADMgr.I().ShowBanner();
        ADMgr.I().InitAd(activity);
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("IsBannerAvailable: " + ADMgr.I().IsBannerAvailable());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Counts any child of the content view, not only the banner.
        System.out.println("banner on screen: " + (content.getChildCount() > 0));
        System.out.println("IsVideoAvailable: " + ADMgr.I().IsVideoAvailable());
        System.out.println("IsInterstitialAvailable: " + ADMgr.I().IsInterstitialAvailable());

        ADMgr.I().WatchVideo(result -> System.out.println("WatchVideo result: " + result));
        shadowOf(Looper.getMainLooper()).idle();
        ADMgr.I().ShowInterstitial(result -> System.out.println("ShowInterstitial result: " + result));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
