// Stand-in for the bundled ad SDK's render configuration of a dynamic ad (template style, side width,
// countdown switch, render mode, template data, size and ad type), which no file of the first commit holds. Plain fields its caller sets.
package com.bytedance.sdk.component.adexpress.countdown;

import org.json.JSONObject;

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

    private int renderMode;
    private JSONObject data;
    private double maxWidth;
    private int adType;

    public int getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public double getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(double maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}
