// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.ugeno.uv.uv, which the first commit lacks: a template render's result.
package com.bytedance.sdk.openadsdk.core.ugeno.uv;

import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public interface uv {
    void vf(BaseWidget<View> root);

    void vf(int code, String message);
}
