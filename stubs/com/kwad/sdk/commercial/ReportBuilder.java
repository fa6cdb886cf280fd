// Stand-in for the SDK class com.kwad.sdk.commercial.ReportBuilder, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial;

public class ReportBuilder {
    public ReportBuilder() {
    }
    public static java.lang.String create() { return null; }
    public static com.kwad.sdk.commercial.ReportBuilder newBuilder() { return null; }
    public com.kwad.sdk.commercial.ReportBuilder setBusinessType(java.lang.Object p0) { return null; }
    public com.kwad.sdk.commercial.ReportBuilder setCategory(java.lang.String p0) { return null; }
    public Object setMessage(com.kwad.sdk.commercial.model.CommercialInfo p0) { return null; }
    public Object setMessage(java.lang.Object p0) { return null; }
    public com.kwad.sdk.commercial.ReportBuilder setRatio(double p0) { return null; }
    public com.kwad.sdk.commercial.ReportBuilder setTags(java.lang.String p0, java.lang.String p1) { return null; }
}
