// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.api.listener.EventListener2, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.api.listener;

public class EventListener2 {
}
