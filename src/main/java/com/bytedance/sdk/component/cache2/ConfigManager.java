/*
 * Keeps the current CacheConfig for one type and replaces it from three sources: a value queried
 * through EventReporter (fetchConfig), a server JSON object (updateConfig), and a string stored in
 * SharedPreferences (loadConfig). Each source goes through parseConfig, which returns null on any
 * error, and the config is replaced only by a non-null result. updateConfig also merges matching
 * item data into the root data object. It saves or clears the stored string under a static lock
 * shared by all instances and reports the same value through EventReporter.
 */
package com.bytedance.sdk.component.cache2;

import app.codec.strings.internal.util.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.net.LogManager;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.text.codec.util.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigManager {
    private Context context;
    private int type;
    /**
     * When false, updateConfig and loadConfig return at once. fetchConfig does not check it.
     */
    private boolean enabled = true;
    /**
     * Never null: it is set in the constructor and later replaced only by a non-null parse result
     * or a new default CacheConfig.
     */
    private CacheConfig config;
    /**
     * Static, so every instance and type shares it when pairing a preferences write with its
     * EventReporter report.
     */
    private static final Object LOCK = new Object();

    public ConfigManager(Context context, boolean enabled, int type) {
        this.context = context;
        this.enabled = enabled;
        this.type = type;
        this.config = new CacheConfig();
    }

    public CacheConfig getConfig() {
        return config;
    }

    public void fetchConfig() {
        try {
            // Passes the same 1 and type arguments that updateConfig gives to
            // EventReporter.report.
            String cachedJson = com.bytedance.sdk.component.net.EventReporter.queryValue(context, 1, type);
            // Null or empty input leaves the current config untouched.
            if (TextUtils.isEmpty(cachedJson)) {
                LogManager.debug(StringDecoder.decode(new byte[]{}, 20), TextDecoder.decode(new byte[]{}, 90));
                return;
            }

            JSONObject json = new JSONObject(cachedJson);
            CacheConfig parsed = parseConfig(json);
            LogManager.debug(StringDecoder.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 96)
                    + (parsed == null ? TextDecoder.decode(new byte[]{}, 168) : parsed.toString()));
            if (parsed != null) {
                config = parsed;
            }
        } catch (Throwable t) {
            // Malformed JSON ends up here as well. It is only logged, and config keeps its
            // previous value.
            LogManager.debug(TextDecoder.decode(new byte[]{}, 0), TextDecoder.decode(new byte[]{}, 202) + t.getMessage());
        }
    }

    public void updateConfig(JSONObject configJson) {
        if (!this.enabled) {
            LogManager.debug(TextDecoder.decode(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 84));
            return;
        }

        // Runs before any parsing, so it happens even when the JSON later proves unusable.
        Registry.getInstance().get(type).reset();

        String saved = null;
        try {
            // 1. 读取根层开关
            boolean flagOn = configJson.optInt(StringDecoder.decode(new byte[]{}, 254), 0) > 0;

            // 2. 从数组中收集匹配项的数据对象并合并
            JSONArray itemsArr = configJson.optJSONArray(StringDecoder.decode(new byte[]{}, 205));
            JSONObject mergedFromItems = null;
            // The flag is read with default 0, so a missing flag counts as off. If any of the
            // three conditions fails, mergedFromItems stays null.
            if (Registry.getInstance().get(type).isEnabled() && flagOn && itemsArr != null) {
                List<JSONObject> dataList = new ArrayList<>();
                for (int i = 0; i < itemsArr.length(); i++) {
                    // An element that is not an object, or a body without the expected keys,
                    // throws here. The outer catch then resets config to defaults and clears the
                    // stored string.
                    JSONObject item = (JSONObject) itemsArr.get(i);
                    JSONObject itemBody = item.getJSONObject(TextDecoder.decode(new byte[]{}, 163));
                    String itemType = itemBody.optString(TextDecoder.decode(new byte[]{}, 222), "");
                    // Only items whose body type matches this fixed value add their data object.
                    if (itemType.equals(StringDecoder.decode(new byte[]{}, 2))) {
                        dataList.add(itemBody.getJSONObject(StringDecoder.decode(new byte[]{}, 21)));
                    }
                }
                if (!dataList.isEmpty()) {
                    mergedFromItems = new JSONObject();
                    for (JSONObject data : dataList) {
                        Iterator<String> keys = data.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // Objects are merged in array order, so a later item overwrites an
                            // earlier one with the same key. getString also turns values into
                            // strings: items {k:1} then {k:2} give {k:"2"}.
                            mergedFromItems.put(key, data.getString(key));
                        }
                    }
                }
            }

            // 3. 读取根层数据对象
            JSONObject rootData = configJson.optJSONObject(StringDecoder.decode(new byte[]{}, 20));

            // 4. 合并
            if (rootData == null && mergedFromItems == null) {
                // With neither part present, rootData stays null. parseConfig then fails on it and
                // returns null, so step 6 clears the stored string.
                LogManager.warn(TextDecoder.decode(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 42));
            } else if (rootData == null) {
                // With no root data, the merged items become the only content, placed under a
                // single key.
                rootData = new JSONObject();
                rootData.put(StringDecoder.decode(new byte[]{}, 124), mergedFromItems);
            } else if (mergedFromItems != null) {
                // This overwrites any existing value under that key in the root object.
                rootData.put(StringDecoder.decode(new byte[]{}, 238), mergedFromItems);
            }

            // 5. 解析并应用配置（rootData 为空时解析失败，结果为 null）
            CacheConfig parsed = parseConfig(rootData);
            LogManager.debug(TextDecoder.decode(new byte[]{}, 248), StringDecoder.decode(new byte[]{}, 118)
                    + (parsed == null ? StringDecoder.decode(new byte[]{}, 196) : parsed.toString()));
            if (parsed != null) {
                config = parsed;
                // Set only on success. The saved string includes any merged items, so a later
                // loadConfig can restore them.
                saved = rootData.toString();
            }
        } catch (Throwable t) {
            // On failure, config goes back to defaults rather than keeping the old value. The
            // stored string is then cleared and an empty value is reported.
            try {
                LogUtils2.logError(t);
                config = new CacheConfig();
            } catch (Throwable inner) {
                // If logging or the reset itself throws, the clear and report still run before the
                // error is passed on.
                synchronized (LOCK) {
                    SharedPreferences prefs = PluginDirs.getSharedPreferences(context,
                            Registry.getInstance().get(type).getSpName(), Context.MODE_PRIVATE);
                    prefs.edit().putString(StringDecoder.decode(new byte[]{}, 111), "").apply();
                    com.bytedance.sdk.component.net.EventReporter.report(context, 1, "", type);
                }
                throw inner;
            }
            synchronized (LOCK) {
                SharedPreferences prefs = PluginDirs.getSharedPreferences(context,
                        Registry.getInstance().get(type).getSpName(), Context.MODE_PRIVATE);
                prefs.edit().putString(TextDecoder.decode(new byte[]{}, 3), "").apply();
                com.bytedance.sdk.component.net.EventReporter.report(context, 1, "", type);
            }
            // Returns here so that step 6 does not write a second time.
            return;
        }

        // 6. 持久化：解析成功时保存，否则清空
        synchronized (LOCK) {
            SharedPreferences prefs = PluginDirs.getSharedPreferences(context,
                    Registry.getInstance().get(type).getSpName(), Context.MODE_PRIVATE);
            // saved is null whenever parsing failed, so a bad update clears the store instead of
            // keeping stale data.
            if (saved != null) {
                prefs.edit().putString(StringDecoder.decode(new byte[]{}, 215), saved).apply();
                com.bytedance.sdk.component.net.EventReporter.report(context, 1, saved, type);
            } else {
                prefs.edit().putString(TextDecoder.decode(new byte[]{}, 120), "").apply();
                com.bytedance.sdk.component.net.EventReporter.report(context, 1, "", type);
            }
        }
    }

    /**
     * Starts from a fresh default config, so fields absent from the JSON take default values, not
     * values from the previous config. Any error returns null, including null input, a missing key
     * read with getInt, or a wrong type.
     */
    private CacheConfig parseConfig(JSONObject json) {
        try {
            CacheConfig config = new CacheConfig();

            if (json.has(TextDecoder.decode(new byte[]{}, 93))) {
                // Any non-zero int means true: 2 gives true and 0 gives false.
                config.preloadEnabled = json.getInt(TextDecoder.decode(new byte[]{}, 108)) != 0;
            }
            if (json.has(StringDecoder.decode(new byte[]{}, 60))) {
                config.cacheEnabled = json.getInt(TextDecoder.decode(new byte[]{}, 168)) != 0;
            }

            // 解析 preloadKeys
            if (json.has(StringDecoder.decode(new byte[]{}, 244))) {
                JSONArray preloadKeysArr = json.getJSONArray(StringDecoder.decode(new byte[]{}, 136));
                Map<String, Integer> keysMap = new HashMap<>();
                // A present but empty array gives an empty map. An absent key gives null, and
                // callers can tell the two apart.
                if (preloadKeysArr.length() > 0) {
                    for (int i = 0; i < preloadKeysArr.length(); i++) {
                        String key = preloadKeysArr.getString(i);
                        if (!TextUtils.isEmpty(key)) {
                            // Empty strings are skipped and duplicates collapse into one entry.
                            // Every key starts with the value 0.
                            keysMap.put(key, 0);
                        }
                    }
                }
                config.preloadKeys = keysMap;
            } else {
                // Set to null explicitly so an absent key is not confused with an empty one.
                config.preloadKeys = null;
            }

            // 解析 pageParams，忽略空 key 或空值
            if (json.has(StringDecoder.decode(new byte[]{}, 204))) {
                JSONObject pageParamsJson = json.getJSONObject(TextDecoder.decode(new byte[]{}, 27));
                Map<String, String> paramsMap = new HashMap<>();
                if (pageParamsJson.length() > 0) {
                    Iterator<String> keys = pageParamsJson.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = pageParamsJson.getString(key);
                        // Entries with an empty key or an empty value are dropped. A non-string
                        // value is kept in its string form.
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            paramsMap.put(key, value);
                        }
                    }
                }
                config.pageParams = paramsMap;
            } else {
                config.pageParams = null;
            }

            // 解析其他字段
            config.maxPages = json.optInt(TextDecoder.decode(new byte[]{}, 222), config.maxPages);
            // optInt falls back to the current default, so a missing or non-numeric value leaves
            // minPages at 1. A numeric string such as "5" is converted to 5.
            config.minPages = json.optInt(TextDecoder.decode(new byte[]{}, 124), config.minPages);
            config.retryCount = json.optInt(TextDecoder.decode(new byte[]{}, 209), config.retryCount);
            config.maxEntries = json.optInt(TextDecoder.decode(new byte[]{}, 75), config.maxEntries);
            config.priority = json.optInt(StringDecoder.decode(new byte[]{}, 148), config.priority);
            config.batchSize = json.optInt(TextDecoder.decode(new byte[]{}, 48), config.batchSize);
            config.expireSeconds = json.optInt(StringDecoder.decode(new byte[]{}, 112), config.expireSeconds);
            config.timeoutSeconds = json.optInt(TextDecoder.decode(new byte[]{}, 140), config.timeoutSeconds);
            // A missing key keeps the null default.
            config.pageTag = json.optString(TextDecoder.decode(new byte[]{}, 37), config.pageTag);

            return config;
        } catch (Throwable t) {
            LogUtils2.logError(t);
            return null;
        }
    }

    /**
     * Restores a config from the preferences store named by the Registry entry for type. If
     * nothing is stored, the constructor's defaults remain.
     */
    public void loadConfig() {
        if (!this.enabled) {
            return;
        }

        SharedPreferences prefs = PluginDirs.getSharedPreferences(context,
                Registry.getInstance().get(type).getSpName(), Context.MODE_PRIVATE);
        String cachedJson = prefs.getString(TextDecoder.decode(new byte[]{}, 200), null);

        // A missing value, or one cleared to empty by updateConfig, leaves the current config in
        // place.
        if (TextUtils.isEmpty(cachedJson)) {
            LogManager.debug(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 163));
            return;
        }

        try {
            JSONObject dataJson = new JSONObject(cachedJson);
            CacheConfig parsed = parseConfig(dataJson);
            if (parsed != null) {
                config = parsed;
            }
            LogManager.debug(StringDecoder.decode(new byte[]{}, 109), TextDecoder.decode(new byte[]{}, 238)
                    + (parsed == null ? TextDecoder.decode(new byte[]{}, 71) : parsed.toString()));
        } catch (Throwable t) {
            // Unparseable stored JSON is logged and ignored. The stored value is not cleared.
            LogUtils2.logError(t);
            LogManager.debug(StringDecoder.decode(new byte[]{}, 172), TextDecoder.decode(new byte[]{}, 124) + t.getMessage());
        }
    }
}
