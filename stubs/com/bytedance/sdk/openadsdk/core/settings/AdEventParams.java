// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdEventParams, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdEventParams {
    public void setSilent(boolean p0) { }
    // The touch and view figures a video event reports.
    private android.view.View targetView;
    private android.view.View containerView;
    private float ratio;
    private int quality;
    private int sequence;
    private int duration;
    private String title;
    private int adTypeId;
    private int lastDuration;
    private int lastSequence;
    private int lastQuality;
    private boolean skippable;
    private int position;
    private int finalQuality;
    private long startTime;
    private boolean validTouch;
    public android.view.View getTargetView() { return targetView; }
    public android.view.View getContainerView() { return containerView; }
    public float getRatio() { return ratio; }
    public int getQuality() { return quality; }
    public int getSequence() { return sequence; }
    public int getDuration() { return duration; }
    public String getTitle() { return title; }
    public int getAdTypeId() { return adTypeId; }
    public int getLastDuration() { return lastDuration; }
    public int getLastSequence() { return lastSequence; }
    public int getLastQuality() { return lastQuality; }
    public boolean isSkippable() { return skippable; }
    public int getPosition() { return position; }
    public int getFinalQuality() { return finalQuality; }
    public long getStartTime() { return startTime; }
    public boolean isValidTouch() { return validTouch; }
    private final java.util.List<Integer> ignoredViewIds = new java.util.ArrayList<>();
    public java.util.List<Integer> getIgnoredViewIds() { return ignoredViewIds; }
    // where a click went down and up, and the device, tool and input source that made it (fields below)
    private android.util.SparseArray<com.bytedance.sdk.openadsdk.core.interaction.AdClickHandler.ClickArea> touchPoints;
    public float getDownX() { return downX; }
    public float getDownY() { return downY; }
    public float getUpX() { return upX; }
    public float getUpY() { return upY; }
    public int getToolType() { return toolType; }
    public int getDeviceId() { return deviceId; }
    public int getSource() { return source; }
    public android.util.SparseArray<com.bytedance.sdk.openadsdk.core.interaction.AdClickHandler.ClickArea> getTouchPoints() { return touchPoints; }
    public void handleClick(android.view.View p0, com.bytedance.sdk.openadsdk.core.settings.AdEventParams p1) { }
    // Touch figures the template renderer records.
    private float downX, downY, upX, upY;
    private int toolType, deviceId, source, downPixelX, downPixelY;
    private long downTime, upTime;
    private boolean touched;
    public void setDownX(float p0) { downX = p0; }
    public void setDownY(float p0) { downY = p0; }
    public void setUpX(float p0) { upX = p0; }
    public void setUpY(float p0) { upY = p0; }
    public void setToolType(int p0) { toolType = p0; }
    public void setDeviceId(int p0) { deviceId = p0; }
    public void setSource(int p0) { source = p0; }
    public void setDownPixelX(int p0) { downPixelX = p0; }
    public void setDownPixelY(int p0) { downPixelY = p0; }
    public void setDownTime(long p0) { downTime = p0; }
    public void setUpTime(long p0) { upTime = p0; }
    public void setTouched(boolean p0) { touched = p0; }
}
