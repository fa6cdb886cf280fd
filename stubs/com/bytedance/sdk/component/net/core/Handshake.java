// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.Handshake, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.core;

public class Handshake {
    public Handshake(com.bytedance.sdk.component.module.network.CallEventTracker p0) {}
    public Handshake() {}
}
