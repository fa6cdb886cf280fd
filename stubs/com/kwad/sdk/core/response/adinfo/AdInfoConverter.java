// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.AdInfoConverter, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.response.adinfo;

public class AdInfoConverter {
    public AdInfoConverter() {
    }
    public static void getAdInfo(com.kwad.sdk.core.response.model.AdTemplate p0) { }
}
