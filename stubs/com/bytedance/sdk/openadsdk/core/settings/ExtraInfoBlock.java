// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.ExtraInfoBlock, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class ExtraInfoBlock {
    public String getName() { return null; }
    public Object getType() { return null; }
    public int getSize() { return 0; }
}
