// Stand-in for the SDK class com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen.monitor;

public class SplashMonitorInfo {
    public int actionType;
    public long addLoadTime;
    public long beforeLoadDataTime;
    public int buriedPointOptimizeType;
    public long cacheValidTime;
    public int callbackType;
    public long checkDataTime;
    public int checkStatus;
    public int clearCount;
    public int clearImageCount;
    public int clearVideoCount;
    public long costTime;
    public int count;
    public long creativeId;
    public java.util.List creativeIds;
    public java.util.List elementTypes;
    public boolean hasUnbind;
    public java.util.List ids;
    public java.lang.String interactiveStyle;
    public java.lang.String interactivityDefaultStyle;
    public boolean isRotateComposeTimeout;
    public boolean isWebTimeout;
    public long loadAndCheckDataTime;
    public long loadDataTime;
    public long loadProcessType;
    public int loadType;
    public int materialType;
    public java.util.List materialTypes;
    public long nativeLoadTime;
    public long offlineLoadTime;
    public int offlineSource;
    public boolean parentVisible;
    public long posId;
    public java.lang.String preloadId;
    public java.util.List preloadIds;
    public long requestLoadTime;
    public int requestType;
    public boolean rootVisible;
    public long showDurationMs;
    public long showEndTime;
    public int showType;
    public long size;
    public long soLoadTime;
    public int soSource;
    public int status;
    public java.lang.String templateId;
    public int templateVersionCode;
    public long tkDefaultTimeout;
    public long tkFileLoadTime;
    public long tkInitTime;
    public long tkRenderTime;
    public long tkRenderType;
    public long tkTotalTime;
    public int totalCount;
    public int type;
    public int updateType;
    public java.lang.String url;
    public int viewSource;
    public long visibleCheckDelayTime;
    public long webLoadTime;
    public SplashMonitorInfo() {
    }
}
