// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.request.support.NetworkEventReporter, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.network.request.support;

public interface NetworkEventReporter {
    void reportConnectFailure(com.bytedance.sdk.component.http.client.RippleParams p0, java.net.InetSocketAddress p1, java.net.Proxy p2, com.bytedance.sdk.component.http.client.Protocol p3, java.io.IOException p4);
    void reportIoError(com.bytedance.sdk.component.http.client.RippleParams p0, java.io.IOException p1);
}
