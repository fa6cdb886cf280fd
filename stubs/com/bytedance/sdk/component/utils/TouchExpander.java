// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.TouchExpander, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class TouchExpander extends android.view.TouchDelegate {
    public TouchExpander() { this(new android.graphics.Rect(), null); }
    public TouchExpander(android.graphics.Rect p0, android.view.View p1) { super(p0, p1); }
}
