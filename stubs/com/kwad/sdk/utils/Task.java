// Stand-in for the SDK class com.kwad.sdk.utils.Task, which this repository lacks: a unit of work that runs its doTask; only the members its callers use.
package com.kwad.sdk.utils;

public class Task implements Runnable {
    public Task() {
    }
    public void doTask() { }
    public void onOaidReceived(java.lang.String p0) { }

    @Override
    public void run() {
        doTask();
    }
}
