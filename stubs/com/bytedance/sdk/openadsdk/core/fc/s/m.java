// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.s.m, which this repository lacks: an ad's download handler, with its state and its extra values.
package com.bytedance.sdk.openadsdk.core.fc.s;

public class m {
    public int m() { return 0; }
    public java.util.Map<String, Object> cy() { return new java.util.HashMap<String, Object>(); }
}
