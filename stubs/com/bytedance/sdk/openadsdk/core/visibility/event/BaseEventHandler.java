// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.visibility.event.BaseEventHandler, which this repository lacks: the base of the visibility event handlers (the ad, its context and event parameters, and the step each handler runs on a visibility check).
package com.bytedance.sdk.openadsdk.core.visibility.event;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.settings.AdEventParams;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.tracking.visibility.VisibilityCheck;

import java.util.Map;

public abstract class BaseEventHandler {
    public AdModel adModel;
    public Context context;
    public AdEventParams eventParams;

    public abstract int process(Map<String, Object> map, VisibilityCheck visibilityCheck);
}
