// Stand-in for the bundled ad SDK's template render engine interface com.bytedance.sdk.component.render.listener.ConfigListener, which this repository lacks.
package com.bytedance.sdk.component.render.listener;

import com.bytedance.sdk.component.render.config.AnimationConfig;

public interface ConfigListener {
    void onConfig(AnimationConfig config);
}
