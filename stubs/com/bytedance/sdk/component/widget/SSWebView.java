// Stand-in for the ad SDK class com.bytedance.sdk.component.widget.SSWebView, which this repository does not hold: the SDK's WebView, here an android.webkit.WebView with the SDK's extra calls (settings shortcuts, bridge hooks that do nothing).
package com.bytedance.sdk.component.widget;

import android.content.Context;
import android.webkit.WebView;

public class SSWebView extends WebView implements com.bytedance.sdk.component.widget.web.BizWebView {
    public SSWebView(Object p0) { super((Context) p0); }
    public void applyConfig(int p0, Object p1) { }
    public void callJs(int p0, Object p1) { }
    public void closePage() { }
    public String getUserAgentString() { return getSettings().getUserAgentString(); }
    public void notifyShown() { }
    public void setIsPreventTouchEvent(boolean p0) { }
    public void setMaterialMeta(Object p0) { }
    public void setDisplayZoomControls(boolean enabled) { getSettings().setDisplayZoomControls(enabled); }
    public void setMixedContentMode(int mode) { getSettings().setMixedContentMode(mode); }
    public WebView getWebView() { return this; }
    public void prepareForReuse() { stopLoading(); clearHistory(); }
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollY);
    }
    private OnScrollChangedListener scrollListener;
    public void setOnScrollChangedListener(OnScrollChangedListener listener) { this.scrollListener = listener; }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) scrollListener.onScrollChanged(t);
    }
}
