// Stand-in for the bundled ad SDK's template render engine interface com.bytedance.sdk.component.render.listener.ResultListener, which this repository lacks.
package com.bytedance.sdk.component.render.listener;

import com.bytedance.sdk.component.render.config.AnimationConfig;
import java.util.Map;

public interface ResultListener {
    void onFailure(AnimationConfig config, Map<String, Object> result);

    void onSuccess(AnimationConfig config, Map<String, Object> result);
}
