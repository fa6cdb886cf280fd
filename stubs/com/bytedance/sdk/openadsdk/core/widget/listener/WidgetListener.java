// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.widget.listener.WidgetListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget.listener;

public class WidgetListener {
    public void show(Object p0) { }
    public void dismiss(Object p0) { }
    public void reset() { }
    public void update(Object p0) { }
    public void hide(Object p0) { }
}
