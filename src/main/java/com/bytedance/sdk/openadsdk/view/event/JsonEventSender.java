/*
 * Sends JSON payloads and control actions through a SparseArray function. Each call passes an
 * action id and a result type to AppUtils.putIntAndClass with the keys -99999987 and -99999985,
 * and puts the payload, when there is one, at key 0.
 */
package com.bytedance.sdk.openadsdk.view.event;

import app.bridge.BridgeEventArgs;

import android.util.SparseArray;

import app.util3.AppUtils;

import java.util.function.Function;

import org.json.JSONObject;

public class JsonEventSender {

    private final Function<SparseArray<Object>, Object> handler;

    public JsonEventSender(Function<SparseArray<Object>, Object> handler) {
        // A null handler falls back to BridgeEventArgs.DEFAULT_HANDLER, so the send methods never
        // call apply on null.
        this.handler = handler == null ? BridgeEventArgs.DEFAULT_HANDLER : handler;
    }

    public void sendUpdate(JSONObject data) {
        // A capacity of 3 covers the two header keys plus the payload.
        SparseArray<Object> args = new SparseArray<>(3);
        AppUtils.putIntAndClass(144104, args, -99999987, -99999985, Void.class);
        args.put(0, data);
        handler.apply(args);
    }

    public void sendResult(JSONObject result) {
        SparseArray<Object> args = new SparseArray<>(3);
        AppUtils.putIntAndClass(144103, args, -99999987, -99999985, Void.class);
        args.put(0, result);
        handler.apply(args);
    }

    public void sendEvent(JSONObject event) {
        SparseArray<Object> args = new SparseArray<>(3);
        AppUtils.putIntAndClass(144101, args, -99999987, -99999985, Void.class);
        args.put(0, event);
        handler.apply(args);
    }

    /**
     * There is no payload, so the array is sized for the two header keys only.
     */
    public void sendClose() {
        SparseArray<Object> args = new SparseArray<>(2);
        AppUtils.putIntAndClass(144105, args, -99999987, -99999985, Void.class);
        handler.apply(args);
    }

    /**
     * Uses the same action id 144101 as sendEvent but with no payload and JSONObject instead of
     * Void as the result type. The cast throws if the handler returns any other type.
     */
    public JSONObject fetchEvent() {
        SparseArray<Object> args = new SparseArray<>(2);
        AppUtils.putIntAndClass(144101, args, -99999987, -99999985, JSONObject.class);
        return (JSONObject) handler.apply(args);
    }
}
