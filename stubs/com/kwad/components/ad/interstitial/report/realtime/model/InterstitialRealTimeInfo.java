// Stand-in for the SDK class com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.interstitial.report.realtime.model;

public class InterstitialRealTimeInfo extends com.kwad.sdk.commercial.model.CommercialInfo {
    public java.lang.String materialUrl;
    public long monitorIndex;
    public long renderType;
    public InterstitialRealTimeInfo() {
    }
    public InterstitialRealTimeInfo setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return this; }
    public InterstitialRealTimeInfo setErrorMsg(java.lang.String p0) { return this; }
    public InterstitialRealTimeInfo setMaterialUrl(java.lang.String p0) { return this; }
    public InterstitialRealTimeInfo setRenderType(int p0) { return this; }
}
