// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.api.client.splash.AdModelConverter, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.client.splash;

public class AdModelConverter {
    public static Object convert(Object p0) { return null; }
}
