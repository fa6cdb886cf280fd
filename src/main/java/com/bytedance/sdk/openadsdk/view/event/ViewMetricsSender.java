/*
 * Packs a view, two float measures and a force flag at keys 0 to 3 with action 142101 and a Void
 * result type, then passes them to the handler. The floats and the boolean are boxed.
 */
package com.bytedance.sdk.openadsdk.view.event;

import app.bridge.BridgeEventArgs;

import android.util.SparseArray;
import android.view.View;

import java.util.function.Function;

public class ViewMetricsSender {

    private final Function<SparseArray<Object>, Object> handler;

    public ViewMetricsSender(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler == null ? BridgeEventArgs.DEFAULT_HANDLER : handler;
    }

    public void sendViewMetrics(View view, float percent, float ratio, boolean force) {
        SparseArray<Object> args = new SparseArray<>(6);
        args.put(0, view);
        args.put(1, percent);
        args.put(2, ratio);
        args.put(3, force);
        // These are the same header keys the other senders pass to AppUtils, written directly
        // here.
        args.put(-99999987, 142101);
        args.put(-99999985, Void.class);
        handler.apply(args);
    }
}
