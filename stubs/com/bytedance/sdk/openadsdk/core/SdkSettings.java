// Stand-in for the settings switches that no file of this repository holds (AdSettings, which com.bytedance.sdk.openadsdk.core.SdkContext.getSettings() hands out, extends it), answered with their defaults.
package com.bytedance.sdk.openadsdk.core;

import java.util.Set;
import org.json.JSONObject;

/**
 * Every switch answers false, every number zero, and every string, set or JSON answer null. The
 * three getValue overloads hand back the default they are given, whatever the key. INSTANCE is one
 * package-visible shared object.
 */
public class SdkSettings {
    static final SdkSettings INSTANCE = new SdkSettings();
    public int getAdStyle(Object p0) { return 0; }
    public String getArmorConfig() { return null; }
    public String getBaseUrl() { return null; }
    public long getCacheInterval(String p0) { return 0L; }
    public int getCacheLevel(int p0) { return 0; }
    public int getCacheStorageMode() { return 0; }
    public String[] getCheckClassNames() { return null; }
    public String getDeviceId() { return null; }
    public int getDispatchMode() { return 0; }
    public int getInterceptSwitch() { return 0; }
    public JSONObject getIntervalConfig() { return null; }
    public long getMaxCacheSizeMb() { return 0L; }
    public long getMaxFileSizeMb() { return 0L; }
    public int getMinLevel() { return 0; }
    public int getOfflineMode() { return 0; }
    public int getRetryCount() { return 0; }
    public String getSdkKey() { return null; }
    public String getSessionId2() { return null; }
    public int getSyncLoadMode() { return 0; }
    public int getVideoCacheMode() { return 0; }
    public Set<String> getWhitelist() { return null; }
    public int getWifiOnlyFlag() { return 0; }
    public boolean isAudioFocusEnabled() { return false; }
    public boolean isExposureReportEnabled() { return false; }
    public boolean isCloudEnabled() { return false; }
    public boolean isBiddingSlot(Object p0) { return false; }
    public boolean isBrowserQueryEnabled() { return false; }
    public boolean isCpuInfoEnabled() { return false; }
    public boolean isDeviceInfoEnabled() { return false; }
    public boolean isDeviceReportEnabled() { return false; }
    public boolean isDirty() { return false; }
    public boolean isMemoryInfoEnabled() { return false; }
    public boolean isPaused() { return false; }
    public boolean isRemoteSwitchEnabled() { return false; }
    public boolean isSlotEnabled(Object p0) { return false; }
    public boolean isSlotEnabled(String p0) { return false; }
    public boolean isSplashCacheEnabled() { return false; }
    public boolean requiresNetwork(String p0) { return false; }
    public boolean useSharedHandler() { return false; }
    public boolean isDbEnabled() { return false; }
    public JSONObject getUserInfo() { return null; }
    public int getEventMaxCount() { return 0; }
    public int getEventThreshold() { return 0; }
    public boolean isLogEnabled() { return false; }
    public boolean isLogReduced() { return false; }
    public boolean isLogUploadEnabled() { return false; }
    public boolean isTestBuild() { return false; }
    public boolean isV3EventEnabled() { return false; }
    public int getMaxExpressCacheCount() { return 0; }
    public boolean getValue(String key, boolean defaultValue) { return defaultValue; }
    public int getValue(String key, int defaultValue) { return defaultValue; }
    public long getValue(String key, long defaultValue) { return defaultValue; }
}
