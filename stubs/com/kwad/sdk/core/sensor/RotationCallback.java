// Stand-in for the SDK interface com.kwad.sdk.core.sensor.RotationCallback, which the first commit lacks: what a sensor watcher reports.
package com.kwad.sdk.core.sensor;

public interface RotationCallback {
    void onFailed();

    void onRotationResult(String result);
}
