// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.info.AppInfo, which this repository does not hold: the host app's facts for the event log's device block; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONObject;

public class AppInfo {
    public static String getAppVersion() { return null; }
    public static String getDeviceType() { return null; }

    public static JSONObject getMetaData(Context context) {
        JSONObject json = new JSONObject();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            if (data != null) {
                for (String key : data.keySet()) {
                    json.put(key, String.valueOf(data.get(key)));
                }
            }
        } catch (Exception ignored) {
        }
        return json;
    }
}
