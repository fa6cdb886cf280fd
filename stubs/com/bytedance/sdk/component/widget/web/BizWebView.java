// Stand-in for the bundled ad SDK type com.bytedance.sdk.component.widget.web.BizWebView, which the first commit lacks: the web-view calls its callers make.
package com.bytedance.sdk.component.widget.web;

public interface BizWebView {
    void clearView();

    void loadUrl(String url);
}
