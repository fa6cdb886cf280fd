// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.Headers, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class Headers {
    public int size() { return 0; }
    public String name(int p0) { return null; }
    public String value(int p0) { return null; }
}
