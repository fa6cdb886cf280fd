/*
 * Sends an ad request over the network through an AdResultRequester and hands the parsed result to
 * an AdResultCallback. createRequest delegates to buildRequest, which first attaches style info
 * from the style component when the ad style is 4. parseData delegates to createResult, which
 * builds the result from the response with the request's own scene and sets its ad source.
 * requestAd is also the fallback and base path used by the cache and dedup strategies.
 */
package com.kwad.components.core.cache;

import app.codec.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.components.ad.style.StyleComponent;
import com.kwad.components.core.request.AdNetworkRequest;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.components.core.requester.AdResultRequester;
import com.kwad.sdk.components.ComponentCenter;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.BaseResultData;

import org.json.JSONException;

public final class NetworkLoadStrategy implements AdLoader {


    public static void requestAd(AdRequest request, @NonNull AdResultCallback callback) {
        AdResultRequester adResultRequester = (new AdResultRequester(request.requestInfo) {
            @NonNull
            @Override
            public final AdResultData createResult(String responseData) throws JSONException {
                // Parses with the scene from the outgoing request, so the result's scene matches
                // what was asked for.
                AdResultData adResultData = AdResultData.createFromResponseJson(responseData, request.requestInfo.adScene);
                adResultData.setAdSource(StringDecoder.decode(new byte[]{}, 246));
                return adResultData;
            }

            @Override
            @NonNull
            public final com.kwad.sdk.core.network.BaseRequest createRequest() {
                return buildRequest();
            }

            @Override
            @NonNull
            public final AdNetworkRequest buildRequest() {
                // Ad style 4 carries extra data from the style component.
                if (request.getAdStyle() == 4) {
                    StyleComponent cacheableConfig = ComponentCenter.get(StyleComponent.class);
                    // styleInfo is set on the request before the network request object is built
                    // from it, so it goes out with this request.
                    request.styleInfo = cacheableConfig.getStyleInfo();
                }

                return new AdNetworkRequest(request);
            }

            @NonNull
            @Override
            public final BaseResultData parseData(String str) throws JSONException {
                return createResult(str);
            }
        });
        // The callback receives the parsed result, or the failure, once the request completes.
        adResultRequester.request(callback);
    }

    @Override
    public final void load(AdRequest request) {
        requestAd(request, new AdResultCallback(request));
    }

    @Override
    public final String getName() {
        return StringDecoder.decode(new byte[]{}, 233);
    }
}
