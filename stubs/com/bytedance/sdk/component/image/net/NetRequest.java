// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.net.NetRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.image.net;

public class NetRequest {
    public NetRequest(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, com.bytedance.sdk.component.image.LoadStepListener p3) {}
    public NetRequest() {}
}
