// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.interact.BaseInteractRenderer, which this repository lacks:
// the base of an interaction renderer, with the fields and members its subclass uses; attaching puts the rendered view into the group.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.reporting.AdRectReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;

public abstract class BaseInteractRenderer {
    public AdModel adModel;
    public boolean show;
    public InteractListener interactListener;
    public InteractEventSender eventSender;

    public BaseInteractRenderer(AdModel adModel, InteractListener listener, InteractEventSender eventSender) {
        this.adModel = adModel;
        this.interactListener = listener;
        this.eventSender = eventSender;
    }

    public abstract boolean checkTouch(int x, int y);

    public abstract int getType();

    public abstract RenderListener getRenderListener();

    public void attachView(ViewGroup group, View view, View contentView, boolean animated, boolean hasChild,
                           View templateRoot, AdRectReporter touchHelper) {
        if (group != null && contentView != null && contentView.getParent() == null) {
            group.addView(contentView);
        }
    }
}
