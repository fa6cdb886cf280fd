// Stand-in for the SDK class com.kwad.sdk.export.proxy.AdHttpBodyBuilder, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.export.proxy;

public class AdHttpBodyBuilder {
    public AdHttpBodyBuilder() {
    }
    public void buildFormData(com.kwad.sdk.export.proxy.AdHttpFormDataBuilder p0) { }
}
