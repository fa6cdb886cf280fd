// Stand-in for the SDK class com.kwad.sdk.SdkInitInfo, which this repository lacks: when the SDK's start began.
package com.kwad.sdk;

public final class SdkInitInfo {
    private static final SdkInitInfo INSTANCE = new SdkInitInfo();
    private volatile long initStartTime = android.os.SystemClock.elapsedRealtime();

    public static SdkInitInfo getInstance() {
        return INSTANCE;
    }

    public long getInitStartTime() {
        return initStartTime;
    }
}
