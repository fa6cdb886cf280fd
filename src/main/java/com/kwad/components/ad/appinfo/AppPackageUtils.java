/*
 * Collects metadata for installed Android packages and turns it into JSON arrays.
 * getInstalledAppPackages takes one of two routes. If DeviceIdUtils says to use a provider, it
 * looks up the provider's package names. Otherwise, when a config service exists and the app list
 * may be read, it queries activities, then looks up the rest of DeviceInfo's names, then adds the
 * names the config service lists. Each found package is built by toAppPackageInfo, tagged with a
 * reportMethod number (3, 1 or 2) for the source that found it, and keyed by package name in a
 * map. toJsonArray and toJson serialize that map.
 */
package com.kwad.components.ad.appinfo;

import app.codec.strings.cipher.impl.StringCipher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.app.AppPackageInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.AppNameChecker;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.DeviceInfo;
import com.kwad.sdk.utils.SystemInfoUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.text.codec.core.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppPackageUtils {

    /**
     * Bit 1 is ApplicationInfo.FLAG_SYSTEM, set for apps on the system image.
     */
    private static boolean isSystemApp(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & 1) != 0;
    }

    /**
     * Bit 128 is ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, set when a system app has been updated
     * by the user or store.
     */
    private static boolean isUpdatedSystemApp(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & 128) != 0;
    }

    /**
     * Returns an empty map when the context or list is null. Names that are not installed, or
     * whose lookup throws, are skipped one by one without stopping the loop. Entries are keyed by
     * the PackageInfo's own name, so duplicate input names collapse to one entry. reportMethod is
     * left as AppPackageInfo sets it, not tagged.
     */
    @NonNull
    private static Map<String, AppPackageInfo> collectPackageInfos(Context context, List<String> packages) {
        Map<String, AppPackageInfo> map = new HashMap<>();
        if (context != null && packages != null) {
            for (String str : packages) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    PackageInfo packageInfo = PackageUtils.getPackageInfo(context, str, 0);
                    if (packageInfo == null) {
                        continue;
                    }
                    AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                    map.put(appPackageInfo.packageName, appPackageInfo);
                } catch (Exception ignored) {

                }
            }
            return map;
        } else {
            return map;
        }
    }

    /**
     * Never returns null: a null context, a disallowed app list or a missing config service all
     * yield an empty map.
     */
    @NonNull
    public static Map<String, AppPackageInfo> getInstalledAppPackages(Context context) {
        Map<String, AppPackageInfo> map = new HashMap<>();
        if (context == null) {
            return map;
        } else {
            PackageManager packageManager = context.getPackageManager();
            if (DeviceIdUtils.useInstalledAppsProvider()) {
                try {
                    List<String> packages = DeviceIdUtils.getProviderPackageNames();
                    if (packages != null && !packages.isEmpty()) {
                        // Iterates over a copy, not the list the provider returned.
                        Iterator<String> iterator = new ArrayList<>(packages).iterator();

                        while (iterator.hasNext()) {
                            // The try is per package, so one failed lookup only drops that name.
                            try {
                                String str = iterator.next();
                                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, str, 0);
                                if (packageInfo == null) {
                                    continue;
                                }

                                AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                                appPackageInfo.reportMethod = 3;
                                map.put(appPackageInfo.packageName, appPackageInfo);
                            } catch (Throwable ignore) {
                            }
                        }
                    }
                } catch (Exception e) {
                }
                // The provider route ends here and never adds the activity query results or the
                // configured names.
                return map;
            } else {
                com.kwad.sdk.service.api.ConfigService2 configService2 =  ServiceProvider.get(com.kwad.sdk.service.api.ConfigService2.class);
                // Both the config service and permission to read the app list are required;
                // otherwise the method returns the empty map.
                if (configService2 != null && SystemInfoUtils.canReadAppList()) {
                    // An exception in the activity pass abandons both passes. The configured names
                    // are still merged afterwards, because that step sits outside this try.
                    try {
                        List<String> packages = DeviceInfo.getPackageNames(context);
                        // Action and category come from decoded strings. 32 is passed as the query
                        // flags.
                        Intent intent = new Intent(StringCipher.decode(new byte[]{}, 120), null);
                        intent.addCategory(StringDecoder.decode(new byte[]{}, 144));
                        Iterator<ResolveInfo> iterator1 = context.getPackageManager().queryIntentActivities(intent, 32).iterator();

                        while (iterator1.hasNext()) {
                            ResolveInfo resolveInfo = iterator1.next();
                            // Results without activity info or a package name cannot be looked up,
                            // so they are skipped.
                            if (resolveInfo == null || resolveInfo.activityInfo == null
                                    || TextUtils.isEmpty(resolveInfo.activityInfo.packageName)) {
                                continue;
                            }

                            String str = resolveInfo.activityInfo.packageName;
                            if (packages != null && !packages.isEmpty()) {
                                // Removing each name the query found leaves the second pass only
                                // the names it missed. For example, if DeviceInfo gives [a, b, c]
                                // and the query finds a, then a is tagged 1 and b and c are tagged
                                // 2. A package with several activities is put again under the same
                                // key, which replaces the earlier entry.
                                packages.remove(str);
                            }

                            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, str, 0);
                            if (packageInfo == null) {
                                continue;
                            }

                            AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                            appPackageInfo.reportMethod = 1;
                            map.put(appPackageInfo.packageName, appPackageInfo);
                        }


                        if (packages != null && !packages.isEmpty()) {
                            Iterator<String> iterator = packages.iterator();

                            while (iterator.hasNext()) {
                                try {
                                    String str = iterator.next();
                                    PackageInfo packageInfo = PackageUtils.getPackageInfo(context, str, 0);
                                    if (packageInfo == null) {
                                        continue;
                                    }
                                    AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                                    appPackageInfo.reportMethod = 2;
                                    map.put(appPackageInfo.packageName, appPackageInfo);
                                } catch (Throwable ignore) {
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }

                    // putAll overwrites same-named entries. A package found earlier as 1 or 2 is
                    // replaced by an entry whose reportMethod this class does not set.
                    map.putAll(collectPackageInfos(context, configService2.getConfiguredPackageNames()));
                    return map;
                }
                return map;
            }
        }
    }

    /**
     * Does the collection and the JSON conversion inside a TaskExecutor task. The callback
     * receives the array from within that task, not before this method returns.
     */
    public static void loadAppsAsync(final Context context, final com.kwad.sdk.function.Consumer<JSONArray> callback) {
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                JSONArray jsonArray = AppPackageUtils.toJsonArray(AppPackageUtils.getInstalledAppPackages(context));
                callback.accept(jsonArray);
            }
        });
    }

    /**
     * Returns two slots: [0] for installed packages with full info, [1] for the rest with only the
     * name filled in. Both slots stay null when the context is null, the list is null or empty,
     * the config service is missing, or the app list may not be read. For example, with ["a", "b"]
     * and only a installed, [0] holds a's details and [1] holds {name b}. A lookup that throws
     * counts as not installed.
     */
    @NonNull
    public static JSONArray[] splitPackagesJson(Context context, List<String> packages) {
        JSONArray[] arrays = new JSONArray[2];
        com.kwad.sdk.service.api.ConfigService2 configService2 =  ServiceProvider.get(com.kwad.sdk.service.api.ConfigService2.class);
        if (context != null && packages != null && !packages.isEmpty() && configService2 != null) {
            if (!SystemInfoUtils.canReadAppList()) {
                return arrays;
            }

            Map<String, AppPackageInfo> installed = new HashMap();
            Map<String, AppPackageInfo> uninstalled = new HashMap();
            Iterator<String> iterator = packages.iterator();

            while (iterator.hasNext()) {
                String str = iterator.next();
                try {
                    PackageManager packageManager = context.getPackageManager();
                    PackageInfo packageInfo = PackageUtils.getPackageInfo(context, str, 0);
                    if (packageInfo != null) {
                        AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                        installed.put(appPackageInfo.packageName, appPackageInfo);
                    } else {
                        AppPackageInfo appPackageInfo = new AppPackageInfo();
                        appPackageInfo.packageName = str;
                        uninstalled.put(str, appPackageInfo);
                    }
                } catch (Exception e) {
                    AppPackageInfo appPackageInfo = new AppPackageInfo();
                    appPackageInfo.packageName = str;
                    uninstalled.put(str, appPackageInfo);
                }

            }

            arrays[0] = toJsonArray(installed);
            arrays[1] = toJsonArray(uninstalled);
            return arrays;
        }

        return arrays;
    }

    /**
     * Skips null values and entries with an empty name. Element order follows the map's key
     * iteration. If an exception occurs, it is logged and the elements appended so far are
     * returned.
     */
    @NonNull
    public static JSONArray toJsonArray(@NonNull Map<String, AppPackageInfo> appPackageInfoMap) {
        JSONArray arr = new JSONArray();

        try {
            Set<String> set = appPackageInfoMap.keySet();
            Iterator<String> iterator = set.iterator();

            while (iterator.hasNext()) {
                String packageName = iterator.next();
                AppPackageInfo appPackageInfo = appPackageInfoMap.get(packageName);
                if (appPackageInfo == null || TextUtils.isEmpty(appPackageInfo.packageName)) {
                    continue;
                }

                JsonUtils.append(arr, AppPackageUtils.toJson(appPackageInfo));
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }

        return arr;
    }

    /**
     * Writes seven fields under decoded key names. isSystemApp is stored as 1 or 0, and null
     * strings are passed to JsonUtils as they are.
     */
    public static JSONObject toJson(AppPackageInfo appPackageInfo) {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 245), appPackageInfo.packageName);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 170), appPackageInfo.isSystemApp ? 1 : 0);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 150), appPackageInfo.versionName);
        JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 17), appPackageInfo.firstInstallTime);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 201), appPackageInfo.lastUpdateTime);
        JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 65), appPackageInfo.reportMethod);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 128), appPackageInfo.appName);
        return json;
    }

    /**
     * isSystemApp is true when either flag is set. It is left unset when applicationInfo is null.
     * The label is loaded only when a PackageManager is given and AppNameChecker allows it for
     * this package. If loading fails, it is logged and appName stays unset.
     */
    public static AppPackageInfo toAppPackageInfo(@NonNull PackageInfo packageInfo, @Nullable PackageManager packageManager) {
        AppPackageInfo appPackageInfo = new AppPackageInfo();
        appPackageInfo.packageName = packageInfo.packageName;
        if (packageInfo.applicationInfo != null) {
            appPackageInfo.isSystemApp = isSystemApp(packageInfo.applicationInfo)
                    || isUpdatedSystemApp(packageInfo.applicationInfo);
        }

        appPackageInfo.versionName = packageInfo.versionName;
        appPackageInfo.firstInstallTime = packageInfo.firstInstallTime;
        appPackageInfo.lastUpdateTime = packageInfo.lastUpdateTime;
        if (packageManager != null && packageInfo.applicationInfo != null
                && AppNameChecker.shouldLoadAppName(ServiceProvider.getContext(), packageInfo.packageName)) {
            try {
                appPackageInfo.appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            } catch (Throwable e) {
                Logger2.printStackTraceOnly(e);
            }

        }
        return appPackageInfo;
    }
}
