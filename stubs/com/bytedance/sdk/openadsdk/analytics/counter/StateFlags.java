// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.analytics.counter.StateFlags, which this repository lacks:
// the bit flags of what happened to one video play (started, paused, resumed ...), each with the time it was first marked.
package com.bytedance.sdk.openadsdk.analytics.counter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StateFlags {
    private volatile int flags;
    private final Map<Integer, Long> markTimes = new ConcurrentHashMap<>();

    public synchronized void mark(int flag) {
        flags |= flag;
        markTimes.putIfAbsent(flag, System.currentTimeMillis());
    }

    public boolean isMarked(int flag) { return (flags & flag) == flag; }

    public boolean checkFlag(int flag) { return isMarked(flag); }

    public boolean contains(int flag) { return isMarked(flag); }

    public boolean hasFlag(int flag) { return isMarked(flag); }

    public void add(int flag) { mark(flag); }

    public void addFlag(int flag) { mark(flag); }

    /** When the flag was first marked (ms), or 0 when it never was. */
    public long getTimestamp(int flag) {
        Long time = markTimes.get(flag);
        return time == null ? 0L : time;
    }

    /** Forgets every flag, as a new play starts. */
    public synchronized void clear() {
        flags = 0;
        markTimes.clear();
    }

    /** When the flag was first marked (ms), or null when it never was. */
    public Object getFlagData(int flag) { return markTimes.get(flag); }
}
