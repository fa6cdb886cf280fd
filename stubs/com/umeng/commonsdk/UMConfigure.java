// Stand-in for the Umeng common SDK's UMConfigure (not served by Maven Central): only the calls the
// app's analytics code makes; it reaches no server.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) { }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) { }

    public static void setLogEnabled(boolean enabled) { }

    public static void setProcessEvent(boolean enabled) { }

    public static void enableImeiCollection(boolean enabled) { }

    // The SDK's own device id: this stand-in has none to give.
    public static String getUmengZID(Context context) { return ""; }
}
