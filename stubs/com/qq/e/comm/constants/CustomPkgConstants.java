// Stand-in for the Tencent GDT ad SDK: the names of the SDK's manifest components in this app.
package com.qq.e.comm.constants;

public class CustomPkgConstants {
    public static String getADActivityName() { return "com.qq.e.ads.ADActivity"; }

    public static String getPortraitADActivityName() { return "com.qq.e.ads.ADActivity"; }

    public static String getLandscapeADActivityName() { return "com.qq.e.ads.ADActivity"; }

    public static String getDownLoadServiceName() { return "com.qq.ads.comm.DownloadService"; }

    public static String getAssetPluginXorKey() { return ""; }
}
