// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.BridgeError, which this repository lacks: a bridge failure with its code.
package com.bytedance.sdk.component.bridge;

public class BridgeError extends Exception {
    public int code;

    public BridgeError(int p0) { this.code = p0; }

    public BridgeError(int p0, java.lang.String p1) {
        super(p1);
        this.code = p0;
    }

    public BridgeError() {}
}
