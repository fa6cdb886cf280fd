// Stand-in for the SDK class com.kwad.sdk.core.sensor.ShakeCallback, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.sensor;

public class ShakeCallback {
    public ShakeCallback() {
    }
    public void onFailed() { }
    public void onShake(double p0) { }
    public void onShakeStart() { }
}
