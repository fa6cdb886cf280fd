// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.ads.model.slot;

import org.json.JSONObject;

public class AdRequest {
    public AdRequest(Object p0) { }
    public int[] getAcceptedSizes() { return null; }
    public Object getAdSize() { return null; }
    public Object getAppName() { return null; }
    public String getCodeId() { return null; }
    public Object getCount() { return null; }
    public CharSequence getDescription() { return null; }
    public float getExpressHeight() { return 0f; }
    public float getExpressWidth() { return 0f; }
    public JSONObject getExtra() { return null; }
    public Object getExtraData() { return null; }
    public Object getFormat() { return null; }
    public Object getLanguage() { return null; }
    public Object getMediaType() { return null; }
    public float getMinHeight() { return 0f; }
    public float getMinWidth() { return 0f; }
    public Object getOrderId() { return null; }
    public Object getOrientation() { return null; }
    public Object getPosition() { return null; }
    public Object getRequestTag() { return null; }
    public Object getRequestType() { return null; }
    public int getRetryCount() { return 0; }
    public Object getSlotName() { return null; }
    public Object getTimeoutMs() { return null; }
    public Object getUserAgent() { return null; }
    public static class Builder {
    }
    public static class values {
    }
    public boolean getType() { return false; }
    public String getCode() { return null; }
    public String getBody() { return null; }
    public CharSequence getPayload() { return null; }
    public CharSequence getAdPayload() { return null; }
    public CharSequence getSlotId() { return null; }
    public String getRequestId() { return null; }
    public boolean isAutoPlayAllowed() { return false; }
    public Object getRetryInterval() { return null; }
    public String getAdTypeName() { return null; }
    public Object getSourceId() { return null; }
    public boolean getBidFloor() { return false; }
    public String getAdSlotType() { return null; }
    public CharSequence getUserId() { return null; }
    public Object getCategory() { return null; }
    public int getAdType() { return 0; }
    public CharSequence getRequestKey() { return null; }
    public String getCacheKey() { return null; }
    public String getComponentsJson() { return null; }
}
