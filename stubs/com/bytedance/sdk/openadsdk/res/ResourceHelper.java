// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.ResourceHelper, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.res;

public class ResourceHelper {
    // The end-card dialog's layout, a plain vertical container.
    public static android.view.View getDialogLayout(android.content.Context context) {
        android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
        layout.setOrientation(android.widget.LinearLayout.VERTICAL);
        return layout;
    }
}
