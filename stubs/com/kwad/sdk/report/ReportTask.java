// Stand-in for the SDK class com.kwad.sdk.report.ReportTask, which this repository lacks: only the members its callers use.
package com.kwad.sdk.report;

public class ReportTask implements java.lang.Runnable {
    public ReportTask() {
    }
    public void doTask() { }
    public void run() { }
}
