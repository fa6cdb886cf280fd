// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.PackageInfoHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class PackageInfoHandler {
    public PackageInfoHandler() {
    }
    public static class PackageInfo2 {
        public java.lang.String packageName;
        public PackageInfo2() {
        }
    }
}
