/*
 * Hooks crash handling and crash-log upload for the SDK into SdkBootstrap. Setup registers a
 * listener, then initializes SdkBootstrap with app, device and SDK parameters, and five seconds
 * later may post an upload task. On a crash, the listener calls handleException, which goes to
 * reportSdkCrash. That method checks whether the stack text contains any SDK marker and, if so,
 * tags the shared extras map and hands it to SdkBootstrap. isUploadAllowed rate-limits uploads
 * against a configured window, using a timestamp list kept in KeyValueStore through getRecords and
 * saveRecords.
 */
package com.bytedance.sdk.openadsdk.crash;

import app.codec.strings.text.decoder.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.cache.CacheListener;
import com.bytedance.cache.InitConfig;
import com.bytedance.cache.SdkBootstrap;
import com.bytedance.monitor.upload.UploadTask;
import com.bytedance.sdk.component.net.NetworkUtils;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.ClientInfoProvider;
import com.bytedance.sdk.openadsdk.core.PreloadManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.CrashHandler;
import com.bytedance.sdk.openadsdk.core.device2.RomInfo;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.live.AnimationConfig;
import com.bytedance.sdk.openadsdk.core.threading.SdkSettingsLoader;
import com.bytedance.sdk.openadsdk.core.state.AdStateChecker;
import com.bytedance.sdk.openadsdk.core.storage.KeyValueStore;
import com.strings.codec.text.TextDecoder;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 崩溃上报管理器，负责将SDK内部崩溃信息上报到服务器
 */
public class CrashReporter {

    /**
     * Registers the listener before calling SdkBootstrap.init so crashes are caught from init
     * onward. logEnabled is drawn once per call with SecureRandom.nextInt(10) == 0, about a
     * one-in-ten chance. The two init flags come from SdkContext flags: bit 2 clear enables the
     * first option, and the second also needs the sampled logEnabled with bit 1 clear.
     */
    private static void setup(final Context context) {
        // 注册监听器
        SdkBootstrap.registerListener(new CacheListener() {

            // Returns true only when reportSdkCrash recognised the stack as the SDK's. Any
            // Throwable raised here is swallowed and false returned, so the listener itself never
            // throws out of crash handling.
            @Override
            public boolean onCrash(Throwable throwable, final Thread thread) {
                try {
                    // Sets the thread pool config's stopped flag to the current
                    // SdkSettingsLoader.enabled value before handling continues.
                    ThreadPoolConfig.INSTANCE.setStopped(SdkSettingsLoader.enabled);
                    if (CrashReporter.handleException(throwable, null)) {
                        // Passes the throwable and crashed thread to CrashHandler on a pool thread
                        // rather than inline, so onCrash returns its answer without waiting for
                        // that handling.
                        ThreadPool.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 35)) {
                            @Override
                            public void run() {
                                CrashHandler.getInstance().uncaughtException(thread, throwable);
                            }
                        });

                        return true;
                    }
                } catch (Throwable ignored) {

                }
                return false;
            }

            // Passes no throwable, so reportSdkCrash falls back to the main thread's current stack
            // and checks whether it holds SDK frames.
            @Override
            public boolean checkMainThread() {
                try {
                    if (CrashReporter.handleException(null, Looper.getMainLooper().getThread())) {
                        return true;
                    }
                } catch (Throwable ignored) {

                }
                return false;
            }
        });

        // 随机采样
        final boolean logEnabled = new SecureRandom().nextInt(10) == 0;

        //init
        SdkBootstrap.init(context.getApplicationContext(), new InitConfig() {

            @Override
            public String getSessionKey() {
                // The app key from ClientInfoProvider doubles as the session key.
                return ClientInfoProvider.getInstance().getAppKey();
            }

            @Override
            public String getAppName() {
                // Falls back to a fixed decoded name when AppInfo gives null or an empty string.
                String name = AppInfo.getAppName();
                if (TextUtils.isEmpty(name)) {
                    name = StringDecoder.decode(new byte[]{}, 123);
                }
                return name;
            }

            // Returns null for blocked keys, counters and device id, so this config supplies none
            // of them.
            @Override
            public List<String> getBlockedKeys() {
                return null;
            }

            @Override
            public Map<String, Integer> getCounters() {
                return null;
            }

            // Builds a new map on each call. When AdSdkManager has no app id, the numeric SDK code
            // is used instead, converted to a string.
            @Override
            public Map<String, Object> getSdkInfo() {
                HashMap<String, Object> info = new HashMap<>();

                String appId = AdSdkManager.getInstance().getAppId();
                if (TextUtils.isEmpty(appId)) {
                    appId = String.valueOf(ClientInfoProvider.getInstance().getSdkCode());
                }

                info.put(TextDecoder.decode(new byte[]{}, 62), appId);
                info.put(StringDecoder.decode(new byte[]{}, 206), TextDecoder.decode(new byte[]{}, 45));
                info.put(StringDecoder.decode(new byte[]{}, 244),
                        TextDecoder.decode(new byte[]{}, 30));
                info.put(StringDecoder.decode(new byte[]{}, 4),
                        SdkVersion.getSdkVersion());
                info.put(TextDecoder.decode(new byte[]{},
                        202), SdkVersion.sdkBuild);
                return info;
            }

            @Override
            public String getDeviceId() {
                return null;
            }

            // Builds a new map of common parameters on each call. Optional values are only added
            // when non-empty, so keys may be absent rather than mapped to null.
            @Override
            public Map<String, Object> getCommonParams() {
                HashMap<String, Object> commons = new HashMap<>();

                // Channel falls back to the app name. If both are empty, the channel entry is left
                // out entirely.
                String channel = ClientInfoProvider.getInstance().getChannelId();
                if (TextUtils.isEmpty(channel)) {
                    channel = AppInfo.getAppName();
                }

                if (!TextUtils.isEmpty(channel)) {
                    commons.put(StringDecoder.decode(new byte[]{}, 210),
                            channel);
                }
                commons.put(TextDecoder.decode(new byte[]{}, 186), NetworkUtils.getNetworkName(context));
                commons.put(TextDecoder.decode(new byte[]{}, 74), ClientInfoProvider.getInstance().getSdkCode());
                commons.put(StringDecoder.decode(new byte[]{}, 43),
                        ClientInfoProvider.getInstance().getDeviceKey());
                String versionName = AdUtils.getVersionName();
                if (!TextUtils.isEmpty(versionName)) {
                    commons.put(StringDecoder.decode(new byte[]{}, 189), versionName);
                }
                // Version code is stored as the raw string and also parsed as an Integer. For
                // "123" the parsed entry is 123. For "1.2" the parse throws NumberFormatException
                // and 0 is written under a separately decoded key instead.
                String versionCode = AdUtils.getVersionCode();
                if (!TextUtils.isEmpty(versionCode)) {
                    commons.put(StringDecoder.decode(new byte[]{}, 252), versionCode);
                    try {
                        commons.put(TextDecoder.decode(new byte[]{}, 8),
                                Integer.valueOf(versionCode));
                    } catch (Exception e) {
                        commons.put(StringDecoder.decode(new byte[]{}, 249), 0);
                        e.getMessage();
                    }
                }
                commons.put(StringDecoder.decode(new byte[]{}, 157), TextDecoder.decode(new byte[]{}, 122));
                commons.put(StringDecoder.decode(new byte[]{}, 98), SdkVersion.sdkBuild);
                commons.put(StringDecoder.decode(new byte[]{}, 110),
                        StringDecoder.decode(new byte[]{}, 176));
                commons.put(StringDecoder.decode(new byte[]{}, 222),
                        TextDecoder.decode(new byte[]{}, 188));
                // The same uid value is written under two different keys.
                String uid = AppInfo.getUid();
                commons.put(TextDecoder.decode(new byte[]{}, 93), uid);
                commons.put(StringDecoder.decode(new byte[]{}, 165), uid);

                commons.put(TextDecoder.decode(new byte[]{}, 210),
                        RomInfo.getRomFingerprint());
                commons.put(StringDecoder.decode(new byte[]{}, 137),
                        Build.CPU_ABI);
                commons.put(TextDecoder.decode(new byte[]{}, 82),
                        Build.BRAND);
                commons.put(TextDecoder.decode(new byte[]{}, 138),
                        SdkVersion.getSdkVersion());

                commons.put(TextDecoder.decode(new byte[]{}, 209),
                        Locale.getDefault().getLanguage());
                commons.put(StringDecoder.decode(new byte[]{}, 242),
                        String.valueOf(Build.VERSION.SDK_INT));
                // Keeps at most the first 10 characters of the release string, e.g. a 15-character
                // "12.1.0-beta-xyz" becomes "12.1.0-bet". A null release is stored as null.
                // Exceptions here only drop this one entry.
                try {
                    // 系统版本号最长保留10位
                    String osVer = Build.VERSION.RELEASE;
                    if (osVer != null && osVer.length() > 10) {
                        osVer = osVer.substring(0, 10);
                    }
                    commons.put(StringDecoder.decode(new byte[]{}, 126), osVer);
                } catch (Exception ignored) {

                }

                commons.put(StringDecoder.decode(new byte[]{}, 62), AppInfo.getPackageName());
                commons.put(TextDecoder.decode(new byte[]{}, 170),
                        String.valueOf(ScreenUtils2.getDensity(context)));
                // Screen size is stored as width, a decoded separator, then height, all joined
                // into one string.
                commons.put(StringDecoder.decode(new byte[]{}, 127),
                        ScreenUtils2.getScreenWidth(context) + TextDecoder.decode(new byte[]{}, 79) + ScreenUtils2.getScreenHeight(context));
                return commons;
            }
        }, (SdkContext.getInstance().getFlags() & 2) == 0,
                logEnabled && (SdkContext.getInstance().getFlags() & 1) == 0);

        // Runs on the main handler 5000 ms after setup, so startup is not slowed by the upload
        // check. Both conditions are evaluated before the test, so isUploadAllowed always runs and
        // records a timestamp even when uploads are disabled.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AdStateChecker.isDisabled()) {
                    return;
                }

                boolean uploadEnabled = SdkContext.getInstance().isUploadEnabled();
                boolean uploadAllowed = CrashReporter.isUploadAllowed();
                if (!uploadEnabled || !uploadAllowed) {
                    return;
                }

                // Posts an empty UploadTask subclass. What it uploads is decided inside
                // SdkBootstrap.
                SdkBootstrap.postEvent(new UploadTask() {
                });
            }
        }, 5000);

    }

    /**
     * Public entry used by the listener. The result is true only when the given throwable's stack,
     * or else the thread's stack, contains SDK frames.
     */
    public static boolean handleException(Throwable ex, Thread thread) {

        return reportSdkCrash(ex, thread);
    }

    /**
     * Must be called for crash hooks and uploads to take effect. Each call registers another
     * listener and calls init again.
     */
    public static void init(Context context) {
        setup(context);
    }

    /**
     * Reads a two-part setting of window minutes and maximum count, and answers whether one more
     * upload fits. Any missing, malformed or out-of-range setting allows the upload.
     */
    public static boolean isUploadAllowed() {
        try {
            String records = SdkContext.getInstance().getRecordsString();

            // 配置为时间窗口(分钟)与窗口内最多上报次数，任一为0表示不上报

            if (TextUtils.isEmpty(records) || !records.contains(TextDecoder.decode(new byte[]{}, 177))) {
                return true;
            }

            // The setting must split into exactly two parts; otherwise the upload is allowed.
            String[] split = records.split(StringDecoder.decode(new byte[]{}, 181));
            if (split.length != 2) {
                return true;
            }

            String timespanString = split[0];
            String maxTimesText = split[1];

            // Defaults of -1 survive a parse failure, which the range check below turns into
            // "allowed". Minutes are converted to milliseconds, e.g. 10 becomes 600000.
            Long timespan = -1L;
            int maxTimes = -1;
            try {
                timespan = Long.valueOf(timespanString) * 60 * 1000;
                maxTimes = Integer.valueOf(maxTimesText);
            } catch (Exception exception) {
                LogUtils2.e(TextDecoder.decode(new byte[]{}, 57),
                        StringDecoder.decode(new byte[]{}, 3), exception.getMessage());
            }

            // A negative value or a count above 60 is treated as unconfigured and allows the
            // upload.
            if (timespan < 0 || maxTimes < 0 || maxTimes > 60) {
                return true;
            }
            // 不上报
            if (timespan == 0 || maxTimes == 0) {
                return false;
            }

            // 限次
            if (timespan / maxTimes < 5 * 1000) {
                return false;
            }
            // 读取历史时间
            String oldRecords = getRecords();
            StringBuilder newRecords = new StringBuilder();

            // From here on, the current time is always saved into the history, whether or not the
            // upload is allowed.
            long currentTime = System.currentTimeMillis();
            // With no history, starts the list with this timestamp and allows the upload.
            if (TextUtils.isEmpty(oldRecords)) {
                saveRecords(newRecords.append(currentTime).toString());
                return true;
            }

            String[] times = oldRecords.split(TextDecoder.decode(new byte[]{}, 220));
            int length = times.length;
            // While fewer than maxTimes timestamps are stored, the existing ones are copied and
            // the current time appended, and the upload is allowed.
            if (length < maxTimes || length == 0) {
                for (int i = 0; i < length; i++) {
                    newRecords.append(times[i]).append(TextDecoder.decode(new byte[]{}, 120));
                }
                saveRecords(newRecords.append(currentTime).toString());
                return true;
            }

            // When full, the upload is allowed only if the first stored timestamp is older than
            // the window. A non-numeric entry throws here and falls to the catch, which allows the
            // upload.
            boolean pass = currentTime - Long.valueOf(times[0]) > timespan;
            // Keeps the newest maxTimes - 1 entries, dropping the first in range and any empty
            // ones, then appends now. For example, with maxTimes 3 and [t1,t2,t3] the list becomes
            // [t2,t3,now], so its length stays at maxTimes.
            for (int i = (length - maxTimes), count = 0; i < length; i++, count++) {
                String record = times[i];
                if (count == 0 || TextUtils.isEmpty(record)) {
                    continue;
                }
                newRecords.append(record).append(StringDecoder.decode(new byte[]{}, 71));
            }
            saveRecords(newRecords.append(currentTime).toString());

            return pass;

        } catch (Exception e) {
            // Any unexpected exception is logged and the method falls through to allowing the
            // upload.
            LogUtils2.printStackTrace(e);
        }
        // 默认允许上报
        return true;
    }

    /**
     * Returns false without inspecting anything when AdSdkManager disables crash reporting.
     */
    private static boolean reportSdkCrash(Throwable ex, Thread thread) {
        if (AdSdkManager.getInstance().isCrashReportDisabled()) {
            return false;
        }

        StackTraceElement[] stack = null;
        if (ex != null) {
            stack = ex.getStackTrace();
        } else if (thread != null) {
            stack = thread.getStackTrace();
        }
        // When neither a throwable nor a thread is given, stack stays null and Arrays.toString
        // returns "null", which matches no marker.
        String stackTraceText = Arrays.toString(stack);

        // Only a plain substring test against nine decoded markers decides the result. A match
        // anywhere in the joined stack counts as an SDK error.
        boolean isSdkError = stackTraceText.contains(
                StringDecoder.decode(new byte[]{}, 27)) ||
                stackTraceText.contains(
                        StringDecoder.decode(new byte[]{}, 90)) ||
                stackTraceText.contains(
                        TextDecoder.decode(new byte[]{}, 42)) ||
                stackTraceText.contains(
                        TextDecoder.decode(new byte[]{}, 170)) ||
                stackTraceText.contains(
                        TextDecoder.decode(new byte[]{}, 211)) ||
                stackTraceText.contains(
                        TextDecoder.decode(new byte[]{}, 75)) ||
                stackTraceText.contains(
                        StringDecoder.decode(new byte[]{}, 9)) ||
                stackTraceText.contains(
                        TextDecoder.decode(new byte[]{}, 9)) ||
                stackTraceText.contains(
                        TextDecoder.decode(new byte[]{}, 249));
        if (isSdkError) {
            // Mutates the map returned by PreloadManager in place, then passes the map, fetched
            // again, to SdkBootstrap. When that map is null nothing is tagged, but true is still
            // returned.
            final Map<String, String> extras = PreloadManager.getInstance().getExtras();
            if (extras != null) {
                if (stackTraceText.contains(StringDecoder.decode(new byte[]{}, 218))) {
                    extras.put(TextDecoder.decode(new byte[]{}, 101),
                            StringDecoder.decode(new byte[]{}, 207));
                }

                // One of the markers is the runtime package name of AnimationConfig, so moving
                // that class to another package changes this check.
                if (stackTraceText.contains(
                        AnimationConfig.class.getPackage().getName()) ||
                        stackTraceText.contains(
                                StringDecoder.decode(new byte[]{}, 158)) ||
                        stackTraceText.contains(
                                StringDecoder.decode(new byte[]{}, 13))) {
                    extras.put(StringDecoder.decode(new byte[]{}, 60),
                            StringDecoder.decode(new byte[]{}, 243));
                }
                // This check is an if/else, so one of its two values is always written for any SDK
                // crash.
                if (stackTraceText.contains(
                        StringDecoder.decode(new byte[]{}, 56)) ||
                        stackTraceText.contains(
                                StringDecoder.decode(new byte[]{}, 161)) ||
                        stackTraceText.contains(
                                StringDecoder.decode(new byte[]{}, 44)) ||
                        stackTraceText.contains(
                                TextDecoder.decode(new byte[]{}, 16))) {
                    extras.put(StringDecoder.decode(new byte[]{}, 127),
                            StringDecoder.decode(new byte[]{}, 227));
                } else {
                    extras.put(TextDecoder.decode(new byte[]{}, 55),
                            StringDecoder.decode(new byte[]{}, 10));
                }
                SdkBootstrap.putExtras(PreloadManager.getInstance().getExtras());
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the stored timestamp list, returning an empty string when nothing has been saved,
     * which isUploadAllowed treats as no history.
     */
    public static String getRecords() {
        String value = KeyValueStore.getInstance()
                .getString(TextDecoder.decode(new byte[]{}, 76), "");
        return value;
    }

    /**
     * Overwrites the whole stored value. Callers pass the complete rebuilt list each time.
     */
    public static void saveRecords(String records) {
        KeyValueStore.getInstance().putString(StringDecoder.decode(new byte[]{}, 236), records);
    }
}
