/*
 * A single instance owns a fixed pool of two threads, and submit hands each Runnable, such as a
 * BaseTask, to that pool.
 */
package app.image.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs background work on a small shared thread pool. */
public final class BackgroundExecutor {
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * An exception thrown by the task is kept in the returned Future, not thrown here.
     */
    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
