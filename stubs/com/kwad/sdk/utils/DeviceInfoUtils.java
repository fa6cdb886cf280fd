// Stand-in for the SDK class com.kwad.sdk.utils.DeviceInfoUtils, which this repository lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class DeviceInfoUtils {
    public DeviceInfoUtils() {
    }
    public static com.kwad.sdk.model.AppStatusInfo getAppStatusInfo() { return null; }
    public static com.kwad.sdk.model.ConfigInfo getConfigInfo() { return null; }
}
