// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.flow.LoadCallback, which this repository lacks:
// a splash load step's callback, a step of the splash flow that also takes the step's error.
package com.bytedance.sdk.openadsdk.core.component.splash.load.flow;

import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdInfo;

public class LoadCallback<T, E> extends SplashFlow<SplashAdInfo, E> {
    public void onError(E p0) { }
}
