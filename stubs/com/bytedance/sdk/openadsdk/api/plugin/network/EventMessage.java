// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.api.plugin.network.EventMessage, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin.network;

public class EventMessage {
    public EventMessage(String p0) { }
}
