// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.ugeno.uv.s, which this repository lacks: shows and hides a ugeno view's slide hint.
package com.bytedance.sdk.openadsdk.core.ugeno.uv;

public interface s {
    void showHint();

    void hideHint();
}
