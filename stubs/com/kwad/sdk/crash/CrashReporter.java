// Stand-in for the SDK class com.kwad.sdk.crash.CrashReporter, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.crash;

public class CrashReporter {
    public CrashReporter() {
    }
    public static java.lang.String getInstance() { return null; }
}
