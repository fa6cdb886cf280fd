// Stand-in for the SDK class com.kwad.sdk.context.SdkState, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.context;

public class SdkState {
    public SdkState() {
    }
    public static Object getInstance() { return null; }
}
