// Stand-in for the SDK class com.kwad.sdk.utils.InstallUtils, which this repository lacks: tells whether an app is installed.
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

    public interface InstallCallback {
        void onSuccess();

        void onError(Throwable th);
    }

    // Hands a downloaded apk to the system installer.
    public static void installApk(String path, InstallCallback callback) {
        try {
            java.io.File file = new java.io.File(path);
            if (!file.exists()) {
                throw new java.io.FileNotFoundException(path);
            }
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW)
                    .setDataAndType(android.net.Uri.fromFile(file), "application/vnd.android.package-archive")
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            com.kwad.sdk.service.ServiceProvider.getAppContext().startActivity(intent);
            callback.onSuccess();
        } catch (Throwable th) {
            callback.onError(th);
        }
    }
}
