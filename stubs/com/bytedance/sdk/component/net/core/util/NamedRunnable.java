// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.util.NamedRunnable, which this repository lacks: a task that runs under its own thread name.
package com.bytedance.sdk.component.net.core.util;

public abstract class NamedRunnable implements Runnable {
    private final String name;

    public NamedRunnable(String name) {
        this.name = name;
    }

    @Override
    public final void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(name);
        try {
            executeTask();
        } finally {
            thread.setName(oldName);
        }
    }

    public abstract void executeTask();
}
