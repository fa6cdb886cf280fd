// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.host.LoadingHost, which this repository lacks: a page (context) that shows a loading state.
package com.bytedance.sdk.openadsdk.core.host;

public interface LoadingHost {
    void setLoadingState(int state);
}
