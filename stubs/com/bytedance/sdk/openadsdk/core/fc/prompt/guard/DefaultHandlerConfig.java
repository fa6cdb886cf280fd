// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.prompt.guard.DefaultHandlerConfig, which this repository lacks: the default prompt handler (an AbstractPromptHandler whose condition always holds).
package com.bytedance.sdk.openadsdk.core.fc.prompt.guard;

public class DefaultHandlerConfig extends AbstractPromptHandler {
    @Override public boolean checkCondition() { return true; }
}
