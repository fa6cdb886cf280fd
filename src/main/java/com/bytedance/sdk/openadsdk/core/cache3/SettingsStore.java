/*
 * Keeps the SDK's persisted settings in one shared instance that caches each value in a volatile
 * field and reads or writes it through a key-value backend. Single-value reads and writes go
 * through getString, putString, getInt, putInt, getLong and putLong. These use a ProviderStore
 * authority when ConfigManager reports cross-process mode and otherwise the private
 * SharedPreferences opened in the constructor, and they turn any Throwable into the default or a
 * dropped write. Getters load lazily: a field still at its unset marker (null for strings, -1 for
 * ints) is filled from storage on first use and served from memory afterwards. Most setters skip
 * the write when the new value equals the cached one, the nested Editor batches several string
 * fields into one commit, and timestamped entries are stored as JSON so readers can reject those
 * older than a given age.
 */
package com.bytedance.sdk.openadsdk.core.cache3;

import app.codec.StringDecoder;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.text.codec.TextDecoder;
import com.bytedance.sdk.component.storage.prefs.ProviderStore;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.StringCipher;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.ClientInfoProvider;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局配置
 */
public class SettingsStore {

    /**
     * String caches: null means not yet read, so a getter whose stored value and default are both
     * null goes back to storage on every call.
     */
    private volatile String adSlotId;
    private volatile String lastSplashId;
    private volatile String accountId;
    private volatile String packageName;

    private volatile String pluginUserId;
    /**
     * The public string caches are also written directly by Editor's with* methods, which set the
     * field before commit persists the value.
     */
    public volatile String channelId;
    public volatile String appName;

    public volatile String userAgent;
    public volatile String deviceToken;
    public volatile String bannerId;
    private volatile String region;
    private volatile String userToken;
    private volatile String sessionId;



    public volatile String adType;
    public volatile String sdkFlavor;
    private volatile String apiHost;
    private volatile String imageHost;

    public volatile String ttsKey;

    private volatile String dataSource;

    /**
     * Holds the decoded form; storage holds the StringCipher-encoded form written by
     * Editor.withEncryptedKey.
     */
    public volatile String encryptedKey;

    public volatile String videoCodec;

    /**
     * -1 marks an int cache as unloaded, so a stored value of -1 is re-read on every getter call.
     */
    private volatile int syncTime = -1;
    private volatile int retryCount = -1;
    private volatile int cacheVersion = -1;
    private volatile int lastVersion = -1;
    /**
     * The two flags use three states: -1 not loaded, 1 true, 2 false.
     */
    private volatile int splashEnabled = -1;
    private volatile int videoEnabled = -1;

    /**
     * Stays null when nothing is stored or the stored text fails to parse, so the getter retries
     * the read and parse on each call.
     */
    private volatile JSONArray adSlotArray;
    /**
     * Client info text, filled from the stored JSON wrapper or freshly from ClientInfoProvider by
     * saveConfigVersion.
     */
    private volatile String configCache; //config cache

    /**
     * Used for the local path of the accessors, and always by clearAll and Editor.commit's local
     * branch.
     */
    private volatile SharedPreferences prefs;

    public SettingsStore() {
        // SdkContext must already return a context here, because Holder builds the instance as
        // soon as its class is first used.
        prefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), StringDecoder.decode(new byte[]{}, 151), Context.MODE_PRIVATE);
    }

    public static SettingsStore getInstance() {
        // Holder's static initializer runs once, on first use, so every caller shares the same
        // instance.
        return Holder.getInstance();
    }

    public String getPluginUserIdOrDefault(String defaultValue) {
        // The default is cached when nothing is stored, so a later call with a different default
        // still returns the first one; a null default leaves the field null and the read repeats.
        if (pluginUserId == null) {
            pluginUserId = getString(TextDecoder.decode(new byte[]{}, 245), defaultValue);
        }
        return pluginUserId;
    }

    public String getApiHost() {
        // With a null default the read repeats until a value is stored.
        if (apiHost == null) {
            apiHost = getString(StringDecoder.decode(new byte[]{}, 127), null);
        }
        return apiHost;
    }

    public String getAccountId() {
        // The empty-string default is cached, so after the first read only setAccountId changes
        // what this returns; values written to storage by other means are not picked up.
        if (accountId == null) {
            accountId = getString(TextDecoder.decode(new byte[]{}, 156), "");
        }
        return accountId;
    }

    public String getSessionId() {
        if (sessionId == null) {
            sessionId = getString(TextDecoder.decode(new byte[]{}, 39), "");
        }
        return sessionId;
    }

    public String getRegion() {
        if (region == null) {
            region = getString(TextDecoder.decode(new byte[]{}, 161), "");
        }
        return region;
    }

    public String getUserToken() {
        if (userToken == null) {
            userToken = getString(TextDecoder.decode(new byte[]{}, 171), "");
        }
        return userToken;
    }

    public String getAdSlotId(String defaultValue) {
        if (adSlotId == null) {
            adSlotId = getString(StringDecoder.decode(new byte[]{}, 64), defaultValue);
        }
        return adSlotId;
    }

    public int getRetryCount() {
        // An absent value is cached as 0, which differs from the -1 marker, so storage is read
        // once.
        if (retryCount == -1) {
            retryCount = getInt(TextDecoder.decode(new byte[]{}, 134), 0);
        }
        return retryCount;
    }

    public void setRetryCount(int value) {
        // Compared with the cache only; while the cache is still unloaded (-1), any other value is
        // written.
        if (this.retryCount == value) {
            return;
        }
        this.retryCount = value;
        putInt(TextDecoder.decode(new byte[]{}, 195), value);
    }

    public int getStoredMode() {
        // Not cached: storage is read on every call, giving -1 when absent.
        return getInt(TextDecoder.decode(new byte[]{}, 163), -1);
    }

    public String getAdType(String defaultValue) {
        if (adType == null) {
            adType = getString(TextDecoder.decode(new byte[]{}, 212), defaultValue);
        }
        return adType;
    }

    public String getPackageName() {
        if (packageName == null) {
            packageName = getString(StringDecoder.decode(new byte[]{}, 80), null);
        }
        return packageName;
    }

    public String getChannelId() {
        if (channelId == null) {
            channelId = getString(TextDecoder.decode(new byte[]{}, 194), null);
        }
        return channelId;
    }

    public String getAppName() {
        if (appName == null) {
            appName = getString(StringDecoder.decode(new byte[]{}, 101), null);
        }
        return appName;
    }

    public String getBannerId() {
        if (bannerId == null) {
            bannerId = getString(TextDecoder.decode(new byte[]{}, 89), null);
        }
        return bannerId;
    }

    public String getLastSplashId() {
        if (lastSplashId == null) {
            lastSplashId = getString(TextDecoder.decode(new byte[]{}, 17), null);
        }
        return lastSplashId;
    }

    public String getUserAgent() {
        if (userAgent == null) {
            userAgent = getString(TextDecoder.decode(new byte[]{}, 175), null);
        }
        return userAgent;
    }

    public String getDeviceToken() {
        if (deviceToken == null) {
            deviceToken = getString(StringDecoder.decode(new byte[]{}, 130), null);
        }
        return deviceToken;
    }

    public String getEncryptedKey() {
        if (encryptedKey == null) {
            // The stored text is encoded; StringCipher.decode turns it back into the plain key
            // that Editor.withEncryptedKey took in.
            String k = getString(TextDecoder.decode(new byte[]{}, 116), null);
            encryptedKey = StringCipher.decode(k);
        }
        return encryptedKey;
    }

    public String getVideoCodec() {
        if (videoCodec == null) {
            videoCodec = getString(TextDecoder.decode(new byte[]{}, 43), null);
        }
        return videoCodec;
    }

    public String getTtsKey() {
        if (ttsKey == null) {
            ttsKey = getString(StringDecoder.decode(new byte[]{}, 155), null);
        }
        return ttsKey;
    }

    public String getSdkFlavor() {
        if (sdkFlavor == null) {
            sdkFlavor = getString(TextDecoder.decode(new byte[]{}, 33), null);
        }
        return sdkFlavor;
    }

    public String getImageHost(String defaultValue) {
        if (imageHost == null) {
            imageHost = getString(StringDecoder.decode(new byte[]{}, 98), defaultValue);
        }
        return imageHost;
    }

    public SharedPreferences getPrefs() {
        // Always the local preferences, whatever the cross-process setting is.
        return prefs;
    }

    public String getDataSource(String defaultValue) {
        if (dataSource == null) {
            dataSource = getString(TextDecoder.decode(new byte[]{}, 171), defaultValue);
        }
        return dataSource;
    }

    public void setAdSlotId(String adSlotId) {
        // A null argument always passes this check, so null is always written; on the local path
        // SharedPreferences treats putString with null as removing the key.
        if (adSlotId != null && adSlotId.equals(this.adSlotId)) {
            return;
        }

        this.adSlotId = adSlotId;
        putString(TextDecoder.decode(new byte[]{}, 179), adSlotId);
    }

    public void setPluginUserId(String pluginUserId) {
        if (pluginUserId != null && pluginUserId.equals(this.pluginUserId)) {
            return;
        }

        this.pluginUserId = pluginUserId;
        putString(StringDecoder.decode(new byte[]{}, 69), pluginUserId);
    }

    public void setDataSource(String dataSource) {
        // No equality check, so every call writes to storage.
        this.dataSource = dataSource;
        putString(StringDecoder.decode(new byte[]{}, 31), dataSource);
    }

    public void setPackageName(String packageName) {
        // Null is ignored, so this setter cannot clear the value.
        if (packageName == null) {
            return;
        }
        if (packageName.equals(this.packageName)) {
            return;
        }
        this.packageName = packageName;
        // Written through putCachedString, so the entry is a JSON object with a save time, not the
        // bare string, and an empty name is dropped there.
        putCachedString(StringDecoder.decode(new byte[]{}, 81), packageName);
    }

    public void setApiHost(String apiHost) {
        if (apiHost == null) {
            return;
        }
        if (apiHost.equals(this.apiHost)) {
            return;
        }
        this.apiHost = apiHost;
        putString(TextDecoder.decode(new byte[]{}, 222), apiHost);
    }

    public void setLastSplashId(String lastSplashId) {
        if (lastSplashId == null) {
            return;
        }
        if (lastSplashId.equals(this.lastSplashId)) {
            return;
        }
        this.lastSplashId = lastSplashId;
        putCachedString(TextDecoder.decode(new byte[]{}, 119), lastSplashId);
    }

    public void setAccountId(String accountId) {
        if (accountId != null && accountId.equals(this.accountId)) {
            return;
        }
        this.accountId = accountId;
        putString(TextDecoder.decode(new byte[]{}, 6), this.accountId);
    }

    public void setSessionId(String sessionId) {
        if (sessionId != null && sessionId.equals(this.sessionId)) {
            return;
        }
        this.sessionId = sessionId;
        putString(TextDecoder.decode(new byte[]{}, 31), sessionId);
    }

    public void setRegion(String region) {
        if (region != null && region.equals(this.region)) {
            return;
        }
        this.region = region;
        putString(TextDecoder.decode(new byte[]{}, 11), region);
    }

    public void setUserToken(String userToken) {
        if (userToken != null && userToken.equals(this.userToken)) {
            return;
        }
        this.userToken = userToken;
        putString(StringDecoder.decode(new byte[]{}, 227), userToken);
    }

    public void setImageHost(String imageHost) {
        if (imageHost != null && imageHost.equals(this.imageHost)) {
            return;
        }
        this.imageHost = imageHost;
        putString(StringDecoder.decode(new byte[]{}, 108), imageHost);
    }

    public JSONArray getAdSlotArray() {
        if (adSlotArray == null) {
            // Parse failures are logged and leave the cache null.
            String string = getString(TextDecoder.decode(new byte[]{}, 149), null);
            if (string != null) {
                try {
                    adSlotArray = new JSONArray(string);
                } catch (JSONException e) {
                    LogUtils2.logThrowable(e);
                }
            }
        }
        return adSlotArray;
    }

    public void setAdSlotArray(JSONArray value) {
        if (value == null) {
            return;
        }
        // Compared by serialized text; if the cache was never loaded, old is null and the value is
        // always written, e.g. the first set after start-up writes even when storage already holds
        // the same array.
        String old = adSlotArray == null ? null : adSlotArray.toString();
        if (value.toString().equals(old)) {
            return;
        }
        adSlotArray = value;
        putString(TextDecoder.decode(new byte[]{}, 230), value.toString());
    }

    public int getSyncTimeOrDefault(int defaultValue) {
        // The default is cached unless it is -1.
        if (syncTime == -1) {
            syncTime = getInt(TextDecoder.decode(new byte[]{}, 117), defaultValue);
        }
        return syncTime;
    }

    private void saveConfigVersion() {
        // Fetches client info into the memory cache first, then stores it wrapped in JSON beside
        // the fixed number getConfigCache checks; a JSONException leaves the memory cache set but
        // nothing stored.
        try {
            configCache = ClientInfoProvider.getInstance().getClientInfo();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(TextDecoder.decode(new byte[]{}, 100), 7010);
            jsonObject.put(TextDecoder.decode(new byte[]{}, 19), configCache);
            putString(TextDecoder.decode(new byte[]{}, 179), jsonObject.toString());
        } catch (JSONException ignore) {
        }
    }

    public String getConfigCache(int version) {
        // Storage is consulted only while the memory cache is empty, so one load serves the rest
        // of the process.
        if (TextUtils.isEmpty(configCache)) {
            try {
                String result = getString(TextDecoder.decode(new byte[]{}, 79), "");
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = new JSONObject(result);
                    // A stored version other than 7010, e.g. 7009, or an empty text field, makes
                    // saveConfigVersion rebuild and rewrite the entry; 7010 with non-empty text is
                    // used as it is.
                    int localVersion = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 6));
                    configCache = jsonObject.optString(TextDecoder.decode(new byte[]{}, 169));
                    if (localVersion != 7010 || TextUtils.isEmpty(configCache)) {
                        saveConfigVersion();
                    }
                } else {
                    saveConfigVersion();
                }
            } catch (Exception ignore) {
            }
        }
        // Any exception above is swallowed, so this may be null or empty when nothing could be
        // loaded or built.
        return configCache;
    }

    public void setCacheVersion(int value) {
        // Skips writes only when the value equals the in-memory copy; there is no getter for this
        // field here.
        if (this.cacheVersion == value) {
            return;
        }
        this.cacheVersion = value;
        putInt(TextDecoder.decode(new byte[]{}, 109), value);
    }

    public void setSyncTime(int value) {
        if (value == this.syncTime) {
            return;
        }
        this.syncTime = value;
        putInt(TextDecoder.decode(new byte[]{}, 157), value);
    }

    public int getLastVersion() {
        if (lastVersion == -1) {
            // The default Integer.MIN_VALUE differs from the -1 marker, so an absent value is
            // cached after one read.
            lastVersion = getInt(TextDecoder.decode(new byte[]{}, 1), Integer.MIN_VALUE);
        }
        return lastVersion;
    }

    public void setLastVersion(int value) {
        if (value == this.lastVersion) {
            return;
        }
        this.lastVersion = value;
        putInt(TextDecoder.decode(new byte[]{}, 63), value);
    }

    public void setNetworkType(int value) {
        // No in-memory copy: every call writes.
        putInt(StringDecoder.decode(new byte[]{}, 15), value);
    }

    public boolean isSplashEnabled(boolean defaultValue) {
        if (splashEnabled == -1) {
            // The boolean default is turned into the stored form, 1 for true and 2 for false,
            // before the lookup.
            splashEnabled = getInt(TextDecoder.decode(new byte[]{}, 66), defaultValue ? 1 : 2);
        }
        return splashEnabled == 1;
    }

    public void setSplashEnabled(boolean enabled) {
        // Writes on every call, even when the value is unchanged.
        splashEnabled = enabled ? 1 : 2;
        putInt(StringDecoder.decode(new byte[]{}, 19), splashEnabled);
    }

    public void setVideoEnabled(boolean enabled) {
        int trueValue = enabled ? 1 : 2;
        // Writes only when the new state differs from the cache, including when the cache is still
        // unloaded at -1.
        if (this.videoEnabled != trueValue) {
            this.videoEnabled = trueValue;
            putInt(StringDecoder.decode(new byte[]{}, 250), trueValue);
        }
    }

    public boolean isVideoEnabled(boolean defaultValue) {
        if (videoEnabled == -1) {
            videoEnabled = getInt(StringDecoder.decode(new byte[]{}, 98), defaultValue ? 1 : 2);
        }
        return videoEnabled == 1;
    }

    public boolean isSuccessCode(int code) {
        // True only for codes 3 and 4.
        return code == 3 || code == 4;
    }

    public String getStringForKey(String key, String defaultValue) {
        // String.valueOf turns a null key into the suffix "null" instead of failing.
        return getString(TextDecoder.decode(new byte[]{}, 93).concat(String.valueOf(key)), defaultValue);
    }

    /**
     * Returns the stored value if it was saved no longer than {@code expired} ms ago.
     */
    public String getCachedString(String key, long expired) {
        // An empty or null key gives null without touching storage.
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        try {
            String value = getString(key, "");
            if (TextUtils.isEmpty(value)) {
                return null;
            }

            JSONObject jsonObject = new JSONObject(value);
            long lastTime = jsonObject.getLong(StringDecoder.decode(new byte[]{}, 152));
            // Example: saved at 1000 ms, read at 5000 ms with expired 3000 gives diff 4000, so
            // null; with expired 4000 the value is returned. A clock set back gives a negative
            // diff, which always passes.
            long diff = System.currentTimeMillis() - lastTime;
            if (diff <= expired) {
                return jsonObject.getString(TextDecoder.decode(new byte[]{}, 56));
            }
        } catch (Exception e) {

        }

        // Reached on expiry, on an empty entry, and on any parse error or missing field, since
        // exceptions above are swallowed.
        return null;
    }

    public String getExpiringString(String key, long expired) {
        // Same checks and age rule as getCachedString, but reads its own field names from the
        // stored JSON.
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        try {
            String value = getString(key, "");
            if (TextUtils.isEmpty(value)) {
                return null;
            }

            JSONObject jsonObject = new JSONObject(value);
            long lastTime = jsonObject.getLong(StringDecoder.decode(new byte[]{}, 135));
            long diff = System.currentTimeMillis() - lastTime;
            if (diff <= expired) {
                return jsonObject.getString(TextDecoder.decode(new byte[]{}, 30));
            }
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Stores the value together with the time it was saved.
     */
    public void putCachedString(String key, String value) {
        // An empty key or value is dropped silently, so this cannot store or clear an empty
        // string.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // The stored object carries the value, the save time in milliseconds and a fixed
            // number.
            jsonObject.put(StringDecoder.decode(new byte[]{}, 22), value);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 180), System.currentTimeMillis());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 46), 7010);
            putString(key, jsonObject.toString());
        } catch (JSONException e) {
            LogUtils2.logThrowable(e);
        }
    }

    public String getString(String key, String defaultValue) {
        try {
            // The mode is checked on every call, so the backend follows ConfigManager at call
            // time.
            if (ConfigManager.getInstance().isCrossProcess()) {
                return ProviderStore.getString(StringDecoder.decode(new byte[]{}, 1), key, defaultValue);
            }
            return getPrefs().getString(key, defaultValue);
        } catch (Throwable ignore) {
        }
        // Any Throwable, including a failing ProviderStore or preferences object, yields the
        // caller's default.
        return defaultValue;
    }

    public void putString(String key, String value) {
        try {
            if (ConfigManager.getInstance().isCrossProcess()) {
                ProviderStore.putString(StringDecoder.decode(new byte[]{}, 147), key, value);
            } else {
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putString(key, value);
                // apply updates the in-memory preferences at once and writes the disk file in the
                // background, so a crash right after may lose the write.
                editor.apply();
            }
        } catch (Throwable ignore) {
        }
    }

    public int getInt(String key, int defaultValue) {
        try {
            if (ConfigManager.getInstance().isCrossProcess()) {
                // Same routing and fallback as getString, for ints.
                return ProviderStore.getInt(StringDecoder.decode(new byte[]{}, 10), key, defaultValue);
            }
            return getPrefs().getInt(key, defaultValue);
        } catch (Throwable ignore) {
        }
        return defaultValue;
    }

    public void putInt(String key, int value) {
        try {
            if (ConfigManager.getInstance().isCrossProcess()) {
                // Same routing as putString; errors are dropped without logging.
                ProviderStore.putInt(StringDecoder.decode(new byte[]{}, 192), key, Integer.valueOf(value));
            } else {
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putInt(key, value);
                editor.apply();
            }
        } catch (Throwable ignore) {
        }
    }

    public long getLong(String key, long defaultValue) {
        try {
            if (ConfigManager.getInstance().isCrossProcess()) {
                // Same routing and fallback as getString, for longs.
                return ProviderStore.getLong(TextDecoder.decode(new byte[]{}, 115), key, defaultValue);
            }
            return getPrefs().getLong(key, defaultValue);
        } catch (Throwable ignore) {
        }
        return defaultValue;
    }

    public void putLong(String key, long value) {
        try {
            if (ConfigManager.getInstance().isCrossProcess()) {
                // Same routing as putString, for longs.
                ProviderStore.putLong(StringDecoder.decode(new byte[]{}, 137), key, Long.valueOf(value));
            } else {
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putLong(key, value);
                editor.apply();
            }
        } catch (Throwable ignore) {
        }
    }

    public void clearAll() {
        try {
            // Only the local preferences are cleared; the volatile field caches keep their values,
            // so getters return them until they are set again.
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.clear();
            editor.apply();
        } catch (Throwable ignore) {
        }
    }

    // Addresses of this device, Base64, as DeviceInfoHelper saves and reads them.
    public void saveIpv4(String value) {
        // These keys are plain literals, unlike the other keys, which are decoded at each call.
        putString(KEY_IPV4, value);
    }

    public void saveIpv6(String value) {
        putString(KEY_IPV6, value);
    }

    public String getIpv4Json() {
        return getString(KEY_IPV4, null);
    }

    public String getIpv6Json() {
        return getString(KEY_IPV6, null);
    }

    // True when the field was sent within the given interval (in seconds).
    public boolean isFieldDisabled(int intervalSeconds) {
        // Example: interval 60 s, last send at 100000 ms, now 130000 ms: 30000 < 60000, so true
        // and no write. A first call reads 0 and returns false.
        long last = getLong(KEY_FIELD_TIME, 0L);
        long now = System.currentTimeMillis();
        if (intervalSeconds > 0 && now - last < intervalSeconds * 1000L) {
            return true;
        }
        // The time is stamped only when the check passes, so the window counts from the last
        // allowed send; an interval of 0 or less never disables and stamps each call.
        putLong(KEY_FIELD_TIME, now);
        return false;
    }

    private static final String KEY_IPV4 = "ipv4";
    private static final String KEY_IPV6 = "ipv6";
    private static final String KEY_FIELD_TIME = "field_time";

    public static class Holder {
        /**
         * Built when Holder is first used, not when SettingsStore itself loads.
         */
        private static SettingsStore instance = new SettingsStore();

        public static SettingsStore getInstance() {
            return instance;
        }
    }

    public static class Editor {

        /**
         * Pending writes keyed by storage key, one value per key, so a later put with the same key
         * replaces the earlier one; commit does not empty the map.
         */
        private Map<String, Object> values = new HashMap<>();

        public Editor withChannelId(String value) {
            // Null is ignored, and a value equal to the cache is neither queued nor written.
            if (value == null) {
                return this;
            }
            if (value.equals(SettingsStore.getInstance().channelId)) {
                return this;
            }
            // The shared cache changes before commit, so readers see the new value even if commit
            // is never called or fails.
            SettingsStore.getInstance().channelId = value;
            values.put(TextDecoder.decode(new byte[]{}, 124), value);
            return this;
        }

        public Editor withAppName(String value) {
            if (value == null) {
                return this;
            }
            if (value.equals(SettingsStore.getInstance().appName)) {
                return this;
            }
            SettingsStore.getInstance().appName = value;
            values.put(TextDecoder.decode(new byte[]{}, 14), value);
            return this;
        }

        public Editor withBannerId(String value) {
            if (value == null) {
                return this;
            }
            if (value.equals(SettingsStore.getInstance().bannerId)) {
                return this;
            }
            SettingsStore.getInstance().bannerId = value;
            values.put(TextDecoder.decode(new byte[]{}, 225), value);
            return this;
        }

        public Editor withTtsKey(String value) {
            if (value == null) {
                return this;
            }
            if (value.equals(SettingsStore.getInstance().ttsKey)) {
                return this;
            }
            SettingsStore.getInstance().ttsKey = value;
            values.put(TextDecoder.decode(new byte[]{}, 162), value);
            return this;
        }

        public Editor withVideoCodec(String value) {
            if (value == null) {
                return this;
            }
            if (value.equals(SettingsStore.getInstance().videoCodec)) {
                return this;
            }
            SettingsStore.getInstance().videoCodec = value;
            values.put(TextDecoder.decode(new byte[]{}, 162), value);
            return this;
        }

        public Editor withEncryptedKey(String value) {
            if (value == null) {
                return this;
            }
            if (value.equals(SettingsStore.getInstance().encryptedKey)) {
                return this;
            }
            SettingsStore.getInstance().encryptedKey = value;
            // Queued in encoded form while the cache keeps the plain value, matching
            // getEncryptedKey's decoding.
            values.put(TextDecoder.decode(new byte[]{}, 221), StringCipher.encode(value));
            return this;
        }

        public Editor withSdkFlavor(String value) {
            if (value == null) {
                return this;
            }
            if (value.equals(SettingsStore.getInstance().sdkFlavor)) {
                return this;
            }
            SettingsStore.getInstance().sdkFlavor = value;
            values.put(TextDecoder.decode(new byte[]{}, 202), value);
            return this;
        }

        public Editor withDeviceToken(String value) {
            if (value == null) {
                return this;
            }
            if (value.equals(SettingsStore.getInstance().deviceToken)) {
                return this;
            }
            SettingsStore.getInstance().deviceToken = value;
            values.put(StringDecoder.decode(new byte[]{}, 60), value);
            return this;
        }

        public Editor withAdType(String value) {
            if (value == null) {
                return this;
            }
            if (value.equals(SettingsStore.getInstance().adType)) {
                return this;
            }
            SettingsStore.getInstance().adType = value;
            values.put(StringDecoder.decode(new byte[]{}, 164), value);
            return this;
        }

        public Editor withUserAgent(String value) {
            if (value == null) {
                return this;
            }
            if (value.equals(SettingsStore.getInstance().userAgent)) {
                return this;
            }
            SettingsStore.getInstance().userAgent = value;
            values.put(StringDecoder.decode(new byte[]{}, 33), value);
            return this;
        }


        public void commit() {
            try {
                // In cross-process mode each entry is a separate ProviderStore write; otherwise
                // all entries go into one preferences editor and one apply.
                if (ConfigManager.getInstance().isCrossProcess()) {
                    String authority = TextDecoder.decode(new byte[]{}, 144);
                    for (Map.Entry<String, Object> entry : values.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        // Values are dispatched by runtime type; a type outside these five is
                        // skipped without error.
                        if (value instanceof Boolean) {
                            ProviderStore.putBoolean(authority, key, (Boolean) value);
                        } else if (value instanceof Long) {
                            ProviderStore.putLong(authority, key, (Long) value);
                        } else if (value instanceof Float) {
                            ProviderStore.putFloat(authority, key, (Float) value);
                        } else if (value instanceof Integer) {
                            ProviderStore.putInt(authority, key, (Integer) value);
                        } else if (value instanceof String) {
                            ProviderStore.putString(authority, key, (String) value);
                        }
                    }
                } else {
                    SharedPreferences.Editor editor = SettingsStore.getInstance().getPrefs().edit();
                    for (Map.Entry<String, Object> entry : values.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (value instanceof Boolean) {
                            editor.putBoolean(key, (Boolean) value);
                        } else if (value instanceof Long) {
                            editor.putLong(key, (Long) value);
                        } else if (value instanceof Float) {
                            editor.putFloat(key, (Float) value);
                        } else if (value instanceof Integer) {
                            editor.putInt(key, (Integer) value);
                        } else if (value instanceof String) {
                            editor.putString(key, (String) value);
                        }
                    }

                    editor.apply();
                }
            } catch (Exception ignore) {
                // Writes made before the failure stay stored; the rest of the batch is lost.
                LogUtils2.logThrowable(ignore);
            }
        }
    }
}
