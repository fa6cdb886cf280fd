// Stand-in for the SDK class com.kwad.sdk.core.device.DeviceInfoProvider, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.device;

public interface DeviceInfoProvider {
    public default java.lang.String getPrefix() { return null; }
    public default java.lang.String getUserAgent(android.content.Context p0) { return null; }
    public default void setEnabled(boolean p0) { }
    public default java.lang.String toParamString(android.content.Context p0) { return null; }
}
