// Stand-in for the bundled ad SDK type com.bytedance.sdk.component.widget.web.BizWebView, which this repository lacks: the web-view calls its callers make.
package com.bytedance.sdk.component.widget.web;

public interface BizWebView {
    void clearView();

    void loadUrl(String url);
}
