// Stand-in for the SDK class com.kwad.components.core.request.AdLoadListener, which this repository lacks: only the members its callers use.
package com.kwad.components.core.request;

public class AdLoadListener {
    public com.kwad.sdk.core.network.ErrorCode errorCode;
    public AdLoadListener() {
    }
    public void onAdLoaded(com.kwad.sdk.core.response.model.AdResultData p0) { }
    public void onError(int p0, java.lang.String p1) { }
    public void onSuccess(com.kwad.sdk.core.response.model.AdResultData p0, boolean p1) { }
}
