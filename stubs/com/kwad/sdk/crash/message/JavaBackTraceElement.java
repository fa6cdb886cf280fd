// Stand-in for the SDK class com.kwad.sdk.crash.message.JavaBackTraceElement, which this repository lacks: only the members its callers use.
package com.kwad.sdk.crash.message;

public class JavaBackTraceElement {
    public java.lang.String mDeclaringClass;
    public boolean mIsCausedBy;
    public boolean mIsNative;
    public boolean mIsTitle;
    public JavaBackTraceElement() {
    }
}
