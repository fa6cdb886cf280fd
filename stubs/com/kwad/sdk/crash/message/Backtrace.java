// Stand-in for the SDK class com.kwad.sdk.crash.message.Backtrace, which this repository lacks: a crash's stack frames.
package com.kwad.sdk.crash.message;

public class Backtrace implements com.kwad.sdk.core.JsonModel {
    public java.util.List<BackTraceElement> mBacktraces;
    public int mFrame;
}
