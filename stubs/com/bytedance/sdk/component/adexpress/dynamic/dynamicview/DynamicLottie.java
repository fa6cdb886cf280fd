// Stand-in for the bundled ad SDK widget com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLottie, which this repository lacks: a plain widget (the dynamic renderer is not rebuilt).
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicElement;

public class DynamicLottie extends DynamicBaseWidget {
    private final String lottieSource;

    public DynamicLottie(Context context, DynamicRootView rootView, DynamicElement element, String lottieSource) {
        super(context, rootView, element);
        this.lottieSource = lottieSource;
    }
}
