/*
 * Static helpers for ad code: some read fields from an AdModel's extra JSON or map numeric type
 * codes to other codes, names or activity classes. Several settings are cached in volatile statics
 * that are filled from SettingsStore on first use. A user-agent string is loaded from the store,
 * escaped to printable ASCII and refreshed in the background once older than three days. Request
 * URLs are built from a configured host with debug overrides. Intent resolution results are cached
 * for a day, and ad models travel between components either inline as JSON or by a cache key that
 * getAdFromIntent resolves.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import app.strings.codec.core.StringDecoder;
import app.util3.AppUtils;
import com.text.codec.lookup.TextDecoder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.bykv.vk.openvk.component.video.api.AnimationConfig;
import com.bykv.vk.openvk.component.video.api.model.DownloadRequest;
import com.bytedance.component.sdk.annotation.HungeonFlag;
import com.bytedance.sdk.component.bridge.web.WebBridgeRegistry;
import com.bytedance.sdk.component.panglearmor.ArmorCipher;
import com.bytedance.sdk.component.storage.prefs.PreferenceStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.IntentUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.component.utils.TextCodec;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.AdDownloadHelper;
import com.bytedance.sdk.openadsdk.core.AdParser;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdStatsRecorder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ServiceLocator;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.core.cache3.SettingsStore;
import com.bytedance.sdk.openadsdk.core.deeplink.SdkBridgeManager;
import com.bytedance.sdk.openadsdk.core.task.BackgroundTask;
import com.bytedance.sdk.openadsdk.core.settings.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdMaterial;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdRenderConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdStatusInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.settings.AppDownloadInfo;
import com.bytedance.sdk.openadsdk.core.settings.ExpressTemplateInfo;
import com.bytedance.sdk.openadsdk.core.settings.RenderConfig;
import com.bytedance.sdk.openadsdk.core.settings.WebUrlInterceptor;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler1;
import com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler10;
import com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler11;
import com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler12;
import com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler13;
import com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler14;
import com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler15;
import com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler16;
import com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler17;
import com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler2;
import com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler3;
import com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler4;
import com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler5;
import com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler6;
import com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler7;
import com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler8;
import com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler9;
import com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardWebController;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.playback.helper.PlaybackHelper;
import com.bytedance.sdk.openadsdk.tools.ToolsConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdUtils {
    /**
     * Set by the first call to registerJsHandlers so that later calls skip the registrations.
     */
    private static volatile boolean initialized = false;
    /**
     * The cached settings below treat zero (or a non-positive value) as "not loaded yet", so a
     * stored zero is read from SettingsStore again on every call.
     */
    public static volatile int cachedMaxCount = 0;
    public static volatile long cachedInterval = 0L;
    /**
     * -1 marks the request type as not loaded; unlike the other caches, a stored 0 is kept,
     * because getRequestType accepts any value of zero or more.
     */
    public static volatile int cachedRequestType = -1;
    public static volatile long cachedTimeout = 0L;
    public static volatile int cachedRetryCount = 0;
    public static volatile long cachedTotalSize = 0L;
    public static volatile String cachedSdkKey = null;
    /**
     * Starts at -1 and is only returned by getCachedTimestamp; nothing in this class assigns it.
     */
    private static long cachedTimestamp = -1;
    public static volatile int cachedSplashLimit = 0;
    /**
     * Becomes true when loadUserAgent schedules a background refresh and false again only after
     * saveUserAgent stores a value, so at most one refresh is queued while one is pending.
     */
    private static final AtomicBoolean fetchingUserAgent = new AtomicBoolean(false);
    /**
     * Empty until loaded; fetchUserAgent takes an empty value to mean "load it now", while
     * getUserAgent returns it as is.
     */
    private static volatile String userAgent = "";
    /**
     * The version fields are filled together by whichever of getVersionCode or getVersionName
     * first succeeds.
     */
    private static volatile String versionCode = null;
    private static volatile String versionName = null;
    private static volatile String packageName = null;
    /**
     * Written by checkSdkValue and cleared by resetState.
     */
    public static String parsedValue = null;
    /**
     * Written by checkUrlValue and cleared by resetState.
     */
    public static String lastParsedUrl = null;

    /**
     * Returns "" when the model has no extra JSON or the key is absent; the model itself must not
     * be null.
     */
    public static String getTitle(AdModel model) {
        String title = "";
        JSONObject object = model.getExtraJson();
        if (object != null) {
            title = object.optString(TextDecoder.decode(new byte[]{}, 53), "");
        }
        return title;
    }

    /**
     * Uses -1 as the not-loaded sentinel, which is also the store default, so a missing key leaves
     * the cache at -1 and the store is read again on each call.
     */
    public static int getRequestType() {
        if (cachedRequestType >= 0) {
            return cachedRequestType;
        }


        SettingsStore store = SettingsStore.getInstance();
        String key = TextDecoder.decode(new byte[]{}, 0);
        int value = store.getInt(key, -1);
        cachedRequestType = value;
        return cachedRequestType;
    }

    /**
     * Returns the current value without loading; before loadUserAgent or saveUserAgent has run it
     * is "". Use fetchUserAgent to load on demand.
     */
    public static String getUserAgent() {
        return userAgent;
    }

    /**
     * Reports total bytes, not free bytes, of the directory's file system, and only when
     * isDevChannel holds; otherwise, or when any step throws, it returns 0.
     */
    public static long getExternalStorageSize() {
        try {
            if (isDevChannel()) {
                File file = PluginDirs.getDirectory(SdkContext.getContext(), null);
                StatFs sf = new StatFs(file.getPath());
                // Both block figures are widened to long before multiplying, so 4096-byte blocks
                // times 1,000,000 blocks gives 4,096,000,000 without int overflow.
                long blockSize = (long) sf.getBlockSize();
                long blockCount = (long) sf.getBlockCount();
                return blockSize * blockCount;
            }
        } catch (Throwable e) {
            LogUtils2.logWarn(TextDecoder.decode(new byte[]{}, 172), e.getMessage());
        }

        return 0L;
    }

    /**
     * Playable means ad type 5, 1 or 2 as read by getAdType; a null model is never playable.
     */
    public static boolean isPlayableAd(AdModel model) {
        if (model != null) {
            int adType = getAdType(model);
            return adType == 5 || adType == 1 || adType == 2;
        } else {
            return false;
        }
    }

    /**
     * Keeps printable ASCII and escapes everything else, returning "" for null or empty input.
     */
    public static String sanitize(String value) {
        return AdUtils.escapeNonPrintable(value);
    }

    /**
     * Runs openDeepLinks on the calling thread; openDeepLinksSafely posts this to the main
     * handler.
     */
    public static void openDeepLinksOnMain() {
        AdUtils.openDeepLinks();
    }

    /**
     * Defaults to 0 when the extra JSON or the key is missing; callers must pass a non-null model.
     */
    public static int getAdType(AdModel model) {
        JSONObject object = model.getExtraJson();
        int adType = 0;
        if (object != null) {
            adType = object.optInt(StringDecoder.decode(new byte[]{}, 189), 0);
        }

        return adType;
    }

    /**
     * The package name is appended first; if getPackageName4 returns null, StringBuilder appends
     * the text "null" before AppUtils finishes the string.
     */
    public static String buildPackageParam() {
        return AppUtils.appendDecodedAndBuild(new byte[]{}, 135, (new StringBuilder()).append(getPackageName4()));
    }

    /**
     * Runs saveUserAgent synchronously, which asks WebSettings for the default agent on the
     * calling thread.
     */
    public static void refreshUserAgent() {
        saveUserAgent();
    }

    /**
     * Returns "" when there is no extra JSON or the key is absent.
     */
    public static String getLandingUrl(AdModel model) {
        JSONObject object = model.getExtraJson();
        String url = "";
        if (object != null) {
            url = object.optString(TextDecoder.decode(new byte[]{}, 132), "");
        }

        return url;
    }

    /**
     * Only replaces the in-memory value; nothing is written to SettingsStore, so a later load from
     * the store can overwrite it.
     */
    public static String setUserAgent(String value) {
        return userAgent = value;
    }

    /**
     * Moves the WebSettings lookup off the caller's thread by running refreshUserAgent as a named
     * task on ThreadPool.
     */
    private static void refreshUserAgentAsync() {
        ThreadPool.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 248)) {
            @Override
            public void run() {
                AdUtils.refreshUserAgent();
            }
        });
    }

    /**
     * The handler set is registered once per process; EndCardHandler14 is registered under two
     * different names, so both bridge names reach the same kind of handler.
     */
    public static void registerJsHandlers() {
        if (!initialized) {
            initialized = true;
            WebBridgeRegistry registry = WebBridgeRegistry.getInstance();
            registry.register(StringDecoder.decode(new byte[]{}, 79), new EndCardHandler1());

            registry.register(TextDecoder.decode(new byte[]{}, 153), new EndCardHandler2());


            registry.register(StringDecoder.decode(new byte[]{}, 3), new EndCardHandler3());

            registry.register(TextDecoder.decode(new byte[]{}, 61), new EndCardHandler4());

            registry.register(StringDecoder.decode(new byte[]{}, 199), new EndCardHandler5());

            registry.register(TextDecoder.decode(new byte[]{}, 27), new EndCardHandler6());

            registry.register(StringDecoder.decode(new byte[]{}, 88), new EndCardWebController());

            registry.register(TextDecoder.decode(new byte[]{}, 217), new EndCardHandler7());

            registry.register(StringDecoder.decode(new byte[]{}, 117), new EndCardHandler8());

            registry.register(TextDecoder.decode(new byte[]{}, 141), new EndCardHandler9());

            registry.register(TextDecoder.decode(new byte[]{}, 206), new EndCardHandler10());

            registry.register(TextDecoder.decode(new byte[]{}, 51), new EndCardHandler11());

            registry.register(StringDecoder.decode(new byte[]{}, 200), new EndCardHandler12());

            registry.register(TextDecoder.decode(new byte[]{}, 133), new EndCardHandler13());

            registry.register(StringDecoder.decode(new byte[]{}, 12), new EndCardHandler14());

            registry.register(StringDecoder.decode(new byte[]{}, 187), new EndCardHandler14());

            registry.register(StringDecoder.decode(new byte[]{}, 218), new EndCardHandler15());

            registry.register(StringDecoder.decode(new byte[]{}, 69), new EndCardHandler16());

            registry.register(TextDecoder.decode(new byte[]{}, 194), new EndCardHandler17());
        }
    }

    /**
     * The SDK key passes through checkUrlValue, which may swap in a fallback and record the
     * rejected input in lastParsedUrl before the key is placed into the URL template.
     */
    public static String buildTimeUrl() {
        String sdkKey = checkUrlValue(SdkContext.getSettings().getSdkKey());

        String timezone_url = String.format(StringDecoder.decode(new byte[]{}, 123), sdkKey);
        // The formatter uses the default locale and time zone, so the date query value follows the
        // device settings.
        SimpleDateFormat formatter = new SimpleDateFormat(TextDecoder.decode(new byte[]{}, 37));
        Long time = new Long(System.currentTimeMillis());
        String date = formatter.format(new Date(time));
        Uri.Builder uriBuilder = Uri.parse(timezone_url).buildUpon();
        uriBuilder.appendQueryParameter(TextDecoder.decode(new byte[]{}, 245), date);
        timezone_url = uriBuilder.toString();
        // The date is added as a query parameter before the user id is appended, so both end up in
        // the query string.
        return UrlUtils.appendUserIdParam(timezone_url);
    }

    /**
     * True when either of two fixed paths exists; any exception during the checks leaves the
     * result false.
     */
    public static boolean hasSuperUserFile() {
        boolean result = false;

        try {
            if (new File(StringDecoder.decode(new byte[]{}, 139)).exists() || new File(TextDecoder.decode(new byte[]{}, 200)).exists()) {
                result = true;
            }
        } catch (Throwable e) {
        }

        return result;
    }

    /**
     * Reads a JSON record holding the agent and the time it was saved; with no usable agent it
     * computes one synchronously, and with a stale one it keeps the stored value for now and
     * schedules a refresh.
     */
    private static String loadUserAgent() {
        try {
            SettingsStore store = SettingsStore.getInstance();
            String key = StringDecoder.decode(new byte[]{}, 170);
            String data = store.getString(key, "");
            String storedAgent = null;
            long time = 0L;
            if (!TextUtils.isEmpty(data)) {
                JSONObject object = new JSONObject(data);
                // getString and getLong throw when a field is missing, which jumps to the catch
                // and leaves userAgent unchanged.
                storedAgent = object.getString(StringDecoder.decode(new byte[]{}, 57));
                time = object.getLong(StringDecoder.decode(new byte[]{}, 144));
                userAgent = storedAgent;
            }

            // An empty or missing stored agent triggers saveUserAgent on this thread, so the first
            // load can block on WebSettings.
            if (TextUtils.isEmpty(storedAgent)) {
                saveUserAgent();
            } else if (System.currentTimeMillis() - time > 259200000L) {
                // Stored value is older than three days: refresh it once in the background
                if (fetchingUserAgent.compareAndSet(false, true)) {
                    String taskName = StringDecoder.decode(new byte[]{}, 211);
                    // The refresh takes two hops: this priority-5 BackgroundTask calls
                    // startUserAgentRefresh, which queues a second task on ThreadPool that does
                    // the actual work.
                    BackgroundTask task = (new BackgroundTask(taskName)).setPriority(5);
                    Runnable refresh = new Runnable() {
                        @Override
                        public void run() {
                            AdUtils.startUserAgentRefresh();
                        }
                    };
                    task.execute(refresh);
                }
            }
        } catch (Throwable e) {
        }

        // Returns the in-memory value, which is "" if nothing could be read or computed.
        return userAgent;
    }

    /**
     * Despite its name this method starts no activity: each URL goes to openIntentWithFlag, which
     * only checks that the intent resolves and caches that result.
     */
    private static void openDeepLinks() {
        AdSettings settings = SdkContext.getSettings();
        // The skip flag is one-shot; when it is set, this call only clears it, so the next call
        // does the work.
        boolean skip = AdSdkManager.getInstance().shouldSkipDeepLinks();
        if (skip) {
            AdSdkManager.getInstance().setSkipDeepLinks(false);
        } else {
            if (settings.isModeNotSingle()) {
                return;
            }

            // A null list ends the call; an empty list simply skips the loop.
            List<String> urlArray = settings.getUnsentUrls();
            if (urlArray == null) {
                return;
            }

            int maxCount = settings.getMinPoolSize();

            // At most getMinPoolSize URLs are checked, e.g. a limit of 3 with 5 URLs checks
            // indexes 0 to 2, and a limit of 0 checks none.
            for (int i = 0; i < maxCount && i < urlArray.size(); ++i) {
                String url = urlArray.get(i);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 225));
                intent.setData(uri);
                // Passing true lets a result cached within the last day stand instead of querying
                // PackageManager again.
                openIntentWithFlag(SdkContext.getContext(), intent, true);
            }
        }

    }

    /**
     * Tries the download info title, then the model title, then the source, returning the first
     * non-empty one or "".
     */
    public static String getAppName(AdModel model) {
        String name = "";
        if (model.getDownloadInfo() != null && !TextUtils.isEmpty(model.getDownloadInfo().getTitle())) {
            name = model.getDownloadInfo().getTitle();
        } else if (!TextUtils.isEmpty(model.getTitle())) {
            name = model.getTitle();
        } else if (!TextUtils.isEmpty(model.getSource())) {
            name = model.getSource();
        }

        return name;
    }

    /**
     * When checkStoragePermission passes, PackageManager is asked directly; otherwise, and only
     * while settings report paused, the answer comes from the file checks in hasSuperUserApp.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean result = false;
        if (context != null && !TextUtils.isEmpty(packageName)) {
            if (checkStoragePermission(context)) {
                PackageManager pm = context.getPackageManager();

                PackageInfo info;
                try {
                    // getPackageInfo throws when the package is not installed, which is mapped to
                    // false here.
                    info = pm.getPackageInfo(packageName, 0);
                } catch (Throwable e) {
                    return false;
                }

                if (info != null) {
                    result = true;
                }
            } else if (SdkContext.getSettings().isPaused()) {
                result = hasSuperUserApp(packageName);
            }
        }

        return result;
    }

    /**
     * Schedules the refresh on ThreadPool and returns at once.
     */
    public static void startUserAgentRefresh() {
        refreshUserAgentAsync();
    }

    /**
     * Reads a double from the extra JSON and falls back to 0.0 when the JSON or key is missing.
     */
    public static double getRatio(AdModel model) {
        return AdUtils.getDoubleValue(model.getExtraJson());
    }

    /**
     * Returns "" when there is no extra JSON or the key is absent.
     */
    public static String getMaterialId(AdModel model) {
        JSONObject object = model.getExtraJson();
        String stringValue = "";
        if (object != null){
            stringValue = object.optString(StringDecoder.decode(new byte[]{}, 183), "");
        }


        return stringValue;
    }

    /**
     * Fills WebUrlInterceptor.sharedUrls from the settings string by taking capture group 1 of
     * each regex match; entries are only ever added, never cleared here.
     */
    public static void loadDomainWhitelist() {
        String target = SdkContext.getSettings().getSessionId2();

        try {
            Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, 27));
            // A null target makes matcher throw, which is caught, so a missing setting adds
            // nothing.
            Matcher m = p.matcher(target);

            while (m.find()) {
                String value = m.group(1);
                if (!TextUtils.isEmpty(value)) {
                    WebUrlInterceptor.sharedUrls.add(value);
                }
            }
        } catch (Throwable e) {
        }

        // If the string was non-empty but yielded no entries, a single default entry is added so
        // the set is not left empty.
        if (!TextUtils.isEmpty(target)) {
            Set<String> sharedUrls = WebUrlInterceptor.sharedUrls;
            if (sharedUrls.isEmpty()) {
                sharedUrls.add(StringDecoder.decode(new byte[]{}, 201));
            }
        }

    }

    /**
     * Prefers the download info description and falls back to the model's own description, which
     * may itself be null or empty.
     */
    public static String getAdDesc(AdModel model) {
        if (model == null) {
            return "";
        } else {
            String desc = null;
            AppDownloadInfo info = model.getDownloadInfo();
            if (info != null) {
                desc = info.getDescription();
            }

            if (TextUtils.isEmpty(desc)) {
                desc = model.getDescription();
            }

            return desc;
        }
    }

    /**
     * True only when the manager exists and is not disabled.
     */
    public static boolean isCacheAvailable() {
        if (AdSdkManager.getInstance() != null && !AdSdkManager.getInstance().isDisabled()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null when the package has no launch activity; otherwise the intent is changed in
     * place before it is returned.
     */
    public static Intent getLaunchIntent(Context context, String targetPackage) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(targetPackage);
        if (intent == null) {
            return null;
        } else {
            // On API levels below 33, and only when the intent lacks the category in
            // NEED_CATEGORY, one more decoded category is added.
            if (Build.VERSION.SDK_INT < 33) {
                String NEED_CATEGORY = TextDecoder.decode(new byte[]{}, 136);
                boolean needCategory = !intent.hasCategory(NEED_CATEGORY);
                if (needCategory) {
                    String category = StringDecoder.decode(new byte[]{}, 39);
                    intent.addCategory(category);
                }
            }

            // Clearing the package leaves the component set by PackageManager to pick the target.
            intent.setPackage(null);
            // 2097152 is 0x00200000 (FLAG_ACTIVITY_RESET_TASK_IF_NEEDED) and 268435456 is
            // 0x10000000 (FLAG_ACTIVITY_NEW_TASK), which is needed when the context is not an
            // Activity.
            intent.addFlags(2097152);
            intent.addFlags(268435456);
            return intent;
        }
    }

    /**
     * Queries WebSettings on the calling thread, stores the escaped agent and clears
     * fetchingUserAgent; if anything throws, both the value and the flag stay as they were, so no
     * further refresh is queued in this process.
     */
    private static void saveUserAgent() {
        try {
            String agent = WebSettings.getDefaultUserAgent(SdkContext.getContext());
            userAgent = escapeNonPrintable(agent);
            SettingsStore store = SettingsStore.getInstance();
            String key = TextDecoder.decode(new byte[]{}, 241);
            store.putCachedString(key, userAgent);
            fetchingUserAgent.set(false);
        } catch (Throwable e) {
        }

    }

    /**
     * Zero is not cached, so until the store returns a positive value every call reads
     * SettingsStore again.
     */
    public static long getCachedTimeout() {
        if (cachedTimeout > 0L) {
            return cachedTimeout;
        }

        long timeout = SettingsStore.getInstance().getLong(StringDecoder.decode(new byte[]{}, 183), 0L);
        cachedTimeout = timeout;
        return cachedTimeout;
    }

    /**
     * Same pattern as getCachedTimeout: only a positive stored value is kept.
     */
    public static long getInterval() {
        if (cachedInterval > 0L) {
            return cachedInterval;
        }

        String key = TextDecoder.decode(new byte[]{}, 170);
        long time = SettingsStore.getInstance().getLong(key, 0L);
        cachedInterval = time;
        return cachedInterval;
    }


    /**
     * Reads a string field holding nested JSON, parses it and returns true when its inner download
     * type is 3 or 6.
     */
    public static boolean isAppDownloadType(AdModel model) {
        if (model == null) {
            return false;
        }
        JSONObject extra = model.getExtraJson();
        if (extra == null) {
            return false;
        }
        // optString gives "" for a missing key, and parsing "" throws, which the catch turns into
        // false.
        String content = extra.optString(StringDecoder.decode(new byte[]{}, 42));
        int downloadType;

        try {
            JSONObject inner = (new JSONObject(content)).optJSONObject(TextDecoder.decode(new byte[]{}, 72));
            // A missing inner object makes optJSONObject return null, so this call throws and is
            // likewise logged and mapped to false.
            downloadType = inner.optInt(TextDecoder.decode(new byte[]{}, 35));
        } catch (Exception e) {
            String tag = TextDecoder.decode(new byte[]{}, 99);
            String prefix = TextDecoder.decode(new byte[]{}, 74);
            String message = new StringBuilder(prefix).append(e.getMessage()).toString();
            LogUtils2.logWarn(tag, message);
            return false;
        }

        return downloadType == 3 || downloadType == 6;
    }

    /**
     * Returns 0 when the extra JSON or the key is missing; the model must be non-null.
     */
    public static int getPlayType(AdModel model) {
        JSONObject object = model.getExtraJson();
        int playType = 0;
        if (object != null) {
            String key = StringDecoder.decode(new byte[]{}, 150);
            playType = object.optInt(key, 0);
        }

        return playType;
    }

    /**
     * Returns true once a start call has been made, false on bad input, no launch intent, or any
     * exception.
     */
    public static boolean openApp(Context context, String targetPackage) {
        if (context != null && !TextUtils.isEmpty(targetPackage)) {
            try {
                Intent intent;
                String extraKey;
                // With checkStoragePermission false the launch intent is started directly through
                // the context; with it true the package must first pass isPackageInstalled and the
                // start goes through IntentUtils.
                if (!checkStoragePermission(context)) {
                    intent = getLaunchIntent(context, targetPackage);
                    if (intent != null) {
                        extraKey = StringDecoder.decode(new byte[]{}, 156);
                        intent.putExtra(extraKey, true);
                        context.startActivity(intent);
                        return true;
                    }
                } else if (isPackageInstalled(context, targetPackage)) {
                    intent = getLaunchIntent(context, targetPackage);
                    if (intent != null) {
                        extraKey = StringDecoder.decode(new byte[]{}, 214);
                        intent.putExtra(extraKey, true);
                        IntentUtils.startActivity(context, intent, null);
                        return true;
                    }
                }
            } catch (Throwable e) {
            }
        }

        return false;
    }

    /**
     * Web type means ad type 3 or 4; null gives false.
     */
    public static boolean isWebType(AdModel model) {
        boolean result = false;
        if (model != null) {
            int adType = getAdType(model);
            result = adType == 3 || adType == 4;
        }

        return result;
    }

    /**
     * Prefers getSource and falls back to getSourceName, returning "" when both are empty.
     */
    public static String getSourceName(AdModel model) {
        String name = "";
        if (!TextUtils.isEmpty(model.getSource())) {
            name = model.getSource();
        } else if (!TextUtils.isEmpty(model.getSourceName())) {
            name = model.getSourceName();
        }

        return name;
    }

    /**
     * Compares the current process name from PlaybackHelper with a fixed name; any failure counts
     * as false.
     */
    private static boolean isDevChannel() {
        try {
            String PROCESS_NAME = TextDecoder.decode(new byte[]{}, 101);
            return PROCESS_NAME.equals(PlaybackHelper.getProcessName());
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Formats the decoded base into the template, then appends the user id parameter.
     */
    public static String getLogUrl() {
        String baseUrl = StringDecoder.decode(new byte[]{}, 127);
        String template = TextDecoder.decode(new byte[]{}, 113);
        baseUrl = String.format(template, baseUrl);
        baseUrl = UrlUtils.appendUserIdParam(baseUrl);
        return baseUrl;
    }

    /**
     * Parses the string as JSON, not as a URL, and reads one int field; invalid or empty input
     * yields 0.
     */
    public static int getTypeFromUrl(String value) {
        JSONObject object = AdUtils.parseJson(value);
        return AdUtils.getIntValue(object);
    }

    /**
     * Returns 0 when the extra JSON or the key is missing.
     */
    public static int getVideoDuration(AdModel model) {
        JSONObject object = model.getExtraJson();
        int duration = 0;
        if (object != null) {
            String key = StringDecoder.decode(new byte[]{}, 67);
            duration = object.optInt(key, 0);
        }

        return duration;
    }

    /**
     * Returns 0 when the extra JSON or the key is missing.
     */
    public static int getSkipTime(AdModel model) {
        JSONObject object = model.getExtraJson();
        int skipTime = 0;
        if (object != null) {
            String key = StringDecoder.decode(new byte[]{}, 188);
            skipTime = object.optInt(key, 0);
        }

        return skipTime;
    }

    /**
     * Returns a URL rather than a title: the target URL, or the material URL when that is empty;
     * "" for a null model.
     */
    public static String getWebTitle(AdModel model) {
        String title = "";
        if (model != null) {
            title = model.getTargetUrl();
            if (TextUtils.isEmpty(title) && model.getMaterial() != null) {
                title = model.getMaterial().getUrl();
            }
        }

        return title;
    }

    /**
     * A cached key counts only if it is non-empty and differs from a sentinel value; if the store
     * returns that sentinel, the store is read again on every call.
     */
    public static String getSdkKey() {
        if (!TextUtils.isEmpty(cachedSdkKey) && !cachedSdkKey.equals(StringDecoder.decode(new byte[]{}, 121))) {
            return cachedSdkKey;
        }

        String key = TextDecoder.decode(new byte[]{}, 11);
        String sdkKey = SettingsStore.getInstance().getString(key, StringDecoder.decode(new byte[]{}, 29));
        cachedSdkKey = sdkKey;
        return cachedSdkKey;
    }

    /**
     * True only for ad type 5 combined with show type 7 from AdRenderConfig.
     */
    public static boolean isCustomVideo(AdModel model) {
        boolean result = false;
        if (model != null) {
            int adType = getAdType(model);
            boolean isTypeFive;
            if (adType == 5) {
                isTypeFive = true;
            } else {
                isTypeFive = false;
            }

            int showType = AdRenderConfig.getShowType(model);
            if (showType == 7 && isTypeFive) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Parses the string as JSON and reads one double field; invalid or empty input yields 0.0.
     */
    public static double getRatioFromUrl(String value) {
        JSONObject object = AdUtils.parseJson(value);
        return AdUtils.getDoubleValue(object);
    }

    /**
     * One PackageInfo lookup fills both versionCode and versionName, so a later getVersionName
     * call finds its value already set; null is returned when there is no context or the lookup
     * fails.
     */
    public static String getVersionCode() {
        if (TextUtils.isEmpty(versionCode) && SdkContext.getContext() != null) {
            try {
                String name = getPackageName4();
                PackageInfo info = SdkContext.getContext().getPackageManager().getPackageInfo(name, 0);
                versionCode = String.valueOf(info.versionCode);
                versionName = info.versionName;
            } catch (Throwable e) {
                String tag = StringDecoder.decode(new byte[]{}, 108);
                String message = TextDecoder.decode(new byte[]{}, 205);
                LogUtils2.logError(tag, message, e);
            }
        }

        return versionCode;
    }

    /**
     * Returns a random type-4 UUID in its 36-character hyphenated form.
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Shares the lookup with getVersionCode; whichever runs first fills both fields.
     */
    public static String getVersionName() {
        if (TextUtils.isEmpty(versionName) && SdkContext.getContext() != null) {
            try {
                String name = getPackageName4();
                PackageInfo info = SdkContext.getContext().getPackageManager().getPackageInfo(name, 0);
                versionCode = String.valueOf(info.versionCode);
                versionName = info.versionName;
            } catch (Throwable e) {
                String tag = TextDecoder.decode(new byte[]{}, 83);
                String message = StringDecoder.decode(new byte[]{}, 18);
                LogUtils2.logError(tag, message, e);
            }
        }

        return versionName;
    }

    public static int getCpuCount() {
        return Math.max(Runtime.getRuntime().availableProcessors(), 0);
    }

    /**
     * Caches the package name after the first non-empty read; returns null when no context is
     * available.
     */
    @HungeonFlag
    public static String getPackageName4() {
        if (!TextUtils.isEmpty(packageName)) {
            return packageName;
        } else {
            if (SdkContext.getContext() != null) {
                try {
                    packageName = SdkContext.getContext().getPackageName();
                } catch (Throwable e) {
                    String tag = TextDecoder.decode(new byte[]{}, 21);
                    String message = StringDecoder.decode(new byte[]{}, 130);
                    LogUtils2.logError(tag, message, e);
                }
            }

            return packageName;
        }
    }

    /**
     * Clears the values that checkSdkValue and checkUrlValue record.
     */
    public static void resetState() {
        parsedValue = null;
        lastParsedUrl = null;
    }

    /**
     * Returns the field as is; it stays -1 unless set elsewhere.
     */
    public static long getCachedTimestamp() {
        return cachedTimestamp;
    }

    /**
     * Only a positive stored value is cached; 0 leads to a fresh store read next time.
     */
    public static int getSplashLimit() {
        if (cachedSplashLimit > 0) {
            return cachedSplashLimit;
        }

        SettingsStore store = SettingsStore.getInstance();
        String key = StringDecoder.decode(new byte[]{}, 118);
        int value = store.getInt(key, 0);
        cachedSplashLimit = value;
        return cachedSplashLimit;
    }

    /**
     * Uses the host from getDeviceId (version 0) and no token parameters.
     */
    public static String buildUrl(String url) {
        return buildUrlWithParams(url, false, 0);
    }

    /**
     * Only a positive stored value is cached; 0 leads to a fresh store read next time.
     */
    public static int getRetryCount() {
        if (cachedRetryCount > 0) {
            return cachedRetryCount;
        }

        SettingsStore store = SettingsStore.getInstance();
        String key = StringDecoder.decode(new byte[]{}, 55);
        int value = store.getInt(key, 0);
        cachedRetryCount = value;
        return cachedRetryCount;
    }

    /**
     * Extracts the first regex match's group 1 as a hexadecimal count of seconds, returning 0 for
     * empty input, no match, an empty group or an unparsable number.
     */
    public static long parseTimestamp(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0L;
        } else {
            String regex = TextDecoder.decode(new byte[]{}, 224);
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(value);
            if (matcher.find()) {
                String group = matcher.group(1);
                if (TextUtils.isEmpty(group)) {
                    return 0L;
                }

                try {
                    // The captured group is a hexadecimal number of seconds
                    long seconds = Long.parseLong(group, 16);
                    // When the input contains a particular marker, 10,800 seconds (three hours)
                    // are added to the parsed value.
                    if (value.contains(StringDecoder.decode(new byte[]{}, 180))) {
                        seconds += 10800L;
                    }

                    return seconds;
                } catch (Exception e) {
                    return 0L;
                }
            } else {
                return 0L;
            }
        }
    }

    /**
     * Parses the string as JSON and reads one long field; invalid or empty input yields 0.
     */
    public static long getTimeFromUrl(String value) {
        JSONObject object = AdUtils.parseJson(value);
        return AdUtils.getLongValue(object);
    }

    /**
     * Returns a system property with locale text inserted after the last marker and non-printable
     * characters escaped; a null property gives "".
     */
    public static String getSystemUserAgent() {
        String property;
        try {
            property = System.getProperty(TextDecoder.decode(new byte[]{}, 85));
        } catch (Exception e) {
            // If reading the property throws, a fixed fallback string is used in its place.
            property = StringDecoder.decode(new byte[]{}, 216);
        }

        StringBuilder buffer = new StringBuilder();
        if (property == null) {
            return "";
        } else {
            // The language and country text goes right after the last marker, e.g. a marker at
            // index 10 puts it at index 11 with the rest shifted after it.
            int firstFlag = property.lastIndexOf(StringDecoder.decode(new byte[]{}, 122));
            if (firstFlag != -1 && property.length() > firstFlag) {
                String prefix = StringDecoder.decode(new byte[]{}, 139);
                String needAddValue = Locale.getDefault().getLanguage();
                String middle = StringDecoder.decode(new byte[]{}, 132);
                String country = Locale.getDefault().getCountry();
                StringBuilder needAddBuilder = new StringBuilder(prefix).append(needAddValue).append(middle).append(country);
                String suffix = TextDecoder.decode(new byte[]{}, 73);
                String needAdd = needAddBuilder.append(suffix).toString();
                String frontPart = property.substring(0, firstFlag + 1);
                String middlePart = needAdd;
                String afterPart = property.substring(firstFlag + 1);
                property = frontPart.concat(middlePart).concat(afterPart);
            }

            int len = property.length();

            for (int i = 0; i < len; ++i) {
                char c = property.charAt(i);
                // Only characters 32 to 126 pass unchanged; others are formatted with their char
                // code, as in escapeNonPrintable.
                if (c > 31 && c < 127) {
                    buffer.append(c);
                } else {
                    String template = StringDecoder.decode(new byte[]{}, 9);
                    String escaped = String.format(template, (int) c);
                    buffer.append(escaped);
                }
            }

            return buffer.toString();
        }
    }

    /**
     * Complete means origin and current request ids are equal (two nulls count as equal),
     * interaction type is 3, and getWebTitle finds a URL.
     */
    public static boolean isCompleteAd(AdModel model) {
        if (model == null) {
            return false;
        } else {
            return TextUtils.equals(model.getOriginRequestId(), model.getRequestId()) && model.getInteractionType() == 3 && !TextUtils.isEmpty(getWebTitle(model));
        }
    }

    /**
     * Resolves the label through its resource id; if labelRes is 0 or the lookup throws, "" is
     * returned.
     */
    public static String getAppLabel(Context context) {
        String AppName = "";

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            int labelRes = pi.applicationInfo.labelRes;
            AppName = context.getResources().getString(labelRes);
        } catch (Exception e) {
        }

        return AppName;
    }

    /**
     * Walks each UTF-16 unit, keeping codes 32 to 126 and formatting any other code (e.g. a tab at
     * 9 or 'é' at 233) with a decoded template.
     */
    private static String escapeNonPrintable(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        int length = value.length();

        for (int i = 0; i < length; ++i) {
            char c = value.charAt(i);
            if (c > 31 && c < 127) {
                builder.append(c);
            } else {
                String escaped = StringDecoder.decode(new byte[]{}, 41);
                escaped = String.format(escaped, (int) c);
                builder.append(escaped);
            }
        }

        String result = builder.toString();
        return result;
    }

    /**
     * Interactive means render type 5 or 4, except that RenderConfig.isTypeOneStyleTwo excludes
     * the model first.
     */
    public static boolean isInteractiveAd(AdModel model) {
        if (model == null) {
            return false;
        } else if (RenderConfig.isTypeOneStyleTwo(model)) {
            return false;
        } else {
            int renderType = model.getRenderType();
            return renderType == 5 || renderType == 4;
        }
    }

    /**
     * Returns the model's extra JSON or null for a null model.
     */
    public static JSONObject getJson(AdModel model) {
        if (model == null) {
            return null;
        } else {
            JSONObject object = model.getExtraJson();
            return object;
        }
    }

    /**
     * Gives total capacity of the data partition in bytes from the long-valued StatFs getters; any
     * failure returns 0.
     */
    public static long getDataStorageSize() {
        long blockCount;
        long blockSize;
        try {
            File dataDir = Environment.getDataDirectory();
            StatFs fs = new StatFs(dataDir.getPath());
            blockSize = fs.getBlockSizeLong();
            blockCount = fs.getBlockCountLong();
        } catch (Throwable e) {
            return 0L;
        }
        return blockCount * blockSize;
    }

    /**
     * True when the parsed seconds value, times 1000, is strictly before now; an unparsable value
     * (0) counts as not expired.
     */
    public static boolean isExpired(String value) {
        long timestamp = AdUtils.parseTimestamp(value);
        if (timestamp == 0L) {
            return false;
        } else {
            long now = System.currentTimeMillis();
            return now - timestamp * 1000L > 0L;
        }
    }

    /**
     * Scans a fixed file line by line until a line contains key, then returns the piece after the
     * first split; context is not read.
     */
    public static String readProcValue(Context context, String key) {
        FileReader fileReader = null;
        BufferedReader reader = null;

        try {
            String path = TextDecoder.decode(new byte[]{}, 221);
            fileReader = new FileReader(path);
            reader = new BufferedReader(fileReader, 4096);

            String line;
            do {
                line = reader.readLine();
            } while (line != null && !line.contains(key));

            if (line != null) {
                String separator = StringDecoder.decode(new byte[]{}, 157);
                // split takes a regex, and a line with no separator has no element 1, so it
                // throws, is logged and null is returned.
                return line.split(separator)[1];
            }

            return null;
        } catch (Throwable e) {
            LogUtils2.logException(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }

            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Exception e) {
                }
            }

        }

        return null;
    }

    /**
     * Appends three query parameters, the last being getVersionCode; if building fails the input
     * URL is returned unchanged.
     */
    private static String appendDeviceParams(String url) {
        String info;
        try {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            String name = StringDecoder.decode(new byte[]{}, 19);
            String value = TextDecoder.decode(new byte[]{}, 112);
            builder = builder.appendQueryParameter(name, value);
            name = StringDecoder.decode(new byte[]{}, 45);
            value = StringDecoder.decode(new byte[]{}, 79);
            builder = builder.appendQueryParameter(name, value);
            name = TextDecoder.decode(new byte[]{}, 236);
            value = getVersionCode();
            builder = builder.appendQueryParameter(name, value);
            info = builder.toString();
        } catch (Exception e) {
            info = url;
        }

        return info;
    }
    /**
     * Maps the play type to a cache level: 1 needs Wi-Fi, 2 needs 4G, Wi-Fi or 5G, 3 is always
     * false, 5 needs Wi-Fi or 5G, and any other level (or a null model) is true.
     */
    public static boolean hasRequiredPermission(AdModel model) {
        if (model == null) {
            return true;
        } else {
            int playType = AdUtils.getPlayType(model);
            int cacheLevel = SdkContext.getSettings().getCacheLevel(playType);
            if (cacheLevel != 1) {
                if (cacheLevel != 2) {
                    if (cacheLevel != 3) {
                        if (cacheLevel != 5) {
                            return true;
                        }
                        return LogUtils.isWifi(SdkContext.getContext())
                                || LogUtils.is5G(SdkContext.getContext());
                    }
                    return false;
                }
                return LogUtils.is4G(SdkContext.getContext())
                        || LogUtils.isWifi(SdkContext.getContext())
                        || LogUtils.is5G(SdkContext.getContext());
            }
            return LogUtils.isWifi(SdkContext.getContext());
        }
    }

    /**
     * Only a positive stored value is cached; 0 leads to a fresh store read next time.
     */
    public static long getCachedLong() {
        if (cachedTotalSize > 0L) {
            return cachedTotalSize;
        } else {
            String key = TextDecoder.decode(new byte[]{}, 244);
            SettingsStore store = SettingsStore.getInstance();
            long value = store.getLong(key, 0L);
            cachedTotalSize = value;
            return cachedTotalSize;
        }
    }

    /**
     * On the main thread the work is posted to run on a later pass of the main loop; on any other
     * thread it runs at once on that thread.
     */
    public static void openDeepLinksSafely() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            MainHandler handler = MainHandler.getHandler();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    AdUtils.openDeepLinksOnMain();
                }
            };
            handler.post(task);
        } else {
            AdUtils.openDeepLinks();
        }
    }

    /**
     * Requires a non-null intent and context and a passing checkStoragePermission before
     * openIntent is asked.
     */
    public static boolean openIntentWithFlag(Context context, Intent intent, boolean useCache) {
        if (intent != null && context != null) {
            if (!checkStoragePermission(context)) {
                return false;
            } else {
                return openIntent(context, intent, useCache);
            }
        } else {
            return false;
        }
    }

    /**
     * Reports whether the intent resolves to an activity and never starts it; the intent must be
     * non-null, which both callers here check first.
     */
    public static boolean openIntent(Context context, Intent intent, boolean useCache) {
        Uri data = intent.getData();
        if (data == null) {
            return false;
        } else {
            String key = BooleanCache.buildKey(data);
            if (useCache) {
                // Reuse a result resolved within the last day
                Boolean cached = BooleanCache.getFlag(key, 86400000L);
                if (cached != null) {
                    return cached;
                }
            }

            boolean resolvable = canResolveIntent(context, intent);
            // The fresh result is written even when useCache is false, so it refreshes the entry
            // for later cached calls.
            BooleanCache.setFlag(key, Boolean.valueOf(resolvable));
            return resolvable;
        }
    }

    /**
     * Returns the in-memory agent when set; otherwise loadUserAgent may block to compute one.
     */
    public static String fetchUserAgent() {
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        } else {
            String agent = loadUserAgent();
            return agent;
        }
    }

    /**
     * Tries the download info app name, then the material URL, then the target URL; the result can
     * be null or empty.
     */
    public static String getDeepLink(AdModel model) {
        String link = null;
        if (model == null) {
            return null;
        } else {
            AppDownloadInfo info = model.getDownloadInfo();
            if (info != null) {
                link = info.getAppName();
            }

            if (TextUtils.isEmpty(link)) {
                AdMaterial material = model.getMaterial();
                if (material != null) {
                    link = material.getUrl();
                }
            }

            if (TextUtils.isEmpty(link)) {
                link = model.getTargetUrl();
            }

            return link;
        }
    }

    /**
     * Uses the host from checkSdkValue(getDeviceId2) (version 1) and no token parameters.
     */
    public static String buildUrlWithType(String url) {
        return buildUrlWithParams(url, false, 1);
    }

    /**
     * Three cases: empty input sets lastParsedUrl and returns a fallback; input containing the
     * marker clears lastParsedUrl and is returned; other input is stored in lastParsedUrl and
     * replaced by a second fallback.
     */
    private static String checkUrlValue(String value) {
        if (TextUtils.isEmpty(value)) {
            lastParsedUrl = TextDecoder.decode(new byte[]{}, 41);
            String fallback = StringDecoder.decode(new byte[]{}, 160);
            return fallback;
        } else {
            String marker = TextDecoder.decode(new byte[]{}, 48);
            boolean hasMarker = value.contains(marker);
            if (hasMarker) {
                lastParsedUrl = null;
                return value;
            } else {
                String fallback = StringDecoder.decode(new byte[]{}, 149);
                lastParsedUrl = value;
                return fallback;
            }
        }
    }

    /**
     * Returns null for empty input or invalid JSON; parse failures are logged, not thrown.
     */
    public static JSONObject parseJson(String value) {
        JSONObject result = null;
        boolean empty = TextUtils.isEmpty(value);
        if (!empty) {
            if (value != null && !value.isEmpty()) {
                try {
                    result = new JSONObject(value);
                } catch (JSONException e) {
                    LogUtils2.logException(e);
                }
            }

            return result;
        } else {
            return null;
        }
    }

    /**
     * True when the pattern matches anywhere in content; a null content throws and is reported as
     * false.
     */
    public static boolean matchesPattern(String content) {
        try {
            String pattern = StringDecoder.decode(new byte[]{}, 123);
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(content);
            return m.find();
        } catch (Throwable e) {
        }

        return false;
    }

    /**
     * Returns null for a null map; an entry whose put throws is dropped without stopping the
     * remaining entries.
     */
    public static JSONObject mapToJson(Map<String, Object> map) {
        JSONObject jsonObj = null;
        if (map != null) {
            jsonObj = new JSONObject();

            for (Map.Entry<String, Object> entry : map.entrySet()) {
                try {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    jsonObj.put(key, value);
                } catch (Exception e) {
                }
            }
        }

        return jsonObj;
    }

    /**
     * Mirrors checkUrlValue but records into parsedValue: empty input and input lacking the marker
     * both return fallbacks, and only marked input is returned as is.
     */
    private static String checkSdkValue(String value) {
        if (TextUtils.isEmpty(value)) {
            parsedValue = StringDecoder.decode(new byte[]{}, 106);
            return TextDecoder.decode(new byte[]{}, 29);
        } else if (!value.contains(StringDecoder.decode(new byte[]{}, 38))) {
            parsedValue = value;
            return TextDecoder.decode(new byte[]{}, 3);
        } else {
            parsedValue = null;
            return value;
        }
    }

    /**
     * Applies only the first matching rule; when neither marker is present the result is "", not
     * the input URL.
     */
    public static String normalizeUrl(String url) {
        String result = "";
        boolean empty = TextUtils.isEmpty(url);
        if (empty) {
            return result;
        } else {
            String firstReplacement = StringDecoder.decode(new byte[]{}, 95);
            String secondReplacement = StringDecoder.decode(new byte[]{}, 71);
            if (url.contains(TextDecoder.decode(new byte[]{}, 140))) {
                String target = StringDecoder.decode(new byte[]{}, 177);
                result = url.replace(target, firstReplacement);
            } else if (url.contains(TextDecoder.decode(new byte[]{}, 145))) {
                String target = TextDecoder.decode(new byte[]{}, 3);
                result = url.replace(target, secondReplacement);
            }

            return result;
        }
    }

    /**
     * Splits on a regex separator and leaves unparsable parts as 0, e.g. parts "3", "x", "7" give
     * [3, 0, 7]; split also drops trailing empty parts.
     */
    public static int[] parseIntArray(String value) {
        if (TextUtils.isEmpty(value)) {
            return new int[0];
        }
        String separator = TextDecoder.decode(new byte[]{}, 66);
        String[] parts = value.split(separator);
        int[] result = new int[parts.length];

        for (int i = 0; i < parts.length; i++) {
            try {
                result[i] = Integer.parseInt(parts[i]);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Only a positive stored value is cached; 0 leads to a fresh store read next time.
     */
    public static int getMaxCount() {
        if (cachedMaxCount > 0) {
            return cachedMaxCount;
        }

        SettingsStore store = SettingsStore.getInstance();
        String key = TextDecoder.decode(new byte[]{}, 86);
        int value = store.getInt(key, 0);
        cachedMaxCount = value;
        return cachedMaxCount;
    }

    /**
     * Formats the install time and now with the same pattern and compares the strings, so equal
     * strings (same period) give false; any exception gives true.
     */
    public static boolean isNotFreshInstall() {
        try {
            PackageManager manager = SdkContext.getContext().getPackageManager();
            String name = SdkContext.getContext().getPackageName();
            PackageInfo info = manager.getPackageInfo(name, 0);
            String pattern = StringDecoder.decode(new byte[]{}, 154);
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.ROOT);
            Long installTime = info.firstInstallTime;
            String formatDiff1 = formatter.format(installTime);
            Long now = System.currentTimeMillis();
            String formatDiff2 = formatter.format(now);
            // A string comparison orders the times correctly only when the pattern writes larger
            // units first with fixed widths.
            int diff = formatDiff2.compareTo(formatDiff1);
           return diff > 0;
        } catch (Throwable e) {
            return true;
        }
    }

    /**
     * Reward type is ad type 9; null gives false.
     */
    public static boolean isRewardType(AdModel model) {
        return model != null && getAdType(model) == 9;
    }

    private static double getDoubleValue(JSONObject object) {
        double value = 0.0D;
        if (object != null) {
            String key = StringDecoder.decode(new byte[]{}, 227);
            value = object.optDouble(key, 0.0D);
        }

        return value;
    }

    /**
     * True when either of two files built by buildCacheFile for this package name exists.
     */
    public static boolean hasSuperUserApp(String packageName) {
        File superuserFile = buildCacheFile(StringDecoder.decode(new byte[]{}, 118), packageName);
        boolean exists = superuserFile.exists();
        if (!exists) {
            File appliedFile = buildCacheFile(StringDecoder.decode(new byte[]{}, 66), packageName);
            exists = appliedFile.exists();
        }

        return exists;
    }

    // Reads one value per CPU index and keeps the largest
    public static int getMaxCpuFreq(int cpuCount) {
        int maxFreq = 0;

        FileReader fileReader;
        // The pre-decrement visits indexes cpuCount-1 down to 0, e.g. 4 reads 3, 2, 1, 0; a count
        // of 0 or less reads nothing and returns 0.
        for (fileReader = null; --cpuCount >= 0; fileReader = null) {
            BufferedReader reader = null;

            Throwable error;
            readFile:
            {
                try {
                    String prefix = TextDecoder.decode(new byte[]{}, 236);
                    String path = (new StringBuilder(prefix)).append(cpuCount).toString();
                    byte[] encoded = new byte[]{-81, -52, -66, -58, -88, -28, -109, 73, 70, 73, 11, -25, -58, -30, -26, 30, -63, 52, -9, -22, 125, 13, -115, 43, 122};
                    String suffix = TextDecoder.decode(encoded, 212);
                    String fullPath = (new StringBuilder(path)).append(suffix).toString();
                    fileReader = new FileReader(fullPath);
                    reader = new BufferedReader(fileReader);
                    String line = reader.readLine();
                    // The first line of each file is parsed as an int; a missing or non-numeric
                    // line throws and goes to the logging path below.
                    int freq = Integer.parseInt(line);
                    if (freq > maxFreq) {
                        maxFreq = freq;
                    }
                } catch (Throwable e) {
                    error = e;
                    // A failure leaves the block so the error is logged and the readers are closed
                    // in the finally; the loop then continues with the next index.
                    break readFile;
                }

                try {
                    reader.close();
                    fileReader.close();
                } catch (Exception e) {
                }
                // On success both readers are closed here and the logging path is skipped.
                continue;
            }

            try {
                String tag = StringDecoder.decode(new byte[]{}, 51);
                LogUtils2.logWarn(tag, error.getMessage());
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                    }
                }

                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (Exception e) {
                    }
                }

            }
        }

        return maxFreq;
    }

    /**
     * Maps 2, 3 and 4 to their activities and every other value to TTWebPageActivity;
     * getActivityType is the reverse mapping.
     */
    public static Class getActivityClass(int type) {
        Class activityClass;
        if (type != 2) {
            if (type != 3) {
                if (type != 4) {
                    activityClass = TTWebPageActivity.class;
                } else {
                    activityClass = TTVideoScrollWebPageActivity.class;
                }
            } else {
                activityClass = TTVideoWebPageActivity.class;
            }
        } else {
            activityClass = TTNativePageActivity.class;
        }

        return activityClass;
    }

    /**
     * MATCH_DEFAULT_ONLY counts only activities that accept the default category; any exception
     * gives false.
     */
    private static boolean canResolveIntent(Context context, Intent intent) {
        boolean result = false;

        try {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list != null && list.size() > 0) {
                result = true;
            }
        } catch (Throwable e) {
        }

        return result;
    }

    /**
     * The root comes from an environment variable, with a fixed fallback when it is unset; the
     * name is a prefix, first, then AppUtils adds a decoded piece and second.
     */
    private static File buildCacheFile(String first, String second) {
        String root = System.getenv(TextDecoder.decode(new byte[]{}, 201));
        if (root == null) {
            root = TextDecoder.decode(new byte[]{}, 125);
        }

        String prefix = TextDecoder.decode(new byte[]{}, 108);
        StringBuilder builder = new StringBuilder(prefix).append(first);
        String name = AppUtils.appendDecodedWithSuffix(new byte[]{-19}, 33, builder, second);
        return new File(root, name);
    }

    // Reads one value per CPU index and keeps the smallest non-zero one
    public static int getMinCpuFreq(int cpuCount) {
        int minFreq = 0;

        FileReader fileReader;
        // The pre-decrement visits indexes cpuCount-1 down to 0, and any unreadable index is
        // logged and skipped.
        for (fileReader = null; --cpuCount >= 0; fileReader = null) {
            BufferedReader reader = null;

            Throwable error;
            readFile:
            {
                try {
                    String prefix = TextDecoder.decode(new byte[]{}, 101);
                    String path = (new StringBuilder(prefix)).append(cpuCount).toString();
                    String suffix = StringDecoder.decode(new byte[]{}, 118);
                    String fullPath = (new StringBuilder(path)).append(suffix).toString();
                    fileReader = new FileReader(fullPath);
                    reader = new BufferedReader(fileReader);
                    String line = reader.readLine();
                    int freq = Integer.parseInt(line);
                    // The minFreq == 0 test makes the first value read the starting minimum, e.g.
                    // readings 1800000, 300000, 1200000 give 300000.
                    if (freq < minFreq || minFreq == 0) {
                        minFreq = freq;
                    }
                } catch (Throwable e) {
                    error = e;
                    break readFile;
                }

                try {
                    reader.close();
                    fileReader.close();
                } catch (Exception e) {
                }
                continue;
            }

            try {
                String tag = TextDecoder.decode(new byte[]{}, 200);
                LogUtils2.logWarn(tag, error.getMessage());
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                    }
                }

                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (Exception e) {
                    }
                }

            }
        }

        return minFreq;
    }

    /**
     * Maps a type name to a code; a null type throws at hashCode, and an unknown name gives 1.
     */
    public static int parseAdType(String type) {
        int index;
        // The hash switch picks a candidate and equals confirms it, so a different string with the
        // same hash still falls to -1.
        switch (type.hashCode()) {
            case -1695837674:
                if (type.equals(TextDecoder.decode(new byte[]{}, 38))) {
                    index = 2;
                } else {
                    index = -1;
                }
                break;
            case -1364000502:
                if (type.equals(TextDecoder.decode(new byte[]{}, 191))) {
                    index = 7;
                } else {
                    index = -1;
                }
                break;
            case -764631662:
                if (type.equals(TextDecoder.decode(new byte[]{}, 235))) {
                    index = 6;
                } else {
                    index = -1;
                }
                break;
            case -712491894:
                if (type.equals(StringDecoder.decode(new byte[]{}, 215))) {
                    index = 0;
                } else {
                    index = -1;
                }
                break;
            case 174971131:
                if (type.equals(StringDecoder.decode(new byte[]{}, 251))) {
                    index = 4;
                } else {
                    index = -1;
                }
                break;
            case 564365438:
                if (type.equals(TextDecoder.decode(new byte[]{}, 52))) {
                    index = 5;
                } else {
                    index = -1;
                }
                break;
            case 1844104722:
                if (type.equals(StringDecoder.decode(new byte[]{}, 44))) {
                    index = 3;
                } else {
                    index = -1;
                }
                break;
            case 1912999166:
                if (type.equals(StringDecoder.decode(new byte[]{}, 90))) {
                    index = 1;
                } else {
                    index = -1;
                }
                break;
            default:
                index = -1;
        }

        // Index 0 and -1 both fall to the default 1, and indexes 4 and 5 share 4.
        switch (index) {
            case 1:
                return 6;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 7;
            default:
                return 1;
        }
    }

    /**
     * Types 3 and 4 share one name, and 5 shares the default name with every unlisted value.
     */
    public static String getTypeName(int type) {
        String name;
        switch (type) {
            case 1:
                name = TextDecoder.decode(new byte[]{}, 214);
                break;
            case 2:
                name = TextDecoder.decode(new byte[]{}, 200);
                break;
            case 3:
            case 4:
                name = TextDecoder.decode(new byte[]{}, 212);
                break;
            case 5:
            default:
                name = TextDecoder.decode(new byte[]{}, 164);
                break;
            case 6:
                name = StringDecoder.decode(new byte[]{}, 82);
                break;
            case 7:
                name = TextDecoder.decode(new byte[]{}, 175);
                break;
            case 8:
                name = TextDecoder.decode(new byte[]{}, 84);
                break;
            case 9:
                name = StringDecoder.decode(new byte[]{}, 102);
        }

        return name;
    }

    /**
     * Passes useCache false, so the intent is always resolved fresh and the cached entry updated.
     */
    public static boolean openIntent(Context context, Intent intent) {
        if (intent != null && context != null) {
            if (!checkStoragePermission(context)) {
                return false;
            } else {
                return openIntent(context, intent, false);
            }
        } else {
            return false;
        }
    }

    /**
     * Returns an empty list unless both the settings switch and the package query config allow it;
     * otherwise collects distinct package names in query order.
     */
    public static List<String> getBrowserPackages() {
        ArrayList<String> packages = new ArrayList<>();
        if (SdkContext.getSettings().isBrowserQueryEnabled() && AdSdkManager.getInstance().getPackageQueryConfig().isEnabled()) {
            Intent intent = new Intent(TextDecoder.decode(new byte[]{}, 141));
            PackageManager pm = SdkContext.getContext().getPackageManager();
            // MATCH_ALL asks PackageManager to include matches it would otherwise filter out.
            for (ResolveInfo info : pm.queryIntentActivities(intent, PackageManager.MATCH_ALL)) {
                ActivityInfo activityInfo = info.activityInfo;
                if (activityInfo != null) {
                    String name = activityInfo.packageName;
                    if (!TextUtils.isEmpty(name) && !packages.contains(name)) {
                        packages.add(name);
                    }
                }
            }
        }
        return packages;
    }

    /**
     * Returns the target SDK widened to long, or -1 when reading it throws.
     */
    public static long getTargetSdkVersion(Context context) {
        int version = -1;

        try {
            ApplicationInfo info = context.getApplicationInfo();
            version = info.targetSdkVersion;
            String tag = TextDecoder.decode(new byte[]{}, 111);
            String message = TextDecoder.decode(new byte[]{}, 79);
            LogUtils2.logDebugValue(tag, message, Integer.valueOf(version));
        } catch (Throwable e) {
        }

        return version;
    }

    /**
     * Returns null for a null model or when getTypeName throws.
     */
    public static String getAdTypeName(AdModel model) {
        String name = null;
        if (model == null) {
            return null;
        } else {
            try {
                name = AdUtils.getTypeName(AdUtils.getAdType(model));
            } catch (Throwable e) {
            }

            return name;
        }
    }

    /**
     * Returns the minimum SDK widened to long, or -1 when reading it throws.
     */
    public static long getMinSdkVersion(Context context) {
        int version = -1;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            version = info.minSdkVersion;
            String tag = TextDecoder.decode(new byte[]{}, 64);
            String message = StringDecoder.decode(new byte[]{}, 153);
            LogUtils2.logDebugValue(tag, message, Integer.valueOf(version));
        } catch (Throwable e) {
        }

        return (long) version;
    }

    /**
     * Returns 0 when the object is null or the key is missing.
     */
    private static int getIntValue(JSONObject object) {
        int value = 0;
        if (object != null) {
            String key = TextDecoder.decode(new byte[]{}, 83);
            value = object.optInt(key, 0);
        }

        return value;
    }

    /**
     * The request id and timestamp are always put; duration and label only when noExtra is false,
     * with an empty label replaced by a default. adModel must be non-null.
     */
    public static Map<String, Object> buildEventMap(boolean noExtra, AdModel adModel, long ts, long duration, String label) {
        HashMap<String, Object> map = new HashMap<>();

        map.put(StringDecoder.decode(new byte[]{}, 65), adModel.getRequestId());

        map.put(TextDecoder.decode(new byte[]{}, 221), ts);
        if (!noExtra) {
            map.put(StringDecoder.decode(new byte[]{}, 108), duration);

            if (TextUtils.isEmpty(label)) {
                label = TextDecoder.decode(new byte[]{}, 245);
            }
            map.put(StringDecoder.decode(new byte[]{}, 158), label);
        }


        return map;
    }

    /**
     * A settings level of -1 derives the value from the native info size, then the template info
     * size; 0 gives 0, 1 gives 1 and any other level gives 0.
     */
    public static int getInstallType(AdModel model) {
        int result = 1;
        int minLevel = SdkContext.getSettings().getMinLevel();
        if (minLevel != -1) {
            if (minLevel == 0) {
                return 0;
            }
            if (minLevel != 1) {
                result = 0;
            }
        } else {
            try {
                AdExtraInfo nativeInfo = AdRenderConfig.getNativeInfo(model);
                ExpressTemplateInfo templateInfo = AdRenderConfig.getTemplateInfo(model);

                if (nativeInfo != null) {
                    String size = nativeInfo.getSize();
                    if (TextUtils.isEmpty(size)) {
                        return 0;
                    } else {
                        // For example a size of "2" gives 2; a non-numeric size throws, which the
                        // catch logs and maps to 0.
                        return Integer.valueOf(size);
                    }
                } else if (templateInfo != null) {
                    String size = templateInfo.getSize();
                    if (TextUtils.isEmpty(size)) {
                        return 0;
                    } else {
                        return Integer.valueOf(size);
                    }
                }
            } catch (Exception e) {
                String tag = StringDecoder.decode(new byte[]{}, 55);
                LogUtils2.logWarn(tag, e.getMessage());
                return 0;
            }
            // Reached when level is -1 and neither info object exists.
            result = 0;
        }
        return result;
    }

    /**
     * Falls back to the SDK context for a null argument; denial is only possible when both the
     * app's target SDK and the device API are 30 or higher.
     */
    public static boolean checkStoragePermission(Context context) {
        if (context == null) {
            context = SdkContext.getContext();
        }

        if (context == null) {
            LogUtils2.logErrorMessage(StringDecoder.decode(new byte[]{}, 207));
            return false;
        } else {
            boolean denied = false;
            ApplicationInfo info = context.getApplicationInfo();
            if (info.targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30) {
                String writePermission = TextDecoder.decode(new byte[]{}, 78);
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when held, so any other value
                // counts as denied.
                if (context.checkSelfPermission(writePermission) != 0) {
                    denied = true;
                }
            }

            String tag = StringDecoder.decode(new byte[]{}, 189);
            String prefix = StringDecoder.decode(new byte[]{}, 40);
            StringBuilder message = (new StringBuilder(prefix)).append(!denied);
            LogUtils2.logDebug(tag, message.toString());
            return !denied;
        }
    }

    /**
     * Counts started days inclusively: the same instant gives "1" and 25 hours apart gives "2";
     * the order of start and end does not matter.
     */
    public static String getDayDiff(long start, long end) {
        long diff = Math.abs(end - start);
        long days = diff / 86400000L;
        days += 1L;
        return String.valueOf((int) days);
    }

    /**
     * Returns 0 for a null request or a code that is null or not a decimal integer.
     */
    public static int getIntFromResponse(AdRequest request) {
        int value = 0;
        if (request == null) {
            return 0;
        } else {
            try {
                String code = request.getCode();
                value = Integer.parseInt(code);
            } catch (Exception e) {
            }

            return value;
        }
    }

    /**
     * Only alters the URL when the model's status code is 1 and the URL is non-empty; it then
     * appends a separator chosen by whether a marker is present, a key, and a value.
     */
    public static String appendSuffix(AdModel model, String url) {
        if (model == null) {
            return url;
        } else {
            AdStatusInfo2 statusInfo = model.getStatusInfo();
            if (statusInfo == null) {
                return url;
            } else {
                int statusCode = statusInfo.getStatusCode();
                if (statusCode != 1) {
                    return url;
                } else if (TextUtils.isEmpty(url)) {
                    return url;
                } else {
                    StringBuilder builder = new StringBuilder(url);
                    String marker = StringDecoder.decode(new byte[]{}, 33);
                    int index = url.indexOf(marker);
                    if (index != -1) {
                        builder.append(TextDecoder.decode(new byte[]{}, 130));
                    } else {
                        builder.append(StringDecoder.decode(new byte[]{}, 190));
                    }

                    builder.append(TextDecoder.decode(new byte[]{}, 245));
                    boolean supported = SdkBridgeManager.getInstance().isSupported();
                    if (!supported) {
                        // Without bridge support the value is the constant 2 instead of the status
                        // duration.
                        builder.append(2);
                    } else {
                        builder.append(statusInfo.getDuration());
                    }

                    return builder.toString();
                }
            }
        }
    }

    /**
     * Maps codes 1 to 7 to names; any other code gives null.
     */
    public static String getNetworkName(int type) {
        switch (type) {
            case 1:
                return TextDecoder.decode(new byte[]{}, 235);
            case 2:
                return StringDecoder.decode(new byte[]{}, 92);
            case 3:
                return StringDecoder.decode(new byte[]{}, 64);
            case 4:
                return StringDecoder.decode(new byte[]{}, 249);
            case 5:
                return StringDecoder.decode(new byte[]{}, 30);
            case 6:
                return StringDecoder.decode(new byte[]{}, 76);
            case 7:
                return StringDecoder.decode(new byte[]{}, 238);
            default:
                return null;
        }
    }

    /**
     * Returns 0 when the object is null or the key is missing.
     */
    private static long getLongValue(JSONObject object) {
        long value = 0L;
        if (object != null) {
            String key = StringDecoder.decode(new byte[]{}, 107);
            value = object.optLong(key, 0L);
        }

        return value;
    }

    /**
     * Returns defaultValue unchanged when the extra JSON or key is missing; the model must be
     * non-null.
     */
    public static String getStringValue(AdModel model, String defaultValue) {
        JSONObject object = model.getExtraJson();
        if (object != null) {
            String key = StringDecoder.decode(new byte[]{}, 233);
            defaultValue = object.optString(key, defaultValue);
        }

        return defaultValue;
    }

    /**
     * Decodes the body's content by its encoding, then joins one string field of each array
     * element with a separator; any failure returns null.
     */
    public static String parseResponseString(AdRequest request) {
        String body = request.getBody();

        try {
            JSONObject object = new JSONObject(body);
            int encoding = object.optInt(StringDecoder.decode(new byte[]{}, 135));
            String content = object.optString(TextDecoder.decode(new byte[]{}, 223));
            String decoded;
            if (encoding == 3) {
                decoded = TextCodec.decode(content);
            } else if (encoding == 4) {
                decoded = ArmorCipher.getInstance().decrypt(content);
                if (decoded == null) {
                    // A failed decryption becomes "", which also fails to parse and so returns
                    // null.
                    decoded = "";
                }
            } else {
                // Any encoding other than 3 or 4 leaves decoded null, and parsing null throws, so
                // the method returns null.
                decoded = null;
            }

            JSONArray array = (new JSONObject(decoded)).optJSONArray(StringDecoder.decode(new byte[]{}, 165));
            StringBuilder builder = new StringBuilder();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSONObject; otherwise the cast throws and null is
                    // returned.
                    String value = ((JSONObject) array.get(i)).optString(TextDecoder.decode(new byte[]{}, 169));
                    if (i != 0) {
                        String separator = TextDecoder.decode(new byte[]{}, 12);
                        // The separator goes before every value but the first, e.g. three values
                        // a, b, c give a, separator, b, separator, c.
                        builder.append(new StringBuilder(separator).append(value).toString());
                    } else {
                        builder.append(value);
                    }
                }
            }

            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An intent with no data gets only 0x10000000 (FLAG_ACTIVITY_NEW_TASK); one whose scheme is
     * whitelisted gets more flags.
     */
    public static void addIntentFlags(Intent intent) {
        if (intent == null) {
            return;
        }

        Uri data = intent.getData();
        if (data == null) {
            intent.addFlags(268435456);
            return;
        }

        AdSettings settings = SdkContext.getSettings();
        String scheme = data.getScheme();
        boolean inWhiteList = settings.isInWhiteList(scheme);
        if (inWhiteList) {
            // 805339136 is 0x30008000: FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_SINGLE_TOP and
            // FLAG_ACTIVITY_CLEAR_TASK.
            intent.addFlags(805339136);
        } else {
            intent.addFlags(268435456);
        }
    }

    /**
     * The time is always put; the request id only when non-empty, the video size only when
     * metadata exists, and a formatted size string by putSizeInfo.
     */
    public static Map<String, Object> buildAdMap(long time, AdModel model, AnimationConfig config) {
        HashMap<String, Object> map = new HashMap<>();
        String timeKey = StringDecoder.decode(new byte[]{}, 94);
        map.put(timeKey, time);
        if (model != null) {
            String requestId = model.getRequestId();
            if (!TextUtils.isEmpty(requestId)) {
                map.put(StringDecoder.decode(new byte[]{}, 146), model.getRequestId());
            }

            DownloadRequest videoMeta = AdVideoInfo.getOrCreateVideoMeta(model);
            if (videoMeta != null) {
                map.put(StringDecoder.decode(new byte[]{}, 116), videoMeta.getHeight());
                map.put(StringDecoder.decode(new byte[]{}, 76), videoMeta.getWidth());
            }
        }

        putSizeInfo(map, config);
        return map;
    }

    /**
     * Always puts the request id and timestamp, adds video width, height and byte size when
     * metadata exists, and adds duration and label only when noExtra is false.
     */
    public static Map<String, Object> buildVideoEventMap(
            boolean noExtra, AdModel adModel, long ts, long duration, String label) {
        HashMap<String, Object> map = new HashMap<>();
        String adIdKey = TextDecoder.decode(new byte[]{}, 37);
        String reqId = adModel.getRequestId();
        map.put(adIdKey, reqId);
        String tsKey = StringDecoder.decode(new byte[]{}, 233);
        map.put(tsKey, ts);
        DownloadRequest downloadRequest = AdVideoInfo.getOrCreateVideoMeta(adModel);
        if (downloadRequest != null) {
            String videoKey = StringDecoder.decode(new byte[]{}, 11);
            map.put(videoKey, downloadRequest.getWidth());

            String heightKey = TextDecoder.decode(new byte[]{}, 49);
            map.put(heightKey, downloadRequest.getHeight());

            String sizeKey = TextDecoder.decode(new byte[]{}, 122);
            // The size is stored as a Long so the map value type stays fixed whatever getSize
            // returns.
            map.put(sizeKey, (long) downloadRequest.getSize());
        }

        if (!noExtra) {
            String durationKey = TextDecoder.decode(new byte[]{}, 125);
            map.put(durationKey, duration);

            String labelKey = TextDecoder.decode(new byte[]{}, 199);
            if (TextUtils.isEmpty(label)) {
                label = StringDecoder.decode(new byte[]{}, 12);
            }
            map.put(labelKey, label);
        }
        return map;
    }

    /**
     * Like buildAdMap but always puts the request id, so the model must be non-null.
     */
    public static Map<String, Object> buildRewardMap(AdModel model, long time, AnimationConfig config) {
        HashMap<String, Object> map = new HashMap<>();
        String requestKey = StringDecoder.decode(new byte[]{}, 57);
        map.put(requestKey, model.getRequestId());
        String timeKey = TextDecoder.decode(new byte[]{}, 41);
        map.put(timeKey, time);
        DownloadRequest videoMeta = AdVideoInfo.getOrCreateVideoMeta(model);
        if (videoMeta != null) {
            map.put(TextDecoder.decode(new byte[]{}, 31), videoMeta.getWidth());
            map.put(TextDecoder.decode(new byte[]{}, 116), videoMeta.getHeight());
        }

        putSizeInfo(map, config);
        return map;
    }

    /**
     * Adds a width and height string from config only when a particular key is absent and config
     * is non-null; formatting uses the default locale, so the digits follow it.
     */
    private static void putSizeInfo(Map<String, Object> map, AnimationConfig config) {
        boolean isMissingSize = !map.containsKey(TextDecoder.decode(new byte[]{}, 67));
        if (isMissingSize && config != null) {
            try {
                int width = config.getWidth();
                int height = config.getHeight();
                String sizeValue = String.format(
                        Locale.getDefault(), StringDecoder.decode(new byte[]{}, 87), width, height);
                String sizeKey = StringDecoder.decode(new byte[]{}, 147);
                map.put(sizeKey, sizeValue);
            } catch (Throwable e) {
            }
        }

    }

    /**
     * Uses the first locale in the configuration list; any failure is logged and gives "".
     */
    public static String getLanguage2(Context context) {
        String language;
        try {
            Locale locale = context.getResources().getConfiguration().getLocales().get(0);
            language = locale.getLanguage();
        } catch (Exception e) {
            String tag = StringDecoder.decode(new byte[]{}, 118);
            LogUtils2.logWarn(tag, e.toString());
            language = "";
        }

        return language;
    }

    /**
     * Returns true only after handing a non-empty deep link to AdDownloadHelper; any other path,
     * including an exception, returns false.
     */
    public static boolean tryOpenDeepLink(boolean forceSkip, AdModel adModel, String clickUrl) {
        if (forceSkip) {
            return false;
        }

        if (adModel == null) {
            return false;
        }

        try {
            AdLinkInfo linkInfo = adModel.getLinkInfo();
            AdStatsRecorder statsRecorder = AdStatsRecorder.getInstance();
            String statsKey = StringDecoder.decode(new byte[]{}, 72);
            boolean enabled = statsRecorder.getBoolean(statsKey, false);
            boolean useDeepLink = false;
            if (linkInfo != null) {
                boolean v2Mode = linkInfo.getType() == 2;
                boolean notSuccess = !linkInfo.isEnabled();
                // A type-2 link that is not enabled counts as a deep link only while the stats
                // flag is also true.
                if (v2Mode && notSuccess && enabled) {
                    useDeepLink = true;
                }
            }

            boolean isOpenType = adModel.isDeepLinkType() || useDeepLink;
            if (!isOpenType) {
                return false;
            }

            String adDeepLink = adModel.getDeepLinkUrl();
            // The model's own deep link wins; the link info's deep link is used only when the
            // model has none and the link type is 1.
            if (TextUtils.isEmpty(adDeepLink) && linkInfo != null
                    && linkInfo.getType() == 1 && !TextUtils.isEmpty(linkInfo.getDeepLink())) {
                adDeepLink = linkInfo.getDeepLink();
            }

            if (!TextUtils.isEmpty(adDeepLink)) {
                AdDownloadHelper.openDeepLink(adDeepLink, adModel, clickUrl);
                return true;
            }
        } catch (Throwable e) {
        }

        return false;
    }

    /**
     * With withToken true the result gets the device query parameters and no user id parameter.
     */
    public static String buildAdUrl(String url, boolean withToken) {
        return buildUrlWithParams(url, withToken, 0);
    }

    // Builds the request URL from the configured host and the path, with optional debug host overrides
    private static String buildUrlWithParams(String url, boolean withToken, int version) {
        String deviceId;

        if (version == 0) {
            deviceId = SdkContext.getSettings().getDeviceId();
        } else {
            AdSettings settings = SdkContext.getSettings();
            String deviceUrl = settings.getDeviceId2();
            // checkSdkValue may replace the host with a fallback and record the original in
            // parsedValue.
            deviceId = checkSdkValue(deviceUrl);
        }

        // Both debug checks replace the host and path only for one exact path value, so other
        // requests keep the configured host.
        boolean isConfigUrl = ToolsConfig.isEnabled()
                && AdSdkManager.getInstance().isDebugHostEnabled()
                && TextUtils.equals(url, TextDecoder.decode(new byte[]{}, 163));
        if (isConfigUrl) {
            deviceId = AdSdkManager.getInstance().getDebugHost();
            url = StringDecoder.decode(new byte[]{}, 9);
        }

        if (AdSdkManager.getInstance().getDebugConfig() != null
                && getPackageName4().equals(TextDecoder.decode(new byte[]{}, 118))
                && TextUtils.equals(url, StringDecoder.decode(new byte[]{}, 49))) {
            deviceId = AdSdkManager.getInstance().getDebugHost();
            url = TextDecoder.decode(new byte[]{}, 16);
        }

        // The template receives the host first and the path second.
        String finalUrl = String.format(StringDecoder.decode(new byte[]{}, 41), deviceId, url);
        boolean trackingEnabled = UrlUtils.isTrackingEnabled();
        if (trackingEnabled) {
            // With a token, the user id parameter is left out because appendDeviceParams adds its
            // own parameters below.
            if (!withToken) {
                finalUrl = UrlUtils.appendUserIdParam(finalUrl);
            }

            String fileContent = StringDecoder.decode(new byte[]{}, 233);
            String fileReplacement = UrlUtils.readFileContent(fileContent);
            // When a replacement is read, it swaps out the domain in the finished URL.
            if (fileReplacement != null) {
                finalUrl = UrlUtils.replaceDomain(finalUrl, fileReplacement);
            }
        }

        return withToken
                ? appendDeviceParams(finalUrl)
                : finalUrl;
    }

    /**
     * Returns false at once when the times are a day or more apart in either direction, and
     * otherwise compares their local day indexes, e.g. 23:30 and 00:30 the next day are an hour
     * apart but give false.
     */
    public static boolean isSameDay(long first, long second) {
        long diff = second - first;
        long dayMillis = 86400000L;
        boolean withinDay = diff < dayMillis && diff > -dayMillis;
        if (!withinDay) {
            return false;
        } else {
            return getDayIndex(first) == getDayIndex(second);
        }
    }

    /**
     * Shifts the time by the zone offset at that instant (daylight saving included) before
     * dividing by a day, e.g. UTC+8 with offset 28,800,000 and time 57,600,000 gives 86,400,000 /
     * 86,400,000 = day 1.
     */
    public static long getDayIndex(long time) {
        TimeZone zone = TimeZone.getDefault();
        int offset = zone.getOffset(time);
        return (time + (long) offset) / 86400000L;
    }

    /**
     * Copies seven values into a new bundle under other keys; missing source keys give 0, null, 0f
     * or false, and a null source throws.
     */
    public static Bundle copyBundle(int type, Bundle source) {
        int firstInt = source.getInt(StringDecoder.decode(new byte[]{}, 184));
        String firstString = source.getString(StringDecoder.decode(new byte[]{}, 241));
        int secondInt = source.getInt(StringDecoder.decode(new byte[]{}, 81));
        String secondString = source.getString(TextDecoder.decode(new byte[]{}, 170));
        float f = source.getFloat(TextDecoder.decode(new byte[]{}, 219));
        boolean firstFlag = source.getBoolean(TextDecoder.decode(new byte[]{}, 204));
        boolean secondFlag = source.getBoolean(StringDecoder.decode(new byte[]{}, 13));

        Bundle bundle = new Bundle();
        bundle.putInt(TextDecoder.decode(new byte[]{}, 13), secondInt);

        bundle.putString(TextDecoder.decode(new byte[]{}, 161), secondString);

        bundle.putString(TextDecoder.decode(new byte[]{}, 23), firstString);

        bundle.putInt(StringDecoder.decode(new byte[]{}, 176), firstInt);

        bundle.putFloat(StringDecoder.decode(new byte[]{}, 112), f);

        bundle.putBoolean(StringDecoder.decode(new byte[]{}, 140), secondFlag);
        // The first boolean is carried over only for type 0.
        if (type == 0) {
            bundle.putBoolean(TextDecoder.decode(new byte[]{}, 125), firstFlag);
        }

        return bundle;
    }

    /**
     * Puts a separator after every element but the last, e.g. {1, 2, 3} gives 1, sep, 2, sep, 3;
     * null or empty input gives "".
     */
    public static String joinIntArray(int[] values) {
        if (values == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < values.length; ++i) {
                if (i < values.length - 1) {
                    builder.append(values[i] + TextDecoder.decode(new byte[]{}, 164));
                } else {
                    builder.append(values[i]);
                }
            }

            return builder.toString();
        }
    }

    /**
     * Without realtime mode the whole model goes into the intent as JSON; with it only a key goes
     * in, and the model is kept in ServiceLocator in the main process or written encoded to a
     * store otherwise, for getAdFromIntent to read back.
     */
    public static void putAdExtra(Intent intent, AdModel model) {
        if (model == null) {
            return;
        }

        AdSettings settings = SdkContext.getSettings();
        boolean realtime = settings.isRealtimeEnabled();
        if (!realtime) {
            String adKey = TextDecoder.decode(new byte[]{}, 95);
            String adJson = model.toJson().toString();
            intent.putExtra(adKey, adJson);
            return;
        }

        // The key is the hash code followed by the unique id as text, e.g. 12345 and "ab" give
        // "12345ab".
        String cacheKey = model.hashCode() + model.getUniqueId();
        String extraKey = StringDecoder.decode(new byte[]{}, 15);
        intent.putExtra(extraKey, cacheKey);

        Context context = SdkContext.getContext();
        if (NetworkUtils.isMainProcess(context)) {
            ServiceLocator.put(cacheKey, model, AdModel.class);
            return;
        }
        String storeName = StringDecoder.decode(new byte[]{}, 36);
        NetworkClient.newRequest(storeName).putString(
                cacheKey, TextCodec.encode(model.toJson().toString()));
    }

    /**
     * Maps each known activity class to its code; any other class, or null, gives 0, the same code
     * as TTWebPageActivity.
     */
    public static int getActivityType(Class activityClass) {
        int type;
        if (TTWebPageActivity.class.equals(activityClass)) {
            type = 0;
        } else if (TTNativePageActivity.class.equals(activityClass)) {
            type = 2;
        } else if (TTVideoWebPageActivity.class.equals(activityClass)) {
            type = 3;
        } else if (TTVideoScrollWebPageActivity.class.equals(activityClass)) {
            type = 4;
        } else {
            type = 0;
        }

        return type;
    }

    /**
     * Same steps as putAdExtra but writes into a map; nothing happens when the model or map is
     * null.
     */
    public static void putAdExtraMap(Map<String, Object> map, AdModel model) {
        if (model != null && map != null) {
            AdSettings settings = SdkContext.getSettings();
            boolean realtime = settings.isRealtimeEnabled();
            if (!realtime) {
                String adKey = TextDecoder.decode(new byte[]{}, 133);
                String adJson = model.toJson().toString();
                map.put(adKey, adJson);
                return;
            }

            String cacheKey = model.hashCode() + model.getUniqueId();
            String extraKey = TextDecoder.decode(new byte[]{}, 189);
            map.put(extraKey, cacheKey);

            Context context = SdkContext.getContext();
            if (NetworkUtils.isMainProcess(context)) {
                ServiceLocator.put(cacheKey, model, AdModel.class);
                return;
            }
            String storeName = StringDecoder.decode(new byte[]{}, 162);
            NetworkClient.newRequest(storeName).putString(
                    cacheKey, TextCodec.encode(model.toJson().toString()));
        }
    }

    /**
     * Tries the inline JSON extra, then the in-memory ServiceLocator entry by key, then the
     * cross-process store; a parse failure at one step moves on to the next.
     */
    public static AdModel getAdFromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        try {
            String adJson = intent.getStringExtra(TextDecoder.decode(new byte[]{}, 92));
            if (!TextUtils.isEmpty(adJson)) {
                AdModel model = AdParser.parse(new JSONObject(adJson));
                if (model != null) {
                    return model;
                }
            }
        } catch (Exception e) {
            String tag = TextDecoder.decode(new byte[]{}, 104);
            String message = StringDecoder.decode(new byte[]{}, 202);
            LogUtils2.logError(tag, message, e);
        }

        String cacheKey = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 247));
        AdModel cached = ServiceLocator.get(cacheKey, AdModel.class);
        if (cached != null) {
            return cached;
        }

        PreferenceStore store = NetworkClient.newRequest(StringDecoder.decode(new byte[]{}, 32));
        // A missing store entry reads as "", which leads to the warning and a null result below.
        String stored = TextCodec.decode(store.getString(cacheKey, ""));
        try {
            if (TextUtils.isEmpty(stored)) {
                String tag = TextDecoder.decode(new byte[]{}, 158);
                String prefix = TextDecoder.decode(new byte[]{}, 241);
                LogUtils2.logWarn(tag, new StringBuilder(prefix).append(cacheKey).toString());
                return null;
            }
            return AdParser.parse(new JSONObject(stored));
        } catch (Exception e) {
            LogUtils2.logException(e);
            String tag = StringDecoder.decode(new byte[]{}, 25);
            String message = StringDecoder.decode(new byte[]{}, 237);
            LogUtils2.logError(tag, message, e);
            return null;
        } finally {
            // The store entry is removed after the read whatever the outcome, so each stored copy
            // can be read only once.
            store.remove(cacheKey);
        }
    }

    /**
     * Returns false only when policy is 1, or for a URL with one of two schemes whose host matches
     * no whitelist entry; every other case is allowed.
     */
    public static boolean isAllowedUrl(String url, AtomicInteger policy) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        if (policy == null) {
            return true;
        }
        int policyValue = policy.get();
        if (policyValue == 1) {
            return false;
        }

        String httpPrefix = StringDecoder.decode(new byte[]{}, 88);
        boolean isHttp = url.startsWith(httpPrefix);
        String httpsPrefix = TextDecoder.decode(new byte[]{}, 141);
        boolean isHttps = url.startsWith(httpsPrefix);
        boolean isWeb = isHttp || isHttps;
        // URLs starting with either web prefix are allowed before any whitelist check.
        if (isWeb) {
            return true;
        }

        String firstSchemePrefix = TextDecoder.decode(new byte[]{}, 155);
        boolean hasFirstScheme = url.startsWith(firstSchemePrefix);
        String secondSchemePrefix = StringDecoder.decode(new byte[]{}, 66);
        boolean hasSecondScheme = url.startsWith(secondSchemePrefix);
        boolean isCustomScheme = hasFirstScheme || hasSecondScheme;
        if (!isCustomScheme) {
            return true;
        }

        Set<String> sharedUrls = WebUrlInterceptor.sharedUrls;
        if (sharedUrls.isEmpty()) {
            // A lazy load on first use; if it adds nothing the set stays empty and the URL is
            // allowed below.
            loadDomainWhitelist();
        }

        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return true;
        }

        if (sharedUrls.isEmpty()) {
            return true;
        }

        for (String whiteUrlString : sharedUrls) {
            // A host matches an entry exactly or as a subdomain, e.g. entry a.b matches a.b and
            // x.a.b but not xa.b.
            if (!TextUtils.isEmpty(whiteUrlString) && (host.equals(whiteUrlString) || host.endsWith("." + whiteUrlString))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps 1 to 2, 2 to 4, and 3, 4, 7 and 8 to 5; every other value gives 3.
     */
    public static int getMappedType(int adType) {
        int outputType;
        switch (adType) {
            case 1:
                outputType = 2;
                break;
            case 2:
                outputType = 4;
                break;
            case 3:
            case 4:
            case 7:
            case 8:
                outputType = 5;
                break;
            default:
                outputType = 3;
        }

        return outputType;
    }

}
