package app.permission.hook.checker;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Finds which of the permissions that a page is started with the user has not granted yet.
 */
public final class PermissionChecker {

    public static final PermissionChecker instance = new PermissionChecker();

    private PermissionChecker() {
    }

    /** The first of [permissions] that is not granted, or null when all are. */
    public String findFirstDenied(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return permission;
            }
        }
        return null;
    }
}
