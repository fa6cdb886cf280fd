// Stands in for the ad SDK class com.bytedance.sdk.component.thread.settings.ThreadSettings, which this repository does not hold: the thread-pool switches its callers read.
package com.bytedance.sdk.component.thread.settings;

public class ThreadSettings {
    public static boolean isInlineRunEnabled() { return false; }
}
