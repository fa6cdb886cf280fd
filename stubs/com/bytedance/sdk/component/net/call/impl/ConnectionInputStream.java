// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.call.impl.ConnectionInputStream, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.call.impl;

public class ConnectionInputStream extends java.io.InputStream {
    public ConnectionInputStream(java.io.InputStream p0, java.net.HttpURLConnection p1) {}
    public ConnectionInputStream() {}
    @Override public int read() { return -1; }
}
