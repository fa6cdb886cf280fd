// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicBaseWidget extends android.view.ViewGroup {
    public DynamicBaseWidget() { super((android.content.Context) null); }
    @Override protected void onLayout(boolean p0, int p1, int p2, int p3, int p4) {}
}
