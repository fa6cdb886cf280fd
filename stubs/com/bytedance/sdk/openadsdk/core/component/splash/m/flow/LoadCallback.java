// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.component.splash.m.flow.LoadCallback, which this repository lacks: another version's name of the splash load-step callback (model.flow.LoadCallback).
package com.bytedance.sdk.openadsdk.core.component.splash.m.flow;

public interface LoadCallback<T, E> extends com.bytedance.sdk.openadsdk.core.component.splash.model.flow.LoadCallback<T, E> {
}
