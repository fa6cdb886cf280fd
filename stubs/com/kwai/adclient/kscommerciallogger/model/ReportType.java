// Stand-in for the SDK class com.kwai.adclient.kscommerciallogger.model.ReportType, which the first commit lacks: only the members its callers use.
package com.kwai.adclient.kscommerciallogger.model;

public class ReportType {
    public static Object GENERAL;
    public ReportType() {
    }
}
