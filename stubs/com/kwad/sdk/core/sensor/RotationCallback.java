// Stand-in for the SDK interface com.kwad.sdk.core.sensor.RotationCallback, which this repository lacks: what a sensor watcher reports.
package com.kwad.sdk.core.sensor;

public interface RotationCallback {
    default void onFailed() {
    }

    default void onRotationStart() {
    }

    void onRotationResult(String result);
}
