package com.cytezo;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.ui.base.ApplicationHolder;

/** Device facts and the small device-bound settings that the app keeps. */
public final class DeviceInfo {
    private static final String PREFS = "device_info";

    private DeviceInfo() {
    }

    private static Context context() {
        return ApplicationHolder.INSTANCE.getApplication();
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The device's Android id, empty when the system gives none. */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The device id under the name the ad manager calls it by. */
    public static String FbkqyQvtfONxcO() {
        return getDeviceId();
    }

    /** The switch that lets ad containers be hidden without a forced call (0 = off). */
    public static int getIntConfig() {
        return prefs().getInt("int_config", 0);
    }

    /** The stored switch of the floating ad (1 = on). */
    public static int getStoredInt() {
        return prefs().getInt("stored_int", 0);
    }

    /** The time in the given pattern; the plain date-time form when the pattern isn't one. */
    public static String formatDate(long millis, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
        } catch (IllegalArgumentException e) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
        }
    }

    /** The map's value for the key, empty when it has none. */
    public static String getMapValue(Map<String, String> map, String key) {
        String value = map == null ? null : map.get(key);
        return value == null ? "" : value;
    }

    /** A random id made on first use and kept from then on. */
    public static String getOrCreateId2() {
        SharedPreferences prefs = prefs();
        String id = prefs.getString("uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", id).apply();
        }
        return id;
    }

    public static ads.sdk.common.util.device.ScreenSize getScreenSize(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new ads.sdk.common.util.device.ScreenSize(metrics.widthPixels, metrics.heightPixels);
    }

    /** The ad level the app's server gave the device; 0 (no ads) until it gives one. */
    public static int getRiskLevel() {
        return prefs().getInt("risk_level", 0);
    }
}
