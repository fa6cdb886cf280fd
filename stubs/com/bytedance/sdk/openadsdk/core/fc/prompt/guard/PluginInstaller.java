// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.prompt.guard.PluginInstaller, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.prompt.guard;

public class PluginInstaller {
    public static Object promptConfirmed;
    public static Object promptShown;
    public static Object promptActive;
}
