// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.d, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.adinfo;

public class d {
    public d() {
    }
    public void a(com.kwad.sdk.core.response.adinfo.b p0) { }
}
