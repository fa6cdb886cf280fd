// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.AdInfoProvider, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.response.adinfo;

public class AdInfoProvider {
    public AdInfoProvider() {
    }
    public static com.kwad.sdk.core.response.model.AdInfo getAdInfo(Object p0) { return null; }
}
