/*
 * Records where in the caller's code a request URL was issued, at most once per URL per calendar
 * day, and uploads these records in batches. recordEvent and recordCall check ReportSwitch and the
 * per-URL daily gate, capture the stack on the calling thread, then build a JSON report on a pool
 * thread and add it to the shared pendingReports buffer. flushReports packs the buffer under one
 * key and posts it as a JSON request. A flush runs once three or more reports are buffered, or
 * when the lifecycle tracker reports the app went to background, since construction registers the
 * singleton as its state callback.
 */
package com.bytedance.sdk.openadsdk.core.trace;

import app.codec.core.text.strings.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.cache3.BaseHttpCall;
import com.bytedance.sdk.component.request.callback.DownloadCallback;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.api.model.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.cache3.DeviceInfoCollector;
import com.bytedance.sdk.openadsdk.core.config.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.device2.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.JsonRequest;
import com.alvotec.text.legacy.TextDecoder;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单例:管理 请求堆栈的类
 */

public class StackTraceReporter implements ActivityLifecycleTracker.StateCallback {
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile StackTraceReporter instance;
    /**
     * Written from pool threads and read on flush; copy-on-write iteration works on a snapshot, so
     * an add during a flush does not throw ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<JSONObject> pendingReports = new CopyOnWriteArrayList<>();
    private final static String CLASS_NAME = "com.bytedance.sdk.openadsdk.core.x.vf";
    /**
     * Keys are class name plus separator plus method name. The static initializer builds it empty,
     * so as shown no frame is skipped by this check.
     */
    private static final HashSet ignoredFrames;
    private ActivityLifecycleTracker dataManager;

    static {
        String className = StackTraceReporter.class.getName();

        // Maps each URL to the millisecond time of its last accepted record, for shouldRecord's
        // once-per-day rule.
        lastReportTimes = new HashMap<>();
        ignoredFrames = new HashSet<String>(Arrays.asList(new String[]{}));
    }

    private StackTraceReporter() {

        // Registering here lets onBackground trigger flushes; if the tracker is null, only the
        // three-report threshold flushes.
        dataManager = AdSdkManager.get().getLifecycleTracker();
        if (dataManager != null) {
            dataManager.setStateCallback(this);
        }

    }

    private static HashMap<String, Long> lastReportTimes;


    public static StackTraceReporter getInstance() {
        if (instance == null) {
            synchronized (StackTraceReporter.class) {
                if (instance == null) {
                    instance = new StackTraceReporter();
                }
            }
        }

        return instance;
    }


    /**
     * 批量上传缓存的堆栈数据
     */
    private void flushReports() {
        // An empty buffer sends nothing.
        if (pendingReports == null || pendingReports.size() <= 0) {
            return;
        }

        JSONArray array = new JSONArray();
        for (JSONObject report : pendingReports) {
            array.put(report);
        }
        JSONObject body = new JSONObject();
        try {
            // On a JSONException the body is sent without the array key.
            body.put(StringDecoder.decode(new byte[]{}, 230), array);
        } catch (JSONException e) {
            LogUtils2.logError(e);
        }
        // Cleared before the request is sent, so these reports are not kept for a retry if the
        // upload fails.
        pendingReports.clear();
        String url = AdUtils.buildUrlWithType(TextDecoder.decode(new byte[]{}, 111));
        final JsonRequest jsonRequest = new JsonRequest(AdConfigHolder.getInstance().getSettings().getHttpClient());
        jsonRequest.setUrl(url);
        jsonRequest.sendJsonIfEnabled(body, TextDecoder.decode(new byte[]{}, 86));
        // 上传 追踪数据
        jsonRequest.enqueue(new DownloadCallback() {
            @Override
            public void onResponse(BaseHttpCall call, DownloadResult result) {
                // Results are only logged; nothing goes back into pendingReports.
                if (result != null) {
                    LogUtils2.log(StringDecoder.decode(new byte[]{}, 112), result.isSuccess(), result.getMessage());
                } else {
                    LogUtils2.log(StringDecoder.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 241));
                }
            }

            @Override
            public void onFailure(BaseHttpCall call, IOException e) {
                LogUtils2.log(TextDecoder.decode(new byte[]{}, 218), e.getMessage());
            }
        });
    }


    /**
     * A null request is ignored; otherwise only its URL is passed on.
     */
    public void recordEvent(int type, AdRequest req) {
        if (req == null) {
            return;
        }
        String url = req.getUrl();
        recordCall(type, url);

    }

    /**
     * 判断日期是否过期
     */
    private boolean isExpired(Long timestamp) {
        // Expiry means a different calendar day in the default time zone, not 24 hours elapsed: a
        // record at 23:59 is expired by 00:01 the next day.
        Date now = new Date();
        Date timestampDate = new Date(timestamp);
        return !isSameDay(now, timestampDate);
    }

    /**
     * 判断两个日期是否在同一天
     */
    private boolean isSameDay(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        // All three fields must match, because the same day of month in another month or year is a
        // different day.
        boolean sameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean sameMonth = calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        boolean sameDay = calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
        return sameYear && sameMonth && sameDay;
    }

    /**
     * Example: the first call at 10:00 stores the time and returns true, a call at 15:00 the same
     * day returns false, and a call at 09:00 the next day restores the time and returns true. An
     * empty URL returns false.
     */
    private boolean shouldRecord(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            Long lastReportTime = lastReportTimes.get(url);
            // A stored zero counts as no record.
            if (lastReportTime == null || lastReportTime == 0) {
                // 没有记录时保存当前时间
                long lastTime = System.currentTimeMillis();
                // A non-positive clock value is not stored, but the call is still accepted.
                if (lastTime > 0) {
                    lastReportTimes.put(url, lastTime);
                }
                return true;
            } else if (isExpired(lastReportTime)) {
                // 跨天后重新记录时间
                lastReportTimes.put(url, System.currentTimeMillis());
                return true;
            } else {
                // 不应该上传
                return false;
            }
        } catch (Throwable e) {
            LogUtils2.logMessage(StringDecoder.decode(new byte[]{}, 19) + e.getMessage());
        }
        // Reached only from the catch, so an error lets the record through instead of dropping it.
        return true;
    }

    /**
     * Steps run in a fixed order: global switch, then the daily gate, which also stores the time,
     * then stack capture, then the async build.
     */
    public void recordCall(int type, String url) {
        if (!ReportSwitch.isEnabled()) {
            return;
        }
        if (!shouldRecord(url)) {
            return;
        }
        // Captured here, not inside the runnable, so the trace shows the caller's frames instead
        // of the pool thread's.
        final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        ThreadPool.execute(
                new NamedRunnable(TextDecoder.decode(new byte[]{}, 170)) {
                    @Override
                    public void run() {
                        JSONObject report = buildReport(type, url, stackTraceElements);
                        pendingReports.add(report);
                        // The first two reports are only buffered; the third add makes the size 3
                        // and starts a flush.
                        if (pendingReports.size() < 3) {
                            return;
                        }
                        try {
                            flushReports();
                        } catch (OutOfMemoryError e) {
                            LogUtils2.logError(e);
                        }

                    }

                }

                , 1);

    }


    /**
     * Builds one report with URL, app id, app version, SDK version, call type, current time,
     * filtered stack and device info. A JSONException stops the remaining puts, and the partial
     * object is still returned.
     */
    private JSONObject buildReport(int type, String url, Object stack) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, 79), url);
            obj.put(TextDecoder.decode(new byte[]{}, 3), AdSdkManager.get().getAppId());
            obj.put(StringDecoder.decode(new byte[]{}, 69), AdUtils.getVersionName());
            obj.put(TextDecoder.decode(new byte[]{}, 16), SdkVersion.VERSION);
            obj.put(StringDecoder.decode(new byte[]{}, 118), TextDecoder.decode(new byte[]{}, 226));
            obj.put(StringDecoder.decode(new byte[]{}, 143), type);
            obj.put(TextDecoder.decode(new byte[]{}, 213), System.currentTimeMillis());
            obj.put(StringDecoder.decode(new byte[]{}, 164), stackToJson(stack));
            obj.put(TextDecoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 246));
            obj.put(StringDecoder.decode(new byte[]{}, 64), DeviceInfoCollector.getDeviceInfo(SdkContext.getContext(), type));
        } catch (JSONException e) {
            LogUtils2.logError(e);
        }
        return obj;
    }

    /**
     * Frames come innermost first. A null stack gives an empty array. Null and ignored frames are
     * skipped, and the first frame whose class name starts with the fixed prefix ends the walk, so
     * that frame and every outer caller are left out.
     */
    private JSONArray stackToJson(Object stack) {
        JSONArray jArray = new JSONArray();
        if (stack == null) {
            return jArray;
        }
        StackTraceElement[] elements = (StackTraceElement[]) stack;

        for (StackTraceElement element : elements) {
            if (element == null) {
                continue;
            }
            String key = element.getClassName() + StringDecoder.decode(new byte[]{}, 152) + element.getMethodName();
            if (ignoredFrames.contains(key)) {
                continue;
            }
            String className = element.getClassName();
            if (className != null && className.startsWith(TextDecoder.decode(new byte[]{}, 246))) {
                return jArray;
            }
            // StackTraceElement.toString gives class, method, file and line in one string.
            jArray.put(element.toString());
        }
        return jArray;
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onBackground() {
        // When the manager disables flushing, reports stay buffered until the three-report
        // threshold sends them.
        if (AdSdkManager.get().isFlushDisabled()) {
            return;
        }
        flushReports();
    }


}
