// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawItem;
import com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPage;
import com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPager;

import java.util.ArrayList;
import java.util.List;

// The draw page's layout: its view size, the items' adapter, the pager and its pages, the scroll guide and pause icon.
public class RewardLayout extends RewardLayoutBase {
    private float[] viewSize;
    private final Adapter adapter = new Adapter();
    private final DrawPager pager = new DrawPager();
    private final PageManager pageManager = new PageManager();
    private boolean scrollGuideVisible;
    private boolean pauseIconVisible;
    public RewardLayout() { }
    public RewardLayout(android.app.Activity activity, com.bytedance.sdk.openadsdk.core.settings.AdModel adModel, boolean videoPlay) { }
    public void setViewSize(float[] p0) { viewSize = p0; }
    public float[] getViewSize() { return viewSize; }
    public Adapter getAdapter() { return adapter; }
    public PageManager getPageManager() { return pageManager; }
    public DrawPager getPager() { return pager; }
    public void hideScrollGuide() { scrollGuideVisible = false; }
    public void showScrollGuide() { scrollGuideVisible = true; }
    public boolean isScrollGuideVisible() { return scrollGuideVisible; }
    public void setPauseIconVisible(boolean p0) { pauseIconVisible = p0; }
    public boolean isPauseIconVisible() { return pauseIconVisible; }
    // the draw items, one page each (the pages go round)
    public class Adapter {
        private final List<DrawItem> items = new ArrayList<>();
        public void setItems(List<DrawItem> p0) { items.clear(); if (p0 != null) items.addAll(p0); pageManager.pages.clear(); }
        public List<DrawItem> getItems() { return items; }
        public void release() { items.clear(); pageManager.pages.clear(); }
    }
    // the pages made so far by position; scrolling selects a page and tells the pager's listener
    public class PageManager {
        private final java.util.Map<Integer, DrawPage> pages = new java.util.HashMap<>();
        private int current;
        public Object getPage(int p0) {
            if (adapter.items.isEmpty() || p0 < 0) return null;
            DrawPage page = pages.get(p0);
            if (page == null) { page = new DrawPage(); pages.put(p0, page); }
            return page;
        }
        public void scrollToPage(int p0) {
            if (adapter.items.isEmpty() || p0 < 0) return;
            int last = current;
            current = p0;
            DrawPager.PageListener listener = pager.getPageListener();
            if (listener != null && last != p0) {
                listener.onPageDeselected(false, last);
                listener.onPageSelected(false, p0, true);
            }
        }
        public int getCurrent() { return current; }
    }
}
