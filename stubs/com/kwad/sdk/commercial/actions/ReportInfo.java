// Stand-in for the SDK class com.kwad.sdk.commercial.actions.ReportInfo, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial.actions;

public class ReportInfo {
    public boolean active;
    public int adNum;
    public java.lang.String adSource;
    public boolean enabled;
    public java.lang.String extra;
    public java.lang.String methodName;
    public ReportInfo() {
    }
    public static com.kwad.sdk.commercial.actions.ReportInfo create() { return null; }
    public static Object newInstance() { return null; }
    public com.kwad.sdk.commercial.actions.ReportInfo setAction(java.lang.String p0) { return null; }
    public com.kwad.sdk.internal.api.SceneImpl setAdNum(int p0) { return null; }
    public com.kwad.sdk.commercial.actions.ReportInfo setAdNum(java.lang.Object p0) { return null; }
    public com.kwad.sdk.commercial.actions.ReportInfo setErrorCode(java.lang.Object p0) { return null; }
    public Object setErrorMsg(java.lang.String p0) { return null; }
    public com.kwad.sdk.commercial.actions.ReportInfo setExtra(java.lang.String p0) { return null; }
    public Object setPosId(java.lang.Object p0) { return null; }
    public com.kwad.sdk.commercial.actions.ReportInfo setSubAction(java.lang.String p0) { return null; }
}
