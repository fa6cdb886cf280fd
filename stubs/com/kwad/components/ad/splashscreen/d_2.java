// Stand-in for the SDK class com.kwad.components.ad.splashscreen.d_2, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.splashscreen;

public class d_2 {
    public d_2() {
    }
    public Object kP() { return null; }
    public Object kQ() { return null; }
}
