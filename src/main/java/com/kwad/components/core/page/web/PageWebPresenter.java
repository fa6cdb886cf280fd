/*
 * Shows an ad's resolved H5 landing URL in the page's web view and gives that page a JavaScript
 * bridge. onBind reads the ad template from the caller context and sets the web view client to
 * handle links in-app for it. It then builds the bridge context, builds the bridge and its
 * handlers, and loads the URL. The context must exist before the bridge, because the bridge's
 * handlers other than the result handler are built from it. onDestroy releases the bridge and then
 * tears down the web view, nulling it so a repeat call skips it.
 */
package com.kwad.components.core.page.web;

import android.annotation.SuppressLint;

import com.kwad.components.core.page.recycle.RecycleContext;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.JsAdInfoHandler;
import com.kwad.components.core.webview.jshandler.JsAppInfoHandler;
import com.kwad.components.core.webview.jshandler.JsDeviceInfoHandler;
import com.kwad.components.core.webview.jshandler.JsPageCloseHandler;
import com.kwad.components.core.webview.jshandler.JsPageStatusHandler;
import com.kwad.components.core.webview.jshandler.JsResultHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.client.AdWebViewClient;
import com.kwad.sdk.mvp.Presenter;
import com.text.codec.strings.StringDecoder;

public final class PageWebPresenter extends Presenter {
    private KsAdWebView mAdWebView;
    private AdTemplate mAdTemplate;
    private JsBridgeContext jsBridgeContext;
    private JsBridge jsBridge;

    // 结果无需处理
    private JsResultHandler.JsResultListener jsResultListener = new JsResultHandler.JsResultListener() {
        @Override
        public final void onResult(JsResultHandler.JsResult jsResult) {
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        // The caller context must be a RecycleContext, or this cast throws ClassCastException.
        mAdTemplate = ((RecycleContext) getCallerContext()).adTemplate;
        mAdWebView = (KsAdWebView) getRootView().findViewById(R.id.ksad_video_webView);

        // The existing client config is changed and set back, so the client handles links in-app
        // for this template.
        final AdWebViewClient.ClientConfig clientConfig = mAdWebView.getClientConfig()
                .setHandleInApp(true)
                .setAdTemplate(mAdTemplate);
        mAdWebView.setClientConfig(clientConfig);

        // 初始化JsBridgeContext
        initJsBridgeContext();
        initJsBridge();
        // The bridge is attached before the load, because a WebView exposes injected JavaScript
        // objects only from the next page load on.
        mAdWebView.loadUrl(AdInfoUtils.getResolvedH5Url(AdTemplateUtils.getAdInfo(mAdTemplate)));
        mAdWebView.onActivityCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The bridge is destroyed while the web view it was built on still exists.
        releaseJsBridge();
        if (mAdWebView != null) {
            mAdWebView.onActivityDestroy();
            mAdWebView = null;
        }
    }

    /**
     * The result handler takes the listener and the landing URL rather than the bridge context;
     * the last two handlers go through secondary registration.
     */
    private void registerJsHandlers(JsBridge jsBridge) {
        jsBridge.registerHandler(new JsAdInfoHandler(jsBridgeContext));
        jsBridge.registerHandler(new JsDeviceInfoHandler(jsBridgeContext));
        jsBridge.registerHandler(new JsResultHandler(
                jsResultListener,
                AdInfoUtils.getResolvedH5Url(AdTemplateUtils.getAdInfo(mAdTemplate))
        ));
        jsBridge.registerHandler(new JsPageCloseHandler(jsBridgeContext));
        jsBridge.registerSecondaryHandler(new JsPageStatusHandler(jsBridgeContext));
        jsBridge.registerSecondaryHandler(new JsAppInfoHandler(jsBridgeContext));
    }

    private void initJsBridgeContext() {
        jsBridgeContext = new JsBridgeContext();
        jsBridgeContext.setAdTemplate(mAdTemplate);
        jsBridgeContext.mScreenOrientation = 0;
        jsBridgeContext.mWebView = mAdWebView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void initJsBridge() {
        // Releasing first means a second init destroys the previous bridge rather than leaving it
        // behind.
        releaseJsBridge();
        jsBridge = new JsBridge(mAdWebView);
        registerJsHandlers(jsBridge);
        // The page's scripts reach the bridge under the name returned by StringDecoder.
        mAdWebView.addJavascriptInterface(jsBridge, StringDecoder.decode(new byte[]{}, 101));
    }

    private void releaseJsBridge() {
        if (jsBridge != null) {
            jsBridge.destroy();
            jsBridge = null;
        }
    }

}
