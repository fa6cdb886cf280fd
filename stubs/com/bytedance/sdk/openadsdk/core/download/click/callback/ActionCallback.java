// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.callback.ActionCallback, which this repository lacks: another version's name of the prompt's action callback (fc.prompt.callback.ActionCallback); its action runs execute().
package com.bytedance.sdk.openadsdk.core.download.click.callback;

public class ActionCallback extends com.bytedance.sdk.openadsdk.core.fc.prompt.callback.ActionCallback {
    public void execute() { }
    @Override
    public void onAction() { execute(); }
}
