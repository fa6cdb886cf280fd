// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.functioncall.DialogListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.functioncall;

public class DialogListener {
    public static com.bytedance.sdk.openadsdk.core.functioncall.DialogListener builder() { return new DialogListener(); }
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private android.graphics.drawable.Drawable icon;
    private com.bytedance.sdk.openadsdk.core.functioncall.download.DialogCallback callback;
    public DialogListener setTitle(String title) { this.title = title; return this; }
    public DialogListener setMessage(String message) { this.message = message; return this; }
    public DialogListener setPositiveText(String positiveText) { this.positiveText = positiveText; return this; }
    public DialogListener setNegativeText(String negativeText) { this.negativeText = negativeText; return this; }
    public DialogListener setIcon(android.graphics.drawable.Drawable icon) { this.icon = icon; return this; }
    public DialogListener setCallback(com.bytedance.sdk.openadsdk.core.functioncall.download.DialogCallback callback) { this.callback = callback; return this; }
}
