// Stand-in for the SDK class com.kwad.sdk.core.ipc.DeviceIdProxy, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.ipc;

public class DeviceIdProxy {
    public DeviceIdProxy() {
    }
    public DeviceIdProxy(android.os.IBinder p0) {
    }
    public java.lang.String getID() { return null; }
}
