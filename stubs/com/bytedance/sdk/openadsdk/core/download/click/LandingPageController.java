// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.LandingPageController, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.click;

public class LandingPageController {
    public com.bytedance.sdk.openadsdk.core.fc.prompt.guard.DownloadPromptController getStatusSender() { return null; }
}
