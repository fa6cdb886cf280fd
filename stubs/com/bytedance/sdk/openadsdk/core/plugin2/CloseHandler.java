// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.plugin2.CloseHandler, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.plugin2;

public class CloseHandler {
}
