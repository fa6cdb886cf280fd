// Stand-in for the bundled ad SDK widget com.bytedance.sdk.openadsdk.core.ugeno.component.skip.SkipVisibility, which this repository lacks: a widget shown once skipping is allowed.
package com.bytedance.sdk.openadsdk.core.ugeno.component.skip;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public class SkipVisibility extends BaseWidget<View> {
    public SkipVisibility(Context context) { super(context); }

    @Override
    public View createView() { return new View(context); }

    public void setVisible(boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
