/*
 * Gathers app and device details as static lookups for the rest of the SDK. Most methods pass
 * straight through to other SDK components or return decoded constants. The device id, the app
 * label and a filtered JSON of manifest meta-data are cached in static fields, so only the first
 * successful lookup does real work. The device id goes from the in-memory field to the settings
 * store and then to a raw id from the context; a raw id is stored back only when it passes the
 * list check.
 */
package com.bytedance.sdk.openadsdk.core.ei;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.common.codec.strings.text.StringDecoder;
import com.bytedance.component.sdk.annotation.HungeonFlag;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SessionManager;
import com.bytedance.sdk.openadsdk.core.cache3.SettingsStore;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.support.text.codec.TextDecoder;

import java.util.Locale;

import org.json.JSONObject;

public class AppInfo {

    public static String getAppVersion() {
        return AdSdkManager.getInstance().getAppVersion();
    }

    @HungeonFlag
    public static String getDeviceId() {
        // Stays empty unless a raw id passes validation on this call, so a thrown exception also
        // yields the empty string.
        String deviceId = "";
        try {
            // The static field is checked first so repeated calls skip the settings store.
            if (!TextUtils.isEmpty(cachedDeviceId)) {
                return cachedDeviceId;
            }
            // cached value stays valid for 30 days
            cachedDeviceId = SettingsStore.getInstance().getCachedString(StringDecoder.decode(new byte[]{}, 69), 2592000000L);
            if (!TextUtils.isEmpty(cachedDeviceId)) {
                return cachedDeviceId;
            }
            cachedDeviceId = DeviceIdUtils.getRawDeviceId(SdkContext.getContext());
            // When the raw id fails the check, it is not uppercased or persisted and this call
            // returns the empty string.
            if (isValidIdList(cachedDeviceId)) {
                // Uppercasing uses the default locale, so the stored form depends on the device
                // locale.
                cachedDeviceId = cachedDeviceId.toUpperCase(Locale.getDefault());
                SettingsStore.getInstance().putCachedString(TextDecoder.decode(new byte[]{}, 19), cachedDeviceId);
                deviceId = cachedDeviceId;
            }
        } catch (Exception ignored) {

        }
        return deviceId;
    }

    /**
     * Shared by every caller and filled from either the settings store or the raw device id.
     */
    private static String cachedDeviceId;

    /**
     * Returns true only when the string splits into at least 20 parts and at least one part
     * differs from the decoded placeholder. For example, 20 parts that all equal the placeholder
     * give false, and 19 parts give false whatever they hold.
     */
    private static boolean isValidIdList(String idListStr) {
        if (TextUtils.isEmpty(idListStr)) {
            return false;
        }
        String[] splitIdList = idListStr.split(TextDecoder.decode(new byte[]{}, 246));
        if (splitIdList != null && splitIdList.length >= 20) {
            for (String item : splitIdList) {
                if (!TextDecoder.decode(new byte[]{}, 141).equals(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getModel() {
        return StringDecoder.decode(new byte[]{}, 159);
    }

    public static String getDeviceType() {
        return AdUtils.getVersionName();
    }

    public static String getOsVersion() {
        return StringDecoder.decode(new byte[]{}, 128);
    }

    public static String getSessionId() {
        return SessionManager.getSessionId();
    }

    public static String getPlatform() {
        return StringDecoder.decode(new byte[]{}, 110);
    }

    public static String getUserAgent() {
        return LogUtils.getUserAgent(SdkContext.getContext());
    }

    public static int getTargetSdkVersion(Context context) {
        // Stays 0 when the package lookup throws NameNotFoundException.
        int i = 0;
        try {
            i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils2.logThrowable(e);
        }
        return i;
    }

    private static volatile String appName;

    /**
     * A failed lookup leaves appName null, so null is returned and the next call tries again.
     */
    public static String getAppName(Context context) {
        if (appName != null) return appName;
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA));
        } catch (Exception e) {
            //Ignore
        }
        return appName;
    }


    private volatile static String metaDataJson;

    /**
     * Builds a JSON object of meta-data entries whose lowercased key contains a decoded substring,
     * with values stored as strings and null values as empty strings. The result is cached only
     * after a full pass. A null ApplicationInfo returns "" without caching, and a thrown error
     * returns whatever is cached, which is null on the first call.
     */
    public static String getMetaData(Context context) {
        try {
            if (metaDataJson != null) return metaDataJson;
            JSONObject json = new JSONObject();
            // Meta-data is a field of ApplicationInfo and ActivityInfo
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null) return "";
            Bundle mBundle = appInfo.metaData;
            if (null != mBundle && null != mBundle.keySet()) {
                for (String key : mBundle.keySet()) {
                    if (key != null) {
                        if (key.toLowerCase().contains(TextDecoder.decode(new byte[]{}, 66))) {
                            Object value = mBundle.get(key);
                            json.putOpt(key, value != null ? value.toString() : "");
                        }
                    }
                }
            }
            metaDataJson = json.toString();
        } catch (Throwable e) {
            LogUtils2.logError(TextDecoder.decode(new byte[]{}, 27), e);
        }
        return metaDataJson;
    }
}
