// Stand-in for the SDK class com.kwad.components.core.loader.AdRequestManager, which this repository lacks: sends one ad request.
// The SDK's ad servers can't be reached here, so every request ends in the network error.
package com.kwad.components.core.loader;

import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.RequestListener;

public abstract class AdRequestManager {
    protected final ImpInfo impInfo;

    public AdRequestManager(ImpInfo impInfo) {
        this.impInfo = impInfo;
    }

    public abstract BaseRequest createRequest();

    public abstract AdRequest createAdRequest();

    public void request(RequestListener listener) {
        BaseRequest request = createRequest();
        listener.onError(request, ErrorCode.NETWORK_ERROR.errorCode, ErrorCode.NETWORK_ERROR.msg);
    }
}
