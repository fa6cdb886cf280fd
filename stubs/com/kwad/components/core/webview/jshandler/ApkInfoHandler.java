// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.ApkInfoHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class ApkInfoHandler {
    public ApkInfoHandler() {
    }
    public static class ApkInfo {
        public long apkSize;
        public java.lang.String appName;
        public java.lang.String extraInfo;
        public java.lang.String icon;
        public java.lang.String md5;
        public java.lang.String pkgName;
        public java.lang.String url;
        public java.lang.String version;
        public int versionCode;
        public ApkInfo() {
        }
    }
}
