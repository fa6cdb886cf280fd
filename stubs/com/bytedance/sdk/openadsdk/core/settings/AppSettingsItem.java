// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AppSettingsItem, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AppSettingsItem {
    public String getValue() { return null; }
}
