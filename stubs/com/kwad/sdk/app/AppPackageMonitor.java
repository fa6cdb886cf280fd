// Stand-in for the SDK class com.kwad.sdk.app.AppPackageMonitor, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.app;

public class AppPackageMonitor {
    public AppPackageMonitor() {
    }
    public static java.lang.String getInstance() { return null; }
}
