// Stand-in for the SDK class com.kwad.sdk.crash.model.message.AnrReason, which this repository lacks: only the members its callers use.
package com.kwad.sdk.crash.model.message;

public class AnrReason {
    public java.lang.String mLongMsg;
    public java.lang.String mShortMsg;
    public java.lang.String mTag;
    public AnrReason() {
    }
}
