// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.manager.upload.NamedRunnable, which this repository does not hold: a task with a name.
package com.bytedance.sdk.component.eventlog.manager.upload;

public abstract class NamedRunnable implements Runnable {
    public final String name;

    public NamedRunnable(String name) { this.name = name; }
}
