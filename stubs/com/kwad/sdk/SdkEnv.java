// Stand-in for the SDK class com.kwad.sdk.SdkEnv, which the first commit lacks: only the members its callers use.
package com.kwad.sdk;

public class SdkEnv {
    public SdkEnv() {
    }
    public static java.lang.String getInstance() { return null; }
}
