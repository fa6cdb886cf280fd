package com.cytezo;

import android.os.Build;

/** Tells whether the app runs on an emulator, from the build's fingerprint, model and product. */
public class DeviceCheck {
    public static boolean getEmulatorFlag() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk");
    }
}
