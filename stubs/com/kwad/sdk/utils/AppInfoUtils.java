// Stand-in for the SDK class com.kwad.sdk.utils.AppInfoUtils, which this repository lacks: the app's version name.
package com.kwad.sdk.utils;

import android.content.Context;

public class AppInfoUtils {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
