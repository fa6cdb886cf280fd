// Stand-in for the bundled ad SDK widget com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSplitLineView, which this repository lacks: a plain widget (the dynamic renderer is not rebuilt).
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicElement;

public class DynamicSplitLineView extends DynamicBaseWidget {
    public DynamicSplitLineView(Context context, DynamicRootView rootView, DynamicElement element) {
        super(context, rootView, element);
    }
}
