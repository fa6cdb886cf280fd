// Stand-in for the SDK type com.kwad.components.ad.loader.AdLoadInfo, which this repository lacks: when an ad was loaded, and whether its page holds the play end back.
package com.kwad.components.ad.loader;

public class AdLoadInfo {
    private final long loadTime;
    private boolean interceptPlayEnd;

    public AdLoadInfo(long loadTime) {
        this.loadTime = loadTime;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setInterceptPlayEnd(boolean intercept) {
        this.interceptPlayEnd = intercept;
    }

    public boolean interceptsPlayEnd() {
        return interceptPlayEnd;
    }
}
