// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.StringCodec, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class StringCodec {
    public Object getName() { return null; }
    public Object getType() { return null; }
    public int getMode() { return 0; }
    public Object getEncoding() { return null; }
    public Object getLength() { return null; }
    public Object getHash() { return null; }
}
