/*
 * Holds timing values and yes/no flags and converts them to and from a JSONObject so the state can
 * travel as JSON. All setters except setFinished return the same instance, which lets fromJson
 * chain them. toJson writes every field under its own key, and fromJson reads each one back with
 * opt lookups.
 */
package com.bytedance.sdk.openadsdk.core.multipro.model;

import app.guard.codec.text.strings.StringDecoder;

import com.shield.codec.text.TextDecoder;

import org.json.JSONObject;

public class StateInfo {
    /**
     * The timing fields are plain longs, and nothing here checks that endTime follows startTime or
     * that duration equals their difference.
     */
    public long startTime;
    public long endTime;
    public long duration;
    public boolean success;
    public boolean loaded;
    public boolean visible;
    public boolean clicked;
    public boolean finished;

    /**
     * Implementers report through isValid whether their state is usable, and expose that state
     * through getState.
     */
    public interface Stateful {
        boolean isValid();

        StateInfo getState();
    }

    public StateInfo setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public StateInfo setLoaded(boolean loaded) {
        this.loaded = loaded;
        return this;
    }

    public StateInfo setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public StateInfo setClicked(boolean clicked) {
        this.clicked = clicked;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit in a call chain, and fromJson
     * sets it in a separate statement.
     */
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public StateInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public StateInfo setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public StateInfo setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // If any put throws, the remaining puts are skipped and the object filled so far is still
        // returned, never null.
        try {
            json.put(StringDecoder.decode(new byte[]{}, 0x3d), this.success);
            json.put(TextDecoder.decode(new byte[]{}, 0x2c), this.loaded);
            json.put(StringDecoder.decode(new byte[]{}, 0x49), this.visible);
            json.put(StringDecoder.decode(new byte[]{}, 0x32), this.duration);
            json.put(TextDecoder.decode(new byte[]{}, 0xaa), this.endTime);
            json.put(StringDecoder.decode(new byte[]{}, 0xf1), this.startTime);
            json.put(TextDecoder.decode(new byte[]{}, 0x9e), this.clicked);
            json.put(TextDecoder.decode(new byte[]{}, 0xce), this.finished);
        } catch (Exception ignored) {}
        return json;
    }

    public static StateInfo fromJson(JSONObject json) {
        // A null input yields null rather than an empty state.
        if (json == null) {
            return null;
        }
        // Missing or mismatched keys fall back to false for the flags and 0 for the times, because
        // optBoolean and optLong return those defaults instead of throwing.
        StateInfo stateInfo = new StateInfo().setSuccess(json.optBoolean(TextDecoder.decode(new byte[]{}, 0xa5))).setLoaded(json.optBoolean(TextDecoder.decode(new byte[]{}, 0xb7))).setVisible(json.optBoolean(TextDecoder.decode(new byte[]{}, 0x45))).setDuration(json.optLong(StringDecoder.decode(new byte[]{}, 0x23))).setEndTime(json.optLong(StringDecoder.decode(new byte[]{}, 0x5e))).setStartTime(json.optLong(StringDecoder.decode(new byte[]{}, 0x8c))).setClicked(json.optBoolean(TextDecoder.decode(new byte[]{}, 0xb6)));
        stateInfo.setFinished(json.optBoolean(TextDecoder.decode(new byte[]{}, 0x59)));
        return stateInfo;
    }
}
