// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.v, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.thread;

public class v implements Runnable {
    public v() { }
    public v(String p0) { }
    @Override
    public void run() { }
}
