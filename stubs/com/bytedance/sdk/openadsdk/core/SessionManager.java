// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.SessionManager, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class SessionManager {
    public static String getSessionId() { return null; }
}
