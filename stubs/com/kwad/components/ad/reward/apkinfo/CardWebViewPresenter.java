// Stand-in for the SDK type com.kwad.components.ad.reward.apkinfo.CardWebViewPresenter, which this repository lacks: shows an ad's app-info card in its web view (the card's page isn't loaded here: no server).
package com.kwad.components.ad.reward.apkinfo;

import android.view.ViewGroup;

import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.handler.listener.WebViewLoadListener;

public class CardWebViewPresenter extends WebViewPresenter {
    public CardWebViewPresenter(KsAdWebView webView, ViewGroup nativeContainer, Object extra, WebViewLoadListener loadListener) {
        super(webView, nativeContainer, extra, loadListener);
    }

    private StartButtonTextListener startButtonTextListener;

    public void setStartButtonTextListener(StartButtonTextListener listener) {
        this.startButtonTextListener = listener;
    }
}
