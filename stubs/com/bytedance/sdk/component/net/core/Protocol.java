// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.Protocol, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.core;

public class Protocol {
    public static com.bytedance.sdk.component.net.core.Protocol HTTP_1_1;
}
