// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.ads.model.slot;

import org.json.JSONObject;

/**
 * Every getter returns null, 0 or false whatever the request was built from, because the
 * constructor ignores its argument: Builder records each setter's value in a map under the
 * setter's name and build passes that map to the constructor, which drops it. For example, calling
 * setCodeId then build still gives getCodeId null. The copying Builder constructor reads only the
 * given request's code ID, which here is always null.
 */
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
        private final java.util.Map<String, Object> values = new java.util.HashMap<>();

        public Builder() { }

        public Builder(AdRequest slot) {
            if (slot != null) values.put("codeId", slot.getCodeId());
        }

        public Builder setSlotName(String value) { values.put("slotName", value); return this; }
        public Builder setAppName(String value) { values.put("appName", value); return this; }
        public Builder setDescription(String value) { values.put("description", value); return this; }
        public Builder setCodeId(String value) { values.put("codeId", value); return this; }
        public Builder setBannerId(String value) { values.put("bannerId", value); return this; }
        public Builder setAutoPlay(boolean value) { values.put("autoPlay", value); return this; }
        public Builder setHeight(int value) { values.put("height", value); return this; }
        public Builder setWidth(int value) { values.put("width", value); return this; }
        public Builder setExpressHeight(float value) { values.put("expressHeight", value); return this; }
        public Builder setExpressWidth(float value) { values.put("expressWidth", value); return this; }
        public Builder setDeepLinkEnabled(boolean value) { values.put("deepLinkEnabled", value); return this; }
        public Builder setAdCount(int value) { values.put("adCount", value); return this; }
        public Builder setUserId(String value) { values.put("userId", value); return this; }
        public Builder setExtraData(String value) { values.put("extraData", value); return this; }
        public Builder setOrientation(int value) { values.put("orientation", value); return this; }
        public Builder setRequestType(int value) { values.put("requestType", value); return this; }
        public Builder setAcceptedSizes(int[] value) { values.put("acceptedSizes", value); return this; }
        public Builder setLoadType(int value) { values.put("loadType", value); return this; }
        public Builder setSdkKey(String value) { values.put("sdkKey", value); return this; }
        public Builder setRequestId(String value) { values.put("requestId", value); return this; }
        public Builder setSlotType(int value) { values.put("slotType", value); return this; }
        public Builder setLanguage(String value) { values.put("language", value); return this; }
        public Builder setAdType(int value) { values.put("adType", value); return this; }

        public AdRequest build() { return new AdRequest(values); }
    }
    public static class values {
    }
    public int getType() { return 0; }
    public String getCode() { return null; }
    public String getBody() { return null; }
    public CharSequence getPayload() { return null; }
    public CharSequence getAdPayload() { return null; }
    public String getSlotId() { return null; }
    public String getRequestId() { return null; }
    public boolean isAutoPlayAllowed() { return false; }
    public Object getRetryInterval() { return null; }
    public String getAdTypeName() { return null; }
    public Object getSourceId() { return null; }
    public float getBidFloor() { return 0f; }
    public String getAdSlotType() { return null; }
    public CharSequence getUserId() { return null; }
    public String getCategory() { return null; }
    public int getAdType() { return 0; }
    public CharSequence getRequestKey() { return null; }
    public String getCacheKey() { return null; }
    public String getComponentsJson() { return null; }
}
