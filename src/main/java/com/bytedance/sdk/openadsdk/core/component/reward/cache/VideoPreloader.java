/*
 * Downloads an ad's video into a media cache directory and reports the outcome as an event.
 * preload records a start time per AdModel and enqueues a download. Each outcome notifies the
 * optional callback and calls sendReport, which removes that start time to work out the elapsed
 * duration. The start-time map is synchronized and shared across all calls, so preloading the same
 * AdModel again before its report overwrites the earlier start time.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

import app.shield.text.codec.impl.TextDecoder;
import app.util3.AppUtils;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.cache3.BaseHttpCall;
import com.bytedance.sdk.component.network.download.DownloadRequest;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.config.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.playback.MediaCacheManager;
import com.shield.text.codec.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * 视频预加载
 */
public class VideoPreloader {

    /**
     * An entry lives from preload until the report for that ad removes it; key matching follows
     * AdModel's own equality.
     */
    private static final Map<AdModel, Long> startTimes = AppUtils.newSynchronizedMap();

    /**
     * 发送视频预加载结果事件。
     */
    private static void sendReport(boolean isFullScreen, boolean success, AdModel adModel, long fileSize, String errorMsg) {
        Long start = startTimes.remove(adModel);
        // Uses elapsed realtime, so wall-clock changes do not skew it. Example: a start of 1000
        // and a now of 4000 give 3000 ms, and a report without a prior preload gives 0.
        long duration = start == null ? 0L : SystemClock.elapsedRealtime() - start;
        String tag = isFullScreen ? TextDecoder.decode(new byte[]{}, 6) : StringDecoder.decode(new byte[]{}, 20);
        String event = success ? StringDecoder.decode(new byte[]{}, 79) : TextDecoder.decode(new byte[]{}, 3);
        Map<String, Object> extra = AdUtils.buildVideoEventMap(
                success,
                adModel,
                duration,
                fileSize,
                success ? null : errorMsg
        );
        AdEventReporter.sendEventMap(
                adModel,
                tag,
                event,
                extra
        );
    }

    /**
     * 对外提供的上报入口。
     */
    public static void reportResult(boolean isFullScreen, boolean success, AdModel adModel,
                                    long fileSize, String errorMsg) {
        // Lets callers report the outcome of a download made elsewhere; it also removes any start
        // time preload recorded for the same ad.
        sendReport(isFullScreen, success, adModel, fileSize, errorMsg);
    }

    /**
     * 预加载视频，并在成功/失败时都上报事件。
     */
    public static void preload(boolean isFullScreen, AdModel adModel, PreloadCallback<Object> callback) {
        // Live ads are neither timed nor downloaded, and the callback is not invoked for them.
        if (LiveMetricsHelper.isLiveEnabled(adModel)) {
            return;
        }
        // Recorded before the URL check, so the early failure report below also gets a duration.
        startTimes.put(adModel, SystemClock.elapsedRealtime());

        if (!TextUtils.isEmpty(AdVideoInfo.getVideoUrl(adModel))) {
            if (callback != null) {
                callback.onResult(false, null);
            }
            // A file size of -1 marks this branch and -2 marks a network failure; real sizes come
            // from the download result.
            sendReport(isFullScreen, false, adModel, -1, StringDecoder.decode(new byte[]{}, 10));
            return;
        }
        String videoUrl = AdVideoInfo.getVideoUrl(adModel);

        // The cache engine is picked by material ID, and the file is named by the video format
        // value.
        File destFile = buildFile(AdVideoInfo.getVideoFormat(adModel), adModel.getMaterialId());

        DownloadRequest request = AdConfigHolder.getInstance().getNetClient().newDownloadRequest();
        request.setUrl(videoUrl);
        // Parent and name are split again because the download request takes them separately.
        request.setDestination(destFile.getParent(), destFile.getName());
        request.enqueue(new DownloadCallback() {
            @Override
            public void onResponse(BaseHttpCall call, DownloadResult result) {
                // Success needs both a successful result and an existing file; anything else is
                // reported as a failure, with whatever size the result holds.
                if (result.isSuccessful() && result.getFile() != null && result.getFile().exists()) {
                    if (callback != null) callback.onResult(true, null);
                    LogUtils2.log(
                            StringDecoder.decode(new byte[]{}, 33),
                            StringDecoder.decode(new byte[]{}, 0)
                    );
                    sendReport(isFullScreen, true, adModel, result.getFileSize(), result.getMessage());
                } else {
                    if (callback != null) callback.onResult(false, null);
                    LogUtils2.log(StringDecoder.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 89));
                    sendReport(isFullScreen, false, adModel, result.getFileSize(), result.getMessage());
                }
            }

            @Override
            public void onFailure(BaseHttpCall call, IOException e) {
                // The callback is told first, then the event is reported with size -2 and the
                // exception message.
                if (callback != null) callback.onResult(false, null);
                LogUtils2.log(TextDecoder.decode(new byte[]{}, 194), TextDecoder.decode(new byte[]{}, 69));
                sendReport(isFullScreen, false, adModel, -2L, e.getMessage());
            }
        });
    }

    /**
     * 在对应媒体缓存目录下构建目标文件。
     */
    private static File buildFile(String videoFormat, int materialId) {
        // Builds only a path object; the parent is whatever cache directory the chosen engine
        // returns.
        return new File(MediaCacheManager.getEngine(materialId).getCacheDir(), videoFormat);
    }

    /**
     * 预加载回调接口
     *
     * @param <T> 预加载回调参数类型
     */
    public interface PreloadCallback<T> {
        /**
         * 预加载完成回调
         *
         * @param success 是否成功
         * @param data    回调数据
         */
        void onResult(boolean success, T data);
    }
}
