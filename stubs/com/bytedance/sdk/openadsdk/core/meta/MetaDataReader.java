// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.meta.MetaDataReader, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.meta;

public class MetaDataReader {
    public static String getMetaData(android.content.Context p0) { return null; }
}
