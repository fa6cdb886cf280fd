// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPager, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

// The draw page's pager: tells its listener when it is set up and when a page is selected or left.
public class DrawPager {
    private PageListener pageListener;
    public void setPageListener(PageListener p0) { pageListener = p0; }
    public PageListener getPageListener() { return pageListener; }
    public interface PageListener {
        void onInitialized();
        void onPageSelected(boolean byUser, int selected, boolean jump);
        void onPageDeselected(boolean byUser, int selected);
    }
}
