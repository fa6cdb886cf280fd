/*
 * Counts render progress of a widget tree with atomic counters, so callbacks from several threads
 * can be tallied. While the tree is built, countEvent raises an expected total for matching
 * attributes. computeThreshold then turns scale times that total into a threshold. onRenderDone
 * enters its completion block once the done-count reaches that threshold exactly. onChildRendered
 * reacts once child callbacks exceed the total minus the threshold.
 */
package com.bytedance.adsdk.ugeno.anim;

import app.codec.core.text.strings.StringDecoder;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.text.codec.util.TextDecoder;

import java.util.concurrent.atomic.AtomicInteger;

public class RenderCounter implements RenderListener {
    private RenderFactory renderFactoryRef;
    private EventBus callback;
    /**
     * Holds the threshold from computeThreshold, not a running count; hasPendingLoads and both
     * render callbacks read it.
     */
    private AtomicInteger renderedCount = new AtomicInteger();
    private AtomicInteger pendingLoads = new AtomicInteger();
    private AtomicInteger expectedTotal = new AtomicInteger();
    private AtomicInteger attachedCount = new AtomicInteger();
    private AtomicInteger startCount = new AtomicInteger();
    private float scale;
    private Sink counterBridge;

    public boolean hasPendingLoads() {
        return this.renderedCount.get() > 0;
    }

    public int computeThreshold() {
        // The cast truncates toward zero: scale 0.5 with 5 expected gives 2, and scale 0.3 with 3
        // expected gives 0 because 0.9 drops to 0.
        int count = (int) (this.scale * ((float) this.expectedTotal.get()));
        this.renderedCount.set(count);
        return count;
    }

    public void countEvent(String key, String value) {
        // Both strings must be non-empty and the key must equal one of two fixed keys; only then
        // is the value's prefix checked.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) && (TextUtils.equals(key, StringDecoder.decode(new byte[0], 49)) || TextUtils.equals(key, TextDecoder.decode(new byte[0], 90)))) {
            if (value.startsWith(StringDecoder.decode(new byte[0], 145))) {
                this.expectedTotal.incrementAndGet();
            }
        }
    }

    @Override // com.bytedance.adsdk.ugeno.anim.RenderListener
    public void onChildRendered(BaseWidget widget, String message) {
        int count = this.attachedCount.incrementAndGet();
        // Example: with a total of 4 and a threshold of 1, the fourth call is the first to pass (4
        // > 3); the check is repeated under the lock after this unlocked fast path.
        if (count > this.expectedTotal.get() - this.renderedCount.get()) {
            synchronized (this) {
                if (count > this.expectedTotal.get() - this.renderedCount.get()) {
                    if (this.callback != null) {
                        SinkEvent event = new SinkEvent();
                        event.setCode(-3);
                        event.setMessage(TextDecoder.decode(new byte[0], 216));
                        BaseWidget root = widget.findRootWidget(widget);
                        event.setTarget(root);
                    }
                }
            }
        }
    }

    public void setCallback(EventBus callback) {
        this.callback = callback;
    }

    public void setCounter(Sink bridge) {
        this.counterBridge = bridge;
    }

    @Override // com.bytedance.adsdk.ugeno.anim.RenderListener
    public void onStart() {
        this.startCount.incrementAndGet();
        if (this.startCount.get() == 1) {
            synchronized (this) {
                this.startCount.get();
            }
        }
    }

    @Override // com.bytedance.adsdk.ugeno.anim.RenderListener
    public void onRenderDone(BaseWidget widget, String message) {
        int count = this.pendingLoads.incrementAndGet();
        // Equality, not >=, so only the call that lands exactly on the threshold enters; with a
        // threshold of 0 no call matches, since the first increment already yields 1.
        if (count == this.renderedCount.get()) {
            synchronized (this) {
                if (this.pendingLoads.get() == this.renderedCount.get()) {
                    if (this.renderFactoryRef != null) {
                        this.expectedTotal.get();
                    }
                    if (this.callback != null) {
                        SinkEvent event = new SinkEvent();
                        event.setCode(0);
                        event.setTarget(widget.findRootWidget(widget));
                    }
                }
            }
        }
    }
}
