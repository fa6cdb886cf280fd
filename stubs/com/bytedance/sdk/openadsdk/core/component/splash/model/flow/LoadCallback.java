// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.component.splash.model.flow.LoadCallback, which this repository lacks: the result of one splash load step.
package com.bytedance.sdk.openadsdk.core.component.splash.model.flow;

public interface LoadCallback<T, E> {
    void onSuccess(T data);

    void onFailure(E error);
}
