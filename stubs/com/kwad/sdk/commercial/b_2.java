// Stand-in for the SDK class com.kwad.sdk.commercial.b_2, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial;

public class b_2 {
    public b_2() {
    }
    public void a(java.lang.String p0, java.lang.Object p1) { }
    public void b(java.lang.String p0, java.lang.Object p1) { }
}
