/*
 * Reports clicks, shows and completions of a view interaction to a SparseArray function with
 * action ids 141101 to 141103 and a Void result type. The view goes at key 0 and the
 * InteractionInfo at key 1, except on completion, where the info alone goes at key 0.
 */
package com.bytedance.sdk.openadsdk.view.event;

import app.bridge.BridgeEventArgs;

import android.util.SparseArray;
import android.view.View;

import app.util3.AppUtils;

import com.bytedance.sdk.openadsdk.interact.data.model.InteractionInfo;

import java.util.function.Function;

public class ViewActionSender {

    private final Function<SparseArray<Object>, Object> handler;

    public ViewActionSender(Function<SparseArray<Object>, Object> handler) {
        // A null handler falls back to BridgeEventArgs.DEFAULT_HANDLER.
        this.handler = handler == null ? BridgeEventArgs.DEFAULT_HANDLER : handler;
    }

    public void sendClick(View view, InteractionInfo data) {
        SparseArray<Object> args = new SparseArray<>(4);
        args.put(0, view);
        args.put(1, data);
        // The payload keys are set before the header, which is fine because a SparseArray looks
        // values up by key, not by insertion order.
        AppUtils.putIntAndClass(141102, args, -99999987, -99999985, Void.class);
        handler.apply(args);
    }

    public void sendShow(View view, InteractionInfo data) {
        SparseArray<Object> args = new SparseArray<>(4);
        args.put(0, view);
        args.put(1, data);
        AppUtils.putIntAndClass(141101, args, -99999987, -99999985, Void.class);
        handler.apply(args);
    }

    /**
     * There is no view here, so the info moves to key 0 and the array needs one slot less.
     */
    public void sendComplete(InteractionInfo data) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, data);
        AppUtils.putIntAndClass(141103, args, -99999987, -99999985, Void.class);
        handler.apply(args);
    }
}
