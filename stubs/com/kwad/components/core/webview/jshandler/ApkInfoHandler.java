// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.ApkInfoHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class ApkInfoHandler {
    public ApkInfoHandler() {
    }
    public static class ApkInfo {
        public long apkSize;
        public java.lang.StringBuilder appName;
        public java.lang.StringBuilder extraInfo;
        public java.lang.StringBuilder icon;
        public java.lang.String md5;
        public java.lang.StringBuilder pkgName;
        public java.lang.String url;
        public java.lang.String version;
        public int versionCode;
        public ApkInfo() {
        }
    }
}
