// Stand-in for the SDK class com.kwad.sdk.contentalliance.coupon.model.ActivityInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.contentalliance.coupon.model;

public class ActivityInfo {
    public int actTypeId;
    public int sceneTypeId;
    public ActivityInfo() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
