// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.widget.RewardDialog, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget;

public class RewardDialog {
    public Object setOnDismissListener(Object p0) { return null; }
    public void dismiss() { }
    public void setContent(android.view.ViewGroup p0) { }
    public void show() { }
    public Object getWindow() { return null; }
    public void pause() { }
    public void resume() { }
    public boolean isShowing() { return false; }
    public Object setOnClickListener(Object p0) { return null; }
    public Object setMessage(String p0) { return null; }
    public Object setBackgroundColor(int p0) { return null; }
    public void onCancel() { }
    public void onConfirm() { }
    public RewardDialog() { }
    public RewardDialog(android.app.Activity p0) { }
}
