// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.qv.ei, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.qv;

public class ei {
    public org.json.JSONObject qv() { return null; }
}
