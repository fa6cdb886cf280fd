// Stand-in for the SDK class com.kwad.components.core.titlebar.TitleBarHelper, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.titlebar;

public class TitleBarHelper {
    public TitleBarHelper() {
    }
    public android.view.ViewGroup getTitleBarView() { return null; }
    public void setCloseVisible(boolean p0) { }
    public void setTitleBarClickListener(Object p0) { }
    public void setTitleBarModel(com.kwad.components.core.titlebar.TitleBarModel p0) { }
    public static class TitleBarClickListener {
        public TitleBarClickListener() {
        }
        public void onBackClick(android.view.View p0) { }
        public void onCloseClick(android.view.View p0) { }
    }
}
