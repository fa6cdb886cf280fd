// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class AnimationConfig {
    public String getDirection() { return null; }
    public float getDistance() { return 0; }
    public int getDuration() { return 0; }
    public float getEndAlpha() { return 0; }
    public Object getInterpolatorType() { return null; }
    public Object getMode() { return null; }
    public float getOffsetX() { return 0; }
    public float getOffsetY() { return 0; }
    public int getRepeatCount() { return 0; }
    public int getRepeatInterval() { return 0; }
    public float getScaleX() { return 0; }
    public float getShakeDistance() { return 0; }
    public float getScaleY() { return 0; }
    public float getStartAlpha() { return 0; }
    public int getStartDelay() { return 0; }
    public String getStyle() { return null; }
    public String getType() { return null; }
    public java.lang.String getTag() { return null; }
    public Object getTagData() { return null; }
    public Object getTagIndex() { return null; }
    public Object getTagValue() { return null; }
    public Object getTimingType() { return null; }
    public void setRepeatCount(int p0) {  }
}
