/*
 * A ViewEventSender whose constructor also keeps its own reference to the dispatcher, replacing a
 * null one with EmptyFunctions.NO_OP just as the superclass does.
 */
package com.bytedance.sdk.openadsdk.event.sender;

import app.bridge.proto.value.set.sparse.EmptyFunctions;

import android.util.SparseArray;

import java.util.function.Function;

public class DefaultViewEventSender extends ViewEventSender {

    private final Function<SparseArray<Object>, Object> dispatcher2;

    public DefaultViewEventSender(Function<SparseArray<Object>, Object> dispatcher) {
        super(dispatcher);
        this.dispatcher2 = dispatcher == null ? EmptyFunctions.NO_OP : dispatcher;
    }

}
