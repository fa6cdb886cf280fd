// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.widget.TopProxyLayout, which this repository does not hold: the placeholder view that the reward top layout takes the place of.
package com.bytedance.sdk.openadsdk.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class TopProxyLayout extends FrameLayout {
    public TopProxyLayout(Context context) { super(context); }
}
