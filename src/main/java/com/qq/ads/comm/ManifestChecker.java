/*
 * Checks at runtime whether the host app grants the permissions and declares the activities and
 * service that the ad code needs. checkRequirements chains the checks with short-circuit &&, so
 * the first failure stops the rest and later classes are never looked up. Each checker logs the
 * name of the first missing item and returns false at once. Each also catches any Throwable, so no
 * check throws to its caller; an error is logged and reported as false.
 */
package com.qq.ads.comm;

import app.codec.StringDecoder;

import android.content.Context;
import android.content.Intent;

import com.strings.codec.impl.TextDecoder;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.util.GDTLogger;

public class ManifestChecker {
    /**
     * Walks the permission list in order and stops at the first permission that neither the
     * calling process nor this app holds.
     */
    public static boolean hasRequiredPermissions(Context context) {
        String[] permissions = new String[]{};
        try {
            int count = permissions.length;
            int index = 0;
            while (index < count) {
                String permission = permissions[index];
                // -1 is PackageManager.PERMISSION_DENIED
                if (context.checkCallingOrSelfPermission(permission) == -1) {
                    GDTLogger.e(String.format(StringDecoder.decode(new byte[]{}, 118), permission));
                    return false;
                }
                ++index;
            }
            return true;
        } catch (Throwable throwable) {
            GDTLogger.e(TextDecoder.decode(new byte[]{}, 45), throwable);
            return false;
        }
    }

    /**
     * Resolving an explicit intent through the package manager shows whether the class is declared
     * as an activity; calling it with no classes returns true.
     */
    public static boolean areActivitiesDeclared(Context context, Class<?>... classes) {
        int index = 0;
        // The try sits inside the loop, but a throw for any one class still ends the whole check
        // with false.
        while (index < classes.length) {
            try {
                Intent intent = new Intent();
                intent.setClass(context, classes[index]);
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY
                if (context.getPackageManager().resolveActivity(intent, 65536) == null) {
                    GDTLogger.e(String.format(TextDecoder.decode(new byte[]{}, 166), classes[index].getName()));
                    return false;
                }
                ++index;
            } catch (Throwable throwable) {
                GDTLogger.e(TextDecoder.decode(new byte[]{}, 205), throwable);
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same explicit-intent test as the activity check, but through resolveService.
     */
    public static boolean areServicesDeclared(Context context, Class<?>... classes) {
        try {
            for (Class<?> serviceClass : classes) {
                Intent intent = new Intent();
                intent.setClass(context, serviceClass);
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY
                if (context.getPackageManager().resolveService(intent, 65536) == null) {
                    GDTLogger.e(String.format(TextDecoder.decode(new byte[]{}, 142), serviceClass.getName()));
                    return false;
                }
            }
            return true;
        }
        catch (Throwable throwable) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 57), throwable);
            return false;
        }
    }

    public static boolean checkRequirements(Context context) {
        try {
            // Class.forName throws if a configured name matches no class, and the catch below
            // turns that into false.
            boolean declared = ManifestChecker.hasRequiredPermissions(context) && ManifestChecker.areActivitiesDeclared(context, Class.forName(CustomPkgConstants.getADActivityName())) && ManifestChecker.areActivitiesDeclared(context, Class.forName(CustomPkgConstants.getPortraitADActivityName())) && ManifestChecker.areActivitiesDeclared(context, Class.forName(CustomPkgConstants.getLandscapeADActivityName())) && ManifestChecker.areServicesDeclared(context, Class.forName(CustomPkgConstants.getDownLoadServiceName()));
            return declared;
        }
        catch (Throwable throwable) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 206), throwable);
            return false;
        }
    }
}
