// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.LiveBridge, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live;

public class LiveBridge {
    public interface Callback {
        void onResult(Object data);
    }
}
