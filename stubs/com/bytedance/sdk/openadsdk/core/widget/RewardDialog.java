// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.widget.RewardDialog, which the first commit lacks: the reward page's dialog, an android Dialog that shows the view it is given; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget;

public class RewardDialog extends android.app.Dialog {
    public Object setOnDismissListener(Object p0) { return null; }
    public void setContent(android.view.ViewGroup p0) { setContentView(p0); }
    public void pause() { }
    public void resume() { }
    public Object setOnClickListener(Object p0) { return null; }
    public Object setMessage(String p0) { return null; }
    public Object setBackgroundColor(int p0) { return null; }
    public void onCancel() { }
    public void onConfirm() { }
    public RewardDialog(android.app.Activity p0) { super(p0); }
}
