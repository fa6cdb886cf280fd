// Stand-in for the SDK class com.kwad.sdk.utils.PackageInfoUtils, which this repository lacks: reads a package's info.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageInfoUtils {
    public static boolean isPackageInstalled(Context context, String packageName) {
        return context != null && packageName != null && getPackageInfo(context, packageName, 0) != null;
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Exception e) {
            return null;
        }
    }
}
