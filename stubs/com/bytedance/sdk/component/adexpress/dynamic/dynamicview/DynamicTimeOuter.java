// Stand-in for the bundled ad SDK widget com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuter, which this repository lacks: a plain widget (the dynamic renderer is not rebuilt).
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicElement;

public class DynamicTimeOuter extends DynamicBaseWidget {
    public DynamicTimeOuter(Context context, DynamicRootView rootView, DynamicElement element) {
        super(context, rootView, element);
    }
}
