// Stand-in for the SDK class com.kwad.sdk.commercial.CommercialUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial;

public class CommercialUtils {
    public CommercialUtils() {
    }
    public static Object buildAdInfo(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static Object getBusinessInfo(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static Object getBusinessTypeByStyle(int p0) { return null; }
    public static Object getBusinessTypeByStyle(java.lang.Object p0) { return null; }
    public static Object getBusinessTypeByTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static Object toErrorCode(int p0) { return null; }
}
