/*
 * Called at most once per BaseAd.Show with that show's outcome.
 */
package com.renrelia.sdk.base;

public interface AdShowCallback {
    void OnAdShowResult(boolean result);
}
