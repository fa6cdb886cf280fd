// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.api.model.slot.AdRequest, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.model.slot;

public class AdRequest {
    public String getAdTypeName() { return null; }
    public boolean getBidFloor() { return false; }
    public String getCodeId() { return null; }
    public String getSlotId() { return null; }
    public boolean getSourceId() { return false; }
}
