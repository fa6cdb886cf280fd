// Stand-in for the SDK class com.kwad.sdk.app.AppPackageInfo, which this repository lacks: what the SDK reports of one installed app.
package com.kwad.sdk.app;

public class AppPackageInfo {
    public String packageName;
    public boolean isSystemApp;
    public String versionName;
    public long firstInstallTime;
    public long lastUpdateTime;
    public int reportMethod;
    public String appName;
}
