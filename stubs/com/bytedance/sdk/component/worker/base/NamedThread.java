// Stands in for the ad SDK class com.bytedance.sdk.component.worker.base.NamedThread, which the first commit does not hold: a thread with a name.
package com.bytedance.sdk.component.worker.base;

public class NamedThread extends Thread {
    public NamedThread(String name) { super(name); }
}
