/*
 * Fetches remote SDK settings by sending a device and app report to a settings endpoint and
 * applying the JSON that comes back. reportDelayed throttles the requests. doReport records the
 * time and schedules this instance on the thread pool. run builds the payload with buildReportJson
 * and enqueues the request, and the callback parses, saves and applies the response. The shared
 * lastReportTime is kept in step across processes: the main process broadcasts each new timestamp,
 * and ReportReceiver, which only the main process registers, writes incoming timestamps back.
 * After a successful apply, a second broadcast is sent with type 2, and failures schedule a retry
 * through the config provider.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import app.codec.StringDecoder;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.cache3.BaseHttpCall;
import com.bytedance.sdk.component.request.callback.DownloadCallback;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.FileNameUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.AdRuntimeState;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.ClientInfoProvider;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.config.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.DeviceIdHelper;
import com.bytedance.sdk.openadsdk.core.device2.DeviceInfoHelper;
import com.bytedance.sdk.openadsdk.core.device2.JsonRequest;
import com.bytedance.sdk.openadsdk.core.device2.MEMCache;
import com.bytedance.sdk.openadsdk.core.download.AdDownloadManager;
import com.bytedance.sdk.openadsdk.core.helper.DelayTask;
import com.bytedance.sdk.openadsdk.core.helper.EventHelper;
import com.bytedance.sdk.openadsdk.core.pitaya.LogReporter;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.core.cache3.ResponseCache;
import com.bytedance.sdk.openadsdk.core.f.FrequencyController;
import com.bytedance.sdk.openadsdk.core.plugin.PluginCache;
import com.bytedance.sdk.openadsdk.core.threading.SdkSettingsLoader;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.plugin.EventBridge;
import com.bytedance.sdk.openadsdk.crash.ReportUtils;
import com.strings.cipher.impl.TextCipher;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created singleton that is also the task handed to ThreadPool.schedule, so each scheduled
 * report runs this object's run method once.
 */
public class ReportManager extends NamedRunnable {
    /**
     * Wall-clock milliseconds of the last scheduled report. It starts at 0, so the first call
     * passes both throttle checks in reportDelayed.
     */
    private static final AtomicLong lastReportTime = new AtomicLong(0);
    private static boolean enabled = true;
    @SuppressLint("StaticFieldLeak")
    private static volatile ReportManager instance;
    private final AdConfigProvider configProvider;
    private final Context context;
    /**
     * Non-null only while a throttled report is waiting on the main handler. Further throttled
     * calls return early until the runnable clears it.
     */
    private volatile Runnable delayedTask;
    /**
     * Set to true the first time a settings response is applied in the callback in run, and never
     * set back to false in the code shown.
     */
    private static volatile boolean sHasNetworkCheck = false;

    /**
     * The provider falls back to the SdkContext instance when null. Receiver registration is
     * wrapped so that a failure there cannot stop the singleton from being built.
     */
    private ReportManager(AdConfigProvider provider) {
        super(StringDecoder.decode(new byte[]{}, 171));
        this.configProvider = provider != null ? provider : SdkContext.getInstance();
        this.context = SdkContext.getContext();
        if (MultiProcessHelper.isMainProcess()) {
            try {
                IntentFilter filter = new IntentFilter(StringDecoder.decode(new byte[]{}, 35));
                // Registered with the permission from AdUtils.buildPackageParam and delivered on
                // the main handler, which keeps receipt on the same thread that runs delayedTask.
                this.context.registerReceiver(new ReportReceiver(), filter, AdUtils.buildPackageParam(), MainHandler.getDefaultHandler());
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Guards both reportDelayed and run, so no request is made until an app id is set.
     */
    private boolean isAppIdEmpty() {
        return TextUtils.isEmpty(AdSdkManager.getInstance().getAppId());
    }

    public static boolean isFlagSet() {
        return sHasNetworkCheck;
    }

    /**
     * Returns the value it was given, which lets callers set the flag and test it in one
     * expression.
     */
    public static boolean setFlag(boolean value) {
        sHasNetworkCheck = value;
        return value;
    }

    public static boolean isFlagSetAgain() {
        return sHasNetworkCheck;
    }

    /**
     * Keys each stack frame by its 1-based position. Null frames are skipped but still use up an
     * index, so frames [a, null, c] give keys "1" and "3". A null throwable yields an empty
     * object.
     */
    private JSONObject buildStackTrace(Throwable throwable) {
        JSONObject root = new JSONObject();
        if (throwable == null) return root;
        int index = 0;
        for (StackTraceElement element : throwable.getStackTrace()) {
            index++;
            if (element != null) {
                try {
                    root.putOpt(String.valueOf(index), element.toString());
                } catch (JSONException ignored) {
                }
            }
        }
        return root;
    }

    /**
     * For each key of the config JSON whose value is an object, adds the frequency controller's
     * value for that key name into that object. A null config gives an empty object. A
     * JSONException on one key is logged and the loop moves on.
     */
    private static JSONObject buildExtraInfo() {
        JSONObject settings = SdkContext.getInstance().getConfigJson();
        if (settings == null) {
            settings = new JSONObject();
        } else {
            Iterator<String> keys = settings.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!TextUtils.isEmpty(key)) {
                    JSONObject item = settings.optJSONObject(key);
                    if (item != null) {
                        try {
                            FrequencyController controller = AdSdkManager.getInstance().getFrequencyController();
                            item.put(TextCipher.decode(new byte[]{}, 227), controller.getByName(key));
                        } catch (JSONException e) {
                            LogUtils.logError(e);
                        }
                    }
                }
            }
        }
        return settings;
    }

    /**
     * Static accessor that the inner receiver and the anonymous callbacks use to reach
     * configProvider.
     */
    public static AdConfigProvider getConfigProvider(ReportManager instance) {
        return instance.configProvider;
    }

    public static AtomicLong getLastReportTime() {
        return lastReportTime;
    }

    /**
     * Builds the request payload field by field. Any Throwable aborts the remaining puts, and
     * whatever was added up to that point is returned, so the result is never null but may be
     * partial.
     */
    public JSONObject buildReportJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(TextCipher.decode(new byte[]{43, 91}, 225), DeviceInfoHelper.getIpv4Address());
            json.put(TextCipher.decode(new byte[]{}, 169), DeviceInfoHelper.getIpv6Address());
            json.put(StringDecoder.decode(new byte[]{}, 102), DeviceIdHelper.getDeviceId(false));
            json.put(StringDecoder.decode(new byte[]{}, 90), AppInfo.getAppId());
            json.put(StringDecoder.decode(new byte[]{}, 160), DeviceInfoHelper.getNetworkType());
            json.put(StringDecoder.decode(new byte[]{}, 52), 1);
            json.put(StringDecoder.decode(new byte[]{}, 120), 0);
            json.put(StringDecoder.decode(new byte[]{}, 157), Build.VERSION.SDK_INT);
            json.put(TextCipher.decode(new byte[]{}, 217), String.valueOf(Build.VERSION.RELEASE));
            json.put(StringDecoder.decode(new byte[]{}, 151), SdkVersion.versionName);
            json.put(StringDecoder.decode(new byte[]{}, 248), TextCipher.decode(new byte[]{}, 48));
            json.put(TextCipher.decode(new byte[]{}, 251), SdkVersion.isDebug());
            json.put(StringDecoder.decode(new byte[]{}, 98), true);
            json.put(TextCipher.decode(new byte[]{}, 138), EventHelper.getMediaInfo());
            json.put(TextCipher.decode(new byte[]{}, 143), AdDownloadManager.getStringSetting());
            json.put(TextCipher.decode(new byte[]{}, 147), AdUtils.getPackageName4());
            boolean cached = AdUtils.isCacheAvailable();
            // Encodes cache availability as 1 when available, otherwise 2.
            json.put(TextCipher.decode(new byte[]{}, 198), cached ? 1 : 2);
            json.put(StringDecoder.decode(new byte[]{}, 137), AdUtils.getVersionName());
            json.put(StringDecoder.decode(new byte[]{}, 210), AdUtils.getVersionCode());
            json.put(StringDecoder.decode(new byte[]{}, 232), Build.MANUFACTURER);
            json.put(StringDecoder.decode(new byte[]{}, 93), AdSdkManager.getInstance().getAppId());
            // Integer division truncates to whole seconds, e.g. 12345678 ms gives 12345.
            long timeSeconds = System.currentTimeMillis() / 1000L;
            json.put(StringDecoder.decode(new byte[]{}, 110), timeSeconds);
            // Digest input: app id, timestamp in seconds and SDK version
            String digestSource = "";
            // Concatenation order is app id, then seconds, then version name. For app id "5001",
            // seconds 12345 and version "4.0", the source is "5001123454.0". With a null app id
            // the source stays empty.
            if (AdSdkManager.getInstance().getAppId() != null) {
                digestSource = AdSdkManager.getInstance().getAppId().concat(String.valueOf(timeSeconds)).concat(String.valueOf(SdkVersion.versionName));
            }
            json.put(TextCipher.decode(new byte[]{}, 116), FileNameUtils.getMd5(digestSource));
            LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 43),
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 33))
                            .append(AdUtils.getVersionName())
                            .append(TextCipher.decode(new byte[]{}, 80))
                            .append(Build.MANUFACTURER)
                            .toString());
            json.put(TextCipher.decode(new byte[]{}, 29), DeviceInfoHelper.getLanguage());
            json.put(TextCipher.decode(new byte[]{}, 79), SdkVersion.sdkBuild);
            json.put(StringDecoder.decode(new byte[]{}, 110), ClientInfoProvider.getInstance().getClientInfo());
            json.put(TextCipher.decode(new byte[]{}, 137), AdSdkManager.getInstance().getSdkId());
            ReportUtils.putCoordinates(json);
            ReportUtils.putDeviceId(json);
            json.put(StringDecoder.decode(new byte[]{}, 158), SdkVersion.getChannel());
            if (SdkVersion.isDebug()) {
                JSONObject extra = buildExtraInfo();
                json.put(TextCipher.decode(new byte[]{}, 222), extra);
            }
            json.put(TextCipher.decode(new byte[]{}, 39), AppInfo.getAppName());
            json.put(TextCipher.decode(new byte[]{}, 207), 1);
            // Only the first entry of Build.SUPPORTED_ABIS is sent.
            json.put(TextCipher.decode(new byte[]{}, 72), Build.SUPPORTED_ABIS[0]);
            String userId = AdSdkManager.getInstance().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                json.put(TextCipher.decode(new byte[]{}, 111), userId);
            }
            // The start time is only included when positive, so an unset value of 0 adds no field.
            long startTime = SdkContext.getInstance().getSdkStartTime();
            if (startTime > 0) {
                json.put(TextCipher.decode(new byte[]{}, 138), startTime);
            }
            JSONObject extra = SdkContext.getInstance().getExtraInfo();
            if (extra != null) {
                json.put(TextCipher.decode(new byte[]{}, 24), extra);
            }
            // Only NumberFormatException is caught here, and it writes -1 under a separate key. A
            // null stored value makes Double.parseDouble throw NullPointerException, which escapes
            // to the outer catch and skips the ready flag below.
            try {
                LogReporter reporter = LogReporter.getInstance();
                String storedValue = reporter.getValue(
                        StringDecoder.decode(new byte[]{75, 107, 56, 55, 88, 122, 82, 118, 76, 43, 87, 120, 117, 65, 61, 61, 10}, 39),
                        StringDecoder.decode(new byte[]{116, 77, 50, 55, 48, 55, 110, 105, 110, 108, 89, 101, 76, 87, 109, 82, 116, 89, 113, 78, 10}, 243));
                double parsed = Double.parseDouble(storedValue);
                json.put(StringDecoder.decode(new byte[]{70, 110, 77, 72, 89, 119, 104, 84, 72, 115, 97, 70, 104, 115, 89, 54, 10}, 41), parsed);
            } catch (NumberFormatException ignored) {
                json.put(StringDecoder.decode(new byte[]{}, 31), -1);
            }
            // Sent as 1 when AdSdkManager reports ready, otherwise 0.
            json.put(StringDecoder.decode(new byte[]{}, 244), AdSdkManager.getInstance().isReady() ? 1 : 0);
        } catch (Throwable ignored) {
        }
        return json;
    }

    /**
     * Goes through the non-throttled branch, so it still reports nothing if the last report is
     * under ten minutes old.
     */
    public void reportNow() {
        reportDelayed(false);
    }

    /**
     * The timestamp is set before scheduling, so any check made while the request is pending
     * already counts it. Only the main process broadcasts it to other processes, and the run is
     * scheduled with a delay argument of 10.
     */
    private void doReport(long timestamp) {
        lastReportTime.set(timestamp);
        if (MultiProcessHelper.isMainProcess()) {
            sendTimeBroadcast(timestamp);
        }
        ThreadPool.schedule(this, 10);
    }

    /**
     * Clears six MEMCache stores in order. The first exception stops the remaining clears, and
     * nothing is reported.
     */
    public static void clearCaches() {
        try {
            MEMCache.newRequest(StringDecoder.decode(new byte[]{}, 148)).clear();
            MEMCache.newRequest(StringDecoder.decode(new byte[]{}, 151)).clear();
            MEMCache.newRequest(StringDecoder.decode(new byte[]{}, 66)).clear();
            MEMCache.newRequest(StringDecoder.decode(new byte[]{}, 111)).clear();
            MEMCache.newRequest(StringDecoder.decode(new byte[]{}, 70)).clear();
            MEMCache.newRequest(TextCipher.decode(new byte[]{}, 8)).clear();
        } catch (Throwable ignored) {
        }
    }

    /**
     * The provider argument is used only by the call that creates the instance. Later calls return
     * the existing singleton and ignore it.
     */
    public static ReportManager getInstance(AdConfigProvider provider) {
        if (ReportManager.instance == null) {
            synchronized (ReportManager.class) {
                if (ReportManager.instance == null) {
                    ReportManager.instance = new ReportManager(provider);
                }
            }
        }
        return instance;
    }

    /**
     * Non-positive timestamps are dropped. The intent is limited to the app package and the
     * permission from buildPackageParam, and carries an int extra of 1 with the timestamp as a
     * long extra.
     */
    public static void sendTimeBroadcast(long timestamp) {
        if (timestamp <= 0) return;
        if (SdkContext.getContext() != null) {
            try {
                Intent intent = new Intent();
                intent.setPackage(AdUtils.getPackageName4());
                intent.setAction(StringDecoder.decode(new byte[]{}, 201));
                intent.putExtra(TextCipher.decode(new byte[]{}, 103), 1);
                intent.putExtra(StringDecoder.decode(new byte[]{}, 98), timestamp);
                SdkContext.getContext().sendBroadcast(intent, AdUtils.buildPackageParam());
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * The throttled path allows one report per 60 s and defers a single early call. The
     * non-throttled path needs 600 s since the last report and never defers. The non-throttled
     * branch does not look at delayedTask.
     */
    public void reportDelayed(boolean useThrottle) {
        try {
            if (isAppIdEmpty()) return;
            long current = System.currentTimeMillis();
            if (useThrottle) {
                // At most one report per minute; a call inside that window is deferred once
                if (delayedTask != null) {
                    LogUtils.logWarn(TextCipher.decode(new byte[]{}, 2),
                            StringDecoder.decode(new byte[]{}, 120));
                    return;
                }
                // Example: last report at 100000 ms and now 130000 ms gives 100000 + 60000 -
                // 130000 = 30000, so the report is posted to run 30 s later. At 170000 ms the
                // result is -10000, and the report goes out at once.
                long remaining = lastReportTime.get() + 60_000L - current;
                if (remaining > 0) {
                    delayedTask = new Runnable() {
                        @Override
                        public void run() {
                            // Cleared before doReport so that throttled calls made after this
                            // point can schedule again.
                            delayedTask = null;
                            long now = System.currentTimeMillis();
                            doReport(now);
                        }
                    };
                    MainHandler.getHandler().postDelayed(delayedTask, remaining);
                } else {
                    delayedTask = null;
                    doReport(current);
                }
            } else {
                // Skipped if the last report is less than ten minutes old
                long diff = current - lastReportTime.get();
                // Example: last report at 0 (never) gives a huge diff, so the report proceeds. A
                // report 5 minutes ago gives 300000 < 600000, so the call returns.
                if (diff < 600_000L) return;
                doReport(current);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Reads an optional nested object and its state value, defaulting to 1, and stores it through
     * PluginSwitch. It returns true only when the state is 1. A missing object or any exception
     * also returns true, so only an explicit non-1 state stops the caller.
     */
    private boolean parseConfig(JSONObject response) {
        try {
            JSONObject pluginConfig = response.optJSONObject(TextCipher.decode(new byte[]{}, 183));
            if (pluginConfig != null) {
                int state = pluginConfig.optInt(StringDecoder.decode(new byte[]{}, 249), 1);
                PluginSwitch.setPluginState(state);
                LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 205),
                        StringDecoder.decode(new byte[]{}, 93).concat(String.valueOf(state)));
                return state == 1;
            }
        } catch (Throwable ignored) {
        }
        return true;
    }

    /**
     * Non-static, so it is bound to the singleton and reaches its provider. Type 1 copies a
     * positive timestamp into lastReportTime. Type 2 asks the provider to schedule a retry. The
     * default of -1 and any other value are ignored.
     */
    public class ReportReceiver extends BroadcastReceiver {
        private ReportReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 199),
                    StringDecoder.decode(new byte[]{}, 200));
            int type = intent.getIntExtra(TextCipher.decode(new byte[]{}, 62), -1);
            if (type == 1) {
                long timestamp = intent.getLongExtra(TextCipher.decode(new byte[]{}, 0), -1L);
                if (timestamp > 0) {
                    getLastReportTime().set(timestamp);
                }
            } else {
                try {
                    if (type == 2 && ReportManager.getConfigProvider(ReportManager.this) != null) {
                        ReportManager.getConfigProvider(ReportManager.this).scheduleRetry();
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * The gates run in this order: with no network, a retry is scheduled and nothing is sent; with
     * an empty app id, or with the plugin enabled while the runtime is not ready, it returns
     * silently without scheduling a retry.
     */
    @Override
    public void run() {
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(context);
        if (!networkAvailable) {
            try {
                ReportManager.getConfigProvider(this).scheduleRetry();
            } catch (Throwable ignored) {
            }
            return;
        }
        if (isAppIdEmpty()) return;
        if (PluginSwitch.isPluginEnabled() && !AdRuntimeState.isReady) {
            return;
        }
        JSONObject payload = buildReportJson();
        JsonRequest jr = new JsonRequest(AdConfigHolder.getInstance().getNetworkClient());
        // The endpoint URL is built from a fixed path and passed through EventBridge.applyConfig
        // before being set on the request.
        jr.setConfig(EventBridge.applyConfig(jr, AdUtils.buildUrl(TextCipher.decode(new byte[]{}, 96))));
        jr.addHeader(StringDecoder.decode(new byte[]{}, 238), AdUtils.fetchUserAgent());
        jr.sendJsonCompat(payload, TextCipher.decode(new byte[]{}, 61));
        // The pending event is reported right after the body is attached and before the request is
        // enqueued.
        EventBridge.reportPendingEvent(payload, 1);
        jr.enqueue(new DownloadCallback() {
            @Override
            public void onResponse(BaseHttpCall call, DownloadResult response) {
                // A null or unsuccessful response is handled like a transport failure: retry,
                // refresh, then markFailed. markFailed runs even if the retry or refresh throws.
                if (response == null || !response.isSuccessful()) {
                    try {
                        ReportManager.getConfigProvider(ReportManager.this).scheduleRetry();
                        SdkContext.getInstance().refresh();
                    } catch (Throwable ignored) {
                    }
                    AdRuntimeState.markFailed();
                    return;
                }
                Pair result;
                try {
                    // If extracting the body throws, the error is reported and the callback stops.
                    // Neither a retry nor markFailed is triggered on this path.
                    result = ResponseCache.fromResponse(response, StringDecoder.decode(new byte[]{}, 97), false);
                } catch (Throwable e) {
                    EventReporter.getInstance().reportError(
                            StringDecoder.decode(new byte[]{}, 11),
                            e);
                    return;
                }
                JSONObject jsonObject;
                try {
                    // The second element of the pair must be a JSONObject. A failed cast is
                    // reported the same way and ends the callback.
                    jsonObject = (JSONObject) result.second;
                } catch (Throwable e) {
                    EventReporter.getInstance().reportError(
                            TextCipher.decode(new byte[]{}, 212),
                            e);
                    return;
                }
                // A null body ends the callback without marking success or failure.
                if (jsonObject == null) return;
                try {
                    // A plugin state other than 1 stops processing here, before the config is
                    // saved, applied or broadcast.
                    boolean success = parseConfig(jsonObject);
                    if (!success) {
                        LogUtils.logWarn(StringDecoder.decode(new byte[]{}, 217),
                                StringDecoder.decode(new byte[]{}, 88));
                        return;
                    }
                } catch (Throwable ignored) {
                }
                // The response is saved through the provider only when SdkVersion.reportEnabled is
                // set, but it is applied below either way.
                if (SdkVersion.reportEnabled) {
                    ReportManager.getConfigProvider(ReportManager.this).saveConfig(jsonObject);
                }
                // Preloading is handed to a DelayTask with a delay of 5. It reads one top-level
                // array and one array nested inside a section object, and either may be absent.
                new DelayTask(StringDecoder.decode(new byte[]{}, 114))
                        .delay(5)
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                JSONArray items = jsonObject.optJSONArray(TextCipher.decode(new byte[]{}, 86));
                                if (items != null) {
                                    PluginCache.getInstance().preload(items);
                                }
                                JSONObject section = jsonObject.optJSONObject(TextCipher.decode(new byte[]{}, 217));
                                if (section != null) {
                                    JSONArray nestedItems = section.optJSONArray(TextCipher.decode(new byte[]{}, 108));
                                    if (nestedItems != null) {
                                        PluginCache.getInstance().preload(nestedItems);
                                    }
                                }
                            }
                        });
                try {
                    // These steps run in order, and a throw in any of them skips the rest.
                    // markLoaded and the flag are reached only if applyConfig2 succeeds. The error
                    // is reported with a frame map built by buildStackTrace.
                    ReportManager.getConfigProvider(ReportManager.this).applyConfig2(jsonObject);
                    AdRuntimeState.markLoaded();
                    // The check keeps setFlag from rewriting the flag once it is already true.
                    if (!isFlagSetAgain()) setFlag(true);
                    AdSdkManager.getInstance().getFrequencyController().applyConfig();
                    SdkSettingsLoader.applyRemoteSettings();
                } catch (Throwable t) {
                    EventReporter.getInstance().reportErrorDetail(
                            TextCipher.decode(new byte[]{}, 120),
                            buildStackTrace(t),
                            t);
                }
                // Runs whether or not the apply steps above threw.
                EventReporter.getInstance().reportMediaSettings();
                if (MultiProcessHelper.isMainProcess()) {
                    sendUpdateBroadcast();
                }
                EventBridge.reportEvent(jsonObject, 1);
            }

            @Override
            public void onFailure(BaseHttpCall call, IOException e) {
                try {
                    JSONObject settings = SdkContext.getInstance().getConfigJson();
                    Iterator<String> iterator = settings.keys();
                    while (iterator.hasNext()) {
                        String name = iterator.next();
                        PluginCache.getInstance().notifyPluginEvent(name, 1007);
                    }
                } catch (Throwable ignored) {
                }
                try {
                    ReportManager.getConfigProvider(ReportManager.this).scheduleRetry();
                    SdkContext.getInstance().refresh();
                } catch (Throwable ignored) {
                }
                AdRuntimeState.markFailed();
            }
        });
    }

    /**
     * Sends an int extra of 2, the same value that ReportReceiver treats as a retry request. The
     * required permission is the package name followed by a fixed suffix. Nothing is sent without
     * a context, and send failures are ignored.
     */
    public static void sendUpdateBroadcast() {
        if (SdkContext.getContext() != null) {
            try {
                Intent intent = new Intent();
                intent.setPackage(AdUtils.getPackageName4());
                intent.setAction(TextCipher.decode(new byte[]{}, 226));
                intent.putExtra(TextCipher.decode(new byte[]{}, 182), 2);
                SdkContext.getContext().sendBroadcast(intent, AdUtils.getPackageName4() + TextCipher.decode(new byte[]{}, 251));
            } catch (Throwable ignored) {
            }
        }
    }
}
