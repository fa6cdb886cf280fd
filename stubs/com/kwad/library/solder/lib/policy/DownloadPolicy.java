// Stand-in for the SDK class com.kwad.library.solder.lib.policy.DownloadPolicy, which this repository lacks: a library plugin
// request (url, name, version, signature, parameters); only the fields its callers set.
package com.kwad.library.solder.lib.policy;

import java.util.HashMap;

public class DownloadPolicy {
    public boolean builtIn;
    public String downloadUrl;
    public boolean enable;
    public HashMap<String, String> extraParams;
    public Object loaderInfo;
    public String pluginName;
    public String signature;
    public String version;
}
