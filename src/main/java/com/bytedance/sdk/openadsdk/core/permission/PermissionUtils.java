/*
 * Thin wrappers over the platform permission APIs, for requesting permissions from an activity and
 * checking one for the current process.
 */
package com.bytedance.sdk.openadsdk.core.permission;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.shield.text.codec.StringCodec;

public class PermissionUtils {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static int checkPermission(Context context, String permission) {
        if (permission != null) {
            try {
                // Returns 0 if granted or -1 if denied; any throwable is logged and reported as
                // -1, the same as denied.
                return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
            } catch (Throwable throwable) {
                LogUtils2.error(throwable);
                return -1;
            }
        }
        // Reached only for a null permission.
        throw new IllegalArgumentException(StringCodec.decode(new byte[]{}, 77));
    }

}
