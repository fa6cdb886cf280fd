// Stand-in for the bundled ad SDK view com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout, which this repository lacks: a plain frame layout.
package com.bytedance.adsdk.ugeno.widget.frame;

public class UGFrameLayout extends android.widget.FrameLayout {
    private com.bytedance.adsdk.ugeno.layout.BaseWidget widget;
    public UGFrameLayout(android.content.Context context) { super(context); }
    public void setWidget(com.bytedance.adsdk.ugeno.layout.BaseWidget p0) { widget = p0; }
}
