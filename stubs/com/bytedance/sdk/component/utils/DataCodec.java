// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.DataCodec, which this repository lacks: another version's name of the codec the SDK stores ad JSON with (TextCodec).
package com.bytedance.sdk.component.utils;

public class DataCodec {
    public static String encode(Object p0) {
        return p0 == null ? null : TextCodec.encode(p0.toString());
    }
}
