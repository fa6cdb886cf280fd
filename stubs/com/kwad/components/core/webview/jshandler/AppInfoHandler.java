// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.AppInfoHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

/**
 * Only empty constructors and public fields left at Java defaults; nothing here fills or reads
 * them.
 */
public class AppInfoHandler {
    public AppInfoHandler() {
    }
    public static class AppInfo {
        public java.lang.String appId;
        public java.lang.String appName;
        public java.lang.String description;
        public boolean downloaded;
        public java.lang.String extraInfo;
        public java.lang.String filePath;
        public boolean forceUpdate;
        public java.lang.String icon;
        public boolean installed;
        public java.lang.String md5;
        public java.lang.String pkgName;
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
        public java.lang.String appId;
        public java.lang.String appName;
        public java.lang.String appVersion;
        public java.lang.String brand;
        public java.lang.String country;
        public int density;
        public int dpi;
        public java.lang.String language;
        public java.lang.String model;
        public java.lang.String networkType;
        public java.lang.String osVersion;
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
