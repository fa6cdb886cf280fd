// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.tracking.visibility.AnimationConfig, which this repository lacks: the base of a view-visibility checker
// (the ad, its context, its event parameters and the view it checks).
package com.bytedance.sdk.openadsdk.core.tracking.visibility;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.settings.AdEventParams;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;

import java.util.Map;

public abstract class AnimationConfig {
    public AdModel adModel;
    public Context context;
    public AdEventParams eventParams;
    public View targetView;

    public abstract int checkVisibility(Map<String, Object> map, VisibilityCheck checker);
}
