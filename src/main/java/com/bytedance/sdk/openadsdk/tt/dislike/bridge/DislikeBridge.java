/*
 * Packs dislike events into SparseArray parameter bundles and passes each bundle to a handler
 * function. DislikeCallbackFunction reads these bundles back and calls the matching callback. Each
 * notify method writes its event code through CallArgs.put: 244101 for show, 244102 for selection
 * and 244103 for cancel. Only the selection event adds arguments, at keys 0, 1 and 2.
 */
package com.bytedance.sdk.openadsdk.tt.dislike.bridge;

import shared.util.call.CallArgs;
import shared.bridge.core.args.value.reader.AdInteractionListener;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Forwards dislike events to a handler as parameter arrays.
 * The event code is stored under key -99999987.
 */
public class DislikeBridge {



    private final Function<SparseArray<Object>, Object> handler;

    /**
     * A null handler is replaced by AdInteractionListener.DEFAULT, so the handler field is never
     * null.
     */
    public DislikeBridge(Function<SparseArray<Object>, Object> handler) {
        if (handler == null) {
            handler = AdInteractionListener.DEFAULT;
        }
        this.handler = handler;
    }

    public void notifyCancel() {
        SparseArray<Object> array = new SparseArray<>();
        // 244103 must match the cancel case in DislikeCallbackFunction.dispatch, which calls
        // onCancel. The handler's return value is ignored.
        CallArgs.put(244103, array, -99999987, -99999985, Void.class);
        handler.apply(array);

    }

    public void notifyShow() {
        SparseArray<Object> array = new SparseArray<>();

        CallArgs.put(244101, array, -99999987, -99999985, Void.class);

        handler.apply(array);
    }

    public void notifySelected(int position, String value, boolean enforce) {


        // The capacity of 5 is only an initial size. Keys 0, 1 and 2 are read back by dispatch as
        // position, value and enforce.
        SparseArray<Object> array = new SparseArray<>(5);

        array.put(0, position);
        array.put(1, value);
        array.put(2, enforce);

        CallArgs.put(244102, array, -99999987, -99999985, Void.class);

        handler.apply(array);

    }
}
