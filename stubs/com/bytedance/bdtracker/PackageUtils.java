// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.PackageUtils, which this repository lacks: asks the package manager about an installed package.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageUtils {
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0) != null;
    }
}
