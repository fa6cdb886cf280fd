package com.bytedance.sdk.openadsdk.core.settings2;

import app.codec.strings.text.decode.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.store.prefs.PreferenceStore;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.cache3.SettingsStore;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressAdInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.tools.SlotConfigTools;
import com.alvotec.text.keyed.TextDecoder;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSettings implements AdConfigProvider {

    private String keyListText;
    private NativeExpressAdInfo adConfigReader;
    private int maxCacheSize = Integer.MAX_VALUE;
    private Set<String> blockedPackages = Collections.synchronizedSet(new HashSet<>()); // 线程安全集合
    private int eiCountCache = Integer.MAX_VALUE;
    private int retryCount = Integer.MAX_VALUE;
    private int bucketLimit = Integer.MAX_VALUE;
    private int fcCount = Integer.MAX_VALUE;
    private String groupName = null;
    private int loadTimes = Integer.MAX_VALUE;
    private int cacheTime = Integer.MAX_VALUE;

    private int deadline = Integer.MIN_VALUE;
    private int cacheMaxValue = Integer.MIN_VALUE;
    private int lastIndex = -1;
    private String defaultTitle = null;
    private int beFlag = Integer.MAX_VALUE;

    private final Map<String, ConfigEntry> entryCache = new ConcurrentHashMap<>();
    private int maxNetFailures = Integer.MAX_VALUE;
    private int extraLimit = Integer.MAX_VALUE;
    private String extraText = "";
    private volatile SharedPreferences cachedPrefs = null;
    private volatile SharedPreferences cachePrefs = null;

    public ConfigEntry getConfig(String slotId) {
        ConfigEntry entry = null;
        if (slotId == null) {
            return parseRequestConfig(new JSONObject());
        }
        entry = entryCache.get(slotId);
        if (entry == null) {
            entry = loadFromStorage(slotId);
        }
        if (entry == null) {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(new byte[]{}, 119), slotId);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            entry = parseRequestConfig(json);
        }
        return entry;
    }

    private ConfigEntry loadFromStorage(String slotId) {
        PreferenceStore client = getConfigClient();
        ConfigEntry entry = null;
        try {
            String json = "";
            if (client == null) {
                if (this.cachedPrefs == null) {
                    this.cachedPrefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), this.getSourceTag(), Context.MODE_PRIVATE);
                }
                json = cachedPrefs.getString(appendBaseUrl(slotId), "");
            } else {
                json = client.getString(appendBaseUrl(slotId), "");
            }
            if (!TextUtils.isEmpty(json)) {
                entry = parseRequestConfig(new JSONObject(json));
                entryCache.put(slotId, entry);
            }
        } catch (Throwable t) {
            LogUtils2.log(TextDecoder.decode(new byte[]{}, 181),
                    TextDecoder.decode(new byte[]{}, 255) + t.getMessage());
        }
        return entry;
    }

    private ConfigEntry loadFromCache(String slotId) {
        ConfigEntry entry = null;
        try {
            initSharedPrefs();
            String json = cachePrefs.getString(appendBaseUrl(slotId), null);
            if (!TextUtils.isEmpty(json)) {
                entry = parseRequestConfig(new JSONObject(json));
                entryCache.put(slotId, entry);
            }
        } catch (Throwable t) {
            LogUtils2.log(TextDecoder.decode(new byte[]{}, 153),
                    TextDecoder.decode(new byte[]{}, 10) + t.getMessage());
        }
        return entry;
    }

    private int parseSwitch(JSONObject json) {
        int sw = json.optInt(TextDecoder.decode(new byte[]{}, 87), 1);
        maxNetFailures = sw;
        return (sw == 0 || sw == 1) ? sw : 1;
    }

    private boolean isInKeyList(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (!TextUtils.isEmpty(keyListText)) {
            keyListText = getSettings().getString(StringDecoder.decode(new byte[]{}, 114), "");
        }
        if (TextUtils.isEmpty(keyListText)) {
            return false;
        }
        String[] keyList = keyListText.split(TextDecoder.decode(new byte[]{}, 160));
        if (keyList.length == 0) {
            return false;
        }
        for (String item : keyList) {
            if (key.equals(item)) {
                return true;
            }
        }
        return false;
    }

    private void applyConfig(JSONObject setting) {
        if (setting != null) {
            maxCacheSize = setting.optInt(TextDecoder.decode(new byte[]{}, 234), 0);
            JSONArray keys = setting.optJSONArray(TextDecoder.decode(new byte[]{}, 16));
            blockedPackages.clear();  // 清空集合
            if (keys != null && keys.length() != 0) {
                for (int i = 0; i < keys.length(); i++) {
                    String key = keys.optString(i);
                    if (!TextUtils.isEmpty(key)) {
                        blockedPackages.add(key);
                    }
                }
            }
            eiCountCache = setting.optInt(StringDecoder.decode(new byte[]{}, 233), 0);
            retryCount = setting.optInt(StringDecoder.decode(new byte[]{}, 3), 2);
            bucketLimit = setting.optInt(TextDecoder.decode(new byte[]{}, 153), 5);
            cacheTime = setting.optInt(TextDecoder.decode(new byte[]{}, 70), 0);
            groupName = setting.optString(StringDecoder.decode(new byte[]{}, 31), TextDecoder.decode(new byte[]{}, 33));
            loadTimes = setting.optInt(TextDecoder.decode(new byte[]{}, 22), 0);
            fcCount = setting.optInt(TextDecoder.decode(new byte[]{}, 176), 0);
        } else {
            maxCacheSize = 0;
            blockedPackages.clear();
            eiCountCache = 0;
            retryCount = 2;
            bucketLimit = 5;
            cacheTime = 0;
            groupName = TextDecoder.decode(new byte[]{}, 118);
            loadTimes = 0;
            fcCount = 0;
        }

    }

    private void saveConfigs(JSONObject setting) {
        JSONArray entries = setting.optJSONArray(StringDecoder.decode(new byte[]{}, 4));
        if (entries == null) {
            return;
        }
        int length = entries.length();
        if (length > 0) {
            entryCache.clear();
            initSharedPrefs();
            PreferenceStore client = getConfigClient();
            SharedPreferences.Editor editor = null;
            SharedPreferences.Editor backEditor = null;
            if (client == null) {
                if (cachedPrefs == null) {
                    this.cachedPrefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), this.getSourceTag(), Context.MODE_PRIVATE);
                }
                backEditor = cachedPrefs.edit();
            }
            for (int i = 0; i < length; i++) {
                JSONObject obj = entries.optJSONObject(i);
                ConfigEntry entry = parseRequestConfig(obj);
                if (entry != null) {
                    entryCache.put(entry.slotId, entry);
                    // 保存缓存
                    if (SettingsStore.getInstance().isSuccessCode(entry.getCode())) {
                        if (editor == null && cachePrefs != null) {
                            editor = cachePrefs.edit();
                        }
                        if (editor != null) {
                            editor.putString(appendBaseUrl(entry.slotId), obj.toString());
                        }
                    }
                    if (client != null) {
                        client.putString(appendBaseUrl(entry.slotId), obj.toString());
                    } else if (backEditor != null) {
                        backEditor.putString(appendBaseUrl(entry.slotId), obj.toString());
                    }
                    SlotConfigTools.saveSlotConfig(entry.slotId, obj);
                }
            }
            try {
                if (editor != null) {
                    editor.commit();
                }
                if (backEditor != null) {
                    backEditor.commit();
                }
            } catch (Throwable e) {
                LogUtils2.log(TextDecoder.decode(new byte[]{}, 196),
                        TextDecoder.decode(new byte[]{}, 51) + e.getMessage());
            }
        }
    }

    public int getIntByIndex(int index) {
        return getEntry(String.valueOf(index)).indexValue;
    }

    public int getIntField(String key) {
        return getEntry(String.valueOf(key)).fieldValue;
    }

    public boolean hasConfig(String key) {
        try {
            ConfigEntry entry = SdkContext.getSettingsProvider().getEntry(String.valueOf(key));
            return entry != null && entry.extraConfig != null;
        } catch (Exception e) {
            return false;
        }
    }

    public int getTimeoutByType(String type) {
        if (adConfigReader == null) {
            return 5000;
        }
        int timeout = 0;
        if (type.equals(StringDecoder.decode(new byte[]{}, 232))) {
            timeout = adConfigReader.getTimeout(StringDecoder.decode(new byte[]{}, 240));
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 241))) {
            timeout = adConfigReader.getTimeout(StringDecoder.decode(new byte[]{}, 136));
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 174))) {
            timeout = adConfigReader.getTimeout(TextDecoder.decode(new byte[]{}, 254));
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 60))) {
            timeout = adConfigReader.getTimeout(TextDecoder.decode(new byte[]{}, 232));
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 7))) {
            timeout = adConfigReader.getTimeout(TextDecoder.decode(new byte[]{}, 212));
        } else {
            timeout = 5000;
        }

        // 未配置或非正数时回退到 5000
        return timeout > 0 ? timeout : 5000;
    }

    public ConfigEntry getEntry(String slotId) {
        ConfigEntry entry = null;
        if (slotId == null) {
            return parseRequestConfig(new JSONObject());
        }
        entry = entryCache.get(slotId);
        if (entry == null) {
            entry = loadFromCache(slotId);
        }
        JSONObject json;
        if (entry == null) {
            json = new JSONObject();
            try {
                json.put(TextDecoder.decode(new byte[]{}, 24), slotId);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            entry = parseRequestConfig(json);
        }
        return entry;
    }

    public int getReadTimeout(String type) {
        if (adConfigReader == null) {
            return 5000;
        }
        String decrypt;
        int timeout = 0;
        if (type.equals(StringDecoder.decode(new byte[]{}, 22))) {
            decrypt = TextDecoder.decode(new byte[]{}, 221);
            timeout = adConfigReader.getReadTimeout(decrypt);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 15))) {
            decrypt = StringDecoder.decode(new byte[]{}, 112);
            timeout = adConfigReader.getReadTimeout(decrypt);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 8))) {
            decrypt = TextDecoder.decode(new byte[]{}, 78);
            timeout = adConfigReader.getReadTimeout(decrypt);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 106))) {
            decrypt = TextDecoder.decode(new byte[]{}, 78);
            timeout = adConfigReader.getReadTimeout(decrypt);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 187))) {
            decrypt = StringDecoder.decode(new byte[]{}, 179);
            timeout = adConfigReader.getReadTimeout(decrypt);
        } else {
            timeout = 5000;
        }
        return timeout > 0 ? timeout : 5000;
    }

}
