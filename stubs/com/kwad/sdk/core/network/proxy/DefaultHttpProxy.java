// Stand-in for the SDK class com.kwad.sdk.core.network.proxy.DefaultHttpProxy, which this repository lacks: downloads through HttpURLConnection (HttpClient).
package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.http.HttpClient;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

public class DefaultHttpProxy implements AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, java.io.OutputStream outputStream, long maxSize, boolean disablePartialDownload,
                                       AdHttpResponseListener listener) throws java.io.IOException {
        return HttpClient.downloadUrlToStream(url, outputStream, maxSize, disablePartialDownload, listener);
    }
}
