// Stand-in for the SDK type com.kwad.sdk.core.f.b, which this repository lacks: hears a shake of the device with its acceleration.
package com.kwad.sdk.core.f;

public interface b {
    void a(double acceleration);
}
