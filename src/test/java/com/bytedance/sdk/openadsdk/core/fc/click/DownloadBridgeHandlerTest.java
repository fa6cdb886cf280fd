/*
 * Checks that DownloadFactory.create builds a DownloadBridgeHandler for a downloadable ad and that
 * its download listener passes progress on. After onDownloadActive with 100 total and 40 done, the
 * handler's status is 3. The status callback hears the total, the current amount and the app name
 * taken from the ad's download info.
 */
package com.bytedance.sdk.openadsdk.core.fc.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.download.DownloadFactory;
import com.bytedance.sdk.openadsdk.core.download.api.AdStatusCallback;
import com.bytedance.sdk.openadsdk.core.download.api.WebInterceptCallback;
import com.bytedance.sdk.openadsdk.core.download.listener.DownloadListener;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AppDownloadInfo;
import com.strings.codec.primary.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadBridgeHandlerTest {

    @Test
    public void aDownloadAdsControllerHandsTheDownloadProgressToTheStatusCallback() {
        Context context = RuntimeEnvironment.getApplication();
        AdModel ad = new AdModel();
        // The ad gets an empty JSON extra and an AppDownloadInfo, whose app name is the one the
        // callback is expected to report.
        ad.setExtra("{}");
        AppDownloadInfo info = new AppDownloadInfo();
        info.setAppName("app");
        ad.setDownloadInfo(info);

        WebInterceptCallback controller = DownloadFactory.create(context, ad, "splash_ad", false);
        assertTrue(controller instanceof DownloadBridgeHandler);
        // One slot per value checked, holding total, current and app name in that order; the file
        // name is not recorded.
        final Object[] heard = new Object[3];
        controller.setStatusCallback(new AdStatusCallback() {
            @Override
            public void onDownloadActive(long total, long current, String fileName, String appName) {
                heard[0] = total;
                heard[1] = current;
                heard[2] = appName;
            }
        });

        DownloadBridgeHandler bridge = (DownloadBridgeHandler) controller;
        // The listener is looked up in the handler's JS handler map under a decoded key and cast
        // to DownloadListener.
        DownloadListener listener = (DownloadListener) bridge.getJsHandlers().get(StringDecoder.decode(new byte[]{}, 91));
        listener.onDownloadActive(100L, 40L, "file");

        // The handler is expected to hold status 3 after this active-download update.
        assertEquals(3, bridge.getStatus());
        assertEquals(100L, heard[0]);
        assertEquals(40L, heard[1]);
        assertEquals("app", heard[2]);
    }
}
