// Stand-in for the SDK class com.kwad.sdk.utils.SafeRunnable, which this repository lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class SafeRunnable implements Runnable {
    public SafeRunnable() {
    }
    public void doTask() { }

    @Override
    public void run() {
        doTask();
    }
}
