// Stand-in for the SDK class com.kwad.components.ad.splashscreen.h.a, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen.h;

public class a {
    public a() {
    }
    public void b(com.kwad.sdk.core.adlog.c.b p0) { }
    public java.lang.Object getResources() { return null; }
}
