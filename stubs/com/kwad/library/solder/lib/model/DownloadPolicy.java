// Stand-in for the SDK class com.kwad.library.solder.lib.model.DownloadPolicy, which this repository lacks: what a plugin
// load task asks for (id, version, package, hashes, network rules); only the fields its callers read.
package com.kwad.library.solder.lib.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadPolicy {
    public ClassLoader classLoader;
    public String downloadUrl;
    public boolean enabled;
    public List<String> exactParentClasses;
    public Map<String, String> fileHashes = new HashMap<>();
    public String hash;
    public String packageFileName;
    public List<String> parentPrefixes;
    public String pluginId;
    public long timestamp;
    public String version;
    public boolean wifiOnly;
    public boolean wifiOnlyOnRetry;
}
