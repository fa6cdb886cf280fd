// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.TemplateInfoHelper, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.response.adinfo;

public class TemplateInfoHelper {
    public TemplateInfoHelper() {
    }
    public static Object getTemplateKey(java.lang.Object p0) { return null; }
}
