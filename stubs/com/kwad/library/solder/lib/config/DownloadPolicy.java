// Stand-in for the SDK class com.kwad.library.solder.lib.config.DownloadPolicy, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.config;

public class DownloadPolicy {
    public boolean checkHash;
    public java.lang.Object downloadUrl;
    public boolean enable;
    public boolean forceUpdate;
    public java.lang.Object installedVersion;
    public boolean isSoPlugin;
    public java.lang.StringBuilder packageName;
    public java.lang.Object pluginHash;
    public java.lang.Object pluginId;
    public java.lang.String pluginName;
    public java.lang.Object pluginPath;
    public java.util.HashMap<java.lang.String, java.lang.String> soConfigs;
    public java.lang.Object version;
    public DownloadPolicy() {
    }
}
