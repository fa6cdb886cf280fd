// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.widget.TTProgressBar, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.widget;

public class TTProgressBar {
    public void setLayoutParams(Object p0) { }
    public void setBackground(android.graphics.drawable.GradientDrawable p0) { }
    public void setPadding(int p0, int p1, int p2, int p3) { }
    public void setIndeterminateDrawable(android.graphics.drawable.Drawable p0) { }
    public TTProgressBar() { }
    public TTProgressBar(android.content.Context p0) { }
}
