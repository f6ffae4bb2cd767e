/*
 * Tests ADMgr under Robolectric with the ads stubs, where each load and show answers through a
 * post on the main looper, so steps idle the looper before checking. setUp resets the ADMgr
 * instance and builds a fresh activity; restoreConfig puts back the static SDKConfig fields a test
 * changes, since they outlive the test. results collects callback outcomes in the order they
 * arrive.
 */
package com.renrelia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.renrelia.sdk.base.BaseAd;
import com.renrelia.sdk.config.SDKConfig;
import com.renrelia.sdk.config.SDKLogger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ADMgrTest {
    private Activity activity;
    private final List<Boolean> results = new ArrayList<>();
    /**
     * Saved at construction so restoreConfig can put them back after a test changes them.
     */
    private final String videoAdID = SDKConfig.VideoAdID;
    private final int videoReloadCount = SDKConfig.VideoReloadCount;

    @Before
    public void setUp() {
        // Resets ADMgr._Instance before each test, so tests do not share the manager held there.
        ADMgr._Instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void restoreConfig() {
        SDKConfig.NoVideo = false;
        SDKConfig.NoInterstitial = false;
        SDKConfig.VideoAdID = videoAdID;
        SDKConfig.VideoReloadCount = videoReloadCount;
    }

    /**
     * Runs tasks due now, including ones they post, without moving the looper clock; delayed
     * retries need idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * First AdView among the content view's children, or null when none is attached.
     */
    private View banner() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof AdView)
                return content.getChildAt(i);
        return null;
    }

    @Test
    public void bannerAskedForBeforeInitShowsAtItsPosition() {
        ADMgr.I().SetBannerPosition(BaseAd.BannerPostion.TOP);
        ADMgr.I().ShowBanner();
        ADMgr.I().InitAd(activity);
        // No banner yet: the load answer is still queued on the main looper.
        assertNull(banner());
        idle();
        assertTrue(ADMgr.I().IsBannerAvailable());
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);

        ADMgr.I().HideBanner();
        assertNull(banner());
        // HideBanner removes the view and leaves no loaded banner.
        assertFalse(ADMgr.I().IsBannerAvailable());

        ADMgr.I().ShowBanner();
        idle();
        // A later ShowBanner loads a new banner and attaches it again.
        assertNotNull(banner());
    }

    @Test
    public void watchedVideoGivesTrueAndLoadsTheNext() {
        ADMgr.I().InitAd(activity);
        idle();
        assertTrue(ADMgr.I().IsVideoAvailable());
        ADMgr.I().WatchVideo(results::add);
        idle();
        assertEquals(List.of(true), results);
        // The close posts a reload, which runs in the same idle, so the next video is ready.
        assertTrue(ADMgr.I().IsVideoAvailable());
    }

    @Test
    public void disabledVideoAndInterstitialGiveFalseAtOnce() {
        SDKConfig.NoVideo = true;
        SDKConfig.NoInterstitial = true;
        ADMgr.I().InitAd(activity);
        idle();
        ADMgr.I().WatchVideo(results::add);
        ADMgr.I().ShowInterstitial(results::add);
        // Both answer false during the call itself, with no idle in between.
        assertEquals(List.of(false, false), results);
    }

    @Test
    public void interstitialCallsBackAfterCloseAndHideMakesItUnavailable() {
        ADMgr.I().InitAd(activity);
        idle();
        ADMgr.I().ShowInterstitial(results::add);
        // The stub posts the open and close, so nothing has answered before the looper idles.
        assertEquals(List.of(), results);
        idle();
        assertEquals(List.of(true), results);
        assertTrue(ADMgr.I().IsInterstitialAvailable());

        ADMgr.I().HideInterstitial();
        assertFalse(ADMgr.I().IsInterstitialAvailable());
    }

    @Test
    public void interstitialAskedForBeforePostedSetupRanIsShownWithItsCallback() throws InterruptedException {
        // InitAd runs off the main thread; ShowInterstitial follows before any work it posted to
        // the main looper has run, and must still be shown and answered.
        Thread game = new Thread(() -> ADMgr.I().InitAd(activity));
        game.start();
        game.join();
        ADMgr.I().ShowInterstitial(results::add);
        idle();
        assertEquals(List.of(true), results);
    }

    /**
     * Counts the "Video load failed" lines BaseAd.OnAdLoadFailed logs.
     */
    private static long failedLoads() {
        return ShadowLog.getLogsForTag(SDKLogger.TAG).stream()
                .filter(l -> l.msg.startsWith("Video load failed")).count();
    }

    @Test
    public void failedLoadIsRetriedUpToTheCountThenAWaitingShowGetsFalse() {
        // An empty id makes every stub load fail.
        SDKConfig.VideoAdID = "";
        SDKConfig.VideoReloadCount = 2;
        ADMgr.I().InitAd(activity);
        idle();
        assertEquals(1, failedLoads());
        // The first retry is due 30 s after the first failure, so at 29 s none has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(1, failedLoads());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, failedLoads());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(3, failedLoads());
        // Two retries used up the count of 2, so no further load is attempted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(3, failedLoads());

        ADMgr.I().WatchVideo(results::add);
        // The video is not loaded, so WatchVideo waits on a new load, which also fails; with no
        // retries left, the waiting show gets false.
        assertEquals(List.of(), results);
        idle();
        assertEquals(List.of(false), results);
    }
}
