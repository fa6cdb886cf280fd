// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.qv.n, which this repository lacks: the download module's permission helper; it asks for nothing and reports a permission as held only when the context holds it.
package com.bytedance.sdk.openadsdk.core.fc.qv;

public class n {
    public static void vf(android.app.Activity activity, String[] permissions, x callback) {
    }

    public static boolean vf(android.content.Context context, String permission) {
        return context != null && permission != null
                && context.checkCallingOrSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
}
