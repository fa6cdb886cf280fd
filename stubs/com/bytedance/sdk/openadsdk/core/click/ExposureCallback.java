// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.click.ExposureCallback, which the first commit lacks: told when a registered container is exposed again.
package com.bytedance.sdk.openadsdk.core.click;

public interface ExposureCallback {
    void onReset();
}
