// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.filechannel.SigningBlockParser, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.panglearmor.filechannel;

public class SigningBlockParser {
    public static com.bytedance.sdk.component.panglearmor.filechannel.SigningBlock parse(java.io.RandomAccessFile p0, long p1, long p2) { return null; }
}
