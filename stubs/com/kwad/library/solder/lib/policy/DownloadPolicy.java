// Stand-in for the SDK class com.kwad.library.solder.lib.policy.DownloadPolicy, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.policy;

public class DownloadPolicy {
    public boolean builtIn;
    public java.lang.Object downloadUrl;
    public boolean enable;
    public java.util.HashMap<java.lang.String, java.lang.String> extraParams;
    public java.lang.Object loaderInfo;
    public java.lang.String pluginName;
    public java.lang.String signature;
    public java.lang.Object version;
    public DownloadPolicy() {
    }
}
