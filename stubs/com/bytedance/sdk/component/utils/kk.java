// Stands in for the ad SDK class com.bytedance.sdk.component.utils.kk, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class kk {
    /** The package name of the app. */
    public static String s(Context context) {
        return context != null ? context.getPackageName() : null;
    }
}
