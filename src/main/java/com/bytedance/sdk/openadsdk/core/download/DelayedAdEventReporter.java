/*
 * Implements AdEventSink by forwarding a delayed ad event to the interaction listener from
 * AdDownloadHelper, rate limited by timestamps kept in the stats store. sendAdEvent checks the
 * config switch and the listener, then asks isIntervalElapsed whether one more report fits in a
 * 24-hour window. If it does, a runnable posted on the main handler builds the extras and calls
 * onAdEvent after the configured delay. dispatchEvent always returns false.
 */
package com.bytedance.sdk.openadsdk.core.download;

import app.codec.text.strings.runtime.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.core.AdStatsRecorder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.functioncall.AdDownloadHelper;
import com.guard.strings.codec.TextDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DelayedAdEventReporter implements AdEventSink {
    /**
     * Supplies the on/off switch, the delay in seconds and the allowed count per window.
     */
    private AdConfig config;

    public DelayedAdEventReporter(AdConfig config) {
        this.config = config;
    }

    @Override
    public boolean sendAdEvent(final String tag, final String label, final String name, final int versionCode, final String key, final String scene, int cpuAbi, final String targetSdkVersion, final String version) {
        if (!config.isSwitchOn()) return false;

        final long delay = config.getDelaySeconds();

        final TTAdInteractionListener delegate =AdDownloadHelper.getInteractionListener();
        if (delegate != null) {
            // 24小时内的上报次数受配置限制
            if (!isIntervalElapsed(60 * 24, config.getLimit())) {
                return false;
            }
            MainHandler.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Map<String, Object> extrasMap = new HashMap<>();
                    extrasMap.put(StringDecoder.decode(new byte[]{}, 185), tag);
                    extrasMap.put(StringDecoder.decode(new byte[]{}, 5), label);
                    extrasMap.put(TextDecoder.decode(new byte[]{}, 171), versionCode);
                    extrasMap.put(StringDecoder.decode(new byte[]{}, 234), name);
                    // The type stays 101 unless the package named by name is installed when the
                    // runnable runs; then it becomes 102.
                    int type = 101;

                    JSONObject extraJson = new JSONObject();
                    try {
                        extraJson.put(StringDecoder.decode(new byte[]{}, 61), version);
                        extraJson.put(StringDecoder.decode(new byte[]{}, 104), key);
                        extraJson.putOpt(StringDecoder.decode(new byte[]{}, 102), targetSdkVersion);
                    } catch (Exception x) {

                    }

                    boolean installed = AdUtils.isPackageInstalled(SdkContext.getContext(), name);

                    // version, key and targetSdkVersion travel as one EncodeUtils-encoded JSON
                    // string; putOpt leaves out a null targetSdkVersion.
                    String jsonExtra = EncodeUtils.encode(extraJson.toString());
                    extrasMap.put(TextDecoder.decode(new byte[]{}, 164), jsonExtra);
                    if (installed) type = 102;

                    delegate.onAdEvent(type, extrasMap);
                }
            }, delay * 1000L);
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchEvent(String tag, String label, String name, String targetSdkVersion, int versionCode, String cpuArch, String oatStatus) {
        return false;
    }

    /**
     * @param maxInterval 时间间隔（分钟）
     * @param times 间隔内允许的次数
     * @return true 达到要求，统计上报
     */
    public boolean isIntervalElapsed(long maxInterval, int times) {

        // Keeps timestamps as one joined string and appends now on each call. For example, with
        // times 3 and stored a and b, 2 < 3 so the stored list becomes a, b, now and the result is
        // true. With stored a, b and c, the result is true only if now - a exceeds one day, and
        // the stored list becomes b, c, now.
        try {
            long interval = 60L * maxInterval * 1000L;
            int timeCount = -1;
            try {
                interval = interval;
                timeCount = times;
            } catch (Exception e) {
                LogUtils2.error(TextDecoder.decode(new byte[]{}, 219), TextDecoder.decode(new byte[]{}, 212), e.getMessage());
            }
            // A zero or negative window or count refuses without touching storage.
            if (interval < 0 || timeCount < 0 || interval == 0 || timeCount == 0) {
                return false;
            }
            String recordTime = getStoredRecords();
            long now = System.currentTimeMillis();
            StringBuilder sb = new StringBuilder();
            // With nothing stored yet, the first call saves now and allows the report.
            if (TextUtils.isEmpty(recordTime)) {
                saveRecords(sb.append(now).toString());
                return true;
            }

            String[] recordTimes = recordTime.split(TextDecoder.decode(new byte[]{}, 8));
            int length = recordTimes.length;
            if (length < timeCount) {
                // 校验最后一条记录的格式，异常时按失败处理
                Long.parseLong(recordTimes[length - 1]);
                for (int i = 0; i < length; i++) {
                    sb.append(recordTimes[i]).append(StringDecoder.decode(new byte[]{}, 33));
                }
                saveRecords(sb.append(now).toString());
                return true;
            } else {
                // 只保留最近的记录，丢弃窗口中最早的一条
                int offsetIndex = length - timeCount;
                long firstTime = Long.parseLong(recordTimes[offsetIndex]);
                boolean reportable = (now - firstTime) > interval;
                // Skips the oldest entry in the window and any empty entries; when length exceeds
                // times, entries before offsetIndex are dropped too.
                for (int i = offsetIndex; i < length; i++) {
                    String timeStamp = recordTimes[i];
                    if (i == offsetIndex || TextUtils.isEmpty(timeStamp)) continue;
                    sb.append(timeStamp).append(StringDecoder.decode(new byte[]{}, 133));
                }
                saveRecords(sb.append(now).toString());
                return reportable;
            }
        } catch (Exception e) {
            LogUtils2.logException(e);
            return false;
        }
    }


    /**
     * Returns "" when nothing has been stored, which isIntervalElapsed treats as a first call.
     */
    public static String getStoredRecords() {
        return AdStatsRecorder.getStore().getString(StringDecoder.decode(new byte[]{}, 120), "");
    }

    /**
     * Overwrites the whole stored list with the given string.
     */
    public static void saveRecords(String storedTime) {
        AdStatsRecorder.getStore().putString(StringDecoder.decode(new byte[]{}, 220), storedTime);
    }
}
