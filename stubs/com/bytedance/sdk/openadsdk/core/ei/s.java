// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.ei.s, which this repository lacks: a page that is told how its ad was clicked.
package com.bytedance.sdk.openadsdk.core.ei;

public interface s {
    void vf(int clickType);
}
