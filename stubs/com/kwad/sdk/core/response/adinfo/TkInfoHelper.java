// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.TkInfoHelper, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.response.adinfo;

public class TkInfoHelper {
    public TkInfoHelper() {
    }
    public static java.lang.String getTemplateId(java.lang.Object p0) { return null; }
}
