// Stand-in for the SDK class com.kwad.sdk.core.response.model.CouponInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

public class CouponInfo {
    public java.lang.String displayActionWords;
    public java.lang.String displayBase;
    public java.lang.String displayDiscount;
    public java.lang.String displayName;
    public java.lang.String displayTitle;
    public java.lang.String displayType;
    public java.lang.String displayValue;
    public java.lang.String endFetchTime;
    public java.lang.String startFetchTime;
    public CouponInfo() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
