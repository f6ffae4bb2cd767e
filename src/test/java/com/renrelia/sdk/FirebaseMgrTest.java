/*
 * Init(null) fails, since the stub FirebaseAnalytics rejects a null context, and logs an error;
 * Init with an activity then logs success. The expected list shows the third call logging nothing
 * after a success.
 */
package com.renrelia.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.renrelia.sdk.config.SDKLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMgrTest {
    @Test
    public void failedInitIsLoggedAndCanBeRetried() {
        FirebaseMgr.I().Init(null);
        FirebaseMgr.I().Init(Robolectric.buildActivity(Activity.class).setup().get());
        FirebaseMgr.I().Init(null);

        List<String> logged = ShadowLog.getLogsForTag(SDKLogger.TAG).stream()
                .map(l -> l.msg.replaceAll(":.*", ":")).collect(Collectors.toList());
        assertEquals(List.of("firebase init err:", "firebase init succ"), logged);
    }
}
