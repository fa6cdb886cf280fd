/*
 * Loads a native ad with no reachable server and waits for the listener's error code, which must
 * be the SDK's network error.
 */
package com.kwad.components.ad.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.network.ErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NativeAdLoaderTest {
    // The load goes through KsAdLoadManager, LoaderManager and the network strategy; with no ad server here the
    // listener hears the network error on the main thread.
    @Test
    public void loadWithoutServerReportsNetworkError() throws Exception {
        KsAdSDK.init(RuntimeEnvironment.getApplication(), "1");
        // code stays 0 until onError runs, so 0 also marks a callback that hasn't happened yet; a
        // success callback calls fail().
        final int[] code = {0};
        NativeAdLoader.loadNativeAd(new KsScene.Builder(7L).build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int c, String message) {
                code[0] = c;
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> ads) {
                fail();
            }
        });
        // Polls for up to 500 rounds of 20 ms, about 10 seconds, and idles the main looper each
        // round so the posted callback can run; the loop stops as soon as a nonzero code arrives.
        for (int i = 0; i < 500 && code[0] == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ErrorCode.NETWORK_ERROR.errorCode, code[0]);
    }
}
