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

    public static android.util.Size getScreenSize(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new android.util.Size(metrics.widthPixels, metrics.heightPixels);
    }

    // The values that app.config2.ConfigLoader reads from the app's config file, each kept under its own key.
    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private static String get(String key) {
        return prefs().getString(key, "");
    }

    public static void saveStoredName(String name) { put("name", name); }

    public static void saveUrl(String url) { put("url", url); }

    /** The server address kept by saveUrl. */
    public static String getStoredHost() { return get("url"); }

    public static void saveLogServer(String logServer) { put("log_server", logServer); }

    public static void saveChannel(String channel) { put("channel", channel); }

    /** The channel kept by saveChannel. */
    public static String getChannelValue() { return get("channel"); }

    public static void saveAppSecret(String appSecret) { put("app_secret", appSecret); }

    public static void saveStatsKey(String statsKey) { put("stats_key", statsKey); }

    public static void saveAppId(String appId) { put("app_id", appId); }

    public static void saveAdKey(String adKey) { put("ad_key", adKey); }

    public static void savePushKey(String pushKey) { put("push_key", pushKey); }

    public static void saveApiKey(String apiKey) { put("api_key", apiKey); }

    public static void setIntPreference(int status) { prefs().edit().putInt("status", status).apply(); }

    /** The config file's status kept by setIntPreference (1 = debug/test mode). */
    public static int getDebugMode() { return prefs().getInt("status", 0); }

    /** Keeps a value under its key, for transformValue to read. */
    public static void setProperty(String key, String value) { put(key, value); }

    /** The account id and push token kept for this device, empty when none is kept. */
    public static String getAccountId() { return get("account_id"); }

    public static String getToken() { return get("token"); }

    /** The host the system was built on. */
    public static String getHostName() { return android.os.Build.HOST; }

    /** A kept value by its key, or the fallback when none is kept. */
    public static String transformValue(String key, String fallback) {
        return prefs().getString(key, fallback);
    }

    /** The app's id from its config file. */
    public static String fetchStoredValue() { return get("app_id"); }

    /** The advertising id kept for this device, empty when none is kept. */
    public static String getStoredValue(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("oaid", "");
    }

    /** The advertising id kept for this device, empty when none is kept. */
    public static String getStoredAdId() { return getStoredValue(context()); }

    /** The IMEI kept for this device; none is read on Android 10 and later, so empty unless one is kept. */
    public static String getStoredImei() { return prefs().getString("imei", ""); }

    /** A second random id, made on first use and kept from then on. */
    public static String getOrCreateUuid2() {
        SharedPreferences prefs = prefs();
        String id = prefs.getString("uuid2", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("uuid2", id).apply();
        }
        return id;
    }

    /** The device serial the system shows apps ("unknown" since Android 8 without the privileged permission). */
    public static String getDeviceSerial() { return android.os.Build.UNKNOWN; }

    /** The id by which the app tells this install apart: the device id, else the kept random id. */
    public static String getUniqueId() {
        String id = getDeviceId();
        return id.isEmpty() ? getOrCreateId2() : id;
    }

    /** The device's hardware name (Build.HARDWARE). */
    public static String getHardware() { return android.os.Build.HARDWARE; }

    /** The device's brand (Build.BRAND). */
    public static String getBrand() { return android.os.Build.BRAND; }

    /** The system build's id (Build.ID). */
    public static String getBuildId() { return android.os.Build.ID; }

    /** The device's name (Build.DEVICE). */
    public static String getDeviceProperty() { return android.os.Build.DEVICE; }

    /** A system property by its name, empty when the system has none or can't be asked. */
    public static String getSystemProperty(String name) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, name);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** When the device last started, in wall-clock milliseconds. */
    public static long getBootTimeMillis() {
        return System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime();
    }

    /** The id of this install: the kept random id. */
    public static String getInstallId() { return getOrCreateId2(); }

    public static String getPackageName() { return context().getPackageName(); }

    public static String getAppLabel() {
        return String.valueOf(context().getApplicationInfo().loadLabel(context().getPackageManager()));
    }

    public static String getAppVersionName2() {
        try {
            String name = context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The country of the device's locale. */
    public static String getCountry4() { return Locale.getDefault().getCountry(); }

    public static String getExternalFilesPath() {
        java.io.File dir = context().getExternalFilesDir(null);
        return dir == null ? context().getFilesDir().getAbsolutePath() : dir.getAbsolutePath();
    }

    /** The type of the active network (ConnectivityManager.TYPE_*), -1 without one. */
    @SuppressWarnings("deprecation")
    public static int getNetworkType() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }

    @SuppressWarnings("deprecation")
    public static String getWifiSsid() {
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        android.net.wifi.WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null || info.getSSID() == null ? "" : info.getSSID();
    }

    public static int getMusicVolume() {
        android.media.AudioManager audio = (android.media.AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
        return audio == null ? 0 : audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC);
    }

    /** The battery level in percent. */
    public static int getBatteryLevel() {
        android.os.BatteryManager battery = (android.os.BatteryManager) context().getSystemService(Context.BATTERY_SERVICE);
        return battery == null ? 0 : battery.getIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /** The battery level while charging, -1 when not charging. */
    public static int getBatteryLevelIfCharging() {
        android.os.BatteryManager battery = (android.os.BatteryManager) context().getSystemService(Context.BATTERY_SERVICE);
        return battery != null && battery.isCharging() ? getBatteryLevel() : -1;
    }

    /** Opens the app's page in the app market; false when no market answers. */
    public static boolean openMarketApp(android.app.Activity activity, String packageName) {
        try {
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("market://details?id=" + packageName));
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The ad level the app's server gave the device; 0 (no ads) until it gives one. */
    public static int getRiskLevel() {
        return prefs().getInt("risk_level", 0);
    }

    /** The advertising id kept for this device (the primary id), empty when none is kept. */
    public static String getPrimaryId() { return getStoredValue(context()); }

    /** The second id: the kept random id of this install. */
    public static String getSecondaryId() { return getOrCreateUuid2(); }

    /** The id that tells this device apart: the device id, else the kept random id. */
    public static String getDeviceIdentifier() { return getUniqueId(); }

    /** The SHA-256 of the device identifier, in hex. */
    public static String getDeviceHash() { return sha256(getDeviceIdentifier()); }

    /** The SHA-256 of the primary id, in hex; empty when there is no primary id. */
    public static String getHashedId() {
        String id = getPrimaryId();
        return id.isEmpty() ? "" : sha256(id);
    }

    /** The value's bytes XOR-ed with the key's (left as they are when the key is empty), in Base64. */
    public static String encode(String value, String key) {
        byte[] data = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] k = key.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        for (int i = 0; k.length > 0 && i < data.length; i++) data[i] ^= k[i % k.length];
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    private static String sha256(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }
}
