// Stand-in for the SDK interface com.kwad.sdk.export.proxy.AdHttpProxy, which this repository lacks: the HTTP client the SDK downloads through.
package com.kwad.sdk.export.proxy;

public interface AdHttpProxy {
    boolean downloadUrlToStream(String url, java.io.OutputStream outputStream, long maxSize, boolean disablePartialDownload,
                                AdHttpResponseListener listener) throws java.io.IOException;
}
