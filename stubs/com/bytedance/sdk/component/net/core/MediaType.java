// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.MediaType, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.core;

public class MediaType {
    public static com.bytedance.sdk.component.net.core.MediaType parse(java.lang.String p0) { return null; }
}
