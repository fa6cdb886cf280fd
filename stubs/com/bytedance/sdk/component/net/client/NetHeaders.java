// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.client.NetHeaders, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.client;

public class NetHeaders {
    public java.lang.String name(int p0) { return null; }
    public int size() { return 0; }
    public java.lang.String value(int p0) { return null; }
}
