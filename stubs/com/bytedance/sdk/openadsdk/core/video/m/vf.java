// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.video.m.vf, which this repository does not hold: the check with which
// the video loader skips an ad's preload (only the member it calls). The stand-in skips none.
package com.bytedance.sdk.openadsdk.core.video.m;

import com.bytedance.sdk.openadsdk.core.settings.AdModel;

public class vf {
    public static boolean vf(AdModel ad) { return false; }
}
