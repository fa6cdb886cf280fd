// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.image.BaseImageWidget, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.image;

public class BaseImageWidget {
    public BaseImageWidget(android.content.Context p0) {}
    public java.lang.String imageUrl;
    public void render() {  }
    public void setAttribute(String p0, String p1) {  }
    public String typeName() { return null; }
    public Object view;
    public BaseImageWidget() {}
}
