// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.event.handler.AdLogListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.event.handler;

public class AdLogListener {
    public boolean onLog(int p0, String p1, String p2, String p3, Object p4) { return false; }
}
