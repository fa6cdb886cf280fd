// Stand-in for the SDK class com.kwad.sdk.core.ipc.SerIdProxy, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.ipc;

public class SerIdProxy {
    public SerIdProxy() {
    }
    public SerIdProxy(android.os.IBinder p0) {
    }
    public Object getSerID(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return null; }
}
