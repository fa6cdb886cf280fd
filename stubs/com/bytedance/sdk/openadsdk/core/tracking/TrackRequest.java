// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.tracking.TrackRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tracking;

public class TrackRequest {
    public void setEventTag(String p0) { }
    public void setType(int p0) { }
    public TrackRequest() { }
    public TrackRequest(boolean p0) { }
    public void setRequestId(String p0) { }
    public void setMaterialId(String p0) { }
    public void setSlotId(String p0) { }
}
