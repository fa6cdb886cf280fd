// Stand-in for the SDK class com.kwad.sdk.mvp.a, which this repository lacks: only the members its callers use.
package com.kwad.sdk.mvp;

public class a {
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public a() {
    }
    public android.view.ViewGroup a(int p0, android.content.Context p1, int p2, int p3, com.kwad.components.ad.splashscreen.h.a p4) { return null; }
    public void c(int p0, android.content.Context p1, int p2, int p3) { }
}
