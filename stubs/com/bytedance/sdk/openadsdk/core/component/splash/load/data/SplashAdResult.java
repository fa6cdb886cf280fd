// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.data.SplashAdResult, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.data;

public class SplashAdResult {
}
