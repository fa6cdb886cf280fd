// Stand-in for the SDK interface com.kwad.sdk.core.network.NetworkReportListener, which this repository lacks: the service that receives each request's network report.
package com.kwad.sdk.core.network;

public interface NetworkReportListener {
    void onReport(NetworkReport report);
}
