// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.AppInfoHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class AppInfoHandler {
    public AppInfoHandler() {
    }
    public static class AppInfo {
        public java.lang.StringBuilder appId;
        public java.lang.StringBuilder appName;
        public java.lang.String description;
        public boolean downloaded;
        public java.lang.StringBuilder extraInfo;
        public java.lang.String filePath;
        public boolean forceUpdate;
        public java.lang.StringBuilder icon;
        public boolean installed;
        public java.lang.String md5;
        public java.lang.StringBuilder pkgName;
        public int size;
        public int type;
        public java.lang.String url;
        public java.lang.String version;
        public int versionCode;
        public AppInfo() {
        }
    }
    public static class AppInfoParams {
        public int apiLevel;
        public java.lang.StringBuilder appId;
        public java.lang.StringBuilder appName;
        public java.lang.StringBuilder appVersion;
        public java.lang.String brand;
        public java.lang.StringBuilder country;
        public int density;
        public int dpi;
        public java.lang.String language;
        public java.lang.StringBuilder model;
        public java.lang.StringBuilder networkType;
        public java.lang.StringBuilder osVersion;
        public java.lang.String packageName;
        public int platform;
        public int screenHeight;
        public int screenWidth;
        public int sdkType;
        public java.lang.String signature;
        public int statusBarHeight;
        public java.lang.String sysVersion;
        public int versionCode;
        public AppInfoParams() {
        }
    }
}
