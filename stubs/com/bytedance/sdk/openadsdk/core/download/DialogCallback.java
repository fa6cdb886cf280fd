// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.DialogCallback, which this repository lacks: the answers of the SDK's download confirmation dialog.
package com.bytedance.sdk.openadsdk.core.download;

public class DialogCallback {
    public void onDialogBtnYes() { }
    public void onDialogBtnNo() { }
    public void onDialogCancel() { }
}
