// Stands in for the ad SDK class com.bykv.vk.openvk.api.proto.EventListener, which this repository does not hold: only the members its callers use.
package com.bykv.vk.openvk.api.proto;

import com.bytedance.sdk.openadsdk.api.plugin.network.EventMessage;

public class EventListener {
    public void onEvent(int p0, EventMessage p1) { }
}
