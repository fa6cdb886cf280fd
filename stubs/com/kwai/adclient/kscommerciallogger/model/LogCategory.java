// Stand-in for the SDK class com.kwai.adclient.kscommerciallogger.model.LogCategory, which the first commit lacks: only the members its callers use.
package com.kwai.adclient.kscommerciallogger.model;

public class LogCategory {
    public static Object DEFAULT;
    public static Object REALTIME;
    public LogCategory() {
    }
}
