// Stand-in for the SDK class com.kwad.components.core.request.RequestCallback, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.request;

public class RequestCallback {
    public RequestCallback() {
    }
    public void onAdResult(com.kwad.sdk.core.response.model.AdResultData p0, boolean p1) { }
    public void onError(int p0, java.lang.String p1) { }
}
