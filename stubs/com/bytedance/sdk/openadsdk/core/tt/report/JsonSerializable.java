// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable, which this repository lacks: an event body that writes itself as JSON.
package com.bytedance.sdk.openadsdk.core.tt.report;

public interface JsonSerializable {
    org.json.JSONObject toJson();
}
