// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pa.CacheResult, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pa;

public class CacheResult {
    public void setLength(int p0) { }
    public void setHeaders(java.util.HashMap p0) { }
    public void setJson(org.json.JSONObject p0) { }
    public void setBytes(byte[] p0) { }
}
