/*
 * Mutable record for one diagnostic event: a request target, a count, a level, a name, a label,
 * optional ids and extra JSON, with timing fields kept alongside. The static report method filters
 * a record by its target and count, then hands EventReporter a provider that builds the message
 * only when that provider is called.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdReportBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.events.body.EventBodyProvider;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportData {
    private long timestamp;

    /**
     * Defaults to 1 unless setLevel is called, and is always written into the reported message.
     */
    public int level = 1;
    private long beginTime;
    private long endTime;
    private int status;
    private long duration;
    public String label;
    public String name;
    public int count;
    public AdRequest target;
    /**
     * Optional; reported only when it is non-null and non-empty.
     */
    public ArrayList<Integer> ids;

    private JSONObject extra;

    public long getTimestamp() {
        return timestamp;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public ArrayList<Integer> getIds() {
        return ids;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public int getStatus() {
        return status;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public AdRequest getTarget() {
        return target;
    }

    public long getDuration() {
        return duration;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setTarget(AdRequest target) {
        this.target = target;
    }

    public void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    /**
     * 上报事件，仅在 count 小于 0 且不为 -8 时上报
     *
     * @param data 上报数据
     */
    public static void report(ReportData data) {
        if (data == null) {
            return;
        }
        if (data.getTarget() == null) {
            return;
        }
        // Only negative counts are reported: -3 is sent, while 0, 5 and -8 are dropped.
        if (data.getCount() >= 0) {
            return;
        }
        if (data.getCount() == -8) {
            return;
        }
        // The JSON body is built inside the provider, so fields changed after this call but before
        // the provider runs are what end up in the message.
        EventReporter.getInstance().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable provide() throws Exception {
                // The extra object returned by the getter is filled in place, so the object passed
                // to setExtra gains the level, count, name and label keys.
                JSONObject json = data.getExtra();
                if (json == null) {
                    json = new JSONObject();
                }
                json.put(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 142), data.getLevel());
                json.put(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 166), data.getCount());
                json.put(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 79), data.getName());
                json.put(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 102), data.getLabel());
                if (data.getIds() != null && data.getIds().size() > 0) {
                    // The ids go in as the string form of a JSON array, not as a nested array.
                    JSONArray array = new JSONArray(data.getIds());
                    json.put(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 103), array.toString());
                }
                LogUtils2.log(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 214), com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 211), json);
                // The slot id is taken from the target, which the earlier null check guarantees is
                // present.
                return AdReportBuilder.create().setType(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 206)).setSlotId(String.valueOf(data.getTarget().getSlotId()))
                        .setMessage(json.toString());
            }
        }, app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[]{}, 36));
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

}
