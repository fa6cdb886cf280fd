// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.BridgeError, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class BridgeError extends java.lang.Throwable {
    public Object code;
}
