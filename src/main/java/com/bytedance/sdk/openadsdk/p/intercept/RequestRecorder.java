/*
 * Records the URLs a WebView loads and the messages sent to its script, then reports the whole
 * JSON parameters object as one event when released. run seeds the parameters with the task url
 * and an empty records array, so it has to run before sendJsMessage appends to that array and
 * before handleResponse looks records up in it. handleResponse files each URL under its request
 * type inside the record whose id matches the callback's current id. release passes sendRecords to
 * the callback's execute method, and sendRecords serialises and reports the parameters.
 */
package com.bytedance.sdk.openadsdk.p.intercept;

import app.codec.strings.text.decoder.StringDecoder;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.net.http.MediaType;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.intercept.ResultCallback;
import com.bytedance.sdk.openadsdk.intercept.WebRequest;
import com.guard.strings.codec.TextDecoder;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestRecorder extends JsTask {
    /**
     * Key of the records array inside jsonParams; set once in the constructor and read by run,
     * findCurrentRecord and sendJsMessage.
     */
    private String recordsKey;

    public RequestRecorder(ResultCallback callback, String url, String uuid, JSONObject json, String eventId, String requestId) {
        super(callback, url, uuid, json, eventId, requestId);
        this.recordsKey = TextDecoder.decode(new byte[]{}, 62);
    }

    /**
     * Scans the records array in order and returns the first record whose id field equals the
     * callback's current id, e.g. current id 3 with records having ids 1 and 3 returns the second.
     * Returns null when the array is absent, nothing matches, or a read throws (the exception is
     * logged). A record without an id reads as -1, and a current id of -1 matches nothing.
     */
    public JSONObject findCurrentRecord() {
        try {
            int currentId = callback.getCurrentId().get();
            JSONArray recordArray = jsonParams.optJSONArray(recordsKey);
            if (recordArray == null) {
                return null;
            }
            int count = recordArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject record = recordArray.getJSONObject(i);
                int recordId = record.optInt(StringDecoder.decode(new byte[]{}, 196), -1);
                if (recordId != -1 && recordId == currentId) {
                    return record;
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return null;
    }

    /**
     * This check and canHandleRequest accept every WebView and every request type, so the recorder
     * is offered all traffic.
     */
    @Override
    public boolean canHandleWebView(WebView view) {
        return true;
    }

    @Override
    public boolean canHandleRequest(MediaType requestInfo) {
        return true;
    }

    @Override
    public void run() {
        try {
            jsonParams.putOpt(StringDecoder.decode(new byte[]{}, 148), url);
            // Replaces any earlier records array with an empty one, so each run starts a fresh
            // list of records.
            jsonParams.put(recordsKey, new JSONArray());
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public void release() {
        // The report is handed to the callback's execute method instead of being sent inline by
        // release.
        callback.execute(new Runnable() {
            @Override
            public void run() {
                sendRecords();
            }
        });
    }

    public void sendRecords() {
        if (jsonParams == null) {
            return;
        }
        // Serialises the whole parameters object, every record included, and reports it together
        // with the string stored under a second decoded key.
        String json = jsonParams.toString();
        EventReporter.getInstance().reportPair(
                json,
                jsonParams.optString(TextDecoder.decode(new byte[]{}, 171))
        );
    }

    @Override
    public void sendJsMessage(String message) {
        int currentId = callback.getCurrentId().get();
        // If run has not created the array, recordArray is null and the put below throws inside
        // the try, so the message is dropped and only logged.
        JSONArray recordArray = jsonParams.optJSONArray(recordsKey);
        try {
            JSONObject msgJson = new JSONObject();
            // Each message becomes its own record, stamped with the id current at the time of the
            // call.
            msgJson.put(StringDecoder.decode(new byte[]{}, 240), currentId);
            msgJson.put(TextDecoder.decode(new byte[]{}, 120), message);
            recordArray.put(msgJson);
            jsonParams.put(TextDecoder.decode(new byte[]{}, 37), recordArray);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * This and the following empty overrides do nothing; the recorder gathers data only through
     * sendJsMessage and handleResponse.
     */
    @Override
    public void sendJsEvent(String event, String message) {

    }

    @Override
    public void onInterceptResponse(Context context, String organization, WebRequest request, WebResourceResponse response, MediaType requestInfo, Map<String, Object> extra) {

    }

    @Override
    public void onLoadResource(Context context, String organization, WebRequest request, WebResourceResponse response, MediaType requestInfo, Map<String, Object> extra) {

    }

    @Override
    public void dispatchRequest(JSONObject json, String organization, MediaType requestInfo, String source, String advertId, Map<String, String> rules, Map<String, Object> extra) {

    }

    @Override
    public void handleResponse(WebRequest request, WebResourceResponse response, MediaType requestInfo, ResponseCallback callback) {
        Uri uri = request.getUri();
        if (uri != null) {
            try {
                String urlString = uri.toString();
                // Fallback type key, used when requestInfo or its type is null. Otherwise the type
                // is trimmed and lower-cased, so "Image " and "image" share one list.
                String type = StringDecoder.decode(new byte[]{}, 143);
                if (requestInfo != null && requestInfo.type() != null) {
                    type = requestInfo.type().trim().toLowerCase();
                }

                // Add the URL to the current record, grouped by request type.
                JSONObject record = findCurrentRecord();
                // A type's first URL creates its list, and putOpt stores the list back. When no
                // record matches the current id, the URL is dropped with a warning.
                if (record != null) {
                    JSONArray records = record.optJSONArray(type);
                    if (records == null) {
                        records = new JSONArray();
                    }
                    records.put(urlString);
                    record.putOpt(type, records);
                } else {
                    LogUtils.warn(TextDecoder.decode(new byte[]{}, 20), TextDecoder.decode(new byte[]{}, 66));
                }
            } catch (Exception e) {
                LogUtils.logException(e);
                LogUtils.error(StringDecoder.decode(new byte[]{}, 217), TextDecoder.decode(new byte[]{}, 143), e);
            }
        }
        // Answers false with no result after recording, including when the uri is null or
        // recording failed, so the recorder only observes requests.
        callback.onResult(false, null);
    }
}
