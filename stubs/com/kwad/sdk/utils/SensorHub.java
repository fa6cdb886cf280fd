// Stand-in for the SDK class com.kwad.sdk.utils.SensorHub, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class SensorHub {
    public SensorHub() {
    }
    public static android.widget.TextView getInstance() { return null; }
    public static class FailureCallback {
        public FailureCallback() {
        }
        public void onFailed() { }
    }
}
