// Stand-in for the SDK class com.kwad.sdk.commercial.ReportBuilder, which this repository lacks: builds one commercial log entry
// (CommercialReporter sends nothing); only the members its callers use.
package com.kwad.sdk.commercial;

import org.json.JSONObject;

public class ReportBuilder {
    public ReportBuilder setCategory(java.lang.Object p0) { return put("category", String.valueOf(p0)); }
    public ReportBuilder setLabels(java.lang.String p0, java.lang.String p1) { return setTags(p0, p1); }
    private final JSONObject entry = new JSONObject();

    public ReportBuilder() {
    }
    public static ReportBuilder create() { return new ReportBuilder(); }
    public static ReportBuilder newBuilder() { return new ReportBuilder(); }

    private ReportBuilder put(String key, Object value) {
        try {
            entry.put(key, value);
        } catch (Exception ignored) {
        }
        return this;
    }
    public JSONObject toJson() { return entry; }
    public ReportBuilder setBusinessType(java.lang.Object p0) { return put("businessType", p0); }
    public ReportBuilder setCategory(java.lang.String p0) { return put("category", p0); }
    public ReportBuilder category(java.lang.String p0) { return setCategory(p0); }
    public ReportBuilder setMessage(java.lang.Object p0) { return put("message", p0); }
    public ReportBuilder setRatio(double p0) { return put("ratio", p0); }
    public ReportBuilder ratio(double p0) { return setRatio(p0); }
    public ReportBuilder setSampleRate(double p0) { return setRatio(p0); }
    public ReportBuilder setReportRate(double p0) { return setRatio(p0); }
    public ReportBuilder setTags(java.lang.String p0, java.lang.String p1) { return put(String.valueOf(p0), p1); }
    public ReportBuilder setTag(java.lang.String p0, java.lang.String p1) { return setTags(p0, p1); }
    public ReportBuilder tags(java.lang.String p0, java.lang.String p1) { return setTags(p0, p1); }
    public ReportBuilder setInfo(java.lang.Object p0) { return put("info", p0); }
    public ReportBuilder setName(java.lang.String p0) { return put("name", p0); }
    public ReportBuilder setEventName(java.lang.String p0) { return setName(p0); }
    public ReportBuilder setEvent(java.lang.String p0) { return setName(p0); }
    public ReportBuilder setLabels(java.lang.Object p0) { return put("labels", p0); }
    public ReportBuilder setAdInfo(java.lang.Object p0) { return put("adInfo", p0); }
    public ReportBuilder setBusinessInfo(java.lang.Object p0) { return put("businessInfo", p0); }
    public ReportBuilder setPayload(java.lang.Object p0) { return put("payload", p0); }
    public ReportBuilder setData(java.lang.Object p0) { return put("data", p0); }
    public ReportBuilder data(java.lang.Object p0) { return setData(p0); }
    public ReportBuilder setType(java.lang.Object p0) { return put("type", p0); }
    public ReportBuilder logCategory(java.lang.Object p0) { return put("logCategory", p0); }
    public ReportBuilder putExtra(java.lang.String p0, java.lang.Object p1) { return put(p0, p1); }
}
