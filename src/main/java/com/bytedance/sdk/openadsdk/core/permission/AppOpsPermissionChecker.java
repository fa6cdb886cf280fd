/*
 * Decides whether the app may use a permission by asking AppOpsManager about the matching app-op
 * for the calling uid and this package. Three known permissions map to op names by table, and the
 * rest by rewriting a prefix and lowercasing. The op mode then decides the answer, and any
 * exception during the lookup counts as granted.
 */
package com.bytedance.sdk.openadsdk.core.permission;

import app.codec.strings.text.runtime.StringDecoder;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.shield.text.codec.StringCodec;

public final class AppOpsPermissionChecker {

    private static final String TAG = "";

    private AppOpsPermissionChecker() {
    }

    private static boolean checkPermissionGranted(Context context, String permission) {
        // PackageManager returns 0, PERMISSION_GRANTED, when the package holds the permission.
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == 0;
    }

    private static boolean checkAppOp(Context context, String permission) {
        int checkOp;
        String op;
        String tag = TAG;
        LogUtils2.info(tag, StringCodec.decode(new byte[]{}, 7) + permission);
        try {
            // The hash narrows the choice to one candidate and equals confirms it, since different
            // strings can share a hash; no match gives index -1.
            int hashCode = permission.hashCode();
            int index;
            if (hashCode == -1888586689) {
                if (permission.equals(StringDecoder.decode(new byte[]{}, 204))) {
                    index = 1;
                } else {
                    index = -1;
                }
            } else if (hashCode != -63024214) {
                if (hashCode == -5573545 && permission.equals(StringDecoder.decode(new byte[]{}, 209))) {
                    index = 2;
                } else {
                    index = -1;
                }
            } else {
                if (permission.equals(StringDecoder.decode(new byte[]{}, 248))) {
                    index = 0;
                } else {
                    index = -1;
                }
            }
            // map the permission to its app-op name
            if (index == 0) {
                op = StringDecoder.decode(new byte[]{}, 75);
            } else if (index == 1) {
                op = StringDecoder.decode(new byte[]{}, 231);
            } else if (index == 2) {
                op = StringDecoder.decode(new byte[]{}, 120);
            } else {
                // For other permissions, replaceFirst treats its first argument as a regex,
                // replaces the first match, and the result is lowercased to form the op name.
                op = permission.replaceFirst(StringDecoder.decode(new byte[]{}, 159), StringCodec.decode(new byte[]{}, 221)).toLowerCase();
            }
            // Binder.getCallingUid returns this process's own uid when no binder call is being
            // handled.
            checkOp = ((AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 4))).checkOp(op, Binder.getCallingUid(), context.getPackageName());
            LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, 246) + checkOp + StringCodec.decode(new byte[]{}, 181) + op);
        } catch (Exception e) {
            LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, 13) + e);
            // a failed check is treated as granted
            return true;
        }
        // Mode 0 is AppOpsManager.MODE_ALLOWED; any other mode, such as ignored or errored, gives
        // false.
        if (checkOp == 0) {
            return true;
        }
        try {
            LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, 20) + op);
        } catch (Exception e) {
            LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, 13) + e);
        }
        return false;
    }

    public static boolean hasPermission(Context context, String permission) {
        return checkAppOp(context, permission);
    }

}
