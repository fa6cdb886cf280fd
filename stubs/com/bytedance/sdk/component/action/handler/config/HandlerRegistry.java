// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.action.handler.config.HandlerRegistry, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.action.handler.config;

public class HandlerRegistry {
    public static void register(org.json.JSONObject p0) { }
}
