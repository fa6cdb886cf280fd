// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.widget.TopProxyLayout, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import com.bytedance.sdk.openadsdk.core.SdkContext;

public class TopProxyLayout {
    public SdkContext getContext() { return null; }
    public ViewGroup.LayoutParams getLayoutParams() { return null; }
    public ViewParent getParent() { return null; }
}
