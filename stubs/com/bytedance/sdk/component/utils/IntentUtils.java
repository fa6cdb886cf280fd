// Stands in for the ad SDK class com.bytedance.sdk.component.utils.IntentUtils, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.Intent;

public class IntentUtils {
    /** Starts the activity; false when none takes the intent. */
    public static boolean startActivity(Context context, Intent intent, Object callback, boolean p3) {
        if (context == null || intent == null) return false;
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
    public static void startActivity(android.content.Context p0, android.content.Intent p1, Object p2) { }
}
