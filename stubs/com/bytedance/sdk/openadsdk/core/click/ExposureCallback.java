// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.click.ExposureCallback, which this repository lacks: told when a registered container is exposed again.
package com.bytedance.sdk.openadsdk.core.click;

public interface ExposureCallback {
    void onReset();
}
