// Stand-in for the SDK class com.kwad.sdk.core.ipc.OaidProxy, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.ipc;

public class OaidProxy {
    public OaidProxy() {
    }
    public OaidProxy(android.os.IBinder p0) {
    }
    public java.lang.String getOaid() { return null; }
}
