// Stand-in for the SDK class com.kwad.sdk.utils.SystemUtils, which this repository lacks: the device's system facts, read from android.os.Build and the locale.
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class SystemUtils {
    public static String getBrand() { return Build.BRAND; }
    public static String getModel() { return Build.MODEL; }
    public static String getManufacturer() { return Build.MANUFACTURER; }
    public static String getOsVersion() { return Build.VERSION.RELEASE; }
    public static int getApiLevel() { return Build.VERSION.SDK_INT; }
    public static String getLanguage() { return Locale.getDefault().getLanguage(); }
    public static String getLocale() { return Locale.getDefault().toString(); }
    public static int getScreenWidth(Context context) { return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels; }
    public static int getScreenHeight(Context context) { return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels; }
    public static boolean isApkInfoSupported() { return true; }
}
