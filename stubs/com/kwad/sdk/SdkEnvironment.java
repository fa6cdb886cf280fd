// Stand-in for the SDK class com.kwad.sdk.SdkEnvironment, which this repository lacks: whether the host has initialised the SDK.
package com.kwad.sdk;

public class SdkEnvironment {
    private static final SdkEnvironment INSTANCE = new SdkEnvironment();

    public static SdkEnvironment getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return com.kwad.sdk.api.KsAdSDK.getContext() != null;
    }
}
