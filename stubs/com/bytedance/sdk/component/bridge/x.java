// Stand-in for the ad SDK class com.bytedance.sdk.component.bridge.x, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class x {
}
