// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.state.ClickState, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.click.state;

public class ClickState {
    public static boolean pending;
}
