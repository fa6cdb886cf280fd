// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.permission.cy (permission checks), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.permission;

import android.content.Context;
import android.content.pm.PackageManager;

public class cy {
    private static final cy INSTANCE = new cy();

    public static cy vf() {
        return INSTANCE;
    }

    /** Whether the app holds the permission. */
    public boolean vf(Context context, String permission) {
        return context != null && permission != null
                && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
