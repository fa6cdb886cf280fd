// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.ugeno.uv.m, which this repository lacks: told when a rendered widget is clicked.
package com.bytedance.sdk.openadsdk.core.ugeno.uv;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public interface m {
    void onWidgetClick(BaseWidget widget);
}
