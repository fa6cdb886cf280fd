// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.AdSdkManager, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.app.Activity;
import android.util.SparseArray;
import com.bytedance.sdk.openadsdk.settings.remote.model.ConfigEntry;
import java.util.Map;
import java.util.function.Function;

public class AdSdkManager {
    public Object ensureInit() { return null; }
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager get() { return null; }
    public String getAppId() { return null; }
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager getAppStateMonitor() { return null; }
    public String getAppVersion() { return null; }
    public Function<SparseArray<Object>,Object> getBackgroundStateFunction() { return null; }
    public Function<SparseArray<Object>,Object> getBridge() { return null; }
    public Function<SparseArray<Object>,Object> getBridgeFunction() { return null; }
    public Function<SparseArray<Object>,Object> getBridgeHandler() { return null; }
    public CacheManager getCacheManager() { return null; }
    public static class CacheManager {
        public void markUsed(java.io.File dir) { if (dir != null) dir.setLastModified(System.currentTimeMillis()); }
    }
    public Function<SparseArray<Object>,Object> getCallback() { return null; }
    private static final AdSdkConfig CONFIG = new AdSdkConfig();
    public static AdSdkConfig getConfig() { return CONFIG; }
    public com.bytedance.sdk.openadsdk.settings.PluginCompatChecker.model.ConfigEntry getConfigEntry() { return null; }
    public Object getConfigMap() { return null; }
    public Object getDebugConfig() { return null; }
    public String getDebugHost() { return null; }
    public Object getDeviceExtra() { return null; }
    public Object getDeviceFlags() { return null; }
    public Object getDeviceValue() { return null; }
    public Function<SparseArray<Object>,Object> getDispatcher() { return null; }
    public Function<SparseArray<Object>,Object> getEventCallback() { return null; }
    public Function<SparseArray<Object>,Object> getEventHandler() { return null; }
    public Function<SparseArray<Object>,Object> getHandler(int p0) { return null; }
    public Function<SparseArray<Object>,Object> getFunction(int p0) { return null; }
    public boolean supportsTypeFour(android.content.Context p0) { return false; }
    public boolean supportsTypeSeven(android.content.Context p0) { return false; }
    private static final com.bytedance.sdk.openadsdk.core.AdSdkManager INSTANCE = new com.bytedance.sdk.openadsdk.core.AdSdkManager();
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager getInstance() { return INSTANCE; }
    public Object getMonitorConfig() { return null; }
    private final PackageQueryConfig packageQueryConfig = new PackageQueryConfig();
    public PackageQueryConfig getPackageQueryConfig() { return packageQueryConfig; }
    public com.bytedance.sdk.openadsdk.bridge.plugin.config.ConfigEntry getPluginConfig() { return null; }
    public com.bytedance.sdk.openadsdk.api.privacy.controller.PrivacyController getPrivacyController() { return null; }
    public Function<SparseArray<Object>,Object> getRequestHandler() { return null; }
    public Function<SparseArray<Object>,Object> getSettingsFunction() { return null; }
    public Object getSdkExtra() { return null; }
    public Object getSdkInfo() { return null; }
    public com.bytedance.sdk.openadsdk.settings.model.sec.ConfigEntry getSecConfig() { return null; }
    public String getSessionId() { return null; }
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager getSettings() { return null; }
    public String getSwitchConfig() { return null; }
    public Object getWebConfig() { return null; }
    public boolean isAppInBackground() { return false; }
    public boolean isAvailable(android.content.Context p0) { return false; }
    public boolean isBltEnabled() { return false; }
    public boolean isCachedIdAllowed() { return false; }
    public boolean isCollectionAllowed() { return false; }
    public boolean isCollectionDisabled() { return false; }
    public boolean isCrashReportDisabled() { return false; }
    public boolean isDebug() { return false; }
    public boolean isDebugEnabled() { return false; }
    public boolean isDebugHostEnabled() { return false; }
    public boolean isDeviceIdAllowed() { return false; }
    public boolean isDeviceIdHidden() { return false; }
    public boolean isDisabled() { return false; }
    public boolean isEnabled() { return false; }
    public boolean isEnabled(android.content.Context p0) { return false; }
    public boolean isInBackground() { return false; }
    public boolean isLoaded() { return false; }
    public boolean isNetworkMatched(int p0) { return false; }
    public boolean isPersonalizationAllowed() { return false; }
    public boolean isPortrait() { return false; }
    public boolean isReady(SdkContext p0) { return false; }
    public boolean isReportDisabled() { return false; }
    public boolean isSensorEnabled() { return false; }
    public boolean isSupported(android.content.Context p0) { return false; }
    public Object onAdsLoaded() { return null; }
    public Object prepare() { return null; }
    public Object recordInteraction() { return null; }
    public Object setLastPlayPosition(long p0) { return null; }
    public Object setSkipDeepLinks(boolean p0) { return null; }
    public Object setSplashClosed(boolean p0) { return null; }
    public boolean shouldDefer(Activity p0) { return false; }
    public boolean shouldProvideDeviceId() { return false; }
    public boolean shouldSkipDeepLinks() { return false; }
    public boolean isPlayEnabled() { return false; }
    private static final GlobalConfig GLOBAL_CONFIG = new GlobalConfig();
    public static GlobalConfig getGlobalConfig() { return GLOBAL_CONFIG; }
    public Object getNetworkType() { return null; }
    public com.bytedance.sdk.openadsdk.core.device2.ActivityLifecycleTracker getLifecycleTracker() { return null; }
    private static final AppStateTracker APP_STATE = new AppStateTracker();
    public static AppStateTracker getAppStateTracker() { return APP_STATE; }
    public Object getStatus() { return null; }
    public String getUid() { return null; }
    public boolean isPrivacyAllowed() { return false; }
    public boolean isPersonalized() { return false; }
    public Object getChannel() { return null; }
    private final AdScheduler scheduler = new AdScheduler();
    public AdScheduler getScheduler() { return scheduler; }
    private final DeviceStats stats = new DeviceStats();
    public DeviceStats getStats() { return stats; }
    public boolean isReady(android.content.Context p0) { return false; }
    public void checkInit() { }
    public boolean hasDataObserver() { return false; }
    public boolean isInitialized() { return false; }
    public com.bytedance.sdk.openadsdk.core.f.FrequencyController getFrequencyController() { return null; }
    public String getSdkId() { return null; }
    public String getUserId() { return null; }
    public boolean isReady() { return false; }
    public boolean isFlushDisabled() { return false; }
    public String getDeviceId() { return null; }
    private final java.util.Set<String> blockedHosts = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
    private String domain;
    private String path;
    public boolean isLimited() { return false; }
    public String getHostName() { return domain; }
    public void addBlockedHost(String host) { blockedHosts.add(host); }
    public void setDomain(String domain) { this.domain = domain; }
    public void setPath(String path) { this.path = path; }
    private volatile boolean sdkDisabled;
    public boolean isSdkDisabled() { return sdkDisabled; }
    public com.bytedance.sdk.openadsdk.core.device2.ActivityLifecycleTracker getLifecycle() { return getLifecycleTracker(); }
    public android.content.Context getAppContext() { return SdkContext.getContext(); }
    public static class Environment {
        private volatile int status;
        public int getStatus() { return status; }
    }
    private final Environment environment = new Environment();
    public Environment getEnvironment() { return environment; }
    public Function<SparseArray<Object>,Object> getPluginFunction() { return getFunction(0); }
    public Function<SparseArray<Object>,Object> getBridge(int id) { return getFunction(id); }
    private volatile boolean sessionRequired;
    public boolean requiresSession() { return sessionRequired; }
    private volatile boolean dataSharing = true;
    public boolean isDataSharingEnabled() { return dataSharing; }
    private volatile boolean personalization = true;
    public boolean isPersonalizationEnabled() { return personalization; }
    private volatile boolean deviceIdAllowed = true;
    public boolean canUseDeviceId() { return deviceIdAllowed; }
    private final java.util.Map<String, Object> customData = new java.util.concurrent.ConcurrentHashMap<>();
    public java.util.Map<String, Object> getCustomData() { return customData; }
    // No plug-in host loads here: the plug-in named is not started.
    public void initPlugin(String name, String channelId, String requestId, Object callback) { }
}
