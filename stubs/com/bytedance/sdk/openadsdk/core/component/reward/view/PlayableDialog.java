// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.view.PlayableDialog, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.view;

public class PlayableDialog {
    public void dismiss() { }
    public void setPlayableAd(com.bytedance.sdk.openadsdk.core.visibility.AnimationConfig p0) { }
    public void show() { }
    public void onCancel(android.app.Dialog p0) { }
    public void onConfirm(android.app.Dialog p0) { }
}
