// Stand-in for the Tencent GDT ad SDK: its version numbers.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getSDKVersion() { return "4.0"; }

    public static int getBuildInPluginVersion() { return 1; }
}
