// Stand-in for the SDK class com.kwai.adclient.kscommerciallogger.model.LogEntry, which the first commit lacks: only the members its callers use.
package com.kwai.adclient.kscommerciallogger.model;

public class LogEntry {
    public LogEntry() {
    }
    public java.lang.String getId() { return null; }
    public static class Builder {
        public Builder() {
        }
        public Object businessType(java.lang.Object p0) { return null; }
        public static Object newPrimaryBuilder() { return null; }
        public static void newSecondaryBuilder() { }
    }
}
