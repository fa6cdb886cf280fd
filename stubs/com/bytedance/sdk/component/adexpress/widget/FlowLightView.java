// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.widget.FlowLightView, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress.widget;

public class FlowLightView extends android.view.View {
    public FlowLightView(android.content.Context p0) { super(p0); }
    public FlowLightView() { super((android.content.Context) null); }
}
