// Stand-in for the SDK class com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.interstitial.report.realtime.model;

public class InterstitialRealTimeInfo extends com.kwad.sdk.commercial.model.CommercialInfo {
    public java.lang.String materialUrl;
    public long monitorIndex;
    public long renderType;
    public InterstitialRealTimeInfo() {
    }
    public void setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { }
    public void setErrorMsg(java.lang.String p0) { }
    public void setMaterialUrl(java.lang.String p0) { }
    public void setRenderType(int p0) { }
}
