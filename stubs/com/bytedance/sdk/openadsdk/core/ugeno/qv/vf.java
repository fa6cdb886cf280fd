// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.ugeno.qv.vf, which this repository lacks: a ugeno view's load listener.
package com.bytedance.sdk.openadsdk.core.ugeno.qv;

import android.view.View;

public interface vf {
    /** The view is rendered. */
    void vf(View view);

    /** The load failed with the given code. */
    void vf(int code);
}
