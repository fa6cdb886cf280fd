// Stand-in for the bundled ad SDK's render configuration of a dynamic ad (template style, side width,
// countdown switch), which no file of the first commit holds. Plain fields its caller sets.
package com.bytedance.sdk.component.adexpress.countdown;

public class RenderConfig {
    private String templateStyle;
    private int sideWidth;
    private boolean countdownEnabled;

    public String getTemplateStyle() {
        return templateStyle;
    }

    public void setTemplateStyle(String templateStyle) {
        this.templateStyle = templateStyle;
    }

    public int getSideWidth() {
        return sideWidth;
    }

    public void setSideWidth(int sideWidth) {
        this.sideWidth = sideWidth;
    }

    public boolean isCountdownEnabled() {
        return countdownEnabled;
    }

    public void setCountdownEnabled(boolean countdownEnabled) {
        this.countdownEnabled = countdownEnabled;
    }
}
