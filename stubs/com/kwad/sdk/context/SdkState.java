// Stand-in for the SDK class com.kwad.sdk.context.SdkState, which this repository lacks: whether the SDK has started.
package com.kwad.sdk.context;

public class SdkState {
    private static final SdkState INSTANCE = new SdkState();
    private volatile boolean initialized;

    public static SdkState getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
