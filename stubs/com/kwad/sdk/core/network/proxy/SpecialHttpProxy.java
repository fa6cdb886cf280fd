// Stand-in for the SDK class com.kwad.sdk.core.network.proxy.SpecialHttpProxy, which this repository lacks: downloads through OkHttp (OkHttpHelper).
package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.http.OkHttpHelper;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

public class SpecialHttpProxy implements AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, java.io.OutputStream outputStream, long maxSize, boolean disablePartialDownload,
                                       AdHttpResponseListener listener) throws java.io.IOException {
        return OkHttpHelper.downloadUrlToStream(url, outputStream, maxSize, disablePartialDownload, listener);
    }
}
