// Stand-in for the SDK class com.kwad.components.core.plugin.PluginLoader, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.plugin;

public class PluginLoader {
    public PluginLoader() {
    }
    public java.lang.String getHostUrl() { return null; }
    public java.lang.String getLoaderClassName() { return null; }
    public java.lang.String getPluginHash() { return null; }
    public java.lang.String getPluginId() { return null; }
    public java.lang.String getPluginPath() { return null; }
    public java.lang.String getPluginVersion() { return null; }
    public java.lang.String getStatsKey() { return null; }
    public java.lang.String getTag() { return null; }
    public void init(android.content.Context p0) { }
    public Object invokerClass() { return null; }
    public boolean isEnabled() { return false; }
    public Object methodId() { return null; }
    public void onPluginReady(android.content.Context p0, boolean p1, com.kwad.components.offline.api.IOfflineCompo p2) { }
    public void reportErrorCode(int p0) { }
    public void reportVersion() { }
}
