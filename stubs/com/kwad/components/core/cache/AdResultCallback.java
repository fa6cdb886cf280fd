// Stand-in for the SDK class com.kwad.components.core.cache.AdResultCallback, which this repository lacks: hands a request's network answer to its listener.
package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.core.network.RequestListener;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.BaseResultData;

public class AdResultCallback extends RequestListener {
    protected final AdRequest request;

    public AdResultCallback(AdRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(BaseRequest baseRequest, BaseResultData data) {
        AdRequest.deliverResult(request, (AdResultData) data, false);
    }

    @Override
    public void onError(BaseRequest baseRequest, int code, String msg) {
        AdRequest.deliverError(request, code, msg);
    }
}
