/*
 * Encodes ad view events as SparseArrays and hands them to a dispatcher Function, which
 * AdListenerAdapter or ExpressAdListenerAdapter can implement. Each method stores its arguments at
 * keys 0 upward, then the event code at -99999987 and Void.class at -99999985. A null dispatcher
 * becomes EmptyFunctions.NO_OP.
 */
package com.bytedance.sdk.openadsdk.event.sender;

import app.bridge.proto.value.set.sparse.EmptyFunctions;

import android.util.SparseArray;
import android.view.View;

import java.util.function.Function;

public class ViewEventSender {

    private final Function<SparseArray<Object>, Object> dispatcher;

    public ViewEventSender(Function<SparseArray<Object>, Object> dispatcher) {
        this.dispatcher = dispatcher == null ? EmptyFunctions.NO_OP : dispatcher;
    }

    public void adShow(View view, int type) {
        SparseArray<Object> intent = new SparseArray<>(4);
        // The View is stored by reference, and receivers read it back with objectValue(0,
        // View.class).
        intent.put(0, view);
        intent.put(1, type);
        intent.put(-99999987, 151102);
        intent.put(-99999985, Void.class);
        dispatcher.apply(intent);
    }

    public void adClick(View view, int type) {
        SparseArray<Object> intent = new SparseArray<>(4);
        intent.put(0, view);
        intent.put(1, type);
        intent.put(-99999987, 151101);
        intent.put(-99999985, Void.class);
        dispatcher.apply(intent);
    }

    public void renderFail(View view, String msg, int code) {
        SparseArray<Object> intent = new SparseArray<>(5);
        intent.put(0, view);
        intent.put(1, msg);
        intent.put(2, code);
        // The key order (0 view, 1 message, 2 code) must match the reads in the adapters' 151103
        // case, or the receiver gets the wrong types.
        intent.put(-99999987, 151103);
        intent.put(-99999985, Void.class);
        dispatcher.apply(intent);
    }

    public void renderSuccess(View view, float width, float height) {
        SparseArray<Object> intent = new SparseArray<>(5);
        intent.put(0, view);
        intent.put(1, width);
        intent.put(2, height);
        intent.put(-99999987, 151104);
        intent.put(-99999985, Void.class);
        dispatcher.apply(intent);
    }
}
