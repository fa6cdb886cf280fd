// Stands in for the ad SDK class com.bytedance.sdk.component.worker.base.NamedThread, which this repository does not hold: a thread with a name.
package com.bytedance.sdk.component.worker.base;

public class NamedThread extends Thread {
    public NamedThread(String name) { super(name); }
}
