// Stand-in for the device description the bundled ad SDK's manager hands out (AdSdkManager.getStats()), which this repository lacks: read from android.os.Build.
package com.bytedance.sdk.openadsdk.core;

import android.os.Build;
import java.util.HashMap;
import java.util.Map;

public class DeviceStats {
    private final Map<String, Object> extras = new HashMap<>();
    public String getDeviceId() { return null; }
    public String getModel() { return Build.MODEL; }
    public String getOsVersion() { return Build.VERSION.RELEASE; }
    public String getBrand() { return Build.BRAND; }
    public String getSerial() { return ""; }
    public String getAbi() { return Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : ""; }
    public String getBuild() { return Build.DISPLAY; }
    public Map<String, Object> getExtras() { return extras; }
}
