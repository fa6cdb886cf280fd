// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.prompt.guard.DefaultAdInteraction, which this repository lacks: a prompt handler that shows its prompt when allowed, and keeps the show, skip-check and dialog-style switches it is given.
package com.bytedance.sdk.openadsdk.core.fc.prompt.guard;

public class DefaultAdInteraction extends AbstractPromptHandler {
    private boolean allowShow;
    private boolean skipCheck;
    private int dialogStyle;
    public void setAllowShow(boolean allowShow) { this.allowShow = allowShow; }
    public void setSkipCheck(boolean skipCheck) { this.skipCheck = skipCheck; }
    public void setDialogStyle(int dialogStyle) { this.dialogStyle = dialogStyle; }
    @Override public boolean checkCondition() { return skipCheck || allowShow; }
}
