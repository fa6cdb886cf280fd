// Stand-in for the SDK class com.kwad.sdk.core.webview.KsAdWebView, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.webview;

public class KsAdWebView {
    public KsAdWebView() {
    }
    public void addJavascriptInterface(com.kwad.components.core.webview.JsInterface p0, java.lang.String p1) { }
    public Object getBackground() { return null; }
    public boolean getVisibility() { return false; }
    public boolean isInitialized() { return false; }
    public boolean isTaskEnabled() { return false; }
    public void loadUrl(java.lang.String p0) { }
    public void onActivityCreate() { }
    public void onActivityDestroy() { }
    public void postDelayed(java.lang.Runnable p0, long p1) { }
    public void register(com.kwad.components.ad.reward.listener.PlayableListener p0) { }
    public void release() { }
    public void removeCallbacks(java.lang.Runnable p0) { }
    public void setBackgroundColor(int p0) { }
    public com.kwad.sdk.core.webview.KsAdWebView setOnTouchListener(Object p0) { return null; }
    public android.view.ViewGroup setVisibility(int p0) { return null; }
    public void unregister(com.kwad.components.ad.reward.listener.PlayableListener p0) { }
    public static class ClickListener {
        public ClickListener() {
        }
    }
    public static class DownloadListener {
        public DownloadListener() {
        }
        public void onFailed() { }
        public void onSuccess() { }
    }
    public static class PageListener {
        public PageListener() {
        }
    }
    public static class UrlInterceptor {
        public UrlInterceptor() {
        }
        public boolean shouldOverrideUrlLoading(android.webkit.WebView p0, java.lang.String p1) { return false; }
    }
}
