// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.prompt.callback.ActionCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.prompt.callback;

public class ActionCallback {
    public void onAction() { }
}
