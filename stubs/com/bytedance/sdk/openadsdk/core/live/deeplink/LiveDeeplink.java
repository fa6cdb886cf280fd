// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.deeplink.LiveDeeplink, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.deeplink;

public class LiveDeeplink {
    public static int getLiveType(Object p0) { return 0; }
}
