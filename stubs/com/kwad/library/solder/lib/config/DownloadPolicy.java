// Stand-in for the SDK class com.kwad.library.solder.lib.config.DownloadPolicy, which this repository lacks: the other version's
// plugin request (id, url, version, package, so entries); only the fields its callers set.
package com.kwad.library.solder.lib.config;

import java.util.HashMap;

public class DownloadPolicy {
    public boolean checkHash;
    public String downloadUrl;
    public boolean enable;
    public boolean forceUpdate;
    public String installedVersion;
    public boolean isSoPlugin;
    public String packageName;
    public String pluginHash;
    public String pluginId;
    public String pluginName;
    public String pluginPath;
    public HashMap<String, String> soConfigs;
    public String version;
}
