/*
 * Abstract base for one tab page. Subclasses supply a page type, a title string and title
 * resource, an icon resource and a factory for the page's Fragment. The base class defaults the
 * offset to 0 and selectable to true, and it holds one Fragment slot that callers set from
 * outside.
 */
package app.ui.tab.base;

import androidx.fragment.app.Fragment;

/**
 * Tab页面项基类
 */
public abstract class PageItem {
    public PageItem() {}

    // 参数未使用
    public PageItem(int i) {}

    /**
     * 页面类型
     */
    public abstract int getPageType();
    
    /**
     * 标题
     */
    public abstract String getTitle();
    
    /**
     * 标题资源ID
     */
    public abstract int getTitleRes();
    
    /**
     * 图标资源ID
     */
    public abstract int getIconRes();
    
    /**
     * 偏移量
     */
    public int getOffset() {
        return 0;
    }
    
    /**
     * 是否可选中
     */
    public boolean isSelectable() {
        return true;
    }
    
    /**
     * 创建Fragment
     */
    public abstract Fragment createFragment();
    
    /**
     * Fragment实例
     */
    private Fragment fragment;
    
    /**
     * Returns null until setFragment has stored an instance.
     */
    public final Fragment getFragment() {
        return fragment;
    }
    
    public final void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
