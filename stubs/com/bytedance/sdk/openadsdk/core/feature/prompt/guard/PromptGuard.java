// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.feature.prompt.guard.PromptGuard, which this repository lacks: the flag its callers set.
package com.bytedance.sdk.openadsdk.core.feature.prompt.guard;

public class PromptGuard {
    public static volatile boolean active;
}
