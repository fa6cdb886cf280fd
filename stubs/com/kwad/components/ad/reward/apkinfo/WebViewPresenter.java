// Stand-in for the SDK type com.kwad.components.ad.reward.apkinfo.WebViewPresenter, which this repository lacks: shows an ad's app-info web card in its web view (the card's page isn't loaded here: no server).
package com.kwad.components.ad.reward.apkinfo;

import android.view.ViewGroup;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.handler.listener.WebViewLoadListener;

public class WebViewPresenter {
    protected final KsAdWebView webView;
    protected final ViewGroup nativeContainer;
    protected final WebViewLoadListener loadListener;
    protected AdTemplate adTemplate;

    public WebViewPresenter(KsAdWebView webView, ViewGroup nativeContainer, Object extra, WebViewLoadListener loadListener) {
        this.webView = webView;
        this.nativeContainer = nativeContainer;
        this.loadListener = loadListener;
    }

    public void bindData(AdTemplate adTemplate, AdBaseFrameLayout root) {
        this.adTemplate = adTemplate;
        if (nativeContainer != null) {
            nativeContainer.setVisibility(android.view.View.VISIBLE);
        }
    }

    public void release() {
        adTemplate = null;
    }
}
