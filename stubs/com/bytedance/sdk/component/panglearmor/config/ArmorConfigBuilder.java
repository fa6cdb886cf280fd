// Stands in for the ad SDK class com.bytedance.sdk.component.panglearmor.config.ArmorConfigBuilder, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.panglearmor.config;

import android.content.Context;

public class ArmorConfigBuilder {
    public ArmorConfigBuilder(Context p0, Object p1, String p2) { }
    public Object build() { return null; }
    public ArmorConfigBuilder setEnabled(boolean p0) { return null; }
    public void setListener(ReportCallback p0) { }
    public void setListener(com.bytedance.sdk.component.panglearmor.ArmorEventListener listener) { }
    public static class ReportCallback {
    }
}
