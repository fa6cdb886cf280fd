// Stand-in for the SDK class com.kwad.sdk.core.sensor.RotationCallback, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.sensor;

public class RotationCallback {
    public RotationCallback() {
    }
    public void onFailed() { }
    public void onRotationChanged(java.lang.String p0) { }
    public void onRotationResult(java.lang.String p0) { }
    public void onRotationStart() { }
}
