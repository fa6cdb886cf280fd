// Stand-in for the SDK class com.kwad.sdk.core.network.RequestListener, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.network;

public class RequestListener {
    public RequestListener() {
    }
    public void onError(com.kwad.sdk.core.network.BaseRequest p0, int p1, java.lang.String p2) { }
    public void onSuccess(com.kwad.sdk.core.network.BaseRequest p0, com.kwad.sdk.core.response.model.BaseResultData p1) { }
}
