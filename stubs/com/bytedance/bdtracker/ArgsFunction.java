// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.ArgsFunction, which this repository lacks: a value worked out once (by apply, or compute in another version) and kept for later get(...) calls.
package com.bytedance.bdtracker;

public abstract class ArgsFunction<T> {
    private volatile boolean done;
    private T value;

    public T apply(Object... args) {
        return compute(args);
    }

    public T compute(Object... args) {
        return null;
    }

    public T get(Object... args) {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    value = apply(args);
                    done = true;
                }
            }
        }
        return value;
    }
}
