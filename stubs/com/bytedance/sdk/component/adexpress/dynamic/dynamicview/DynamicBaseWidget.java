// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicElement;

public class DynamicBaseWidget extends android.view.ViewGroup {
    protected DynamicRootView rootView;
    protected DynamicElement element;
    private boolean canUseSensor;

    public DynamicBaseWidget() { super((android.content.Context) null); }

    public DynamicBaseWidget(Context context, DynamicRootView rootView, DynamicElement element) {
        super(context);
        this.rootView = rootView;
        this.element = element;
    }

    public void setCanUseSensor(boolean canUseSensor) { this.canUseSensor = canUseSensor; }

    @Override protected void onLayout(boolean p0, int p1, int p2, int p3, int p4) {}
}
