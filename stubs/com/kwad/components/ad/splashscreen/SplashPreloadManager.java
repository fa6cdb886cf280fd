// Stand-in for the SDK class com.kwad.components.ad.splashscreen.SplashPreloadManager, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen;

public class SplashPreloadManager {
    public SplashPreloadManager() {
    }
    public static class PreLoadItem {
        public long cacheTime;
        public long expiredTime;
        public int materialType;
        public java.lang.String preloadId;
        public PreLoadItem() {
        }
    }
}
