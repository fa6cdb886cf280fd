// Stand-in for the SDK class com.kwad.components.ad.reward.apkinfo.TipsCardModel, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.reward.apkinfo;

public class TipsCardModel {
    public TipsCardModel() {
    }
    public static com.kwad.components.ad.reward.apkinfo.TipsCardModel create(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
}
