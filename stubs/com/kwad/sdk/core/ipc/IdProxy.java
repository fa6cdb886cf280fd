// Stand-in for the SDK class com.kwad.sdk.core.ipc.IdProxy, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.ipc;

public class IdProxy {
    public IdProxy() {
    }
    public IdProxy(android.os.IBinder p0) {
    }
    public Object getID() { return null; }
}
