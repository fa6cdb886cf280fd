// Stand-in for the SDK class com.kwad.sdk.core.network.ConnectionHelper, which this repository lacks: the common headers of the
// SDK's HTTP calls (user agent, app and SDK version).
package com.kwad.sdk.core.network;

import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;

import java.net.URLConnection;

public class ConnectionHelper {
    public static void prepare(URLConnection connection) {
        connection.setRequestProperty("User-Agent", getUserAgent());
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }

    public static String getAppVersion() {
        Context context = ServiceProvider.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSdkVersion() {
        return "";
    }
}
