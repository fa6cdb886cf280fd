// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.LiveStatusHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class LiveStatusHandler {
    public LiveStatusHandler() {
    }
    public static class LiveStatus {
        public java.lang.String displayLikeUserCount;
        public java.lang.String displayWatchingUserCount;
        public int likeUserCount;
        public long liveDuration;
        public int showLiveStatus;
        public int showLiveStyle;
        public int status;
        public long totalWatchingDuration;
        public int watchingUserCount;
        public LiveStatus() {
        }
    }
}
