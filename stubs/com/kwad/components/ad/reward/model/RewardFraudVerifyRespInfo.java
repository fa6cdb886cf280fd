// Stand-in for the SDK class com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.reward.model;

public class RewardFraudVerifyRespInfo {
    public RewardFraudVerifyRespInfo() {
    }
    public static class FraudDataInfo {
        public int code;
        public boolean fraud;
        public FraudDataInfo() {
        }
        public Object getCode() { return null; }
        public boolean isFraud() { return false; }
        public void parseJson(org.json.JSONObject p0) { }
    }
}
