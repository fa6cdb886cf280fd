// Stand-in for the SDK class com.kwad.components.core.request.TaskExecutor, which this repository lacks: runs a task on a background thread.
package com.kwad.components.core.request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
