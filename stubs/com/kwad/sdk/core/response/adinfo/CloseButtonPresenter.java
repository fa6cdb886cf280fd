// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.CloseButtonPresenter, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.adinfo;

public class CloseButtonPresenter {
    public CloseButtonPresenter() {
    }
    public static String getLiveStreamInfo(com.kwad.sdk.core.response.model.AdInfo p0) { return null; }
    public static com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static boolean isDirect(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
}
