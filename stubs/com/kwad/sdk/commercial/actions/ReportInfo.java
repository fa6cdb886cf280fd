// Stand-in for the SDK class com.kwad.sdk.commercial.actions.ReportInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.actions;

public class ReportInfo extends com.kwad.sdk.commercial.model.CommercialInfo {
    public ReportInfo setFlagged(boolean p0) { return this; }
    public ReportInfo setActionTag(java.lang.String p0) { return this; }
    public boolean active;
    public int adNum;
    public java.lang.String adSource;
    public boolean enabled;
    public java.lang.String extra;
    public java.lang.String methodName;
    public ReportInfo() {
    }
    public static ReportInfo create() { return new ReportInfo(); }
    public static ReportInfo newInstance() { return new ReportInfo(); }
    public ReportInfo setAction(java.lang.String p0) { return this; }
    public ReportInfo setAdNum(int p0) { return this; }
    public ReportInfo setAdNum(java.lang.Object p0) { return this; }
    public ReportInfo setErrorCode(java.lang.Object p0) { return this; }
    public ReportInfo setErrorMsg(java.lang.String p0) { return this; }
    public ReportInfo setExtra(java.lang.String p0) { return this; }
    public ReportInfo setPosId(java.lang.Object p0) { return this; }
    public ReportInfo setSubAction(java.lang.String p0) { return this; }
}
