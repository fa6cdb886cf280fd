/*
 * Shared static defaults: four key strings, a default timeout of 0 and a default enabled flag of
 * false, which RemoteConfig reads as fallbacks.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import com.textguard.codec.runtime.StringDecoder;

public class ConfigDefaults {
    public static String keyPrimary = StringDecoder.decode(new byte[]{}, 103);
    public static String keySecondary = StringDecoder.decode(new byte[]{}, 83);
    public static String keyTertiary = StringDecoder.decode(new byte[]{}, 241);
    public static String keyQuaternary = StringDecoder.decode(new byte[]{}, 157);
    public static int defaultTimeout = 0;
    public static boolean defaultEnabled = false;
}
