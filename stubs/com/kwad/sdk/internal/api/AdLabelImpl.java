// Stand-in for the SDK class com.kwad.sdk.internal.api.AdLabelImpl, which this repository lacks: only the members its callers use.
package com.kwad.sdk.internal.api;

public class AdLabelImpl {
    public java.lang.String channel;
    public long cpmBidFloor;
    public java.lang.String historyTitle;
    public java.lang.String postTitle;
    public java.lang.String prevTitle;
    public int thirdAge;
    public int thirdGender;
    public java.lang.String thirdInterest;
    public AdLabelImpl() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
