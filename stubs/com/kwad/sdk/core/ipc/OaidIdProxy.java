// Stand-in for the SDK class com.kwad.sdk.core.ipc.OaidIdProxy, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.ipc;

public class OaidIdProxy {
    public OaidIdProxy() {
    }
    public OaidIdProxy(android.os.IBinder p0) {
    }
    public Object getOAID() { return null; }
}
