// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.ugeno.listener.RenderListener, which this repository lacks: a template render's result.
package com.bytedance.sdk.openadsdk.core.ugeno.listener;

import android.view.View;

public interface RenderListener {
    void onError(int code);

    void onRendered(View view);
}
