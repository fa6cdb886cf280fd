/*
 * Queues events and dispatches them from a dedicated Handler thread, either one by one, in timed
 * batches, or after fetching stored events through vf_5. Events given before m() has run wait in p
 * and are replayed when message 1 is handled; after that they arrive as message 74. handleMessage
 * routes each message code into s(event, what, enabled), which checks readiness. That method then
 * fetches stored events, hands a code 3 follow-up to cy.vf, or routes a fetched list by its first
 * event's fields. Buffered events collect in n and go out when they reach d or when a delayed
 * message 5 fires; code 72 dispatches then wait up to five seconds and may re-request themselves,
 * counting attempts in uv.
 */
package com.bytedance.sdk.component.ei.s.s.m;

import app.codec.StringDecoder;
import app.util3.AppUtils;

import android.os.Handler;
import android.os.Message;

import com.bytedance.sdk.component.cache.s_2;
import com.common.strings.text.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class s extends qv implements Handler.Callback {

    /**
     * Batch size that makes s(list, tag, what) hand n over at once. It is static, so every
     * instance shares it, and it is overwritten from config.g().qv() on each buffering call.
     */
    private static int d = 10;
    /**
     * Default delay in milliseconds for the message 5 flush of n, used when config.g() gives no
     * value.
     */
    private static int q = 200;
    /**
     * Monitor that vf(int) waits on for up to 5000 ms after a code 72 dispatch; the same object is
     * handed to cy.vf on every dispatch.
     */
    private final Object qv = new Object();
    private final int x = 50;
    private final AtomicInteger ei = new AtomicInteger(0);
    private final long v = 5000L;
    private final long b = 5000000000L;
    /**
     * Batch buffer filled by s(list, tag, what); it is always emptied by copying then clearing,
     * either at the d threshold or when message 5 fires.
     */
    private final List<com.bytedance.sdk.component.ei.vf.s> n = new ArrayList<>();
    /**
     * Events accepted before g is set; copy-on-write so the message 1 replay can index it safely
     * while other calls are guarded by the class lock.
     */
    private final List<com.bytedance.sdk.component.ei.vf.s> p = new CopyOnWriteArrayList<>();
    private final String kk = TextDecoder.decode(new byte[]{}, 217);
    private final String xg = TextDecoder.decode(new byte[]{}, 139);
    private final HashMap<String, List<com.bytedance.sdk.component.ei.vf.s>> bz = new HashMap<>();
    public com.bytedance.sdk.component.ei.s.vf.cy vf_5;
    /**
     * Volatile because m() assigns it on one thread while vf(event, immediate) reads it on
     * whatever thread submits events; it is null until m() runs.
     */
    private volatile Handler fc;
    /**
     * Retry counter for the code 72 follow-up. It starts at 30, so the first cycle allows 20
     * re-requests (31 to 49) before it reaches 50 and resets to 0.
     */
    private int uv = 30;
    private s_2 be;
    private cy cy;
    /**
     * Set only under the class lock while message 1 is handled; once true, non-immediate events go
     * to the handler as message 74 instead of into p.
     */
    private volatile boolean g = false;
    /**
     * Joined with tt into the text passed to vf_5.vf whenever stored events are fetched.
     */
    private volatile int u = 0;
    private volatile String tt = TextDecoder.decode(new byte[]{}, 201);

    /**
     * Builds vf_5 around this instance and cy from the s_3 and m_3 values the superclass has set;
     * nothing is scheduled until m() runs.
     */
    public s(com.bytedance.sdk.component.ei.vf.cy taskHost, com.bytedance.sdk.component.ei.s.s.s_2 taskScheduler) {
        super(taskHost, taskScheduler);
        this.vf_5 = new com.bytedance.sdk.component.ei.s.vf.m(taskHost, this);
        this.cy = new cy(this.s_3, this.m_3);
    }

    /**
     * Runs on the handler's looper thread and reads the enabled flag once per message. Any
     * Throwable is logged rather than thrown, and every message is reported as handled. Message 5
     * is a timed batch flush, 74 carries one event in obj, and 1 replays start-up events.
     */
    @Override
    public boolean handleMessage(Message message) {
        int what = message.what;
        try {
            boolean enabled = this.s_3.qv().vf(this.s_3.getContext());
            switch (what) {
                case 1:
                    // Replay the events that were queued before the handler was ready
                    synchronized (s.class) {
                        // Draining under the class lock makes a concurrent vf(event, false) wait,
                        // then see g true and post message 74. As a result, no event lands in p
                        // between the loop and clear().
                        if (!this.p.isEmpty()) {
                            int size = this.p.size();
                            for (int i = 0; i < size; i++) {
                                vf(this.p.get(i), 1, enabled);
                            }
                        }
                        this.g = true;
                        this.p.clear();
                        break;
                    }
                case 3:
                    s(3, enabled);
                    break;
                case 5:
                    // Copied first because n is cleared right away; sending with code 5 also
                    // resets uv and cancels pending 72 in vf(int).
                    ArrayList batch = new ArrayList(this.n);
                    this.n.clear();
                    vf(batch, false, TextDecoder.decode(new byte[]{}, 190), 5);
                    break;
                case 71:
                    vf(71, enabled);
                    break;
                case 72:
                    vf(72, enabled);
                    break;
                case 74:
                    vf((com.bytedance.sdk.component.ei.vf.s) message.obj, 74, enabled);
                    break;
            }
        } catch (Throwable e) {
            com.bytedance.sdk.component.ei.s.m.m.m(StringDecoder.decode(new byte[]{}, 238),
                    TextDecoder.decode(new byte[]{}, 90) + e.getMessage(), this.s_3);
        }
        return true;
    }

    /**
     * The order matters: fc is created and given to m_3.vf before message 1 is sent, so the replay
     * and later message 74 posts always find a non-null handler.
     */
    @Override
    public void m() {
        super.m();
        this.fc = new Handler(uv(), this);
        this.m_3.vf(this.fc);
        this.fc.sendEmptyMessage(1);
    }

    /**
     * Readiness test used before fetching and again after the code 72 wait; it is true only when
     * the static host check and m_3.m() both hold.
     */
    public boolean qv() {
        return com.bytedance.sdk.component.ei.s.m.vf.vf(this.s_3) && this.m_3.m();
    }

    public Handler s() {
        return this.fc;
    }

    public com.bytedance.sdk.component.ei.s.vf.cy vf() {
        return this.vf_5;
    }

    private void s(int what, boolean enabled) {
        s(null, what, enabled);
    }

    private void vf(int what, boolean enabled) {
        s(null, what, enabled);
    }

    /**
     * Reads neither argument and depends only on host state; when it returns true, s(event, what,
     * enabled) logs and stops before any other step.
     */
    private boolean s(com.bytedance.sdk.component.ei.vf.s event, boolean enabled) {
        return com.bytedance.sdk.component.ei.s.m.vf.vf(this.s_3) && this.s_3.m();
    }

    /**
     * Returns false without consulting vf_5 when s_3 is null; otherwise vf_5.vf decides whether
     * stored events are loaded for this code.
     */
    public boolean vf(int what, String tag, com.bytedance.sdk.component.ei.vf.s event) {
        if (this.s_3 == null) {
            return false;
        }
        return this.vf_5.vf(what, tag, event);
    }

    private void s(com.bytedance.sdk.component.ei.vf.s event, int what, boolean enabled) {
        if (s(event, enabled)) {
            com.bytedance.sdk.component.ei.s.m.m.vf(StringDecoder.decode(new byte[]{}, 121),
                    TextDecoder.decode(new byte[]{}, 156)
                            + com.bytedance.sdk.component.ei.s.m.vf.m(event, this.s_3), this.s_3);
            return;
        }
        boolean isReady = qv();
        // Code 3 counts as eligible whatever the event, so a ready, non-retry code 3 always
        // reaches the branch that turns it into a code 72 pass.
        boolean eligible = com.bytedance.sdk.component.ei.s.m.vf.v(event, this.s_3) || what == 3;
        boolean isRetryStatus = com.bytedance.sdk.component.ei.s.m.vf.vf(what);
        String tag = TextDecoder.decode(new byte[]{}, 161);
        StringBuilder builder = new StringBuilder(TextDecoder.decode(new byte[]{}, 25));
        builder.append(isReady);
        AppUtils.appendDecodedBoolVoid(new byte[]{}, 247, builder, eligible);
        com.bytedance.sdk.component.ei.s.m.m.m(tag,
                AppUtils.appendDecodedBoolBuildAlt(new byte[]{}, 112, builder, isRetryStatus), this.s_3);
        // When the host is not ready, the code is a retry code, or the event is not eligible,
        // stored events are fetched instead. With the enabled flag off, nothing more happens. If
        // vf_5 allows loading and returns a non-empty list, that list is routed. Otherwise only a
        // flush of n is scheduled, and bz is cleared when loading was refused.
        if (!isReady || isRetryStatus || !eligible) {
            if (!enabled) {
                com.bytedance.sdk.component.ei.s.m.m.m(StringDecoder.decode(new byte[]{}, 126),
                        StringDecoder.decode(new byte[]{}, 133), this.s_3);
                return;
            }
            boolean load = vf(what, StringDecoder.decode(new byte[]{}, 103), event);
            if (load) {
                List<com.bytedance.sdk.component.ei.vf.s> fetched = this.vf_5.vf(what, event, isReady,
                        this.u + StringDecoder.decode(new byte[]{}, 149) + this.tt);
                if (fetched != null) {
                    if (!(fetched.size() == 0)) {
                        com.bytedance.sdk.component.ei.s.m.m.s(TextDecoder.decode(new byte[]{}, 231),
                                StringDecoder.decode(new byte[]{}, 237) + fetched.size(), this.s_3);
                        vf(fetched, what);
                        com.bytedance.sdk.component.ei.s.m.m.vf(StringDecoder.decode(new byte[]{}, 27),
                                TextDecoder.decode(new byte[]{}, 170) + load, this.s_3);
                        return;
                    }
                }
                com.bytedance.sdk.component.ei.s.m.m.s(StringDecoder.decode(new byte[]{}, 49),
                        StringDecoder.decode(new byte[]{}, 233), this.s_3);
                vf(TextDecoder.decode(new byte[]{}, 158));
                load = false;
                com.bytedance.sdk.component.ei.s.m.m.vf(StringDecoder.decode(new byte[]{}, 27),
                        TextDecoder.decode(new byte[]{}, 170) + load, this.s_3);
                return;
            }
            com.bytedance.sdk.component.ei.s.m.m.s(TextDecoder.decode(new byte[]{}, 197),
                    StringDecoder.decode(new byte[]{}, 232), this.s_3);
            this.bz.clear();
            vf(TextDecoder.decode(new byte[]{}, 199));
            com.bytedance.sdk.component.ei.s.m.m.vf(StringDecoder.decode(new byte[]{}, 27),
                    TextDecoder.decode(new byte[]{}, 170) + load, this.s_3);
            return;
        } else if (what == 3) {
            com.bytedance.sdk.component.ei.s.m.m.m(StringDecoder.decode(new byte[]{}, 75),
                    StringDecoder.decode(new byte[]{}, 189), this.s_3);
            vf(72, enabled);
            return;
        } else if (what == 74 || what == 1) {
            boolean hasMessages = this.fc.hasMessages(3);
            com.bytedance.sdk.component.ei.s.m.m.m(TextDecoder.decode(new byte[]{}, 204),
                    StringDecoder.decode(new byte[]{}, 63) + hasMessages, this.s_3);
            if (!hasMessages) {
                this.cy.vf(3, 15000L, this.fc);
            }
            return;
        } else {
            com.bytedance.sdk.component.ei.s.m.m.m(StringDecoder.decode(new byte[]{}, 5),
                    StringDecoder.decode(new byte[]{}, 217), this.s_3);
            return;
        }
    }

    /**
     * Null events are ignored. Immediate events skip p and n: they are wrapped in a one-element
     * list and handed over at once with code -1, and the vf(int) follow-up is skipped. Before m()
     * has run they are only logged. Other events become message 74, or wait in p until message 1
     * has been handled.
     */
    public void vf(com.bytedance.sdk.component.ei.vf.s event, boolean immediate) {
        if (event != null) {
            if (immediate) {
                if (this.fc != null) {
                    ArrayList single = new ArrayList(1);
                    single.add(event);
                    vf(single, true, StringDecoder.decode(new byte[]{}, 226), -1);
                    return;
                }
                com.bytedance.sdk.component.ei.s.m.m.m(StringDecoder.decode(new byte[]{}, 175),
                        StringDecoder.decode(new byte[]{}, 163), this.s_3);
                return;
            }
            synchronized (s.class) {
                if (this.g) {
                    Message message = Message.obtain();
                    message.obj = event;
                    message.what = 74;
                    this.fc.sendMessage(message);
                    return;
                } else {
                    // Handler not ready yet; replayed once message 1 is handled
                    this.p.add(event);
                    return;
                }
            }
        }
    }

    /**
     * Posts an empty message with this code only when the enabled check passes and vf(what, tag +
     * suffix, null) agrees. If fc is still null, the resulting exception is caught and logged.
     */
    public void vf(int what, String tag) {
        Message message;
        try {
            if (!this.s_3.qv().vf(this.s_3.getContext())) {
                com.bytedance.sdk.component.ei.s.m.m.m(StringDecoder.decode(new byte[]{}, 252),
                        TextDecoder.decode(new byte[]{}, 238), this.s_3);
                return;
            }
            boolean load = vf(what, tag + TextDecoder.decode(new byte[]{}, 79), null);
            com.bytedance.sdk.component.ei.s.m.m.s(TextDecoder.decode(new byte[]{}, 118),
                    StringDecoder.decode(new byte[]{}, 120) + load, this.s_3);
            if (load) {
                message = Message.obtain();
                message.what = what;
                this.fc.sendMessage(message);
                return;
            }
        } catch (Throwable e) {
            com.bytedance.sdk.component.ei.s.m.m.m(e.getMessage(), this.s_3);
        }
    }

    /**
     * Per-event path from handleMessage: vf(event) runs before the routing decision, and a
     * Throwable from either is logged and passed to the static s.vf call.
     */
    private void vf(com.bytedance.sdk.component.ei.vf.s event, int what, boolean enabled) {
        try {
            vf(event);
            s(event, what, enabled);
        } catch (Throwable e) {
            com.bytedance.sdk.component.ei.s.m.m.m(TextDecoder.decode(new byte[]{}, 232),
                    TextDecoder.decode(new byte[]{}, 76) + e.getMessage(), this.s_3);
            com.bytedance.sdk.component.ei.s.m.s.vf(com.bytedance.sdk.component.ei.s.s.s_2.vf.m(), 1, this.s_3);
        }
    }

    /**
     * Example: with d at 10 and 9 events already in n, adding one makes 10, so queued message 5 is
     * removed and all 10 go out now; with 3 in n the flush is only rescheduled.
     */
    private void s(List<com.bytedance.sdk.component.ei.vf.s> list, String tag, int what) {
        this.n.addAll(list);
        com.bytedance.sdk.component.ei.vf.qv config = this.s_3.qv();
        if (!(config == null || config.g() == null)) {
            d = config.g().qv();
        }
        if (this.n.size() >= d) {
            if (this.fc.hasMessages(5)) {
                this.fc.removeMessages(5);
            }
            List<com.bytedance.sdk.component.ei.vf.s> batch = new ArrayList<>(this.n);
            this.n.clear();
            vf(batch, false, TextDecoder.decode(new byte[]{}, 40), what);
            return;
        }
        vf(tag);
    }

    /**
     * Runs before routing: resets ei to 0, then passes the event to vf_5.vf and two static calls
     * in this order.
     */
    private void vf(com.bytedance.sdk.component.ei.vf.s event) {
        this.ei.set(0);
        com.bytedance.sdk.component.ei.s.m.s.vf(com.bytedance.sdk.component.ei.s.s.s_2.vf.fc(), 1, this.s_3);
        this.vf_5.vf(event);
        com.bytedance.sdk.component.ei.s.m.vf.vf(event, this.s_3, StringDecoder.decode(new byte[]{}, 30));
        com.bytedance.sdk.component.ei.s.m.vf.ei(event, this.s_3);
    }

    /**
     * Debounces the flush of n: any queued message 5 is replaced, so each add below d pushes the
     * flush back by the full delay (q, 200 ms, unless config.g().m() gives another value). With n
     * empty, nothing is scheduled.
     */
    private void vf(String tag) {
        if (this.n.size() != 0) {
            com.bytedance.sdk.component.ei.vf.qv config = this.s_3.qv();
            if (this.fc.hasMessages(5)) {
                this.fc.removeMessages(5);
            }
            long delay = (long) q;
            if (!(config == null || config.g() == null)) {
                delay = (long) config.g().m();
            }
            this.fc.sendEmptyMessageDelayed(5, delay);
            this.n.size();
            return;
        }
        com.bytedance.sdk.component.ei.s.m.m.vf(TextDecoder.decode(new byte[]{}, 221),
                StringDecoder.decode(new byte[]{}, 248), this.s_3);
    }

    private void vf(List<com.bytedance.sdk.component.ei.vf.s> list, String tag, int what) {
        vf(list, false, tag, what);
    }

    /**
     * Routes a fetched list by its first element; callers pass a non-empty list, since get(0)
     * would throw on an empty one. A null first element drops the whole list. Only events with
     * qv() 0, cy() 2 and s() not 3 are buffered in n, and in the multi-event or host-check case
     * only under code 74.
     */
    private void vf(List<com.bytedance.sdk.component.ei.vf.s> list, int what) {
        com.bytedance.sdk.component.ei.s.m.vf.vf(list, this.s_3);
        com.bytedance.sdk.component.ei.vf.s event = list.get(0);
        if (event == null) {
            com.bytedance.sdk.component.ei.s.m.m.m(StringDecoder.decode(new byte[]{}, 154),
                    TextDecoder.decode(new byte[]{}, 80), this.s_3);
            return;
        }
        // Trace: two events with qv() 0, cy() 2 and s() 1 under code 74 are buffered; the same
        // list under code 3 goes straight to vf(list, tag, what).
        if (list.size() > 1 || com.bytedance.sdk.component.ei.s.m.vf.s(this.s_3)
                || com.bytedance.sdk.component.ei.s.m.vf.qv(this.s_3)) {
            if (event.qv() != 0 || event.cy() != 2 || what != 74) {
                vf(list, StringDecoder.decode(new byte[]{}, 194), what);
                return;
            } else if (event.s() == 3) {
                vf(list, StringDecoder.decode(new byte[]{}, 97), what);
                return;
            } else {
                s(list, StringDecoder.decode(new byte[]{}, 229), what);
                return;
            }
        } else if (event.cy() == 1) {
            vf(list, StringDecoder.decode(new byte[]{}, 8), what);
            return;
        } else if (event.qv() == 0 && event.cy() == 2) {
            if (event.s() == 3) {
                vf(list, TextDecoder.decode(new byte[]{}, 38), what);
                return;
            } else {
                s(list, TextDecoder.decode(new byte[]{}, 121), what);
                return;
            }
        } else if (event.qv() == 1) {
            vf(list, TextDecoder.decode(new byte[]{}, 223), what);
            return;
        } else if (event.qv() == 3) {
            vf(list, TextDecoder.decode(new byte[]{}, 147), what);
            return;
        } else if (event.qv() == 2) {
            vf(list, TextDecoder.decode(new byte[]{}, 60), what);
            return;
        } else {
            com.bytedance.sdk.component.ei.s.m.m.m(StringDecoder.decode(new byte[]{}, 239),
                    TextDecoder.decode(new byte[]{}, 22), this.s_3);
            return;
        }
    }

    /**
     * Every dispatch passes through cy.vf with the qv monitor and be; non-immediate ones then run
     * vf(int), which schedules any leftover n flush and handles the code 72 wait.
     */
    private void vf(List<com.bytedance.sdk.component.ei.vf.s> list, boolean immediate, String tag, int what) {
        this.cy.vf(list, immediate, tag, what, this.qv, this.be);
        if (!immediate) {
            vf(what);
        }
    }

    private void vf(int what) {
        vf(StringDecoder.decode(new byte[]{}, 227));
        com.bytedance.sdk.component.ei.s.m.vf.s(what);
        // With code 72 the calling thread blocks on qv for up to 5000 ms; from handleMessage this
        // holds back the handler's other messages for that long.
        if (what == 72) {
            synchronized (this.qv) {
                try {
                    long nanoTime = System.nanoTime();
                    this.qv.wait(5000L);
                    long elapsed = System.nanoTime() - nanoTime;
                    // Treated as a timeout when the wait ran (almost) the full five seconds
                    if (elapsed >= 5000000000L || 5000000000L - elapsed < 50000000L) {
                        com.bytedance.sdk.component.ei.s.m.m.m(TextDecoder.decode(new byte[]{}, 64),
                                TextDecoder.decode(new byte[]{}, 155), this.s_3);
                    } else if (!qv()) {
                        if (this.m_3.qv()) {
                            com.bytedance.sdk.component.ei.s.m.m.m(StringDecoder.decode(new byte[]{}, 19),
                                    TextDecoder.decode(new byte[]{}, 21), this.s_3);
                            return;
                        }
                        com.bytedance.sdk.component.ei.s.m.s.vf(com.bytedance.sdk.component.ei.s.s.s_2.vf.s(), 1, this.s_3);
                        this.uv++;
                        if (this.uv < 50) {
                            com.bytedance.sdk.component.ei.s.m.m.s(TextDecoder.decode(new byte[]{}, 81),
                                    StringDecoder.decode(new byte[]{}, 108) + this.uv, this.s_3);
                            vf(72, StringDecoder.decode(new byte[]{}, 220));
                            return;
                        }
                        this.uv = 0;
                        if (this.fc.hasMessages(72)) {
                            this.fc.removeMessages(72);
                        }
                        com.bytedance.sdk.component.ei.s.m.m.m(StringDecoder.decode(new byte[]{}, 251),
                                TextDecoder.decode(new byte[]{}, 150) + this.uv, this.s_3);
                        return;
                    } else {
                        com.bytedance.sdk.component.ei.s.m.m.m(StringDecoder.decode(new byte[]{}, 41),
                                TextDecoder.decode(new byte[]{}, 139), this.s_3);
                    }
                } catch (InterruptedException e) {
                    com.bytedance.sdk.component.ei.s.m.m.m(TextDecoder.decode(new byte[]{}, 151),
                            StringDecoder.decode(new byte[]{}, 147) + e.getMessage(), this.s_3);
                }
            }
        } else {
            this.uv = 0;
            if (this.fc.hasMessages(72)) {
                this.fc.removeMessages(72);
            }
        }
    }
}
