// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.webpool.JsInterfaceWrapper, which this
// repository lacks: the object added to a web view holder, holding the web-view bridge that uses it now.
package com.bytedance.sdk.component.adexpress.webpool;

import com.bytedance.sdk.component.bridge.WebViewBridge;

public class JsInterfaceWrapper {
    private WebViewBridge bridge;

    public JsInterfaceWrapper(WebViewBridge bridge) { this.bridge = bridge; }

    public void setBridge(WebViewBridge bridge) { this.bridge = bridge; }
}
