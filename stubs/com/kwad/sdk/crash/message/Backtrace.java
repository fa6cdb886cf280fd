// Stand-in for the SDK class com.kwad.sdk.crash.message.Backtrace, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.crash.message;

public class Backtrace {
    public java.util.ArrayList mBacktraces;
    public int mFrame;
    public Backtrace() {
    }
}
