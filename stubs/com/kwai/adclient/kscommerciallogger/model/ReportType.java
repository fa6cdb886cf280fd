// Stand-in for the commercial logger's report types (com.kwai.adclient.kscommerciallogger.model.ReportType); only the members its callers use.
package com.kwai.adclient.kscommerciallogger.model;

public enum ReportType {
    GENERAL
}
