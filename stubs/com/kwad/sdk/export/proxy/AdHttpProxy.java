// Stand-in for the SDK class com.kwad.sdk.export.proxy.AdHttpProxy, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.export.proxy;

public class AdHttpProxy extends com.kwad.sdk.core.network.proxy.SpecialHttpProxy {
    public AdHttpProxy() {
    }
    public void downloadUrlToStream(java.lang.String p0, java.io.OutputStream p1, long p2, boolean p3, com.kwad.sdk.export.proxy.AdHttpResponseListener p4) { }
}
