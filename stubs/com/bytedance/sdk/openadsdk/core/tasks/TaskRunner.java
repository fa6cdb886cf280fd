// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.tasks.TaskRunner, which this repository lacks: it runs a task on a thread of the given name.
package com.bytedance.sdk.openadsdk.core.tasks;

public class TaskRunner {
    private final String name;

    public TaskRunner(String name) {
        this.name = name;
    }

    public void execute(Runnable task) {
        new Thread(task, name == null ? "task" : name).start();
    }
}
