// Stand-in for the SDK class com.kwad.sdk.core.adlog.c_2, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.adlog;

public class c_2 {
    public c_2() {
    }
    public void b(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, Object p2) { }
    public android.view.ViewGroup ca(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
}
