// Stand-in for the SDK class com.kwad.library.solder.lib.model.DownloadPolicy, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.model;

public class DownloadPolicy {
    public java.lang.ClassLoader classLoader;
    public java.lang.String downloadUrl;
    public boolean enabled;
    public java.util.List<java.lang.String> exactParentClasses;
    public java.lang.Throwable fileHashes;
    public java.io.File hash;
    public java.lang.String packageFileName;
    public java.util.List<java.lang.String> parentPrefixes;
    public java.lang.String pluginId;
    public long timestamp;
    public java.lang.StringBuilder version;
    public boolean wifiOnly;
    public boolean wifiOnlyOnRetry;
    public DownloadPolicy() {
    }
}
