// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.core.model.base.ReportEvent, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.eventlog.core.model.base;

public interface ReportEvent {
    default long getSequenceNumber() { return 0L; }
    default long getCreateTime() { return 0L; }
    default org.json.JSONObject toReportJson(String p0) { return null; }
}
