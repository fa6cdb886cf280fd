// Stand-in for the SDK class com.kwad.components.ad.widget.listener.WidgetShowListener, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.widget.listener;

public class WidgetShowListener {
    public WidgetShowListener() {
    }
    public void onDismiss() { }
    public void onShow() { }
}
