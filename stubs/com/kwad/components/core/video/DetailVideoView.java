// Stand-in for the SDK class com.kwad.components.core.video.DetailVideoView, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.video;

public class DetailVideoView {
    public DetailVideoView() {
    }
    public android.view.ViewGroup.LayoutParams getLayoutParams() { return null; }
    public android.animation.LayoutTransition getLayoutTransition() { return null; }
    public void setBackground(android.graphics.drawable.Drawable p0) { }
    public void setLayoutParams(Object p0) { }
    public void updateTextureViewGravity(int p0) { }
}
