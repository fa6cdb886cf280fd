// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.TTAdManager, which this repository does not hold: only the members its callers use. (the stand-in makes an ad loader for a context)
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) { return new TTAdNative(context); }
}
