/*
 * Builds one analytics event as a JSON object and passes it into the reporting pipeline. The
 * nested EventRequestBuilder collects the fields, and its send method checks a remote switch for
 * the tag. If reporting is on, send constructs an EventRecord and hands it to
 * AdEventManager.reportAd. The record copies the builder's fields and takes a number from a
 * process-wide counter. Its eventJson is filled in place on the first successful buildJson, and an
 * AtomicBoolean makes later calls return the same object; toReportJson builds on that result and
 * rewrites a nested JSON string inside it.
 */
package com.bytedance.sdk.openadsdk.core.report;

import app.codec.strings.decoder.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.ei.log.EventLogHelper;
import com.bytedance.sdk.component.eventlog.core.model.base.ReportEvent;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.state.AppState;
import com.bytedance.sdk.openadsdk.core.stats.ReportInfoCollector;
import com.bytedance.sdk.openadsdk.core.report2.AdEventManager;
import com.bytedance.sdk.openadsdk.core.report2.RemoteSwitchConfig;
import com.bytedance.sdk.openadsdk.analytics.report.JsonCallback;
import com.bytedance.sdk.openadsdk.tracker.callback.ReportListener;
import com.bytedance.sdk.openadsdk.analytics.report.TimestampReporter;
import com.strings.codec.cipher.StringCipher;

import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord implements ReportEvent {

    /**
     * Taken from the builder when it is non-empty; otherwise a random UUID, so every record has an
     * id.
     */
    public final String eventId;

    /**
     * Shared by all records in the process. incrementAndGet hands out 1, 2, 3…, so a record's
     * sequenceNumber stays 0 only if assignment failed, and mergeReportFields skips its work in
     * that case.
     */
    private static final AtomicLong sequenceCounter = new AtomicLong(0);
    private long sequenceNumber;
    /**
     * Wall-clock milliseconds at construction, exposed through getCreateTime.
     */
    private long startTime;

    /**
     * Created empty in the constructor and mutated in place by fillJson, the callback and
     * mergeReportFields. send, buildJson and toReportJson all use this same instance.
     */
    public final JSONObject eventJson;
    private String type;
    private String label;
    private String tag;
    private String value;
    private String timestampText;
    private String extraText;
    private JSONObject extras = new JSONObject();
    /**
     * Set only after fillJson, the callback and the merge all finish without throwing. After a
     * failure the flag stays false, so the next buildJson runs every step again on the partly
     * filled object.
     */
    private AtomicBoolean built = new AtomicBoolean(false);
    private JsonCallback callback;

    public EventRecord(EventRequestBuilder builder) {
        String eventUuid = TextUtils.isEmpty(EventRequestBuilder.getEventId(builder)) ? (UUID.randomUUID().toString()) : EventRequestBuilder.getEventId(builder);
        this.eventId = eventUuid;
        callback = EventRequestBuilder.getCallback(builder);
        label = EventRequestBuilder.getLabel(builder);
        type = EventRequestBuilder.getType(builder);
        tag = EventRequestBuilder.getTag(builder);
        // A null or empty value is replaced by a fixed decoded default, so the value key is always
        // written.
        if (TextUtils.isEmpty(EventRequestBuilder.getValue(builder))) {
            value = StringDecoder.decode(new byte[]{}, 46);
        } else {
            value = EventRequestBuilder.getValue(builder);
        }
        timestampText = EventRequestBuilder.getTimestampText(builder);
        extraText = EventRequestBuilder.getExtraText(builder);
        // A null extraData becomes a new empty object, and attachExtraData also stores it back on
        // the builder. The builder and the record then share one JSONObject.
        extras = EventRequestBuilder.attachExtraData(builder, EventRequestBuilder.getExtraData(builder) != null ? EventRequestBuilder.getExtraData(builder) : new JSONObject());
        startTime = System.currentTimeMillis();
        eventJson = new JSONObject();
        // A failure here is only logged, which leaves sequenceNumber at 0.
        try {
            assignSequenceNumber();
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
    }

    /**
     * Copies the record's fields into eventJson. putOpt skips null values, so unset fields leave
     * no key.
     */
    private void fillJson() throws JSONException {
        eventJson.putOpt(StringCipher.decode(new byte[]{}, 111), type);
        eventJson.putOpt(StringCipher.decode(new byte[]{}, 151), tag);
        eventJson.putOpt(StringCipher.decode(new byte[]{}, 242), value);
        // The timestamp text must parse as a long. For example, "abc" throws
        // NumberFormatException, and 0L is then stored under a separate decoded key.
        if (!TextUtils.isEmpty(timestampText)) {
            try {
                eventJson.putOpt(StringCipher.decode(new byte[]{}, 57), Long.parseLong(timestampText));
            } catch (NumberFormatException e) {
                eventJson.putOpt(StringDecoder.decode(new byte[]{}, 173), 0L);
            }
        }

        if (!TextUtils.isEmpty(extraText)) {
            eventJson.putOpt(StringCipher.decode(new byte[]{}, 97), extraText);
        }

        if (!TextUtils.isEmpty(label)) {
            eventJson.putOpt(StringDecoder.decode(new byte[]{}, 153), label);
        }
        // Any tag other than one fixed decoded constant adds an extra fixed key/value pair.
        if (!TextUtils.equals(tag, StringCipher.decode(new byte[]{}, 37))) {
            eventJson.putOpt(StringCipher.decode(new byte[]{}, 4), StringDecoder.decode(new byte[]{}, 149));
        }
        eventJson.putOpt(StringDecoder.decode(new byte[]{}, 216), LogUtils.getContextInfo(SdkContext.getContext()));
        eventJson.putOpt(StringCipher.decode(new byte[]{}, 112), AdSdkManager.getConfig().getDeviceId());
        // The extras go in last, so a key in extras overwrites a same-named field written above.
        Iterator<String> keys = extras.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object opt = extras.opt(key);
            eventJson.putOpt(key, opt);
        }
    }

    private void assignSequenceNumber() {
        sequenceNumber = sequenceCounter.incrementAndGet();
    }

    /**
     * Order matters here. The callback can edit or add to the filled JSON, and mergeReportFields
     * runs after it so that it can merge into a nested string the callback wrote. Errors are
     * logged, and the partly built object is still returned.
     */
    public JSONObject buildJson() {
        if (built.get()) {
            return eventJson;
        }
        try {
            fillJson();
            if (callback != null) {
                callback.apply(eventJson);
            }
            mergeReportFields(eventJson);
            built.set(true);
        } catch (Throwable t) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 106), t);
        }
        return eventJson;
    }

    /**
     * Prefers the tag given to the builder. If that is empty, it reads a tag key from eventJson,
     * which is empty until buildJson has run.
     */
    public String resolveTag() {
        if (TextUtils.isEmpty(tag)) {
            if (eventJson != null) {
                return eventJson.optString(StringDecoder.decode(new byte[]{}, 132));
            } else {
                return "";
            }
        } else {
            return tag;
        }
    }

    public String getEventId() {
        return eventId;
    }

    @Override
    public long getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public long getCreateTime() {
        return startTime;
    }

    /**
     * Checks the tag stored in the JSON first, then falls back to the builder's tag. The result is
     * true only when the chosen tag is in ReportKeys.keys.
     */
    public boolean isReportKey() {
        if (eventJson == null) {
            return false;
        }
        String tag = eventJson.optString(StringCipher.decode(new byte[]{}, 39));
        if (TextUtils.isEmpty(tag)) {
            if (!TextUtils.isEmpty(this.tag)) {
                return ReportKeys.keys.contains(this.tag);
            }
        } else {
            return ReportKeys.keys.contains(tag);
        }
        return false;
    }

    /**
     * Builds the event, then parses a nested JSON string field, or starts a new object when that
     * field is absent or empty. The ad id is added only when the SDK config enables it and adId is
     * non-empty. For an existing nested object, the ad id is also added only when that object's
     * ad-id key is empty. The result is written back as a string. On error the exception is logged
     * and the JSON is returned without those additions.
     */
    @Override
    public JSONObject toReportJson(String adId) {
        JSONObject remoteJson = buildJson();
        try {
            String extJson = remoteJson.optString(StringDecoder.decode(new byte[]{}, 235));
            JSONObject extJsonObj;
            if (TextUtils.isEmpty(extJson)) {
                extJsonObj = new JSONObject();
                if (SdkContext.getSdkConfig().isAdIdEnabled() && !TextUtils.isEmpty(adId)) {
                    extJsonObj.put(StringCipher.decode(new byte[]{}, 250), adId);
                }
            } else {
                extJsonObj = new JSONObject(extJson);
                if (SdkContext.getSdkConfig().isAdIdEnabled() && TextUtils.isEmpty(extJsonObj.optString(StringDecoder.decode(new byte[]{}, 181))) && !TextUtils.isEmpty(adId)) {
                    extJsonObj.put(StringDecoder.decode(new byte[]{}, 43), adId);
                }
            }
            String streamUrl = LiveManager.getInstance().getStreamUrl();
            if (streamUrl != null) {
                // Parts of the live stream URL matching a decoded regex are stripped before it is
                // stored.
                extJsonObj.putOpt(StringDecoder.decode(new byte[]{}, 74), streamUrl.replaceAll(StringCipher.decode(new byte[]{}, 174), ""));
            }
            // The debug marker is written as the integer 1 only when debug mode is on; otherwise
            // the key is absent.
            if (AdSdkManager.getConfig().isDebugEnabled()) {
                extJsonObj.putOpt(StringDecoder.decode(new byte[]{}, 87), 1);
            }
            remoteJson.put(StringDecoder.decode(new byte[]{}, 253), extJsonObj.toString());
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
        return remoteJson;
    }

    /**
     * Adds sequence, counter, time, tracking and state fields to a nested JSON string. When that
     * string already exists, it is parsed and updated. Otherwise a fresh object is built. Either
     * way the result is written back serialized. Exceptions are swallowed, which leaves the nested
     * field as it was.
     */
    private void mergeReportFields(JSONObject json) {
        try {
            if (sequenceNumber != 0) {
                String reportKeyJson = json.optString(StringDecoder.decode(new byte[]{}, 195));
                if (!TextUtils.isEmpty(reportKeyJson)) {
                    JSONObject existingJson = new JSONObject(reportKeyJson);
                    // optInt returns 0 for a missing key, so a sequence number supplied earlier,
                    // for example by the callback, is kept and only a missing or zero one is
                    // filled.
                    if (existingJson.optInt(StringDecoder.decode(new byte[]{}, 96))==0) existingJson.put(StringDecoder.decode(new byte[]{}, 105), sequenceNumber);
                    if (existingJson.optInt(StringCipher.decode(new byte[]{}, 18))==0) {
                        // Like the sequence number, a counter value from EventLogHelper for this
                        // record's tag is written only when the existing one is missing or zero.
                        existingJson.put(StringCipher.decode(new byte[]{}, 29), EventLogHelper.incrementKeyCount(tag));
                    }
                    // Unlike the two fields above, the timestamp, tracking flag, app state and
                    // instance id are always overwritten with current values.
                    existingJson.put(StringDecoder.decode(new byte[]{}, 4),
                            System.currentTimeMillis());
                    // The boolean tracking setting is stored as 1 or 0.
                    existingJson.put(StringCipher.decode(new byte[]{}, 162), AdSdkManager.getConfig().isTrackingEnabled() ? 1 : 0);
                    existingJson.put(StringDecoder.decode(new byte[]{}, 33), AppState.current());
                    existingJson.put(StringCipher.decode(new byte[]{}, 226), com.bytedance.sdk.openadsdk.core.report2.AdEventManager.instanceId);
                    if (!TextUtils.isEmpty(AdUtils.parsedValue)) {
                        existingJson.put(StringCipher.decode(new byte[]{}, 153), AdUtils.parsedValue);
                    }
                    if (!TextUtils.isEmpty(AdUtils.lastParsedUrl)) {
                        existingJson.put(StringCipher.decode(new byte[]{}, 149), AdUtils.lastParsedUrl);
                    }
                    // ReportInfoCollector adds its own fields last, so it can overwrite any key
                    // set above.
                    ReportInfoCollector.getInstance().fill(existingJson);
                    json.put(StringDecoder.decode(new byte[]{}, 244), existingJson.toString());
                } else {
                    JSONObject reportKey = new JSONObject();
                    reportKey.put(StringCipher.decode(new byte[]{}, 90), sequenceNumber);
                    reportKey.put(StringCipher.decode(new byte[]{}, 120), EventLogHelper.incrementKeyCount(tag));
                    reportKey.put(StringCipher.decode(new byte[]{}, 59), com.bytedance.sdk.openadsdk.core.report2.AdEventManager.instanceId);
                    reportKey.put(StringCipher.decode(new byte[]{}, 138), AdSdkManager.getConfig().isTrackingEnabled() ? 1 : 0);
                    reportKey.put(StringDecoder.decode(new byte[]{}, 22), AppState.current());
                    reportKey.put(StringCipher.decode(new byte[]{}, 72), System.currentTimeMillis());
                    if (!TextUtils.isEmpty(AdUtils.parsedValue)) {
                        reportKey.put(StringCipher.decode(new byte[]{}, 140), AdUtils.parsedValue);
                    }
                    if (!TextUtils.isEmpty(AdUtils.lastParsedUrl)) {
                        reportKey.put(StringDecoder.decode(new byte[]{}, 95), AdUtils.lastParsedUrl);
                    }
                    ReportInfoCollector.getInstance().fill(reportKey);
                    json.put(StringDecoder.decode(new byte[]{}, 210), reportKey.toString());
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Fluent setters fill the fields. The static getters let EventRecord's constructor read them,
     * and send both creates and dispatches the record.
     */
    public final static class EventRequestBuilder {
        private ReportListener reportListener;
        private String timestampText;
        private String value;
        private String label;
        private String tag;
        private String extraText;
        private String type;
        private JSONObject extraData;

        private JsonCallback callback;
        private String eventId;

        /**
         * Stores the given object on the builder and returns that same instance for the record to
         * keep.
         */
        public static JSONObject attachExtraData(EventRequestBuilder builder, JSONObject eX_text) {
            builder.extraData = eX_text;
            return eX_text;
        }

        public static String getValue(EventRequestBuilder builder) {
            return builder.value;
        }

        public static JSONObject getExtraData(EventRequestBuilder builder) {
            return builder.extraData;
        }

        public static String getEventId(EventRequestBuilder builder) {
            return builder.eventId;
        }

        public static String getTimestampText(EventRequestBuilder builder) {
            return builder.timestampText;
        }

        public static JsonCallback getCallback(EventRequestBuilder builder) {
            return builder.callback;
        }

        public static String getType(EventRequestBuilder builder) {
            return builder.type;
        }

        public static String getExtraText(EventRequestBuilder builder) {
            return builder.extraText;
        }

        public static String getLabel(EventRequestBuilder builder) {
            return builder.label;
        }

        public static String getTag(EventRequestBuilder builder) {
            return builder.tag;
        }

        public EventRequestBuilder setTimestampText(String timestampText) {
            this.timestampText = timestampText;
            return this;
        }

        public EventRequestBuilder setValue(String value) {
            this.value = value;
            return this;
        }

        public EventRequestBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public EventRequestBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public EventRequestBuilder setExtraText(String extraText) {
            this.extraText = extraText;
            return this;
        }

        public EventRequestBuilder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * A null argument is ignored, so any earlier extraData is kept.
         */
        public EventRequestBuilder setExtraData(JSONObject extraData) {
            if (extraData == null) {
                return this;
            }
            this.extraData = extraData;
            return this;
        }

        /**
         * When the remote switch for this tag, checked with 1.0, is off, send returns before
         * anything is built, and the callback is not stored.
         */
        public void send(JsonCallback callback1) {
            if (!RemoteSwitchConfig.isSwitchOn(tag, 1.0)) return;
            // The callback must be stored before the record is constructed, because the
            // constructor reads it from the builder.
            this.callback = callback1;
            EventRecord eventRecord = new EventRecord(this);
            try {
                // The listener, or otherwise a new TimestampReporter, gets the record's eventJson,
                // the same object buildJson later fills. A failure here is logged, and the record
                // is still reported below.
                if (reportListener != null) {
                    reportListener.onReport(eventRecord.eventJson);
                } else {
                    TimestampReporter reporter = new TimestampReporter();
                    reporter.addTimestamp(eventRecord.eventJson);
                }
            } catch (Throwable t) {
                LogUtils2.logError(StringCipher.decode(new byte[]{}, 111), t);
            }
            AdEventManager.reportAd(eventRecord, tag);
        }
    }
}
