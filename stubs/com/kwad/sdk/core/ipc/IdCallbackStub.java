// Stand-in for the SDK class com.kwad.sdk.core.ipc.IdCallbackStub, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.ipc;

public class IdCallbackStub {
    public IdCallbackStub() {
    }
    public void onResult(int p0, android.os.Bundle p1) { }
}
