// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.m5, which this repository lacks: a value worked out once by a(...) and kept for later b(...) calls.
package com.bytedance.bdtracker;

public abstract class m5<T> {
    private volatile boolean done;
    private T value;

    public abstract T a(Object... args);

    public T b(Object... args) {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    value = a(args);
                    done = true;
                }
            }
        }
        return value;
    }
}
