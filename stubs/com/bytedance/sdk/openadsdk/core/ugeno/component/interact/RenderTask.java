// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.interact.RenderTask, which this repository lacks:
// posted by ExpressRenderer, it builds the express view from the template and renders it into a RenderCallback.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.ugeno.express.UgenExpressView;

import org.json.JSONObject;

public class RenderTask implements Runnable {
    public final ExpressRenderer renderer;
    public final View view;
    public final JSONObject json;
    public final ViewGroup group;
    public final boolean animated;

    public RenderTask(ExpressRenderer renderer, View view, JSONObject json, ViewGroup group, boolean animated) {
        this.renderer = renderer;
        this.view = view;
        this.json = json;
        this.group = group;
        this.animated = animated;
    }

    @Override
    public void run() {
        UgenExpressView expressView = new UgenExpressView(group.getContext(), json);
        ExpressRenderer.setExpressView(renderer, expressView);
        expressView.render(new RenderCallback(this));
    }
}
