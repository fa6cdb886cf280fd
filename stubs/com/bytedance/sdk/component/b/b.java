// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.b.b, which this repository lacks: a thread factory that names its threads.
package com.bytedance.sdk.component.b;

import java.util.concurrent.ThreadFactory;

public class b implements ThreadFactory {
    private final String name;

    public b(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, name);
    }
}
