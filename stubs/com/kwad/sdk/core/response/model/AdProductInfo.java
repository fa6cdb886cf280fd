// Stand-in for the SDK class com.kwad.sdk.core.response.model.AdProductInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

/**
 * Product details for an ad; here isCouponListEmpty always gives false and both parseJson bodies
 * fill nothing.
 */
public class AdProductInfo {
    public java.util.List<com.kwad.sdk.core.response.model.CouponInfo> couponList;
    public java.lang.String icon;
    public java.lang.String name;
    public java.lang.String originPrice;
    public java.lang.String price;
    public java.lang.String rating;
    public com.kwad.sdk.core.response.model.AdProductInfo.SpikeInfo seckillInfo;
    public java.lang.String volume;
    public AdProductInfo() {
    }
    public boolean isCouponListEmpty() { return false; }
    public void parseJson(org.json.JSONObject p0) { }
    public static class SpikeInfo {
        public long endTime;
        public int originalStock;
        public int soldStock;
        public SpikeInfo() {
        }
        public void parseJson(org.json.JSONObject p0) { }
    }
}
