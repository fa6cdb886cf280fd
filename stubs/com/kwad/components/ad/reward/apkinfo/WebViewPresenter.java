// Stand-in for the SDK class com.kwad.components.ad.reward.apkinfo.WebViewPresenter, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.apkinfo;

public class WebViewPresenter {
    public WebViewPresenter() {
    }
    public com.kwad.sdk.core.webview.KsAdWebView bindData(Object p0, com.kwad.sdk.core.view.AdBaseFrameLayout p1) { return null; }
}
