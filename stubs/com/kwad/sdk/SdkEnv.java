// Stand-in for the SDK class com.kwad.sdk.SdkEnv, which this repository lacks: the SDK's run settings; only the members its callers use.
package com.kwad.sdk;

public class SdkEnv {
    private static final SdkEnv INSTANCE = new SdkEnv();

    public static SdkEnv getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return false;
    }
}
