// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.Headers, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.core;

public class Headers {
    public Headers(java.lang.String[] p0) {}
    public Headers() {}
}
