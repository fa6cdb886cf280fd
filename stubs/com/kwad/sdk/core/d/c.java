// Stand-in for the SDK class com.kwad.sdk.core.d.c, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.d;

public class c {
    public c() {
    }
    public long d(java.lang.String p0, java.lang.String p1) { return 0L; }
    public void e(java.lang.String p0, java.lang.String p1) { }
    public void printStackTrace(java.lang.Exception p0) { }
    public void printStackTrace(java.lang.Throwable p0) { }
}
