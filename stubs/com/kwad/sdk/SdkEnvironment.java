// Stand-in for the SDK class com.kwad.sdk.SdkEnvironment, which the first commit lacks: only the members its callers use.
package com.kwad.sdk;

public class SdkEnvironment {
    public SdkEnvironment() {
    }
    public static java.lang.String getInstance() { return null; }
}
