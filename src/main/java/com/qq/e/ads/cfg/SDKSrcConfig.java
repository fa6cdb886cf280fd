/*
 * Holds one static string, which is null until set; each set replaces the previous value.
 */
package com.qq.e.ads.cfg;

public class SDKSrcConfig {

    public static String sdkSrc;

    public static String getSdkSrc()
    {
        return sdkSrc;
    }

    public static void setSdkSrc(String sdkSrc)
    {
        SDKSrcConfig.sdkSrc = sdkSrc;
    }

}
