/*
 * Sends two fixed interaction events through a pluggable function. Each report method fills a
 * two-slot SparseArray through AppUtils.putIntAndClass. Only the event code differs between them;
 * the other arguments are the same. Each method then applies the handler and discards its result.
 */
package com.bytedance.sdk.openadsdk.stats.event.dispatch;

import android.util.SparseArray;

import app.util3.AppUtils;

import app.events.listener.ad.interaction.defaults.AdInteractionListener;

import java.util.function.Function;

public class EventReporter {

    private final Function<SparseArray<Object>, Object> handler;

    public EventReporter(Function<SparseArray<Object>, Object> handler) {
        // Falls back to the shared default handler when none is given
        this.handler = handler != null ? handler : AdInteractionListener.DEFAULT_HANDLER;
    }

    public void reportPrimary() {
        SparseArray<Object> data = new SparseArray<Object>(2);
        AppUtils.putIntAndClass(171101, data, -99999987, -99999985, Void.class);
        handler.apply(data);
    }

    public void reportSecondary() {
        SparseArray<Object> data = new SparseArray<Object>(2);
        AppUtils.putIntAndClass(171102, data, -99999987, -99999985, Void.class);
        handler.apply(data);
    }
}
