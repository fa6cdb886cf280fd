// Stand-in for the SDK class com.kwad.components.core.webview.WebViewHelper, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview;

public class WebViewHelper {
    public WebViewHelper() {
    }
    public void init(Object p0) { }
    public void release() { }
    public static class Builder {
        public Builder() {
        }
    }
}
