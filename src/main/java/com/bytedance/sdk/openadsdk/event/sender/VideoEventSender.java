/*
 * Encodes video playback events as SparseArrays and passes each one to a single dispatcher
 * Function, with one method per event. Each array carries the event code under key -99999987 and
 * Void.class under key -99999985. Events that carry data put it at keys 0 and 1 first. A null
 * dispatcher is replaced with EmptyFunctions.NO_OP, so every method can call apply without a null
 * check.
 */
package com.bytedance.sdk.openadsdk.event.sender;

import app.util3.AppUtils;
import app.bridge.proto.value.set.sparse.EmptyFunctions;

import android.util.SparseArray;

import java.util.function.Function;

public class VideoEventSender {

    private final Function<SparseArray<Object>, Object> dispatcher;

    public VideoEventSender(Function<SparseArray<Object>, Object> dispatcher) {
        this.dispatcher = dispatcher == null ? EmptyFunctions.NO_OP : dispatcher;
    }

    public void videoComplete() {
        SparseArray<Object> intent = new SparseArray<>(2);
        // Passes the same code key and class key that videoError writes by hand. Capacity 2 fits
        // those two entries.
        AppUtils.putIntAndClass(152107, intent, -99999987, -99999985, Void.class);
        dispatcher.apply(intent);
    }

    public void videoPaused() {
        SparseArray<Object> intent = new SparseArray<>(2);
        AppUtils.putIntAndClass(152104, intent, -99999987, -99999985, Void.class);
        dispatcher.apply(intent);
    }

    public void videoContinue() {
        SparseArray<Object> intent = new SparseArray<>(2);
        AppUtils.putIntAndClass(152105, intent, -99999987, -99999985, Void.class);
        dispatcher.apply(intent);
    }

    public void videoStart() {
        SparseArray<Object> intent = new SparseArray<>(2);
        AppUtils.putIntAndClass(152103, intent, -99999987, -99999985, Void.class);
        dispatcher.apply(intent);
    }

    public void videoLoad() {
        SparseArray<Object> intent = new SparseArray<>(2);
        AppUtils.putIntAndClass(152101, intent, -99999987, -99999985, Void.class);
        dispatcher.apply(intent);
    }

    public void videoError(int errorCode, int extraCode) {
        // Capacity 4 covers the two arguments plus the code and class entries.
        // ExpressVideoListenerAdapter reads the arguments back at keys 0 and 1.
        SparseArray<Object> intent = new SparseArray<>(4);
        intent.put(0, errorCode);
        intent.put(1, extraCode);
        intent.put(-99999987, 152102);
        intent.put(-99999985, Void.class);
        dispatcher.apply(intent);
    }

    public void progressUpdate(long current, long duration) {
        SparseArray<Object> intent = new SparseArray<>(4);
        intent.put(0, current);
        intent.put(1, duration);
        intent.put(-99999987, 152106);
        intent.put(-99999985, Void.class);
        dispatcher.apply(intent);
    }

}
