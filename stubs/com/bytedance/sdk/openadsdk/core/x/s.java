// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.x.s (sampling by rate), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.x;

import java.util.Random;

public class s {
    private static final Random RANDOM = new Random();

    /** True for about {@code rate} of the calls. */
    public static boolean vf(float rate, boolean p1) {
        return RANDOM.nextFloat() < rate;
    }
}
