// Stand-in for the SDK class com.kwad.sdk.core.webview.KsAdWebView, which this repository lacks: the SDK's web view, loading its
// pages through an AdWebViewClient and its configuration.
package com.kwad.sdk.core.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.kwad.sdk.core.webview.client.AdWebViewClient;

/**
 * A WebView that installs its own AdWebViewClient, configured from the context; onActivityDestroy
 * and release destroy that client and then the view, while onActivityCreate does nothing.
 */
public class KsAdWebView extends WebView {
    private final AdWebViewClient client = new AdWebViewClient();

    public KsAdWebView(Context context) {
        this(context, null);
    }

    public KsAdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        client.setClientConfig(new AdWebViewClient.ClientConfig(context));
        setWebViewClient(client);
    }

    public AdWebViewClient.ClientConfig getClientConfig() {
        return client.getClientConfig();
    }

    public void setClientConfig(AdWebViewClient.ClientConfig config) {
        client.setClientConfig(config);
    }

    public void onActivityCreate() {
    }

    public void onActivityDestroy() {
        client.destroy();
        destroy();
    }

    public void release() {
        onActivityDestroy();
    }

    public interface ClickListener {
        void onClick();
    }

    public interface DownloadListener {
        void onSuccess();

        void onFailed();
    }

    public interface PageListener {
        void onPageStart();

        void onPageFinished();

        void onReceivedHttpError(int errorCode, String description, String failingUrl);
    }

    public interface UrlInterceptor {
        boolean shouldOverrideUrlLoading(WebView webView, String url);
    }
}
