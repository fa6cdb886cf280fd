// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.component.splash.m.flow.SplashVideoCallback, which this repository lacks: the result of loading a splash ad's image or video.
package com.bytedance.sdk.openadsdk.core.component.splash.m.flow;

public interface SplashVideoCallback<T, E> {
    void onSuccess(T result);

    void onFailure(E error);

    void onVideoReady(T result);
}
