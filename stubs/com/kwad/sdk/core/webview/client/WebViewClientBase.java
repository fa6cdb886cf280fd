// Stand-in for the SDK type com.kwad.sdk.core.webview.client.WebViewClientBase, which this repository lacks: the base of the SDK's web view clients: the page's id for load reports, and whether its loads go through offline packages.
package com.kwad.sdk.core.webview.client;

import android.webkit.WebViewClient;

public class WebViewClientBase extends WebViewClient {
    protected String mUniqueId;
    private boolean needHybridLoad;

    public void setNeedHybridLoad(boolean needHybridLoad) {
        this.needHybridLoad = needHybridLoad;
    }

    public boolean isNeedHybridLoad() {
        return needHybridLoad;
    }
}
