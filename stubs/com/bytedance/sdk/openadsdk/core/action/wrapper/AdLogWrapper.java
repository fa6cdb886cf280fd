// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.action.wrapper.AdLogWrapper, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.action.wrapper;

public class AdLogWrapper {
    public AdLogWrapper() { }
    public AdLogWrapper(com.bytedance.sdk.openadsdk.core.action.log.listener.AdLogListener p0) { }
}
