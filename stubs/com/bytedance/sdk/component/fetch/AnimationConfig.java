// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.fetch.AnimationConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.fetch;

public class AnimationConfig {
    public byte[] get(java.lang.String p0) { return null; }
}
