// Stand-in for the SDK class com.kwad.components.ad.fullscreen.model.FullscreenInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.fullscreen.model;

public class FullscreenInfo {
    public int showCount;
    public long showTime;
    public FullscreenInfo() {
    }
}
