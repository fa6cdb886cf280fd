// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.fetch.RippleParams, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.fetch;

public class RippleParams {
    public java.lang.String getUrl() { return null; }
    public boolean isCollectHeaders() { return false; }
}
