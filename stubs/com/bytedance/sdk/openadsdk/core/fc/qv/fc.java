// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.qv.fc, which this repository lacks: the download module's confirm dialogs; the stand-in shows none.
package com.bytedance.sdk.openadsdk.core.fc.qv;

public class fc {
    public static android.app.AlertDialog vf(android.app.Activity activity, boolean flag, vf listener) {
        return null;
    }

    public static void vf(java.lang.ref.WeakReference<android.content.Context> reference, boolean flag, vf listener) {
    }
}
