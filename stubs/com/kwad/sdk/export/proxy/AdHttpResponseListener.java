// Stand-in for the SDK class com.kwad.sdk.export.proxy.AdHttpResponseListener, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.export.proxy;

public class AdHttpResponseListener {
    public AdHttpResponseListener() {
    }
}
