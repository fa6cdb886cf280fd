// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.component.click.ClickComponent, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.component.click;

public class ClickComponent {
    public interface Listener {
        void onClick(android.view.View p0, int p1);
    }
    public void setAd(Object p0) { }
    public void setDownloadController(Object p0) { }
    public void setListener(Listener p0) { }
}
