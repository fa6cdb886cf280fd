// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.ugeno.uv.ei, which this repository lacks:
// told when the render host binds, attaches and unbinds a list item's widget (a video ad's items).
package com.bytedance.sdk.openadsdk.core.ugeno.uv;

import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public interface ei {
    void onWidgetBind(BaseWidget<View> widget);

    void onWidgetAttach(BaseWidget<View> widget);

    void onWidgetUnbind(BaseWidget<View> widget);

    /** The widget is shown. */
    void s(BaseWidget<View> widget);
}
