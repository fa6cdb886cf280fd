// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.fetch.core.util.ByteChecks, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.fetch.core.util;

public class ByteChecks {
    public static boolean isCompressed(byte[] p0) { return false; }
    public static boolean isEncoded(byte[] p0) { return false; }
}
