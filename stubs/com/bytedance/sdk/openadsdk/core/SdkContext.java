// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.SdkContext, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import java.util.Set;
import org.json.JSONObject;

/**
 * Nearly every method returns zero, false or null. The exceptions are a static context, one shared
 * instance behind getInstance and getComponents, one shared settings object, and a load that fails
 * at once.
 */
public class SdkContext implements com.bytedance.sdk.openadsdk.core.settings2.AdConfigProvider {
    public Object enabled;
    /**
     * Returns null, unlike getInstance and getComponents, which return the shared instance.
     */
    public static com.bytedance.sdk.openadsdk.core.SdkContext get() { return null; }
    public static AdLoader getAdLoader() { return null; }
    public int getAdStyle(Object p0) { return 0; }
    public Context getApplicationContext() { return null; }
    public ApplicationInfo getApplicationInfo() { return null; }
    public String getArmorConfig() { return null; }
    public int getAutoPlayPolicy(int p0) { return 0; }
    public String getBaseUrl() { return null; }
    public long getCacheInterval(String p0) { return 0L; }
    public int getCacheLevel(int p0) { return 0; }
    public int getCacheLimit() { return 0; }
    public int getCacheStorageMode() { return 0; }
    public String[] getCheckClassNames() { return null; }
    public String getClickId() { return null; }
    public static Object getComponent(int p0) { return null; }
    public JSONObject getConfigJson() { return null; }
    public com.bytedance.sdk.component.adexpress.model.AdTemplate2 getConfig(int p0) { return null; }
    private static volatile Context sContext;
    public static android.content.Context getContext() { return sContext; }
    public int getDailyLoadLimit() { return 0; }
    public String getDeviceId() { return null; }
    public int getDispatchMode() { return 0; }
    public int getFlags() { return 0; }
    public static com.bytedance.sdk.openadsdk.core.SdkContext getInstance() { return COMPONENTS; }
    public String getConfigValue() { return null; }
    /**
     * Answers true for any slot name, while isAllowed answers false for any name.
     */
    public boolean isAdAllowed(String p0) { return true; }
    public int getInterceptSwitch() { return 0; }
    public JSONObject getIntervalConfig() { return null; }
    public long getMaxCacheSizeMb() { return 0L; }
    public long getMaxFileSizeMb() { return 0L; }
    public int getMinLevel() { return 0; }
    public static com.bytedance.sdk.openadsdk.core.SdkContext getNetworkClient() { return null; }
    public int getOfflineMode() { return 0; }
    public PackageManager getPackageManager() { return null; }
    public String getPackageName() { return null; }
    public static com.bytedance.sdk.openadsdk.core.SdkContext getPreloadService() { return null; }
    public String getRecordsString() { return null; }
    public int getRetryCount() { return 0; }
    public Set<String> getSchemeUrls() { return null; }
    public String getSdkKey() { return null; }
    public String getSessionId2() { return null; }
    private static final com.bytedance.sdk.openadsdk.core.settings2.AdSettings SETTINGS = new com.bytedance.sdk.openadsdk.core.settings2.AdSettings();
    public static com.bytedance.sdk.openadsdk.core.settings2.AdSettings getSettings() { return SETTINGS; }
    /**
     * Returns the same object as getSettings under its SdkSettings supertype, so both getters see
     * one settings state.
     */
    public static SdkSettings getSdkSettings() { return SETTINGS; }
    public int getSyncLoadMode() { return 0; }
    public Object getSystemService(String p0) { return null; }
    public int getTargetVersion() { return 0; }
    public String getValue(String p0, boolean p1) { return null; }
    public String getValue(String p0, int p1) { return null; }
    public String getValue(String p0, long p1) { return null; }
    public int getVideoCacheMode() { return 0; }
    public Set<String> getWhitelist() { return null; }
    public int getWifiOnlyFlag() { return 0; }
    public boolean isAudioFocusEnabled() { return false; }
    public boolean isBiddingSlot(Object p0) { return false; }
    public boolean isBroadcastEnabled() { return false; }
    public boolean isBrowserQueryEnabled() { return false; }
    public boolean isCpuInfoEnabled() { return false; }
    public boolean isDeviceInfoEnabled() { return false; }
    public boolean isDeviceReportEnabled() { return false; }
    public boolean isDirty() { return false; }
    public boolean isEnabledFor(String p0) { return false; }
    public boolean isEncryptionEnabled() { return false; }
    public boolean isForceShow() { return false; }
    public boolean isMemoryInfoEnabled() { return false; }
    public boolean isPaused() { return false; }
    public Object isQuietMode(int p0) { return null; }
    public boolean isRemoteSwitchEnabled() { return false; }
    public boolean isRepeatShowCallback() { return false; }
    public boolean isShowEnabled() { return false; }
    public boolean isSkipShowCheck() { return false; }
    public boolean isSlotEnabled(Object p0) { return false; }
    public boolean isSlotEnabled(String p0) { return false; }
    public boolean isSplashCacheEnabled() { return false; }
    public boolean isSplashEnabled(Object p0) { return false; }
    public boolean isUploadEnabled() { return false; }
    public boolean isVideoEnabled() { return false; }
    public void release() { }
    public Object requestAd(JSONObject p0, Object p1) { return null; }
    public boolean requiresNetwork(String p0) { return false; }
    /**
     * Keeps the given context's application context, not the context itself, so a passed activity
     * is not held; null clears it.
     */
    public static void setContext(Context p0) { sContext = p0 == null ? null : p0.getApplicationContext(); }
    public boolean useSharedHandler() { return false; }
    public static AdSdkConfig getConfig() { return getSdkConfig(); }
    public static AdSdkConfig getSdkConfig() { return AdSdkManager.getConfig(); }
    public boolean isAllowed(String p0) { return false; }
    public void requestDeepLink(com.bytedance.sdk.openadsdk.core.settings.AdStatusInfo2 p0, String p1, String p2, Object p3, int p4, long p5) { }
    public void preload(Object p0, String p1) { }
    public com.bytedance.sdk.openadsdk.core.preload.screenshot.WhiteScreenDetector getWhiteScreenDetector() { return null; }
    public int getDailyLimit() { return 0; }
    public com.bytedance.sdk.openadsdk.core.settings.AdDetail fetchAdDetail(Object p0, String p1) { return null; }
    public Object getConfigValue(String p0, int p1) { return null; }
    public void addDislikeGroup(com.bytedance.sdk.openadsdk.core.dislike.model.DislikeGroup p0, java.util.ArrayList p1) { }
    public boolean isDbEnabled() { return false; }
    public com.bytedance.sdk.openadsdk.core.settings.AdDetail fetchDetail(Object p0, String p1) { return null; }
    public boolean isTypeEnabled(int p0) { return false; }
    public org.json.JSONObject getThreadPoolSettings() { return null; }
    public JSONObject getVendorConfig() { return null; }
    /**
     * Fails synchronously on the calling thread with code -1 and a null second argument. A null
     * callback is ignored, and the request is never read.
     */
    public void load(JSONObject request, AdLoader.Callback<com.bytedance.sdk.component.request.DownloadResult> callback) { if (callback != null) callback.onError(-1, null); }
    public long getSdkStartTime() { return 0L; }
    public JSONObject getExtraInfo() { return null; }
    public void refresh() { }
    private static final com.bytedance.sdk.openadsdk.core.SdkContext COMPONENTS = new com.bytedance.sdk.openadsdk.core.SdkContext();
    public static com.bytedance.sdk.openadsdk.core.SdkContext getComponents() { return COMPONENTS; }
    public com.bytedance.sdk.openadsdk.core.settings.ExtraJson getExtraJson() { return null; }
    public Object getSlotValue(String p0) { return null; }
    // The plug-in host's function under its id (none while no plug-in host is loaded).
    public static java.util.function.Function<android.util.SparseArray<Object>, Object> getPluginFunction(int id) { return AdSdkManager.getInstance().getFunction(id); }
    // The ad slot's object as the live plug-in asks for it: the slot itself.
    public Object resolve(com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest p0) { return p0; }
}
