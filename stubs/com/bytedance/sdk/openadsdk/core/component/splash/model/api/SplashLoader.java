// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.model.api.SplashLoader, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.model.api;

public interface SplashLoader {
    default void loadVideo2(com.bytedance.sdk.openadsdk.core.component.splash.model.data.SplashParams p0, com.bytedance.sdk.openadsdk.core.component.splash.m.flow.SplashVideoCallback p1) { }
}
