/*
 * Puts an ad model in a task's extras and expects the one-argument call to return that same
 * object, and the callback call to report exactly one success with code -100.
 */
package com.bytedance.sdk.openadsdk.core.video.qv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.codec.data.strings.StringDecoder;

import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bykv.vk.openvk.component.video.api.preload.IVideoPreloader;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoLoaderTest {

    @Test
    public void aTaskWithNothingToPreloadIsAnsweredAtOnceWithItsAd() {
        DownloadTask2 task = new DownloadTask2();
        AdModel ad = new AdModel();
        // The extra's key comes from StringDecoder.decode with index 214; no other field of the
        // task is set here.
        task.putExtra(StringDecoder.decode(new byte[]{}, 214), ad);
        assertSame(ad, s.vf(task));

        // answer[0] adds 1 per success, 10 per error and 100 per finish, so a sum of 1 means that
        // only one success fired; answer[1] keeps that success's code.
        final int[] answer = {0, 0};
        s.vf(task, new IVideoPreloader.PreloadCallback() {
            @Override public void onPreloadSuccess(DownloadTask2 t, int code) { answer[0]++; answer[1] = code; }
            @Override public void onPreloadError(DownloadTask2 t, int code, String message) { answer[0] += 10; }
            @Override public void onPreloadFinish(DownloadTask2 t, int code) { answer[0] += 100; }
        });
        assertEquals(1, answer[0]);
        assertEquals(-100, answer[1]);
    }
}
