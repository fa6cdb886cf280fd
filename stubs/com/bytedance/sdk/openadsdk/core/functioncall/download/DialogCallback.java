// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.functioncall.download.DialogCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.functioncall.download;

public class DialogCallback {
    public void onPositiveClick(android.content.DialogInterface dialog) { }
    public void onNegativeClick(android.content.DialogInterface dialog) { }
    public void onCancel(android.content.DialogInterface dialog) { }
}
