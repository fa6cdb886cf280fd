/*
 * Adds the current time in milliseconds to a JSON object after an optional delegate has filled it.
 */
package com.bytedance.sdk.openadsdk.analytics.report;

import app.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class TimestampReporter implements JsonCallback {

    public JsonCallback delegate;

    @Override
    public void addTimestamp(JSONObject data) throws JSONException {
        JsonCallback delegate = this.delegate;
        if (null != delegate) {
            delegate.addTimestamp(data);
        }
        // Written last, so it replaces any value the delegate put under the same key.
        data.put(StringDecoder.decode(new byte[]{}, 74), System.currentTimeMillis());
    }
}
