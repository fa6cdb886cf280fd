// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.text.BaseTextWidget, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.text;

public class BaseTextWidget {
    public BaseTextWidget(android.content.Context p0) {}
    public void applyGradient(com.bytedance.adsdk.ugeno.util.ColorParser.GradientInfo p0) {  }
    public int backgroundColor;
    public com.bytedance.adsdk.ugeno.util.ColorParser.GradientInfo colorRes;
    public android.content.Context context;
    public int hasTranslateY;
    public boolean isResColor;
    public Object loadContext;
    public void onPressDown() {  }
    public void onPressUp() {  }
    public void render() {  }
    public void setAttribute(String p0, String p1) {  }
    public void setBackgroundColor(int p0) {  }
    public Object view;
    public BaseTextWidget() {}
}
