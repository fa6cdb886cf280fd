// Stand-in for the SDK class com.kwad.components.core.requester.AdResultRequester, which this repository lacks: sends one ad request and parses its answer.
// The SDK's ad servers can't be reached here, so every request ends in the network error.
package com.kwad.components.core.requester;

import com.kwad.components.core.request.AdNetworkRequest;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.RequestListener;
import com.kwad.sdk.core.request.model.AdRequestInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.BaseResultData;

import org.json.JSONException;

public abstract class AdResultRequester {
    protected final AdRequestInfo requestInfo;

    public AdResultRequester(AdRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public abstract AdResultData createResult(String responseData) throws JSONException;

    public abstract BaseRequest createRequest();

    public abstract AdNetworkRequest buildRequest();

    public abstract BaseResultData parseData(String responseData) throws JSONException;

    public void request(RequestListener listener) {
        BaseRequest request = createRequest();
        listener.onError(request, ErrorCode.NETWORK_ERROR.errorCode, ErrorCode.NETWORK_ERROR.msg);
    }
}
