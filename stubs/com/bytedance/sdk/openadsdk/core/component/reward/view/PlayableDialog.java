// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.view.PlayableDialog, which this repository lacks: a plain dialog that offers the ad's playable, telling its listener of cancel and confirm.
package com.bytedance.sdk.openadsdk.core.component.reward.view;

import android.app.Dialog;

public class PlayableDialog extends Dialog {
    private final Listener listener;
    private com.bytedance.sdk.openadsdk.core.visibility.AnimationConfig playableAd;
    public PlayableDialog(android.content.Context context, com.bytedance.sdk.openadsdk.core.settings.AdModel adModel, Listener listener) {
        super(context);
        this.listener = listener;
        setOnCancelListener(d -> { if (this.listener != null) this.listener.onCancel(this); });
    }
    public void setPlayableAd(com.bytedance.sdk.openadsdk.core.visibility.AnimationConfig p0) { playableAd = p0; }
    public com.bytedance.sdk.openadsdk.core.visibility.AnimationConfig getPlayableAd() { return playableAd; }
    // the confirm button's press
    public void confirm() { if (listener != null) listener.onConfirm(this); }
    public interface Listener {
        void onCancel(Dialog dialog);
        void onConfirm(Dialog dialog);
    }
}
