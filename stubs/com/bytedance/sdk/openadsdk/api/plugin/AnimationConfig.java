// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.api.plugin.AnimationConfig (the plugin's context wrapper), which this repository does not hold: wraps the host's context.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.ContextWrapper;

public class AnimationConfig extends ContextWrapper {
    public AnimationConfig(Context base) {
        super(base);
    }
}
