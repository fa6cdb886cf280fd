/*
 * Manages a live-streaming plugin for the ad SDK and opens live rooms for ads. setup reads the
 * plugin version and a manifest channel code, registers with AdSdkManager, and posts one delayed
 * updateState that hands a PluginMethodHandler to the bridge callback. The plugin then pushes
 * state through onStateChanged, and only state 2 lets queryConfig, getShowType and loadAd reach
 * it. onClose sends a single guarded init request built by buildReportParams. loadAd stores the ad
 * in cachedAd and either waits on canLoadAd, racing an optional timeout, or opens the live channel
 * at once; later handleRequest, handleEvent and onAdClosed read that cached ad and forward plugin
 * messages to reporters and listeners.
 */
package com.bytedance.sdk.openadsdk.core.live.action;

import app.util3.AppUtils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.openadsdk.analytics.report.JsonCallback;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.event.listener.EventListener2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdStatsRecorder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ServiceLocator;
import com.bytedance.sdk.openadsdk.core.device2.DeviceIdHelper;
import com.bytedance.sdk.openadsdk.core.live.deeplink.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.live.guard.SchemeChecker;
import com.bytedance.sdk.openadsdk.core.live.guard.ShowCounter;
import com.bytedance.sdk.openadsdk.core.live.plugin.PluginMethodHandler;
import com.bytedance.sdk.openadsdk.core.live.store.ShownItemStore;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.EventRequestBuilder;
import com.bytedance.sdk.openadsdk.core.settings.ActionInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdMeta;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.TrackingConfig;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings2.ConfigDefaults;
import com.bytedance.sdk.openadsdk.core.settings2.RemoteConfig;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.crash.TypeHolder;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.bytedance.sdk.openadsdk.tools.StatusTracker;
import com.guard.runtime.strings.StringDecoder;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播插件控制器。
 * <p>
 * 负责插件初始化、状态流转以及直播跳转与事件上报。
 * </p>
 */
public class LiveAdController extends LiveAdLoader {

    /**
     * Built lazily on the first isAllowedMethod call that misses the prefix check, then reused; it
     * holds ten entries.
     */
    private volatile Set<String> allowedMethods;
    /**
     * Set once by onClose after every guard passes; while true, later onClose calls return early,
     * and nothing in this class clears it.
     */
    private final AtomicBoolean shown = new AtomicBoolean(false);
    /**
     * Filled by setup from readChannelId and passed to initPlugin; null when the metadata is
     * missing or cannot be parsed.
     */
    public String channelId;
    /**
     * Null until setAdSession; while null, canRequest blocks scheduling if the SDK requires a
     * session, and buildReportParams falls back to it for identity JSON.
     */
    public volatile TypeHolder adSession = null;

    /**
     * 插件状态：-5 初始，-4 未开启，-3 加载失败，1 已安装，2 可用，4 初始化中。
     */
    private volatile int state = -5;
    /**
     * Set by onAdShow when an ad qualifies; canRequest waits for it when remote config, or the
     * default, is active.
     */
    private volatile boolean triggered = false;
    /**
     * Wall-clock construction time, used by computeDelay to skip the wait once enough time has
     * passed.
     */
    private final long createTime = System.currentTimeMillis();
    /**
     * Ensures scheduleLoad posts updateState at most once per instance, even though setup can run
     * several times; it is never reset.
     */
    private volatile boolean scheduled = false;
    /**
     * Starts at -1, then holds the stored value read in setup (0 when absent), or the
     * elapsedRealtime recorded when the state becomes 2; getProgress returns it.
     */
    private long timestamp = -1L;

    /**
     * setup reads settings and registers the plugin, so a main-thread construction moves it to the
     * async pool; on any other thread it runs inline before the constructor returns.
     */
    public LiveAdController() {
        if (ThreadPoolHelper.isMainThread()) {
            ThreadPoolHelper.runAsync(new Runnable() {
                @Override
                public void run() {
                    setup();
                }
            });
        } else {
            setup();
        }
    }

    /**
     * Posts updateState on the main handler after computeDelay, unless it was already posted or
     * canRequest refuses. For example, with a 5000 ms timeout and the controller created 2000 ms
     * ago, the full 5000 ms is used, not the 3000 ms left.
     */
    private void scheduleLoad() {
        if (scheduled) {
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, 217), app.common.codec.text.StringDecoder.decode(new byte[]{}, 125));
            return;
        }
        if (!canRequest()) {
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, 253), (StringDecoder.decode(new byte[]{}, 77) + triggered));
            return;
        }
        // Set before posting, so a second setup call from onAdShow or setAdSession returns at the
        // first check instead of posting twice.
        scheduled = true;
        final long delay = computeDelay();
        MainHandler.getHandler().postDelayed(new NamedRunnable(StringDecoder.decode(new byte[]{}, 178)) {
            @Override
            public void run() {
                updateState();
            }
        }, delay);
    }

    /**
     * Used only by onClose: an action model must exist and be active, settings must be
     * personalized, and the environment status must be neither 4 nor 5.
     */
    private boolean isReadyToShow() {
        AdSettings settings = SdkContext.getSettings();
        ActionInfo actionInfo = settings.getAdModel();
        int status = AdSdkManager.getInstance().getEnvironment().getStatus();
        return actionInfo != null && actionInfo.isActive() && settings.isPersonalized()
                && status != 4 && status != 5;
    }

    /**
     * Uses the remote timeout when remote config exists, otherwise ConfigDefaults.defaultTimeout.
     * Either all or nothing is returned: with a 5000 ms timeout, a controller created 6000 ms ago
     * gets 0, and one created 2000 ms ago gets 5000.
     */
    private long computeDelay() {
        RemoteConfig remoteConfig = SdkContext.getSettings().getStore();
        long delay = ConfigDefaults.defaultTimeout;
        if (remoteConfig != null) {
            delay = remoteConfig.getTimeoutMillis();
        }
        if (System.currentTimeMillis() - createTime > delay) {
            return 0L;
        }
        return delay;
    }

    /**
     * Asks the plugin function for kind 8 typed as String and passes the result, possibly null, to
     * setPluginVersion; does nothing if the SDK has no plugin function.
     */
    private void loadConfig() {
        Function<SparseArray<Object>, Object> function = AdSdkManager.getInstance().getPluginFunction();
        if (function == null) {
            return;
        }
        setPluginVersion(callFunction(function, 8, String.class));
    }

    /**
     * Replaces extraJson only when queryConfig returns a JSONObject; a null result, for example
     * while the state is not 2, keeps the previous value.
     */
    private void loadExtra() {
        Object o = queryConfig(StringDecoder.decode(new byte[]{}, 108));
        if (o != null && o instanceof JSONObject) {
            extraJson = (JSONObject) o;
        }
    }

    /**
     * Static entry used by onAdClosed's worker runnable.
     */
    public static void loadExtraInBackground(LiveAdController controller) {
        controller.loadExtra();
    }

    /**
     * False while a required session is missing. Otherwise an active remote config, or
     * ConfigDefaults.defaultEnabled when there is no remote config, makes the answer follow
     * triggered; when inactive it is true at once.
     */
    private boolean canRequest() {
        if (AdSdkManager.getInstance().requiresSession() && adSession == null) {
            return false;
        }
        RemoteConfig remoteConfig = SdkContext.getSettings().getStore();
        if (remoteConfig != null) {
            return remoteConfig.isActive() ? triggered : true;
        }
        return ConfigDefaults.defaultEnabled ? triggered : true;
    }

    /**
     * Runs on the main handler from scheduleLoad. It registers this controller with the plugin
     * bridge, then asks the plugin whether it is active and publishes the state to StatusTracker.
     */
    private void updateState() {
        LogUtils2.debug(app.common.codec.text.StringDecoder.decode(new byte[]{}, 249), StringDecoder.decode(new byte[]{}, 90));
        // callback may already be set by the loader; it is fetched from bridge 2 only when absent,
        // and left null if the bridge is missing.
        if (callback == null) {
            callback = AdSdkManager.getInstance().getBridge(2);
        }
        if (callback != null) {
            // Request kind 9 carries a PluginMethodHandler wrapping this controller, through which
            // the plugin calls back in.
            callback.apply(AppUtils.newParams(9, Void.class).put(0, new PluginMethodHandler(this)).build());
        } else {
            LogUtils2.warn(StringDecoder.decode(new byte[]{}, 213), app.common.codec.text.StringDecoder.decode(new byte[]{}, 77));
        }
        boolean active = false;
        Function<SparseArray<Object>, Object> function = AdSdkManager.getInstance().getPluginFunction();
        Object o;
        // Plugin kind 6 answers as a Boolean; a missing function or a null answer leaves active
        // false.
        if (function != null && (o = function.apply(AppUtils.newParams(6, Boolean.class).put(0, StringDecoder.decode(new byte[]{}, 38)).build())) != null) {
            active = (Boolean) o;
        }
        // Promotes to 1 (installed) but never overwrites 2, so a late refresh cannot demote an
        // available plugin.
        if (active && state != 2) {
            state = 1;
        }
        // Slot 21 reflects any positive state (1, 2 or 4), while slot 20 reflects only state 2.
        StatusTracker.update(21, getState() > 0
                ? StringDecoder.decode(new byte[]{}, 35)
                : app.common.codec.text.StringDecoder.decode(new byte[]{}, 54));
        StatusTracker.update(20, getState() == 2 ? StringDecoder.decode(new byte[]{}, 85)
                : app.common.codec.text.StringDecoder.decode(new byte[]{}, 254));
    }

    /**
     * Builds the payload for onClose's init request: package name, action model fields, log mode
     * and fixed entries, plus a nested map of privacy flags, identity JSON and either the remote
     * extras or the default keys.
     */
    private Map buildReportParams() {
        HashMap map = new HashMap();
        map.put(app.common.codec.text.StringDecoder.decode(new byte[]{}, 51), SdkContext.getContext().getPackageName());
        ActionInfo actionInfo = SdkContext.getSettings().getAdModel();
        if (actionInfo != null) {
            map.put(app.common.codec.text.StringDecoder.decode(new byte[]{}, 161), actionInfo.getMessage());
            map.put(app.common.codec.text.StringDecoder.decode(new byte[]{}, 235), actionInfo.getCode());
            map.put(StringDecoder.decode(new byte[]{}, 107), String.valueOf(actionInfo.getRetryCount()));
        }
        map.put(StringDecoder.decode(new byte[]{}, 78), app.common.codec.text.StringDecoder.decode(new byte[]{}, 72));
        map.put(app.common.codec.text.StringDecoder.decode(new byte[]{}, 40), LogUtils2.getMode());
        map.put(StringDecoder.decode(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 59));
        HashMap<String, Object> hashMap = new HashMap<>();
        // Flags are added only when data sharing or personalization is disabled, so an
        // unrestricted setup sends neither.
        if (!AdSdkManager.getInstance().isDataSharingEnabled()) {
            hashMap.put(app.common.codec.text.StringDecoder.decode(new byte[]{}, 155), app.common.codec.text.StringDecoder.decode(new byte[]{}, 41));
        }
        if (!AdSdkManager.getInstance().isPersonalizationEnabled()) {
            hashMap.put(StringDecoder.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 135));
        }
        if (AdSdkManager.getInstance().requiresSession()) {
            String deviceId = DeviceIdHelper.getDeviceId(false);
            String identityJson;
            // A usable, non-empty device id wins: one nested key is removed and identity JSON is
            // built from the id. Otherwise the identity JSON comes from adSession.
            if (AdSdkManager.getInstance().canUseDeviceId() && !TextUtils.isEmpty(deviceId)) {
                hashMap.remove(StringDecoder.decode(new byte[]{}, 243));
                identityJson = DeviceIdHelper.buildIdJson(deviceId);
            } else {
                identityJson = DeviceIdHelper.getDeviceIdJson(adSession);
            }
            // Identity JSON is added only when non-empty.
            if (!TextUtils.isEmpty(identityJson)) {
                hashMap.put(app.common.codec.text.StringDecoder.decode(new byte[]{}, 33), identityJson);
            }
        }
        // Adds the remote enabled flag only when remote config exists; without it the key is
        // absent rather than false.
        RemoteConfig remoteConfig = SdkContext.getSettings().getStore();
        if (remoteConfig != null) {
            boolean enabled = remoteConfig.isEnabled();
            LogUtils2.debugFormat(app.common.codec.text.StringDecoder.decode(new byte[]{}, 78), StringDecoder.decode(new byte[]{}, 74), Boolean.valueOf(enabled));
            map.put(StringDecoder.decode(new byte[]{}, 250), Boolean.valueOf(enabled));
        }
        map.put(StringDecoder.decode(new byte[]{}, 66), AdSdkManager.getInstance().getCustomData());
        RemoteConfig remoteConfig2 = SdkContext.getSettings().getStore();
        if (remoteConfig2 != null) {
            // Remote extras are copied as strings into the nested map, which then goes under one
            // key. With no remote config or no extras, putConfig puts default values into it under
            // a different key instead.
            JSONObject extras = remoteConfig2.getExtras();
            if (extras != null) {
                Iterator<String> it = extras.keys();
                while (it.hasNext()) {
                    String next = it.next();
                    hashMap.put(next, String.valueOf(extras.opt(next)));
                }
                map.put(app.common.codec.text.StringDecoder.decode(new byte[]{}, 105), hashMap);
            } else {
                putConfig(map, hashMap);
            }
        } else {
            putConfig(map, hashMap);
        }
        return map;
    }

    public static void updateStateInBackground(LiveAdController controller) {
        controller.updateState();
    }

    /**
     * Runs from the constructor, onAdShow and setAdSession, so initPlugin can be called more than
     * once. If settings are not personalized, the state becomes -4 (not enabled) and nothing is
     * scheduled; otherwise scheduleLoad may post the refresh and the stored timestamp is loaded.
     */
    private void setup() {
        loadConfig();
        channelId = readChannelId(SdkContext.getContext());
        AdSdkManager.getInstance().initPlugin(StringDecoder.decode(new byte[]{}, 223), channelId, requestId, null);
        if (!SdkContext.getSettings().isPersonalized()) {
            state = -4;
            LogUtils2.warn(StringDecoder.decode(new byte[]{}, 23), app.common.codec.text.StringDecoder.decode(new byte[]{}, 139));
            return;
        }
        scheduleLoad();
        // Defaults to 0 when nothing is stored, which separates a fresh install from the -1 the
        // field starts with.
        timestamp = AdStatsRecorder.getInstance().getLong(StringDecoder.decode(new byte[]{}, 25), 0L);
    }

    /**
     * Static entry to setup for callers outside this class.
     */
    public static void setupInBackground(LiveAdController controller) {
        controller.setup();
    }

    /**
     * Returns 2 only when a callback exists, the state is 2 and the queried value is Boolean true;
     * any other case, including a null or non-Boolean answer, gives 1. loadAd skips its wait path
     * when this is 2.
     */
    @Override
    public int getShowType() {
        boolean areEqual = false;
        Object o;
        if (callback != null && isReady() && (o = queryConfig(StringDecoder.decode(new byte[]{}, 162))) != null && (o instanceof Boolean)) {
            areEqual = (Boolean) o;
        }
        return areEqual ? 2 : 1;
    }

    @Override
    public JSONObject getExtra() {
        return extraJson;
    }

    /**
     * Sends a query through the plugin only when ready; the answer is discarded.
     */
    @Override
    public void reportShow() {
        if (callback == null || !isReady()) {
            return;
        }
        queryConfig(app.common.codec.text.StringDecoder.decode(new byte[]{}, 143));
    }

    @Override
    public boolean isReady() {
        return state == 2;
    }

    /**
     * Puts a separator between every character of the decimal form: 123 becomes 1, separator, 2,
     * separator, 3, and a single digit such as 0 comes back unchanged. A minus sign is treated as
     * a character too.
     */
    private String formatCode(int i) {
        char[] charArray = String.valueOf(i).toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i6 = 0; i6 < charArray.length; i6++) {
            sb.append(charArray[i6]);
            if (i6 < charArray.length - 1) {
                sb.append(app.common.codec.text.StringDecoder.decode(new byte[]{}, 121));
            }
        }
        return sb.toString();
    }

    /**
     * Static bridge through which loadAd's anonymous callbacks reach the private onLoadResult.
     */
    public static void handleResult(LiveAdController controller, AdModel ad, LoadResultListener callback,
                                    String channel, boolean success, boolean openDeepLink,
                                    String deepLinkUrl, int loadType) {
        controller.onLoadResult(ad, callback, channel, success, openDeepLink, deepLinkUrl, loadType);
    }

    @Override
    public int getState() {
        return state;
    }

    /**
     * Returns null, with a log, whenever the state is not 2; otherwise it wraps the key in a
     * one-entry map, sends request type 7 through callback and returns the reply, or null if there
     * is no callback.
     */
    private Object queryConfig(String key) {
        if (state != 2) {
            LogUtils2.warn(StringDecoder.decode(new byte[]{}, 154), (app.common.codec.text.StringDecoder.decode(new byte[]{}, 122) + key + StringDecoder.decode(new byte[]{}, 25) + state));
            return null;
        }
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(new byte[]{}, 210), key);
        if (callback != null) {
            return callback.apply(RequestBuilder.create().setType(7).setResultType(Void.class).put(0, hashMap).build());
        }
        return null;
    }

    /**
     * Flag 128 is PackageManager.GET_META_DATA. The metadata string is parsed as JSON and an int
     * is read from it with optInt, so a missing field gives 0 and the code "0". Any Throwable is
     * logged and yields null.
     */
    private String readChannelId(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            if (applicationInfo == null) {
                return null;
            }
            String string = applicationInfo.metaData.getString(app.common.codec.text.StringDecoder.decode(new byte[]{}, 45));
            if (TextUtils.isEmpty(string)) {
                return null;
            }
            return formatCode(new JSONObject(string).optInt(StringDecoder.decode(new byte[]{}, 254)));
        } catch (Throwable th2) {
            LogUtils2.printError(th2);
            return null;
        }
    }

    /**
     * Only the first qualifying ad counts: it sets triggered and reruns setup, so canRequest can
     * now pass and the refresh can be scheduled.
     */
    @Override
    public void onAdShow(AdModel ad) {
        if (ad == null) {
            return;
        }
        if (triggered) {
            return;
        }
        if (readShowCount(ad)) {
            triggered = true;
            setup();
        }
    }

    /**
     * True when the ad's extra JSON has the int field equal to 4, or the ad has a non-empty live
     * deep link, or SchemeChecker accepts its link. An ad without extra JSON returns false before
     * the link checks.
     */
    private boolean readShowCount(AdModel ad) {
        JSONObject object = ad.getExtraJson();
        if (object == null) {
            return false;
        }
        if (object.optInt(StringDecoder.decode(new byte[]{}, 105), 0) == 4) {
            return true;
        }
        if (!TextUtils.isEmpty(ad.getLiveDeepLink())) {
            return true;
        }
        return SchemeChecker.hasValidLink(ad);
    }

    /**
     * A name with the prefix is accepted before the set is even built; every other name must match
     * one of the set's entries exactly.
     */
    private boolean isAllowedMethod(String str) {
        boolean z = true;
        if (str.startsWith(StringDecoder.decode(new byte[]{}, 137))) {
            return true;
        }
        if (this.allowedMethods == null) {
            HashSet hashSet = new HashSet(11);
            this.allowedMethods = hashSet;
            hashSet.add(app.common.codec.text.StringDecoder.decode(new byte[]{}, 248));
            this.allowedMethods.add(app.common.codec.text.StringDecoder.decode(new byte[]{}, 22));
            this.allowedMethods.add(app.common.codec.text.StringDecoder.decode(new byte[]{}, 36));
            this.allowedMethods.add(StringDecoder.decode(new byte[]{}, 186));
            this.allowedMethods.add(StringDecoder.decode(new byte[]{}, 169));
            this.allowedMethods.add(StringDecoder.decode(new byte[]{}, 12));
            this.allowedMethods.add(StringDecoder.decode(new byte[]{}, 197));
            this.allowedMethods.add(StringDecoder.decode(new byte[]{}, 240));
            this.allowedMethods.add(app.common.codec.text.StringDecoder.decode(new byte[]{}, 234));
            this.allowedMethods.add(app.common.codec.text.StringDecoder.decode(new byte[]{}, 115));
        }
        if (!this.allowedMethods.contains(str)) {
            z = false;
        }
        return z;
    }

    /**
     * Sends the plugin a request of the given kind and result type and returns the reply cast to
     * T, or null when the plugin replies null.
     */
    private <T> T callFunction(Function<SparseArray<Object>, Object> function, int key, Class<T> type) {
        Object o = function.apply(AppUtils.newParams(key, type).put(0, StringDecoder.decode(new byte[]{}, 58)).build());
        if (o != null) {
            return (T) o;
        }
        return null;
    }

    /**
     * Null unless the soft-referenced ad is still alive, its cache key equals cacheKey, and it has
     * meta with a non-empty images array. It then returns the first image object whose int field
     * equals itemId, scanning in order.
     */
    private JSONObject findLiveItem(int itemId, String cacheKey) {
        if (cachedAd == null || cachedAd.get() == null) {
            return null;
        }
        AdModel ad = cachedAd.get();
        if (!TextUtils.equals(ad.getCacheKey(), cacheKey)) {
            return null;
        }
        AdMeta adMeta = ad.getMeta();
        if (adMeta == null) {
            return null;
        }
        JSONArray images = adMeta.getImages();
        if (images == null || images.length() == 0) {
            return null;
        }
        int length = images.length();
        for (int i6 = 0; i6 < length; i6++) {
            JSONObject jSONObject = images.optJSONObject(i6);
            if (jSONObject.optInt(app.common.codec.text.StringDecoder.decode(new byte[]{}, 122)) == itemId) {
                return jSONObject;
            }
        }
        return null;
    }

    /**
     * Sends the init request once. It stops if already shown, if the state is not 5, or if
     * isReadyToShow fails. At the ShowCounter limit it resets the count for requestId and sends
     * nothing.
     */
    @Override
    public void onClose() {
        if (shown.get()) {
            LogUtils2.warn(app.common.codec.text.StringDecoder.decode(new byte[]{}, 88), app.common.codec.text.StringDecoder.decode(new byte[]{}, 132));
            return;
        }
        if (state != 5) {
            LogUtils2.warn(app.common.codec.text.StringDecoder.decode(new byte[]{}, 6), (app.common.codec.text.StringDecoder.decode(new byte[]{}, 144) + state));
            return;
        }
        if (state == 2) {
            LogUtils2.warn(StringDecoder.decode(new byte[]{}, 203), (StringDecoder.decode(new byte[]{}, 12) + state));
            return;
        }
        if (!isReadyToShow()) {
            LogUtils2.warn(StringDecoder.decode(new byte[]{}, 124), StringDecoder.decode(new byte[]{}, 164));
            return;
        }
        if (!ShowCounter.isUnderLimit(requestId)) {
            ShowCounter.resetCount(requestId);
            return;
        }
        // Order matters: shown is set and the counter incremented before the request, so a
        // repeated close cannot send a second one.
        shown.set(true);
        ShowCounter.increment(requestId);
        // Per the state javadoc, 4 means initializing; the plugin later moves it on through
        // onStateChanged.
        state = 4;
        if (callback != null) {
            LogUtils2.debug(app.common.codec.text.StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 228));
            // Request kind 5 carries the report params; the count for requestId is cleared
            // afterwards whether or not a callback existed.
            callback.apply(AppUtils.newParams(5, Void.class).put(0, buildReportParams()).build());
        }
        ShowCounter.clearCount(requestId);
    }

    /**
     * Handles one plugin event type. It needs the type value to match and a non-empty id. It
     * parses the id as an int, finds that item in the cached ad by cache key, reads a nested
     * object and a JSON string inside it, and forwards the parsed fields plus one map value as
     * event kind 3 to the listener registered for lastAdId.
     */
    public void handleEvent(Map<String, String> map) {
        if (map == null || map.size() == 0) {
            return;
        }
        String str = map.get(StringDecoder.decode(new byte[]{}, 36));
        String str2 = map.get(StringDecoder.decode(new byte[]{}, 219));
        String str3 = map.get(app.common.codec.text.StringDecoder.decode(new byte[]{}, 80));
        String str4 = map.get(StringDecoder.decode(new byte[]{}, 253));
        if (!StringDecoder.decode(new byte[]{}, 17).equals(str2) || TextUtils.isEmpty(str)) {
            LogUtils2.warn(StringDecoder.decode(new byte[]{}, 144), (app.common.codec.text.StringDecoder.decode(new byte[]{}, 236) + str2));
            return;
        }
        try {
            // A non-numeric id throws NumberFormatException, which the catch below logs.
            JSONObject optJSONObject = findLiveItem(Integer.parseInt(str), str4).optJSONObject(app.common.codec.text.StringDecoder.decode(new byte[]{}, 195));
            if (optJSONObject == null) {
                return;
            }
            String optString = optJSONObject.optString(app.common.codec.text.StringDecoder.decode(new byte[]{}, 138));
            if (TextUtils.isEmpty(optString)) {
                return;
            }
            JSONObject jSONObject = new JSONObject(optString);
            // Events whose parsed JSON lacks the required field, or has it empty, are dropped.
            if (TextUtils.isEmpty(jSONObject.optString(StringDecoder.decode(new byte[]{}, 24)))) {
                return;
            }
            EventListener2 listener = ServiceLocator.getService(lastAdId, EventListener2.class);
            if (listener == null) {
                return;
            }
            HashMap hashMap = new HashMap();
            hashMap.put(app.common.codec.text.StringDecoder.decode(new byte[]{}, 210), str3);
            Iterator<String> it = jSONObject.keys();
            while (it.hasNext()) {
                String next = it.next();
                hashMap.put(next, jSONObject.opt(next));
            }
            listener.onEvent(3, hashMap);
        } catch (Exception e6) {
            LogUtils2.warnError(app.common.codec.text.StringDecoder.decode(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 211), e6);
        }
    }

    /**
     * Passes the map unchanged as event kind 4; does nothing when no listener is registered for
     * lastAdId.
     */
    public void forwardEvent(Map<String, String> map) {
        EventListener2 listener = ServiceLocator.getService(lastAdId, EventListener2.class);
        if (listener == null) {
            return;
        }
        listener.onEvent(4, map);
    }

    @Override
    public long getProgress() {
        return timestamp;
    }

    /**
     * Adds the four ConfigDefaults values to map2, keeping what it already holds, and nests map2
     * in map.
     */
    private void putConfig(Map map, Map<String, Object> map2) {
        map2.put(app.common.codec.text.StringDecoder.decode(new byte[]{}, 166), ConfigDefaults.keyPrimary);
        map2.put(app.common.codec.text.StringDecoder.decode(new byte[]{}, 149), ConfigDefaults.keySecondary);
        map2.put(StringDecoder.decode(new byte[]{}, 229), ConfigDefaults.keyTertiary);
        map2.put(StringDecoder.decode(new byte[]{}, 219), ConfigDefaults.keyQuaternary);
        map.put(app.common.codec.text.StringDecoder.decode(new byte[]{}, 82), map2);
    }

    /**
     * Stores newState before anything else, so any value, not only those below, becomes the
     * current state. -3 sends an error detail with the message; 1 updates tracker slot 21; 2
     * reports a flag unless silent, sets both tracker slots, reloads the plugin version and extra
     * data, and records and persists a timestamp. Loading both needs state 2, which is why the
     * store comes first.
     */
    public void onStateChanged(int newState, String message, boolean silent) {
        state = newState;
        if (newState != -3) {
            if (newState != 1) {
                if (newState != 2) {
                    return;
                }
                if (!silent) {
                    EventReporter.getInstance().reportFlag(true);
                }
                StatusTracker.update(21, app.common.codec.text.StringDecoder.decode(new byte[]{}, 95));
                StatusTracker.update(20, app.common.codec.text.StringDecoder.decode(new byte[]{}, 109));
                loadConfig();
                loadExtra();
                // elapsedRealtime counts from device boot, unlike createTime, which uses
                // wall-clock time.
                timestamp = SystemClock.elapsedRealtime();
                AdStatsRecorder.getInstance().putLong(StringDecoder.decode(new byte[]{}, 111), timestamp);
                return;
            }
            StatusTracker.update(21, app.common.codec.text.StringDecoder.decode(new byte[]{}, 136));
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(StringDecoder.decode(new byte[]{}, 57), message);
            jSONObject.putOpt(app.common.codec.text.StringDecoder.decode(new byte[]{}, 202), app.common.codec.text.StringDecoder.decode(new byte[]{}, 6));
        } catch (JSONException unused) {
        }
        EventReporter.getInstance().reportErrorDetail(StringDecoder.decode(new byte[]{}, 116), jSONObject, null);
    }

    /**
     * Refreshes extra data on a worker thread, then reports play info as 2 if clicked or 1 if not,
     * with an empty page source in place of null. Only a click with a known lastAdId notifies the
     * listener as event kind 1 with the reason, and marks item 10002 as shown.
     */
    public void onAdClosed(boolean clicked, String reason) {
        ThreadPoolHelper.execute(new NamedRunnable(app.common.codec.text.StringDecoder.decode(new byte[]{}, 204)) {
            @Override
            public void run() {
                loadExtraInBackground(LiveAdController.this);
            }
        });
        if (cachedAd != null && cachedAd.get() != null) {
            AdModel ad = cachedAd.get();
            AdEventReporter.reportPlayInfo(clicked ? 2 : 1, pageSource != null ? pageSource : "", ad);
        }
        if (!clicked || lastAdId == null) {
            return;
        }
        EventListener2 listener = ServiceLocator.getService(lastAdId, EventListener2.class);
        if (listener == null) {
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(new byte[]{}, 243), reason);
        listener.onEvent(1, hashMap);
        // lastAdId is used as the cache key, so the item is marked only when the cached ad's cache
        // key equals it.
        markItemShown(10002, lastAdId);
    }

    /**
     * Sets a flag to 1 on the matching image object in place, changing the cached ad's meta, and
     * saves adId, separator and itemId to ShownItemStore under cacheKey. Returns the item, or null
     * when none matched.
     */
    private JSONObject markItemShown(int itemId, String cacheKey) {
        JSONObject findLiveItem = findLiveItem(itemId, cacheKey);
        if (findLiveItem != null) {
            try {
                findLiveItem.putOpt(app.common.codec.text.StringDecoder.decode(new byte[]{}, 220), 1);
            } catch (JSONException unused) {
            }
            AdModel ad = cachedAd.get();
            if (ad != null) {
                ShownItemStore.save(cacheKey, ad.getAdId() + StringDecoder.decode(new byte[]{}, 40) + itemId);
            }
        }
        return findLiveItem;
    }

    /**
     * Relays a plugin request to event reporting. The method name must be non-empty and allowed.
     * If a cached ad is alive, it sends through AdEventReporter and reports a mismatch only when
     * the room id differs from the ad's. With no cached ad, it sends through EventRequestBuilder
     * and always reports.
     */
    public void handleRequest(Map<String, String> map) {
        String str = map.get(StringDecoder.decode(new byte[]{}, 43));
        final String str2 = map.get(app.common.codec.text.StringDecoder.decode(new byte[]{}, 62));
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (!isAllowedMethod(str)) {
            LogUtils2.warn(StringDecoder.decode(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 250) + str);
            return;
        }
        AdModel ad = null;
        if (cachedAd != null) {
            ad = cachedAd.get();
        }
        final String str3 = map.get(app.common.codec.text.StringDecoder.decode(new byte[]{}, 177));
        // The callback fills the payload only when the extra string is present: it parses it as
        // JSON, which throws if it is malformed, adds the room id and nests it under one key.
        JsonCallback jsonCallback = new JsonCallback() {
            @Override
            public void fill(JSONObject jSONObject) throws JSONException {
                if (TextUtils.isEmpty(str3)) {
                    return;
                }
                JSONObject jSONObject2 = new JSONObject(str3);
                jSONObject2.put(StringDecoder.decode(new byte[]{}, 24), str2);
                jSONObject.put(app.common.codec.text.StringDecoder.decode(new byte[]{}, 218), jSONObject2);
            }
        };
        if (ad != null) {
            AdEventReporter.sendEvent(ad, pageSource, str, jsonCallback);
            String liveRoomId = ad.getLiveRoomId();
            if (TextUtils.equals(liveRoomId, str2)) {
                return;
            }
            reportEvent(str2, str, StringDecoder.decode(new byte[]{}, 50) + liveRoomId);
            return;
        }
        new EventRequestBuilder().setPageSource(this.pageSource).setMethod(str).send(jsonCallback);
        reportEvent(str2, str, StringDecoder.decode(new byte[]{}, 85));
    }

    /**
     * putOpt skips null values, so a missing room id or method is left out of the error detail
     * rather than failing.
     */
    private void reportEvent(String str, String str2, String str3) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(StringDecoder.decode(new byte[]{}, 227), str);
            jSONObject.putOpt(app.common.codec.text.StringDecoder.decode(new byte[]{}, 200), str2);
            jSONObject.putOpt(app.common.codec.text.StringDecoder.decode(new byte[]{}, 101), str3);
        } catch (JSONException unused) {
        }
        EventReporter.getInstance().reportErrorDetail(app.common.codec.text.StringDecoder.decode(new byte[]{}, 129), jSONObject, null);
    }

    /**
     * Returns 0 for no ad or an empty live schema, and -1 when the plugin is not ready. It returns
     * 2 while it waits on canLoadAd; otherwise it returns openLive's code. pageSource and cachedAd
     * are stored before branching, so later callbacks see this ad.
     */
    @Override
    public int loadAd(AdModel ad, LoadResultListener callback, String pageUrl) {
        if (ad == null) {
            return 0;
        }
        final String channel = ad.getLiveSchema();
        if (TextUtils.isEmpty(channel)) {
            return 0;
        }
        if (state != 2) {
            return -1;
        }
        this.pageSource = pageUrl;
        this.cachedAd = new SoftReference<>(ad);
        TrackingConfig trackingConfig = ad.getTrackingConfig();
        // The wait path is used only when the show type is not 2 and the ad has a tracking config;
        // tracking status 1 later allows the deep link fallback.
        if (2 != getShowType() && trackingConfig != null) {
            final boolean cached = trackingConfig.getStatus() == 1;
            final AtomicBoolean done = new AtomicBoolean(false);
            final long startTime = System.currentTimeMillis();
            // The callback and the timeout race on done: only the first calls handleResult, with
            // type 1 for the callback and type 2 for the timeout. A later callback still reports
            // its elapsed time, flagged as timed out. If canLoadAd returns false, execution falls
            // through to openLive.
            if (canLoadAd(ad, new LiveAdLoader.LoadCallback() {
                  @Override
                  public void onResult(boolean success) {
                      boolean isTimeout = false;
                      if (done.compareAndSet(false, true)) {
                          handleResult(LiveAdController.this, ad, callback, channel, success, cached, pageUrl, 1);
                      } else {
                          isTimeout = true;
                      }
                      long elapsed = System.currentTimeMillis() - startTime;
                      EventReporter.getInstance().reportAdState(ad, elapsed, success, isTimeout);
                  }
              }, true)) {
                long duration = trackingConfig.getDuration();
                // A duration of 0 or less posts no timeout, so only the callback can finish. With
                // 3000 ms and a reply at 4000 ms, the timeout fires first, with success false.
                if (duration > 0) {
                    // 超时后按失败处理
                    MainHandler.getWorkerHandler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (done.compareAndSet(false, true)) {
                                        handleResult(LiveAdController.this, ad, callback, channel, false, cached, pageUrl, 2);
                                    }
                                }
                            }, duration);
                }
                return 2;
            }
        }
        // The direct path reports success false and load type 0.
        int resultCode = openLive(channel);
        reportLoad(resultCode, ad, false, 0);
        return resultCode;
    }

    /**
     * Always calls openLive first, then reports. A code other than 1 goes to the listener. On code
     * 1, the deep link is opened only when the load failed and openDeepLink was set; deepLinkUrl
     * holds the pageUrl that loadAd received.
     */
    private void onLoadResult(AdModel ad, LoadResultListener callback, String channel, boolean success, boolean openDeepLink, String deepLinkUrl, int loadType) {
        int resultCode = openLive(channel);
        LogUtils2.debug(StringDecoder.decode(new byte[]{}, 123), (StringDecoder.decode(new byte[]{}, 224) + success + app.common.codec.text.StringDecoder.decode(new byte[]{}, 87) + resultCode));
        reportLoad(resultCode, ad, success, loadType);
        if (resultCode != 1) {
            if (callback != null) {
                callback.onResult(resultCode);
            }
        } else {
            if (success || !openDeepLink) {
                return;
            }
            new DeepLinkOpener().setUrl(deepLinkUrl).open(SdkContext.getContext(), ad);
        }
    }

    /**
     * A null ad reports nothing. Load type is 0 for the direct path, 1 for the callback and 2 for
     * the timeout. Any exception while filling stops filling, but the partly filled JSON is still
     * reported.
     */
    private void reportLoad(int resultCode, AdModel ad, boolean success, int loadType) {
        if (ad == null) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(app.common.codec.text.StringDecoder.decode(new byte[]{}, 20), Integer.valueOf(resultCode));
            jSONObject.put(app.common.codec.text.StringDecoder.decode(new byte[]{}, 37), ad.getLiveRoomId());
            jSONObject.put(app.common.codec.text.StringDecoder.decode(new byte[]{}, 43), success);
            TrackingConfig trackingConfig = ad.getTrackingConfig();
            if (trackingConfig != null) {
                jSONObject.put(app.common.codec.text.StringDecoder.decode(new byte[]{}, 56), trackingConfig.toJson());
            }
            jSONObject.put(app.common.codec.text.StringDecoder.decode(new byte[]{}, 235), loadType);
            jSONObject.put(app.common.codec.text.StringDecoder.decode(new byte[]{}, 8), ad.getLogExtra());
        } catch (Exception unused) {
        }
        EventReporter.getInstance().reportLoadResult(jSONObject);
    }

    /**
     * Reruns setup after storing the session, so canRequest's session check can now pass and the
     * refresh can be scheduled.
     */
    @Override
    public void setAdSession(TypeHolder session) {
        this.adSession = session;
        setup();
    }
}
