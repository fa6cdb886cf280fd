// Stand-in for the SDK class com.kwad.sdk.core.ipc.IdQueryProxy, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.ipc;

public class IdQueryProxy {
    public IdQueryProxy() {
    }
    public IdQueryProxy(android.os.IBinder p0) {
    }
    public java.lang.String getIdentifier() { return null; }
    public boolean isEnabled() { return false; }
}
