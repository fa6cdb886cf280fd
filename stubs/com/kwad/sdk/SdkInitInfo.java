// Stand-in for the SDK class com.kwad.sdk.SdkInitInfo, which the first commit lacks: only the members its callers use.
package com.kwad.sdk;

public class SdkInitInfo {
    public SdkInitInfo() {
    }
    public static java.lang.String getInstance() { return null; }
}
