// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.plugin.s_2, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin;

public class s_2 {
}
