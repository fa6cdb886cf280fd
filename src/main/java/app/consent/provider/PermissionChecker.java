/*
 * Contract for checking, and optionally requesting, a permission through a Context.
 */
package app.consent.provider;

import android.content.Context;

public interface PermissionChecker {
    /** 检查权限是否已授予 */
    boolean isGranted(Context context);

    /** 检查并（必要时）请求权限*/
    boolean checkPermission(Context context, boolean requestIfNeeded);
}
