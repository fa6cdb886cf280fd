// Stands in for the ad SDK class com.bytedance.sdk.component.network.log.NetworkLog, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.network.log;

import com.bytedance.sdk.component.panglearmor.config.ArmorConfigBuilder;

public class NetworkLog {
    public static ArmorConfigBuilder setEnabled(boolean p0) { return null; }
}
