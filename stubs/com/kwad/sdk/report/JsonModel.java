// Stand-in for the SDK class com.kwad.sdk.report.JsonModel, which this repository lacks: only the members its callers use.
package com.kwad.sdk.report;

public interface JsonModel {
    public default org.json.JSONObject toJson() { return null; }
}
