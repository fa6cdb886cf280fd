// Stands in for the ad SDK class com.bytedance.sdk.component.utils.RoamingDetector, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public interface RoamingDetector {
    boolean isRoaming(Context p0, TelephonyManager p1);
}
