// Stand-in for the SDK interface com.kwad.sdk.export.proxy.AdHttpResponseListener, which this repository lacks: hears a download's progress.
package com.kwad.sdk.export.proxy;

public interface AdHttpResponseListener {
    void onResponseStart();

    // Returns true to stop the download.
    boolean onResponseProgress(long downloaded, long total);

    void onResponseEnd();
}
