// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.callback.ActionCallback, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.click.callback;

public class ActionCallback {
    public void execute() { }
    public void onAction() { }
}
