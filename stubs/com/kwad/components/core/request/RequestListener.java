// Stand-in for the SDK class com.kwad.components.core.request.RequestListener, which this repository lacks: only the members its callers use.
package com.kwad.components.core.request;

public class RequestListener {
    public RequestListener() {
    }
    public void onAdResult(com.kwad.sdk.core.response.model.AdResultData p0) { }
    public void onError(int p0, java.lang.String p1) { }
}
