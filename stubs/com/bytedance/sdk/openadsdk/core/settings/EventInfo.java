// Stand-in for the bundled ad SDK's event part of an ad (AdModel.getEventInfo()), which this repository lacks: whether the ad is to be reported as visible and as clicked.
package com.bytedance.sdk.openadsdk.core.settings;

public class EventInfo {
    private boolean visible;
    private boolean clicked;
    public boolean isVisible() { return visible; }
    public boolean isClicked() { return clicked; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public void setClicked(boolean clicked) { this.clicked = clicked; }
}
