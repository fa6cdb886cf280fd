// Stand-in for the SDK class com.kwad.sdk.utils.AbiUtil, which this repository lacks: tells the device's CPU ABI.
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;

public class AbiUtil {
    public static boolean isArm64(Context context) {
        for (String abi : Build.SUPPORTED_64_BIT_ABIS) {
            if (abi.startsWith("arm64")) {
                return true;
            }
        }
        return false;
    }
}
