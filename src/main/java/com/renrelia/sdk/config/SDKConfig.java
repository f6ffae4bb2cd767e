/*
 * BaseAd reads the ad unit id for its type in its constructor, so a changed id reaches only ads
 * built after the change.
 */
package com.renrelia.sdk.config;

/**
 * Settings a game sets before ADMgr.I().InitAd. The ad unit ids default to Google's test ids.
 */
public class SDKConfig {
    /**
     * With NoVideo and NoInterstitial set, ADMgrTest expects WatchVideo and ShowInterstitial to
     * answer false at once.
     */
    public static boolean NoBanner = false;
    public static boolean NoInterstitial = false;
    public static boolean NoVideo = false;

    // Retries of a failed load since the last successful one.
    public static int BannerReloadCount = 3;
    public static int InterstitialReloadCount = 3;
    public static int VideoReloadCount = 3;

    public static String BannerAdID = "ca-app-pub-3940256099942544/6300978111";
    public static String InterstitialAdID = "ca-app-pub-3940256099942544/1033173712";
    public static String VideoAdID = "ca-app-pub-3940256099942544/5224354917";
}
