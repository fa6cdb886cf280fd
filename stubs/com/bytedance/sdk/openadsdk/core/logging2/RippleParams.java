// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.logging2.RippleParams (the log delegate LogUtils2 takes once the log service runs), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.logging2;

public class RippleParams {
}
