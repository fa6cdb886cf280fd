// Stand-in for the SDK class com.kwad.components.core.request.AdNetworkRequest, which this repository lacks: the network form of an ad request.
package com.kwad.components.core.request;

public class AdNetworkRequest extends com.kwad.sdk.core.network.BaseRequest {
    public final com.kwad.components.core.request.model.AdRequest adRequest;

    public AdNetworkRequest(com.kwad.components.core.request.model.AdRequest adRequest) {
        this.adRequest = adRequest;
    }
}
