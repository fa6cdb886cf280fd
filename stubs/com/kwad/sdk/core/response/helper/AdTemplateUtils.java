// Stand-in for the SDK class com.kwad.sdk.core.response.helper.AdTemplateUtils, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.helper;

public class AdTemplateUtils {
    public AdTemplateUtils() {
    }
    public static java.lang.String getTemplateId(Object p0) { return null; }
    public static void prepare(com.kwad.sdk.core.response.model.AdTemplate p0) { }
}
