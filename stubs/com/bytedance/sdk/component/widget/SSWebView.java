// Stand-in for the ad SDK class com.bytedance.sdk.component.widget.SSWebView, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.component.widget;

public class SSWebView {
    public Object setVisibility(int a0) { return null; }
}
