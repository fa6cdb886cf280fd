// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.layout.LazeLayout, which this repository lacks: a plain class with only the members its callers use.
// A frame that makes its child late: when it is first attached to a window the factory makes the view, and the provider is handed it.
package com.bytedance.sdk.openadsdk.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class LazeLayout<T extends View> extends FrameLayout {
    public interface ViewProvider<T> {
        void startPlayback(T view);
    }

    private ViewProvider<T> provider;
    private LayoutFactory factory;

    public LazeLayout(Context context, ViewProvider<T> provider, LayoutFactory factory) {
        super(context);
        this.provider = provider;
        this.factory = factory;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0 || factory == null) return;
        View view = factory.createView(getContext());
        if (view == null) return;
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (provider != null) provider.startPlayback((T) view);
    }

    public void release() { removeAllViews(); provider = null; factory = null; }
}
