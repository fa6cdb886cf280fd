/*
 * Loads a settings JSON object from a SharedPreferences cache, a network download or a built-in
 * default, and hands its template section to TemplateSettings, keeping the outcome in a shared
 * atomic state. fetchSettings tries the cache first and otherwise enqueues a request whose
 * response is applied and then cached; its failure paths go through onLoadTimeout, which reports a
 * fixed status code and falls back to loadSettings (cache under the AdSettings key, then default).
 * Each attempt reports an event with status code, source, key, version and time since startTime.
 * sendRequest reloads whenever the state isn't success, then runs a render request for an ad model
 * and reports the request with its per-item results. All of this lives in static fields shared by
 * every caller.
 */
package com.bytedance.sdk.openadsdk.core.settings3;

import app.codec.strings.text.decoder.StringDecoder;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.render.config.AnimationConfig;
import com.bytedance.sdk.component.render.config.builder.RequestBuilder;
import com.bytedance.sdk.component.render.listener.ConfigListener;
import com.bytedance.sdk.component.render.listener.ResultListener;
import com.bytedance.sdk.component.render.listener.ResultListenerProvider;
import com.bytedance.sdk.component.render.template.TemplateSettings;
import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.request.callback.DownloadCallback;
import com.bytedance.sdk.component.cache3.BaseHttpCall;
import com.bytedance.sdk.component.cache3.BytesRequest;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache3.ResponseCache;
import com.bytedance.sdk.openadsdk.core.report2.AdEventManager;
import com.bytedance.sdk.openadsdk.core.tt.report.AdReportBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable;
import com.bytedance.sdk.openadsdk.core.config.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.event.provider.EventBodyProvider;
import com.strings.codec.text.StringCodec;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsManager {

    /**
     * 初始状态
     */
    private static final int STATE_LOADING = 0;

    /**
     * 加载成功
     */
    private static final int STATE_SUCCESS = 2;

    /**
     * 加载失败
     */
    private static final int STATE_FAILED = 3;

    /**
     * Marks source and statusCode as not set; reportLoad leaves the status field out of the event
     * while statusCode holds this value.
     */
    private static final int UNSET_MARK = -1;

    /**
     * Milliseconds from startTime to the moment a result was picked; sent with each load event.
     */
    private static long loadDuration;

    /**
     * Set by fetchSettings and sendRequest before a load; if neither has run, durations are
     * measured from 0 because the field keeps its default.
     */
    private static long startTime;

    /**
     * Codes as assigned below: 0 for the default, 1 for the network, 2 for the cache.
     */
    private static int source = UNSET_MARK;

    /**
     * Stays -1 until onLoadTimeout sets its fixed code; loadSettings resets it at the start of
     * each pass.
     */
    private static int statusCode = -1;

    private static String cacheVersion;

    /**
     * Opened once when the class loads; holds EncodeUtils-encoded settings JSON stored under the
     * cache key.
     */
    private static SharedPreferences prefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), StringCodec.decode(new byte[]{}, 59), 0);

    /**
     * Only applySettings sets success, and only when the template section is non-empty; the atomic
     * type lets the network callback and callers see the same value.
     */
    private static AtomicInteger state = new AtomicInteger(STATE_LOADING);

    private static String cacheKey;

    /**
     * Local fallback chain with no network step: cache under the AdSettings key, then the default,
     * else the state becomes failed.
     */
    private static void loadSettings() {
        // onLoadTimeout reports its code before calling here, so this reset affects only the
        // events sent by this pass.
        statusCode = UNSET_MARK;
        AdSettings settings = SdkContext.getSettings();
        if (settings != null) {
            String key = settings.getSettingsKey();
            String version = settings.getSettingsVersion();
            // A cache hit also sets source, cacheKey and cacheVersion inside readCache; the lines
            // below set them again.
            JSONObject cacheJsonData = readCache(key, version);
            if (cacheJsonData != null && cacheJsonData.length() > 0) {
                source = 2;
                cacheKey = key;
                cacheVersion = version;
                loadDuration = System.currentTimeMillis() - startTime;
                reportLoad(statusCode, source, loadDuration);
                applySettings(cacheJsonData);
                return;
            }
        }
        JSONObject defaultJsonData = defaultSettings();
        if (defaultJsonData != null && defaultJsonData.length() > 0) {
            source = 0;
            // A default load records a fixed version string in place of a real settings version.
            cacheVersion = StringDecoder.decode(new byte[]{}, 73);
            loadDuration = System.currentTimeMillis() - startTime;
            reportLoad(statusCode, source, loadDuration);
            applySettings(defaultJsonData);
            return;
        }
        // Reached when both cache and default are empty; the event carries the last source and an
        // unrefreshed duration.
        state.set(STATE_FAILED);
        reportLoad(statusCode, source, loadDuration);

    }

    /**
     * Network-backed load; when the cache already holds the key, no request is made.
     */
    public static void fetchSettings(String childKey, String childVersion) {
        // If either value is empty, both are replaced by a fixed pair, so a key is never kept with
        // a default version or the reverse.
        if (TextUtils.isEmpty(childKey) || TextUtils.isEmpty(childVersion)) {
            childKey = StringCodec.decode(new byte[]{}, 29);
            childVersion = StringDecoder.decode(new byte[]{}, 205);
        }
        cacheKey = childKey;
        cacheVersion = childVersion;
        startTime = System.currentTimeMillis();
        JSONObject jsonObject = readCache(cacheKey, cacheVersion);
        if (jsonObject != null && jsonObject.length() > 0) {
            source = 2;
            loadDuration = System.currentTimeMillis() - startTime;
            reportLoad(statusCode, source, loadDuration);
            applySettings(jsonObject);
            return;
        }
        BytesRequest request = AdConfigHolder.getInstance().getNetClient().newBytesRequest();
        if (request == null)  {
            state.set(STATE_FAILED);
            return;
        }
        // The version string serves as the request URL.
        request.setUrl(cacheVersion);
        // Copies taken because a later fetchSettings call can overwrite the static key and version
        // before this callback runs; onResponse restores them.
        String keySnapshot = cacheKey;
        String versionSnapshot = cacheVersion;
        request.enqueue(new DownloadCallback() {
            @Override
            public void onResponse(BaseHttpCall baseHttpCall, DownloadResult downloadResult) {
                source = 1;
                setCacheKey(keySnapshot);
                setCacheVersion(versionSnapshot);
                try {
                    if (downloadResult != null && downloadResult.isSuccess()) {
                        // The body bytes go to ResponseCache.parseBytes with a fixed second
                        // argument; a throw lands in the catch below.
                        JSONObject response = ResponseCache.parseBytes(downloadResult.getBodyBytes(), StringCodec.decode(new byte[]{}, 71));
                        loadDuration = System.currentTimeMillis() - startTime;
                        if (response != null && response.length() > 0) {
                            // statusCode is whatever the static field currently holds, for example
                            // 100008 left from an earlier timeout.
                            reportLoadResult(statusCode, source, loadDuration);
                            applySettings(response);
                            // 将settings写入到本地缓存
                            String s = EncodeUtils.encode(response.toString());
                            // Written under the snapshot key after applying, so the next
                            // fetchSettings with that key is served from the cache.
                            getPrefs().edit().putString(keySnapshot, s).apply();
                            return;
                        }
                        reportLoadResult(statusCode, source, loadDuration);
                        // An empty parsed body counts as a failure and falls back through the
                        // timeout path.
                        onLoadTimeout();
                        return;
                    }
                    onLoadTimeout();
                } catch (Throwable ignored) {
                    onLoadTimeout();
                }
            }

            @Override
            public void onFailure(BaseHttpCall baseHttpCall, IOException e) {
                // Unlike onResponse, this path does not restore the key and version snapshots.
                source = 1;
                onLoadTimeout();
            }
        });
    }

    /**
     * Empty or null input is swapped for the default; success needs a non-empty template object
     * under a fixed key, else the state becomes failed.
     */
    public static void applySettings(JSONObject data) {
        if (data == null || data.length() <= 0) {
            data = defaultSettings();
        }
        if (data != null && data.length() > 0) {
            JSONObject templateConfig = data.optJSONObject(StringCodec.decode(new byte[]{}, 64));
            if (templateConfig != null && templateConfig.length() > 0) {
                TemplateSettings.INSTANCE.update(templateConfig);
                state.set(STATE_SUCCESS);
            } else {
                state.set(STATE_FAILED);
            }
        } else {
            state.set(STATE_FAILED);
        }
    }

    /**
     * Public entry to the private reporter, used by the network callback.
     */
    public static void reportLoadResult(int statusCode, int source,long loadDuration) {
        reportLoad(statusCode, source, loadDuration);
    }

    /**
     * Status, source and duration are fixed at call time, while key and version are read from the
     * static fields when build runs.
     */
    private static void reportLoad(int statusCode, int source,long loadDuration) {
        AdEventManager.getSettings().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() {
                JSONObject jsonObject = new JSONObject();
                try {
                    if (statusCode != UNSET_MARK) {
                        jsonObject.put(StringCodec.decode(new byte[]{}, 188), statusCode);
                    }
                    jsonObject.put(StringCodec.decode(new byte[]{}, 75), getCacheVersion());
                    jsonObject.put(StringCodec.decode(new byte[]{}, 238), getCacheKey());
                    jsonObject.put(StringCodec.decode(new byte[]{}, 60), source);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, 57), loadDuration);
                    // A fresh random UUID per event, so two events never share this field.
                    jsonObject.put(StringCodec.decode(new byte[]{}, 124), UUID.randomUUID());
                } catch (Throwable e) {}
                return AdReportBuilder.create().setType(StringDecoder.decode(new byte[]{}, 145)).setMessage(jsonObject.toString());
            }
        }, StringCodec.decode(new byte[]{}, 245), false);
    }
    /**
     * Callers must pass a non-null extraMap, since it is iterated without a check.
     */
    public static void sendRequest(
            AdModel item,
            Map<String, Object> netPackage,
            String tag,
            HashMap<String, Object> extraArgs,
            String action,
            HashMap<String, Object> extraMap) {
        // While loading has not succeeded, each call retries the cache and default only; it starts
        // no download.
        if (state.get() != STATE_SUCCESS) {
            startTime = System.currentTimeMillis();
            loadSettings();
        }
        // The settings reload above still happens for a null item.
        if (item == null) {
            return;
        }
        JSONObject itemJson = item.toJson();
        try {
            // Entries overwrite item fields with the same key; a JSONException stops the loop at
            // that entry.
            for (Map.Entry<String, Object> entry : extraMap.entrySet()) {
                itemJson.put(entry.getKey(), entry.getValue());
            }

        } catch (JSONException e) {
            LogUtils2.logException(e);
        }
        // Filled by the result listeners below; the same object is put into the reported event.
        JSONArray array = new JSONArray();
        new RequestBuilder(tag)
                .setData(itemJson)
                .setExtras(extraArgs)
                .setConfigListener(new ConfigListener() {
                    @Override
                    public void onConfig(AnimationConfig animationConfig) {
                        animationConfig.setResultListenerProvider(new ResultListenerProvider() {
                            @Override
                            public ResultListener getResultListener() {
                                return new ResultListener() {
                                    @Override
                                    public void onFailure(AnimationConfig animationConfig, Map<String, Object> map) {
                                        try {
                                            String id = animationConfig.getInfo().getId();
                                            JSONObject adJson = new JSONObject();
                                            // Failure entries pair the item id with false; success
                                            // entries below use their own fixed keys with true.
                                            adJson.put(StringDecoder.decode(new byte[]{}, 173), id);
                                            adJson.put(StringDecoder.decode(new byte[]{}, 176), false);
                                            array.put(adJson);
                                        } catch (JSONException e) {
                                            LogUtils2.logException(e);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(AnimationConfig animationConfig, Map<String, Object> map) {
                                        try {
                                            String id = animationConfig.getInfo().getId();
                                            JSONObject adJson = new JSONObject();
                                            adJson.put(StringDecoder.decode(new byte[]{}, 14), id);
                                            adJson.put(StringDecoder.decode(new byte[]{}, 40), true);
                                            array.put(adJson);
                                        } catch (JSONException e) {
                                            LogUtils2.logException(e);
                                        }
                                    }
                                };
                            }
                        });
                    }
                })
                .build()
                .execute();
        JSONObject obj = new JSONObject();
        // One UUID written to both netPackage and the event, linking the network call to this
        // report.
        UUID requestId = UUID.randomUUID();
        if (netPackage != null) {
            netPackage.put(StringCodec.decode(new byte[]{}, 23), requestId);
        }
        try {
            obj.put(StringCodec.decode(new byte[]{}, 119), requestId);
            obj.put(tag, array);
            // The ad type is taken from the model by AdUtils.
            obj.put(StringCodec.decode(new byte[]{}, 227), AdUtils.getAdType(item));
            AdEventReporter.sendObjectEvent(item, action, StringDecoder.decode(new byte[]{}, 34), obj);
        } catch (JSONException ignored) { }
    }

    /**
     * Used for every download failure, not only timeouts: it reports the fixed code, then falls
     * back to local settings.
     */
    public static void onLoadTimeout() {
        statusCode = 100008;
        loadDuration = System.currentTimeMillis() - startTime;
        reportLoad(statusCode, source, loadDuration);
        loadSettings();
    }

    public static long getLoadDuration() {
        return loadDuration;
    }
    public static String getCacheVersion() {
        return cacheVersion;
    }

    /**
     * 从sp读取缓存的settings
     */
    public static JSONObject readCache(String key, String version) {
        if (TextUtils.isEmpty(key) && TextUtils.isEmpty(version)) {
            return null;
        }

        // A version alone is not enough; with an empty key the cache is never read.
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        try {
            // A missing entry yields the empty default and returns null.
            String value = prefs.getString(key, "");
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            String decoded = EncodeUtils.decode(value);
            // These fields change before parsing, so a bad stored value returns null yet leaves
            // them updated.
            source = 2;
            cacheKey = key;
            cacheVersion = version;
            return new JSONObject(decoded);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True only when the value under a fixed key is a Boolean true; a missing, null or non-Boolean
     * value gives false.
     */
    public static boolean getBooleanFlag(Map<String, Object> map) {
        if (map != null) {
            Object result = map.get(StringCodec.decode(new byte[]{}, 171));
            if (result instanceof Boolean) {
                return (boolean) result;
            }
        }
        return false;
    }

    public static int getStatusCode() {
        return statusCode;
    }

    public static int getSource() {
        return source;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static String getCacheKey() {
        return cacheKey;
    }

    /**
     * Each setter returns the value it stored.
     */
    public static int setSource(int source) {
        SettingsManager.source = source;
        return SettingsManager.source;
    }

    public static String setCacheVersion(String cacheVersion) {
        SettingsManager.cacheVersion = cacheVersion;
        return SettingsManager.cacheVersion;
    }

    public static long setLoadDuration(long loadDuration) {
        SettingsManager.loadDuration = loadDuration;
        return SettingsManager.loadDuration;
    }

    public static String setCacheKey(String cacheKey) {
        SettingsManager.cacheKey = cacheKey;
        return SettingsManager.cacheKey;
    }

    /**
     * Parses a fixed embedded string on each call, giving a new object each time, or null if
     * parsing fails.
     */
    public static JSONObject defaultSettings() {
        JSONObject def = null;
        try {
            def = new JSONObject(StringCodec.decode(new byte[]{}, 203));
        } catch (Exception ignored) {
        }
        return def;
    }
}
