/*
 * Holds a parsed status record made of an integer state, a retry count, a message and a code. The
 * record is read from JSON and written back out as a JSON string. fromJsonString parses raw text
 * and hands the object to fromJson, which fills every field through its setter with optInt and
 * optString, so absent keys become 0 or an empty string. toString rebuilds a JSONObject from the
 * getters for logging.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.text.codec.util.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionInfo {
    private int state;

    private int retryCount;
    private String message;
    private String code;

    /**
     * Malformed text is logged and turned into a fresh default instance, so callers never get
     * null. Its state of 0 then makes isActive false.
     */
    public static ActionInfo fromJsonString(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return ActionInfo.fromJson(jsonObject);
        } catch (JSONException e) {
            LogUtils2.log(TextDecoder.decode(new byte[]{}, 95), StringDecoder.decode(new byte[]{}, 220) + e);
            return new ActionInfo();
        }
    }

    /**
     * Only a state of exactly 1 counts; 0, negative values and anything above 1 all give false.
     */
    public boolean isActive() {
        return state == 1;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * If a put fails, the exception is logged and the partly filled object is still returned as
     * text.
     */
    @Override
    public String toString() {
        JSONObject logMsg = new JSONObject();
        try {
            logMsg.put(TextDecoder.decode(new byte[]{}, 161), getState());
            logMsg.put(TextDecoder.decode(new byte[]{}, 149), getRetryCount());
            logMsg.put(TextDecoder.decode(new byte[]{}, 230), getMessage());
            logMsg.put(TextDecoder.decode(new byte[]{}, 215), getCode());
        } catch (JSONException e) {
            LogUtils2.logException(e);
        }
        return logMsg.toString();
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static ActionInfo fromJson(JSONObject json) {
        ActionInfo info = new ActionInfo();
        info.setState(json.optInt(TextDecoder.decode(new byte[]{}, 67)));
        info.setRetryCount(json.optInt(StringDecoder.decode(new byte[]{}, 22)));
        info.setMessage(json.optString(StringDecoder.decode(new byte[]{}, 142)));
        info.setCode(json.optString(StringDecoder.decode(new byte[]{}, 186)));
        return info;
    }

    public int getState() {
        return state;
    }


    public void setState(int state) {
        this.state = state;
    }

}
