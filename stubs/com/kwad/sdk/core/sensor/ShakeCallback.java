// Stand-in for the SDK interface com.kwad.sdk.core.sensor.ShakeCallback, which the first commit lacks: what a sensor watcher reports.
package com.kwad.sdk.core.sensor;

public interface ShakeCallback {
    void onFailed();

    void onShake(double sigVector);
}
