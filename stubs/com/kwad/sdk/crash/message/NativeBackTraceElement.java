// Stand-in for the SDK class com.kwad.sdk.crash.message.NativeBackTraceElement, which this repository lacks: only the members its callers use.
package com.kwad.sdk.crash.message;

public class NativeBackTraceElement {
    public java.lang.String mBuildId;
    public java.lang.String mPc;
    public NativeBackTraceElement() {
    }
}
