// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.widget.TTProgressBar, which this repository lacks: the SDK's loading spinner, a plain android ProgressBar.
package com.bytedance.sdk.openadsdk.widget;

public class TTProgressBar extends android.widget.ProgressBar {
    public TTProgressBar(android.content.Context context) { super(context); }
}
