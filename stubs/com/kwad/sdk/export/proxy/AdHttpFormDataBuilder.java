// Stand-in for the SDK class com.kwad.sdk.export.proxy.AdHttpFormDataBuilder, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.export.proxy;

public class AdHttpFormDataBuilder {
    public AdHttpFormDataBuilder() {
    }
    public void addFormDataPart(java.lang.String p0, java.lang.String p1) { }
    public void addFormDataPart(java.lang.String p0, java.lang.String p1, java.lang.String p2, byte[] p3) { }
}
