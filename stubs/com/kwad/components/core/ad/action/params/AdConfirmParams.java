// Stand-in for the SDK class com.kwad.components.core.ad.action.params.AdConfirmParams, which this repository lacks: only the members its callers use.
package com.kwad.components.core.ad.action.params;

public class AdConfirmParams {
    public AdConfirmParams(android.content.Context p0) { }
    public AdConfirmParams setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return this; }
    public AdConfirmParams setSceneType(int p0) { return this; }
    public AdConfirmParams setSkipDialog(boolean p0) { return this; }
    public AdConfirmParams setNeedReport(boolean p0) { return this; }
    public AdConfirmParams setShowCoupon(boolean p0) { return this; }
    public AdConfirmParams() {
    }
}
