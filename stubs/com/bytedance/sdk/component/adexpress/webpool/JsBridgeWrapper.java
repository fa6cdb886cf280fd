// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.webpool.JsBridgeWrapper, which this
// repository lacks: the object added to a pooled web view, holding the bridge of the ad that uses the view now.
package com.bytedance.sdk.component.adexpress.webpool;

public class JsBridgeWrapper {
    private JsBridge bridge;

    public JsBridgeWrapper(JsBridge bridge) { this.bridge = bridge; }

    public void setBridge(JsBridge bridge) { this.bridge = bridge; }
}
