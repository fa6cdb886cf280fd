// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.prompt.guard.LandingAdInteraction, which this repository lacks: a prompt handler that prompts as the download prompt rule (network and size) says.
package com.bytedance.sdk.openadsdk.core.fc.prompt.guard;

public class LandingAdInteraction extends AbstractPromptHandler {
    @Override public boolean checkCondition() { return shouldPrompt(); }
}
