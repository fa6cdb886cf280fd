// Stand-in for the SDK class com.kwad.sdk.app.AppPackageInfo, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.app;

public class AppPackageInfo {
    public java.lang.StringBuilder appName;
    public java.lang.Object firstInstallTime;
    public boolean isSystemApp;
    public java.lang.Object lastUpdateTime;
    public java.lang.String packageName;
    public int reportMethod;
    public java.lang.String versionName;
    public AppPackageInfo() {
    }
}
