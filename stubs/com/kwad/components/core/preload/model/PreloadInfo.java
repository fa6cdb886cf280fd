// Stand-in for the SDK class com.kwad.components.core.preload.model.PreloadInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.core.preload.model;

public class PreloadInfo {
    public long expireTime;
    public java.lang.String extraInfo;
    public java.lang.String preloadId;
    public long preloadTime;
    public long validDuration;
    public PreloadInfo() {
    }
}
