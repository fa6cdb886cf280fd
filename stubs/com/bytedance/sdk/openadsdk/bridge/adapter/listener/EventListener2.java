// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.adapter.listener.EventListener2, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.adapter.listener;

public class EventListener2 {
    public void onEvent(int p0, java.util.Map p1) { }
}
