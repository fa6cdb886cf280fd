// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.PlayParams, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class PlayParams {
    public int getBuffer() { return 0; }
    public int getTimeout() { return 0; }
    public Object getPlayType() { return null; }
    public Object getCount() { return null; }
    public int getState() { return 0; }
}
