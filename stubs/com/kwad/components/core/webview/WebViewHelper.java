// Stand-in for the SDK type com.kwad.components.core.webview.WebViewHelper, which this repository lacks: sets a web card up from its builder: the card's handlers are registered with its listener and its visibility handler handed over.
package com.kwad.components.core.webview;

import android.view.ViewGroup;

import com.kwad.components.core.webview.jshandler.VisibilityHandler;
import com.kwad.components.core.webview.jshandler.listener.ActivityFinishListener;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.KsAdWebView;

/**
 * init keeps the builder and a fresh registry; with a listener set, it builds a bridge context
 * from the builder's ad and web view, has the listener register handlers, then hands it a new
 * visibility handler.
 */
public class WebViewHelper {
    private Builder builder;
    private JsHandlerRegistry registry;

    public void init(Builder builder) {
        this.builder = builder;
        this.registry = new JsHandlerRegistry();
        if (builder.webViewListener != null) {
            JsBridgeContext bridgeContext = new JsBridgeContext();
            bridgeContext.setAdTemplate(builder.adTemplate);
            bridgeContext.mWebView = builder.webView;
            builder.webViewListener.onRegisterJsHandlers(registry, bridgeContext);
            builder.webViewListener.onVisibilityHandlerReady(new VisibilityHandler());
        }
    }

    public void release() {
        builder = null;
        registry = null;
    }

    public static class Builder {
        private AdTemplate adTemplate;
        private String url;
        private KsAdWebView webView;
        private ViewGroup rootContainer;
        private WebViewListener webViewListener;
        private Object jsBridgeListener;
        private ActivityFinishListener activityFinishListener;

        public Builder setAdTemplate(AdTemplate adTemplate) { this.adTemplate = adTemplate; return this; }
        public Builder setUrl(String url) { this.url = url; return this; }
        public Builder setWebView(KsAdWebView webView) { this.webView = webView; return this; }
        public Builder setRootContainer(ViewGroup rootContainer) { this.rootContainer = rootContainer; return this; }
        public Builder setWebViewListener(WebViewListener listener) { this.webViewListener = listener; return this; }
        public Builder setJsBridgeListener(Object listener) { this.jsBridgeListener = listener; return this; }
        public Builder setActivityFinishListener(ActivityFinishListener listener) { this.activityFinishListener = listener; return this; }
    }
}
