// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.EncryptUtils, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class EncryptUtils {
    public static String encrypt(String p0) { return null; }
}
