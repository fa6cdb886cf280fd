// Stand-in for the SDK class com.kwad.sdk.core.response.model.AdGlobalConfigInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

public class AdGlobalConfigInfo {
    public com.kwad.sdk.core.response.model.AdVideoPreCacheConfig adVideoPreCacheConfig;
    public com.kwad.sdk.core.response.model.AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo;
    public int neoPageType;
    public com.kwad.sdk.core.response.model.AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo;
    public boolean uaidEnable;
    public AdGlobalConfigInfo() {
    }
    public static class CycleAggregationInfo {
        public int cycleAggregationInterval;
        public boolean cycleAggregationSwitch;
        public CycleAggregationInfo() {
        }
        /**
         * parseJson ignores its argument in this stub and leaves the fields at Java defaults,
         * unlike the SDK model, which reads them from the JSON.
         */
        public void parseJson(org.json.JSONObject p0) { }
    }
    public static class NeoScanAggregationSceneInfo {
        public boolean guidSwipezShowMore;
        public boolean mute;
        public boolean neoCountDownNeedSwipeTrigger;
        public int neoCountDownTime;
        public boolean noActionStopCountDown;
        public int noActionTime;
        public NeoScanAggregationSceneInfo() {
        }
        public void parseJson(org.json.JSONObject p0) { }
    }
}
