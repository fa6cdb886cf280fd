/*
 * Holds one shared set of ad settings that load lazily from key-value storage and are written back
 * through a batching editor. Each getter reads its value on first use from local
 * SharedPreferences, or from ProviderStore when ConfigManager reports cross-process mode, and
 * caches it in a volatile field. Editor setters compare a new value against the cached field,
 * update that field at once, and queue the value. commit() then writes the queue to the same store
 * the getters read. Every read or write failure falls back to the given default or is swallowed,
 * so callers never see a storage exception.
 */
package com.bytedance.sdk.openadsdk.core.cache3;

import app.codec.StringDecoder;

import android.content.SharedPreferences;

import com.bytedance.sdk.component.storage.prefs.ProviderStore;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.strings.codec.TextDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdConfig {
    /**
     * Numeric fields start at -1, and batchSize starts at 0, to mean "not loaded yet". The two
     * cached strings use null for the same purpose. volatile makes a value loaded or set on one
     * thread visible to the others.
     */
    private volatile float scaleRatio;
    private volatile int maxCount;
    private volatile long refreshInterval;
    private volatile int retryCount;
    /**
     * Not loaded from storage. Only Editor.setAppId assigns it, so it stays null until then.
     */
    public String appId;
    private volatile int minVersion;
    private volatile int switchMode;
    private volatile int downloadMode;
    private volatile int batchSize;
    private volatile int enabled;
    private volatile int serverPort;
    private volatile int debugLevel;
    private volatile String cachedUrl;
    private volatile String cachedToken;
    private volatile SharedPreferences prefs;

    public AdConfig() {
        this.maxCount = -1;
        this.refreshInterval = -1;
        this.scaleRatio = -1;
        this.retryCount = -1;
        this.minVersion = -1;
        this.switchMode = -1;
        this.downloadMode = -1;
        this.batchSize = 0;
        this.enabled = -1;
        this.serverPort = -1;
        this.debugLevel = -1;
        // Opens the local preferences once per instance, with mode 0 and the shared name.
        // getInstance always returns the single instance created in InstanceHolder.
        this.prefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), getDefaultPrefsName(), 0);
    }

    public boolean isFlagSet() {
        // Not cached: every call reads the store again, and the result is false when the key is
        // absent or the read fails.
        return getBoolean(StringDecoder.decode(new byte[]{}, 98), false);
    }

    public boolean isEnabled() {
        if (this.enabled == -1) {
            // Loads once with a default of 1. Any stored value other than 1, such as 0 or 2, makes
            // the method return false.
            this.enabled = getInt(StringDecoder.decode(new byte[]{}, 0), 1);
        }
        return this.enabled == 1;
    }

    public int getMaxCount() {
        if (this.maxCount == -1) {
            this.maxCount = getInt(TextDecoder.decode(new byte[]{}, 15), 50);
        }
        return this.maxCount;
    }

    public long getRefreshInterval() {
        if (this.refreshInterval == -1) {
            this.refreshInterval = getLong(TextDecoder.decode(new byte[]{}, 48), 10000);
        }
        return this.refreshInterval;
    }

    public float getScaleRatio() {
        if (this.scaleRatio == -1) {
            // The default of -1 equals the "not loaded" sentinel. When nothing is stored, the
            // field stays -1 and each call reads the store again.
            this.scaleRatio = getFloat(TextDecoder.decode(new byte[]{}, 37), -1);
        }
        return this.scaleRatio;
    }

    public int getRetryCount() {
        if (this.retryCount == -1) {
            this.retryCount = getInt(TextDecoder.decode(new byte[]{}, 172), 14);
        }
        return this.retryCount;
    }

    public int getBatchSize() {
        // Uses <= 0 rather than == -1 as the sentinel. A stored 0 or negative value is returned
        // but counts as unloaded, so it is read again on every call.
        if (this.batchSize <= 0) {
            this.batchSize = getInt(StringDecoder.decode(new byte[]{}, 20), 100);
        }
        return this.batchSize;
    }

    public int getSwitchMode() {
        if (this.switchMode == -1) {
            this.switchMode = getInt(TextDecoder.decode(new byte[]{}, 65), 1);
        }
        return this.switchMode;
    }

    public String getCachedToken() {
        // An empty string is a loaded value and is kept. Only null triggers a read.
        if (this.cachedToken == null) {
            this.cachedToken = getString(TextDecoder.decode(new byte[]{}, 217), "");
        }
        return this.cachedToken;
    }

    public void resetCache() {
        // Sets the fields to "" rather than null, so later getters return "" without reading the
        // store. The persistent side is cleared through putString, which follows the same
        // cross-process routing as reads.
        this.cachedUrl = "";
        this.cachedToken = "";
        putString(StringDecoder.decode(new byte[]{}, 203), "");
        putString(TextDecoder.decode(new byte[]{}, 212), "");
    }

    public int getDownloadModeValue() {
        if (this.downloadMode == -1) {
            this.downloadMode = getInt(TextDecoder.decode(new byte[]{}, 39), 0);
        }
        return this.downloadMode;
    }

    public int getServerPort() {
        if (this.serverPort == -1) {
            this.serverPort = getInt(TextDecoder.decode(new byte[]{}, 161), 40001);
        }
        return this.serverPort;
    }

    public String getCachedUrl() {
        if (this.cachedUrl == null) {
            this.cachedUrl = getString(TextDecoder.decode(new byte[]{}, 23), "");
        }
        return this.cachedUrl;
    }

    public int getDebugLevel() {
        if (this.debugLevel == -1) {
            this.debugLevel = getInt(StringDecoder.decode(new byte[]{}, 226), 0);
        }
        return this.debugLevel;
    }

    /**
     * This name is both the local preferences file and the namespace passed to ProviderStore, so
     * both stores use the same keys.
     */
    private static String getDefaultPrefsName() {
        return TextDecoder.decode(new byte[]{}, 137);
    }

    public String getString(String str, String str2) {
        try {
            // In cross-process mode the local prefs field is bypassed entirely, and the value
            // comes from ProviderStore under the shared name.
            if (ConfigManager.getInstance().isCrossProcess()) {
                return ProviderStore.getString(getDefaultPrefsName(), str, str2);
            }
            return this.prefs.getString(str, str2);
        } catch (Throwable th) {
            // fall back to the default
        }
        // Reached only when a Throwable was caught. The caller's default is returned, so a broken
        // store looks the same as a missing key.
        return str2;
    }

    /**
     * Follows the same routing and fallback as getString. Only the stored type differs.
     */
    public boolean getBoolean(String str, boolean z) {
        try {
            if (ConfigManager.getInstance().isCrossProcess()) {
                return ProviderStore.getBoolean(getDefaultPrefsName(), str, z);
            }
            return this.prefs.getBoolean(str, z);
        } catch (Throwable th) {
            // fall back to the default
        }
        return z;
    }

    public long getLong(String str, long j) {
        try {
            if (ConfigManager.getInstance().isCrossProcess()) {
                return ProviderStore.getLong(getDefaultPrefsName(), str, j);
            }
            return this.prefs.getLong(str, j);
        } catch (Throwable th) {
            // fall back to the default
        }
        return j;
    }

    public float getFloat(String str, float f) {
        try {
            if (ConfigManager.getInstance().isCrossProcess()) {
                return ProviderStore.getFloat(getDefaultPrefsName(), str, f);
            }
            return this.prefs.getFloat(str, f);
        } catch (Throwable th) {
            // fall back to the default
        }
        return f;
    }

    public int getInt(String str, int i) {
        try {
            if (ConfigManager.getInstance().isCrossProcess()) {
                return ProviderStore.getInt(getDefaultPrefsName(), str, i);
            }
            return this.prefs.getInt(str, i);
        } catch (Throwable th) {
            // fall back to the default
        }
        return i;
    }

    public void putString(String str, String str2) {
        try {
            if (ConfigManager.getInstance().isCrossProcess()) {
                ProviderStore.putString(getDefaultPrefsName(), str, str2);
                return;
            }
            // apply() queues the local write asynchronously. Any failure here, or in the
            // cross-process write, is dropped without notice.
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putString(str, str2);
            edit.apply();
        } catch (Throwable th) {
        }
    }

    public void clearAll() {
        try {
            // Clears only the local preferences, never ProviderStore. The cached fields are
            // untouched, so getters keep returning values already loaded.
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.clear();
            edit.apply();
        } catch (Throwable th) {
        }
    }

    /**
     * Batches changes. Each setter updates the shared instance's cached field immediately, and
     * storage changes only when commit() runs.
     */
    public static class Editor {
        /**
         * Maps a storage key to a boxed value, and its runtime type picks the put method in
         * commit(). A second put for the same key replaces the first, HashMap order makes the
         * write order unspecified, and entries stay after commit().
         */
        private Map<String, Object> pendingValues = new HashMap<>();

        public Editor setFlag(boolean z) {
            // Unlike the other setters, it neither compares with a cached value nor touches the
            // instance. It always queues.
            pendingValues.put(TextDecoder.decode(new byte[]{}, 151), z);
            return this;
        }

        public Editor setEnabled(int i) {
            // Compares with the raw field through the static accessor, not the lazy getter. If the
            // field is still -1, any other value counts as a change: with the field at -1,
            // setEnabled(1) sets it to 1 and queues 1, and a second setEnabled(1) returns early.
            if (AdConfig.getEnabledFlag(AdConfig.getInstance()) == i) {
                return this;
            }
            AdConfig.setEnabled(AdConfig.getInstance(), i);
            pendingValues.put(TextDecoder.decode(new byte[]{}, 104), i);
            return this;
        }

        public Editor setMaxCount(int i) {
            if (AdConfig.getMaxCount(AdConfig.getInstance()) == i) {
                return this;
            }
            AdConfig.setMaxCount(AdConfig.getInstance(), i);
            pendingValues.put(TextDecoder.decode(new byte[]{}, 5), i);
            return this;
        }

        public Editor setRefreshInterval(long j) {
            // The primitive long boxes to Long, so commit() takes its Long branch and never stores
            // this value as an int.
            if (AdConfig.getRefreshInterval(AdConfig.getInstance()) == j) {
                return this;
            }
            AdConfig.setRefreshInterval(AdConfig.getInstance(), j);
            pendingValues.put(StringDecoder.decode(new byte[]{}, 249), j);
            return this;
        }

        public Editor setScaleRatio(float f) {
            // A plain float == comparison. A queued -1 matches an unloaded field and is skipped.
            if (AdConfig.getScaleRatio(AdConfig.getInstance()) == f) {
                return this;
            }
            AdConfig.setScaleRatio(AdConfig.getInstance(), f);
            pendingValues.put(StringDecoder.decode(new byte[]{}, 200), f);
            return this;
        }

        public Editor setRetryCount(int i) {
            if (AdConfig.getRetryCount(AdConfig.getInstance()) == i) {
                return this;
            }
            AdConfig.setRetryCount(AdConfig.getInstance(), i);
            pendingValues.put(TextDecoder.decode(new byte[]{}, 49), i);
            return this;
        }

        public Editor setMinVersion(int i) {
            if (AdConfig.getMinVersion(AdConfig.getInstance()) == i) {
                return this;
            }
            AdConfig.setMinVersion(AdConfig.getInstance(), i);
            pendingValues.put(TextDecoder.decode(new byte[]{}, 247), i);
            return this;
        }

        public Editor setSwitchMode(int i) {
            if (AdConfig.getSwitchMode(AdConfig.getInstance()) == i) {
                return this;
            }
            AdConfig.setSwitchMode(AdConfig.getInstance(), i);
            pendingValues.put(StringDecoder.decode(new byte[]{}, 156), i);
            return this;
        }

        public Editor setBatchSize(int i) {
            if (AdConfig.getBatchSize(AdConfig.getInstance()) == i) {
                return this;
            }
            AdConfig.setBatchSize(AdConfig.getInstance(), i);
            pendingValues.put(StringDecoder.decode(new byte[]{}, 236), i);
            return this;
        }

        public Editor setDownloadMode(int i) {
            if (AdConfig.getDownloadMode(AdConfig.getInstance()) == i) {
                return this;
            }
            AdConfig.setDownloadMode(AdConfig.getInstance(), i);
            pendingValues.put(StringDecoder.decode(new byte[]{}, 217), i);
            return this;
        }

        public Editor setCachedUrl(String str) {
            // A null argument never matches, so it always passes. The field becomes null while ""
            // is queued, and the next getCachedUrl call then rereads the store.
            if (str != null && str.equals(AdConfig.getCachedUrl(AdConfig.getInstance()))) {
                return this;
            }
            String str2 = AdConfig.setCachedUrl(AdConfig.getInstance(), str);
            String str3 = StringDecoder.decode(new byte[]{}, 51);
            if (str2 == null) {
                str2 = "";
            }
            pendingValues.put(str3, str2);
            return this;
        }

        public Editor setServerPort(int i) {
            if (AdConfig.getServerPort(AdConfig.getInstance()) == i) {
                return this;
            }
            AdConfig.setServerPort(AdConfig.getInstance(), i);
            pendingValues.put(TextDecoder.decode(new byte[]{}, 48), i);
            return this;
        }

        /**
         * A null object leaves everything unchanged. A missing or non-numeric entry reads as 0,
         * which is then compared and queued like any other value.
         */
        public Editor setDebugLevel(JSONObject jSONObject) {
            if (jSONObject == null) {
                return this;
            }
            int optInt = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 165), 0);
            if (AdConfig.getDebugLevel(AdConfig.getInstance()) == optInt) {
                return this;
            }
            AdConfig.setDebugLevel(AdConfig.getInstance(), optInt);
            pendingValues.put(StringDecoder.decode(new byte[]{}, 79), optInt);
            return this;
        }

        public Editor setAppId(String str) {
            // Works directly on the public field. A null appId is kept in memory as null but
            // queued as "".
            if (str != null && str.equals(AdConfig.getInstance().appId)) {
                return this;
            }
            AdConfig.getInstance().appId = str;
            String str2 = StringDecoder.decode(new byte[]{}, 113);
            if (str == null) {
                str = "";
            }
            pendingValues.put(str2, str);
            return this;
        }

        public Editor setCachedToken(String str) {
            // Same null handling as setCachedUrl: the field becomes null while "" is queued.
            if (str != null && str.equals(AdConfig.getCachedToken(AdConfig.getInstance()))) {
                return this;
            }
            String str2 = AdConfig.setCachedToken(AdConfig.getInstance(), str);
            String str3 = StringDecoder.decode(new byte[]{}, 142);
            if (str2 == null) {
                str2 = "";
            }
            pendingValues.put(str3, str2);
            return this;
        }

        // Writes the pending values through the cross-process store or the local preferences
        public void commit() {
            try {
                // The cross-process check runs at commit time, not when values were queued. Each
                // entry becomes a separate ProviderStore call.
                if (ConfigManager.getInstance().isCrossProcess()) {
                    String defaultPrefsName = AdConfig.getPrefsName();
                    for (Map.Entry<String, Object> entry : pendingValues.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (value instanceof Boolean) {
                            ProviderStore.putBoolean(defaultPrefsName, key, (Boolean) value);
                        } else if (value instanceof Long) {
                            ProviderStore.putLong(defaultPrefsName, key, (Long) value);
                        } else if (value instanceof Float) {
                            ProviderStore.putFloat(defaultPrefsName, key, (Float) value);
                        } else if (value instanceof Integer) {
                            ProviderStore.putInt(defaultPrefsName, key, (Integer) value);
                        } else if (value instanceof String) {
                            ProviderStore.putString(defaultPrefsName, key, (String) value);
                        }
                    }
                    return;
                }
                // All local changes go through one editor and a synchronous commit(), so they are
                // written by the time this method returns, unlike the apply() in putString.
                SharedPreferences.Editor edit = AdConfig.getPrefs(AdConfig.getInstance()).edit();
                for (Map.Entry<String, Object> entry2 : pendingValues.entrySet()) {
                    String key2 = entry2.getKey();
                    Object value2 = entry2.getValue();
                    if (value2 instanceof Boolean) {
                        edit.putBoolean(key2, (boolean) value2);
                    } else if (value2 instanceof Long) {
                        edit.putLong(key2, (long) value2);
                    } else if (value2 instanceof Float) {
                        edit.putFloat(key2, (float) value2);
                    } else if (value2 instanceof Integer) {
                        edit.putInt(key2, (int) value2);
                    } else if (value2 instanceof String) {
                        edit.putString(key2, (String) value2);
                    }
                }
                edit.commit();
            } catch (Exception e) {
                // Failures are logged and not rethrown. Cached fields already hold the new values
                // even if nothing was written.
                LogUtils2.logException(e);
            }
        }
    }

    public static AdConfig getInstance() {
        // The JVM runs InstanceHolder's static initializer once, on first use, so concurrent first
        // calls still share one instance.
        return AdConfig.InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        private static AdConfig instance = new AdConfig();

        public static AdConfig getInstance() {
            return instance;
        }
    }

    /**
     * These static accessors read and write the raw fields without lazy loading, so a getter here
     * can return the -1, 0 or null sentinel. Each setter returns the value it stored.
     */
    public static SharedPreferences getPrefs(AdConfig adConfig) {
        return adConfig.prefs;
    }

    public static String getPrefsName() {
        return getDefaultPrefsName();
    }

    public static String getCachedToken(AdConfig adConfig) {
        return adConfig.cachedToken;
    }

    public static String setCachedToken(AdConfig adConfig, String str) {
        adConfig.cachedToken = str;
        return str;
    }

    public static int getEnabledFlag(AdConfig adConfig) {
        return adConfig.enabled;
    }

    public static int setEnabled(AdConfig adConfig, int i) {
        adConfig.enabled = i;
        return i;
    }

    public static int getMaxCount(AdConfig adConfig) {
        return adConfig.maxCount;
    }

    public static int setMaxCount(AdConfig adConfig, int i) {
        adConfig.maxCount = i;
        return i;
    }

    public static long getRefreshInterval(AdConfig adConfig) {
        return adConfig.refreshInterval;
    }

    public static long setRefreshInterval(AdConfig adConfig, long j) {
        adConfig.refreshInterval = j;
        return j;
    }

    public static float getScaleRatio(AdConfig adConfig) {
        return adConfig.scaleRatio;
    }

    public static float setScaleRatio(AdConfig adConfig, float f) {
        adConfig.scaleRatio = f;
        return f;
    }

    public static int getRetryCount(AdConfig adConfig) {
        return adConfig.retryCount;
    }

    public static int setRetryCount(AdConfig adConfig, int i) {
        adConfig.retryCount = i;
        return i;
    }

    public static int getMinVersion(AdConfig adConfig) {
        return adConfig.minVersion;
    }

    public static int setMinVersion(AdConfig adConfig, int i) {
        adConfig.minVersion = i;
        return i;
    }

    public static int getSwitchMode(AdConfig adConfig) {
        return adConfig.switchMode;
    }

    public static int setSwitchMode(AdConfig adConfig, int i) {
        adConfig.switchMode = i;
        return i;
    }

    public static int getBatchSize(AdConfig adConfig) {
        return adConfig.batchSize;
    }

    public static int setBatchSize(AdConfig adConfig, int i) {
        adConfig.batchSize = i;
        return i;
    }

    public static int getDownloadMode(AdConfig adConfig) {
        return adConfig.downloadMode;
    }

    public static int setDownloadMode(AdConfig adConfig, int i) {
        adConfig.downloadMode = i;
        return i;
    }

    public static String getCachedUrl(AdConfig adConfig) {
        return adConfig.cachedUrl;
    }

    public static String setCachedUrl(AdConfig adConfig, String str) {
        adConfig.cachedUrl = str;
        return str;
    }

    public static int getServerPort(AdConfig adConfig) {
        return adConfig.serverPort;
    }

    public static int setServerPort(AdConfig adConfig, int i) {
        adConfig.serverPort = i;
        return i;
    }

    public static int getDebugLevel(AdConfig adConfig) {
        return adConfig.debugLevel;
    }

    public static int setDebugLevel(AdConfig adConfig, int i) {
        adConfig.debugLevel = i;
        return i;
    }
}
