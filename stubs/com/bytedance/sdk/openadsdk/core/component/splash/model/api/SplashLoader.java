// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.model.api.SplashLoader, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.model.api;

import com.bytedance.sdk.openadsdk.core.component.splash.m.flow.SplashVideoCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.model.data.SplashAdResult;
import com.bytedance.sdk.openadsdk.core.component.splash.model.data.SplashParams;
import com.bytedance.sdk.openadsdk.core.component.splash.model.data.SplashVideoResult;

public interface SplashLoader {
    void loadVideo2(SplashParams p0, SplashVideoCallback<SplashVideoResult, SplashAdResult> p1);
}
