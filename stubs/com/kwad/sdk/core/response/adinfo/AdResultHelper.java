// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.AdResultHelper, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.response.adinfo;

public class AdResultHelper {
    public AdResultHelper() {
    }
    public static boolean isMultiTemplate(com.kwad.sdk.core.response.model.AdResultData p0) { return false; }
    public static com.kwad.sdk.core.response.model.AdResultData splitResult(com.kwad.sdk.core.response.model.AdResultData p0, com.kwad.sdk.core.response.model.AdTemplate p1) { return null; }
}
