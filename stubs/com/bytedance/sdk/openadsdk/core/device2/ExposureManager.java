// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.ExposureManager, which this repository lacks:
// a container counts as exposed while it is shown on screen; one that is shown when registered is reported at once.
package com.bytedance.sdk.openadsdk.core.device2;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.click.ExposureCallback;

import java.lang.ref.WeakReference;

public class ExposureManager {
    public static void register(WeakReference<ViewGroup> container, ExposureCallback callback) {
        ViewGroup group = container == null ? null : container.get();
        if (callback != null && isExposed(group)) {
            callback.onReset();
        }
    }

    public static boolean isExposed(View view) {
        return view != null && view.isShown();
    }
}
