// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayout, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A frame layout whose setters mostly ignore their arguments; only setVisible, setTopVisible and
 * show change its visibility, and the getters return false or null.
 */
public class TopLayout extends FrameLayout {
    public TopLayout(Context context) { super(context); }
    public void setShowSound(boolean p0) { }
    public void setDislikeLeft(boolean p0) { }
    public void setSoundMute(boolean p0) { }
    public void setShowDislike(boolean p0) { }
    public void setShowAgain(boolean p0) { }
    public void setShowBack(boolean p0) { }
    public boolean getSkipOrCloseVisible() { return false; }
    public void reset() { }
    public android.view.View getCloseButton() { return null; }
    public void release() { }
    public void setVisible(boolean p0) { setVisibility(p0 ? VISIBLE : GONE); }
    public void setTopInfo(boolean p0, String p1, String p2, boolean p3, boolean p4) { }
    public void show() { setVisibility(VISIBLE); }
    public void setListener(com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutListener p0) { }
    public void setPlayAgainEntranceText(String p0) { }
    public void setAdLabelVisible(boolean p0) { }
    public void setActionVisible(boolean p0) { }
    public void setTipVisible(boolean p0) { }
    public void setTopVisible(boolean p0) { setVisible(p0); }
    public void switchLayout(int p0) { }
}
