// Stand-in for the SDK type com.kwad.sdk.core.f.d, which this repository lacks: the shake detector under its short name; it runs the SDK's ShakeDetector.
package com.kwad.sdk.core.f;

import android.content.Context;

import com.kwad.sdk.core.sensor.ShakeCallback;
import com.kwad.sdk.core.sensor.ShakeDetector;

public class d {
    private final ShakeDetector detector;

    public d(float threshold) {
        detector = new ShakeDetector(threshold);
    }

    public void a(final b listener) {
        detector.setShakeCallback(new ShakeCallback() {
            @Override
            public void onShake(double sigVector) {
                listener.a(sigVector);
            }
        });
    }

    public void g(float threshold) {
        detector.setThreshold(threshold);
    }

    public void bc(Context context) {
        detector.start(context);
    }

    public void bd(Context context) {
        detector.stop(context);
    }
}
