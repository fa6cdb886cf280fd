// Stand-in for the SDK interface com.kwad.sdk.core.sensor.ShakeCallback, which this repository lacks: what a sensor watcher reports.
package com.kwad.sdk.core.sensor;

public interface ShakeCallback {
    default void onFailed() {
    }

    default void onShakeStart() {
    }

    void onShake(double sigVector);
}
