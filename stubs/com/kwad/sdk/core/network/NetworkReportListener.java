// Stand-in for the SDK class com.kwad.sdk.core.network.NetworkReportListener, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.network;

public class NetworkReportListener {
    public NetworkReportListener() {
    }
    public void onReport(com.kwad.sdk.core.network.NetworkReport p0) { }
    public void onReport(com.kwad.sdk.core.network.NetworkStats p0) { }
}
