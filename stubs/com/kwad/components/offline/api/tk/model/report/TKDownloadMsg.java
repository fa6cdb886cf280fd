// Stand-in for the SDK class com.kwad.components.offline.api.tk.model.report.TKDownloadMsg, which the first commit lacks: only the members its callers use.
package com.kwad.components.offline.api.tk.model.report;

public class TKDownloadMsg {
    public TKDownloadMsg() {
    }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setDownloadState(int p0) { return null; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setDownloadTime(long p0) { return null; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setErrorReason(java.lang.String p0) { return null; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setOfflineLoadTime(long p0) { return null; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setRetryCount(java.lang.Object p0) { return null; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setSoLoadTime(long p0) { return null; }
    public Object toJson() { return null; }
}
