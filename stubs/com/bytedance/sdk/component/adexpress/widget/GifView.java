// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.widget.GifView, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress.widget;

public class GifView extends android.widget.ImageView {
    public void setGifData(byte[] p0, boolean p1) {  }
    public GifView() { super((android.content.Context) null); }
    public GifView(android.content.Context context) { super(context); }
}
