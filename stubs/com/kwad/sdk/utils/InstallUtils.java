// Stand-in for the SDK class com.kwad.sdk.utils.InstallUtils, which the first commit lacks: tells whether an app is installed.
package com.kwad.sdk.utils;

import android.content.Context;

public class InstallUtils {
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
