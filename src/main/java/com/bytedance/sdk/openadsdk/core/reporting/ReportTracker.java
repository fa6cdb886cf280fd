/*
 * Tracks report ids in a shared static set and submits an event for an id only if it was added
 * earlier. The id is removed before the submit, so each addition yields at most one event.
 */
package com.bytedance.sdk.openadsdk.core.reporting;

import codec.strings.runtime.decode.impl.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdReportBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable;
import com.bytedance.sdk.openadsdk.report.task.EventBodyProvider;
import com.alvotec.strings.alt.AltStringDecoder;

import java.util.HashSet;

import org.json.JSONObject;

public class ReportTracker {
    public static HashSet<String> pendingReports = new HashSet<>();

    public static void reportAndRemove(String reportId) {
        if (!TextUtils.isEmpty(reportId) && pendingReports.contains(reportId)) {
            pendingReports.remove(reportId);
            EventReporter.getInstance().submit(new EventBodyProvider() {
                @Override
                public JsonSerializable buildEvent() throws Exception {
                    JSONObject json = new JSONObject();
                    // The id travels as a one-field JSON string that becomes the message of the
                    // built report.
                    json.put(StringDecoder.decode(new byte[]{}, 217) , reportId);

                    return AdReportBuilder.create()
                            .setType(AltStringDecoder.decode(new byte[]{}, 105))
                            .setMessage(json.toString());
                }
            }, StringDecoder.decode(new byte[]{}, 1));
        }
    }

    public static void addPending(String reportId) {
        // Null and empty ids are ignored; adding an id that is already present leaves the set
        // unchanged.
        if (!TextUtils.isEmpty(reportId)) {
            pendingReports.add(reportId);
        }
    }
}
