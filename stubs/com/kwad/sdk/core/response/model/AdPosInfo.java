// Stand-in for the SDK class com.kwad.sdk.core.response.model.AdPosInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

public class AdPosInfo {
    public int adCount;
    public boolean enabled;
    public long expireTime;
    public int pageSize;
    public long posId;
    public int posType;
    public AdPosInfo() {
    }
}
