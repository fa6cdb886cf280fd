// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.widget.RewardDialog, which this repository lacks: the reward page's dialog, an android Dialog that shows the view it is given; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget;

public class RewardDialog extends android.app.Dialog {
    public Object setOnDismissListener(Object p0) { return null; }
    public void setContent(android.view.ViewGroup p0) { setContentView(p0); }
    public void pause() { }
    public void resume() { }
    public Object setOnClickListener(Object p0) { return null; }
    public Object setMessage(String p0) { return null; }
    public RewardDialog setBackgroundColor(int color) { return setBackground(new android.graphics.drawable.ColorDrawable(color)); }
    public void onCancel() { }
    public void onConfirm() { }
    public RewardDialog(android.app.Activity p0) { super(p0); }
    private String type;
    private String buttonText;
    private DialogListener listener;
    public interface DialogListener {
        void onConfirm();
        void onCancel();
    }
    public RewardDialog setTitle(String title) { super.setTitle(title); return this; }
    public RewardDialog setType(String type) { this.type = type; return this; }
    public RewardDialog setContent(String content) { setMessage(content); return this; }
    public RewardDialog setButtonText(String text) { this.buttonText = text; return this; }
    public void setLayout(android.view.View layout) { if (layout != null) setContentView(layout); }
    public void setListener(DialogListener listener) { this.listener = listener; }
    private String positiveText;
    private String negativeText;
    // the dialog's window background and its two buttons' words
    public RewardDialog setBackground(android.graphics.drawable.Drawable background) {
        if (background != null && getWindow() != null) getWindow().setBackgroundDrawable(background);
        return this;
    }
    public RewardDialog setPositiveText(String text) { this.positiveText = text; return this; }
    public RewardDialog setNegativeText(String text) { this.negativeText = text; return this; }
}
