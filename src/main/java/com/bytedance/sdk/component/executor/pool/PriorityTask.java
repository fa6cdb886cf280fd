/*
 * Wraps a Runnable so a pool can order it, run it at a requested thread priority, and report
 * timing when it is slow. run() may raise the thread priority from a NamedRunnable and, when the
 * ThreadPoolConfig flag is set, records pool activity counts and queue time before running the
 * task. A finally block then restores the priority, may decrement the shared runningCount, and
 * calls back the ControlledThreadPool listener. If queue time or run time passes a configured
 * limit, a JSONObject of details is sent to a TaskMonitor found through AutoService.
 * recordQueueDelay and setState must be called before run() for their values to count.
 */
package com.bytedance.sdk.component.executor.pool;

import app.codec.StringDecoder;

import com.bytedance.sdk.component.monitor.TaskMonitor;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.ats.AutoService;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Ordering is passed on to the wrapped tasks through compareTask, so tasks that cannot be compared
 * rank as equal.
 */
public class PriorityTask implements Comparable, Runnable {
    public final Runnable task;
    /**
     * When false and state is 2, run() decrements runningCount after the task finishes.
     */
    private boolean counted = true;
    private boolean enabled = true;
    /**
     * Base time for both queueDelay and queueTime.
     */
    private final long createdTime = System.currentTimeMillis();
    private int state = 0;
    private int lastState = 0;

    /**
     * Milliseconds from creation to the recordQueueDelay call, or 0 if it was never called.
     */
    private long queueDelay;

    private ControlledThreadPool listener;

    /**
     * Shared by every instance; this class only decrements it.
     */
    public static final AtomicInteger runningCount = new AtomicInteger(0);

    public static boolean debugFlag = false;

    public PriorityTask(Runnable task) {
        this.task = task;
    }

    /**
     * run() passes false, so the listener always hears counted as false from here.
     */
    private void notifyListener(boolean counted) {
        if (listener != null) {
            listener.runQueuedTask(this, counted);
        }
    }

    @Override
    public int compareTo(Object o) {
        // A non-PriorityTask argument makes the cast throw ClassCastException.
        return compareTask((PriorityTask) o);
    }

    public int getState() {
        return state;
    }

    @Override
    public void run() {
        Thread thread = Thread.currentThread();
        int originalPriority = thread.getPriority();

        int target = originalPriority;

        NamedRunnable namedRunnable = null;

        if (task instanceof NamedRunnable) {
            namedRunnable = (NamedRunnable) task;
            // Capped at 10, the highest Java thread priority; a value below 1 makes setPriority
            // throw, and target falls back to the original.
            target = Math.min(namedRunnable.getPriority(), 10);
            try {
                thread.setPriority(target);
            } catch (Throwable e) {
                target = originalPriority;
                LogUtils2.error(com.app.text.codec.StringDecoder.decode(new byte[]{}, 214), e);
            }
        }

        ThreadPoolConfig config = ThreadPoolConfig.INSTANCE;

        long queueTime = 0;

        boolean flag = config.getFlag();
        int fixedExecutorPoolCountA = 0;
        int cachedPoolCountA = 0;

        long taskStartTime = 0;

        // Without the flag, taskStartTime stays 0, but the early return after the finally block
        // means the resulting runTime is never used.
        if (flag) {
            fixedExecutorPoolCountA = config.getFixedExecutor().getActiveCount();
            cachedPoolCountA = config.getCachedPool().getActiveCount();
            taskStartTime = System.currentTimeMillis();
            // Measures the wait since recordQueueDelay: created at 1000, recorded at 1300
            // (queueDelay 300), started at 1500 gives 1500 - 300 - 1000 = 200.
            queueTime = taskStartTime - queueDelay - createdTime;
        }

        long runTime;
        try {
            task.run();
        } finally {
            // Being in finally, the priority restore and the listener callback run even if the
            // task throws; the exception then propagates and no report is made.
            runTime = System.currentTimeMillis() - taskStartTime;

            if (!counted && state == 2) {
                runningCount.decrementAndGet();
            }

            try {
                thread.setPriority(originalPriority);
            } catch (Throwable e) {
                LogUtils2.error(com.app.text.codec.StringDecoder.decode(new byte[]{},153), e);
            }

            notifyListener(false);
        }

        if (!flag) {
            return;
        }

        // A report is made only if the queue wait passes its threshold or the run takes longer
        // than the check delay.
        if (!isOverThreshold(queueTime) && (runTime <= ThreadPoolConfig.INSTANCE.getCheckDelayMillis())) {
            return;
        }

        TaskMonitor taskMonitor = AutoService.get(TaskMonitor.class);
        // With no monitor registered, the stats are logged as missing and dropped.
        if (taskMonitor == null) {
            LogUtils2.error(StringDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 21));
            return;
        }

        reportStats(queueTime, runTime, namedRunnable != null ? namedRunnable.getName() : task.getClass().getName(), target, fixedExecutorPoolCountA, cachedPoolCountA, taskMonitor);
    }

    public void recordQueueDelay() {
        queueDelay = System.currentTimeMillis() - createdTime;
    }

    public void setListener(ControlledThreadPool listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Runnable getTask() {
        return task;
    }

    private boolean isOverThreshold(long queueTime) {

        // The threshold depends on the previous state: getDelayMillis when lastState is 1,
        // otherwise getShutdownDelayMillis.
        return lastState == 1 ? queueTime > ThreadPoolConfig.INSTANCE.getDelayMillis() : queueTime > ThreadPoolConfig.INSTANCE.getShutdownDelayMillis();

    }

    public PriorityTask(Runnable task, ControlledThreadPool listener) {
        this.task = task;
        this.listener = listener;
    }

    /**
     * Returns 0 unless one wrapped task's class is assignable from the other's and both implement
     * Comparable; only then is this task's compareTo used, so two tasks of unrelated classes
     * compare as equal.
     */
    public int compareTask(PriorityTask priorityTask) {
        Runnable priorityTaskTask = priorityTask.task;

        Class<?> priorityTaskClass = priorityTaskTask.getClass();
        Class<?> taskClass = task.getClass();
        if (!taskClass.isAssignableFrom(priorityTaskClass)
                && !priorityTaskClass.isAssignableFrom(taskClass)) {
            return 0;
        }

        if (!(task instanceof Comparable)) {
            return 0;
        }

        if (!(priorityTaskTask instanceof Comparable)) {
            return 0;
        }

        return ((Comparable) task).compareTo(priorityTaskTask);


    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Any JSON error stops filling the object, but the report is still sent with the entries added
     * so far.
     */
    private void reportStats(long queueTime, long runTime, String taskName, int threadPriority, int fixedExecutorPoolCountA, int cachedPoolCountA, TaskMonitor taskMonitor) {
        JSONObject extra = new JSONObject();
        try {
            extra.put(com.app.text.codec.StringDecoder.decode(new byte[]{},180), createdTime);
            extra.put(com.app.text.codec.StringDecoder.decode(new byte[]{},70), task instanceof PriorityTask);
            extra.put(com.app.text.codec.StringDecoder.decode(new byte[]{},116), debugFlag);
            extra.put(StringDecoder.decode(new byte[]{}, 201), queueTime);
            extra.put(StringDecoder.decode(new byte[]{}, 36), threadPriority);
            extra.put(StringDecoder.decode(new byte[]{}, 228), queueDelay);
            extra.put(com.app.text.codec.StringDecoder.decode(new byte[]{},241), state);
            extra.put(StringDecoder.decode(new byte[]{}, 250), lastState);
            extra.put(StringDecoder.decode(new byte[]{}, 0), runTime);
            extra.put(com.app.text.codec.StringDecoder.decode(new byte[]{},217), taskName);
            extra.put(StringDecoder.decode(new byte[]{}, 243), Thread.currentThread().getName());
            ThreadPoolConfig config = ThreadPoolConfig.INSTANCE;
            extra.put(StringDecoder.decode(new byte[]{}, 225), fixedExecutorPoolCountA);
            extra.put(com.app.text.codec.StringDecoder.decode(new byte[]{},202), cachedPoolCountA);
            extra.put(StringDecoder.decode(new byte[]{}, 15), config.getStopped());
            extra.put(StringDecoder.decode(new byte[]{}, 194), ThreadPool.currentState());
            extra.put(com.app.text.codec.StringDecoder.decode(new byte[]{},217), runningCount.get());
            extra.put(StringDecoder.decode(new byte[]{}, 82), config.getCorePoolSize());
            extra.put(StringDecoder.decode(new byte[]{}, 179), config.getMaxPoolSize());
            extra.put(com.app.text.codec.StringDecoder.decode(new byte[]{},211), config.isMonitorActive());
        } catch (Exception ignored) {
        }
        taskMonitor.report(com.app.text.codec.StringDecoder.decode(new byte[]{},120), extra);
    }

    public void setCounted(boolean counted) {
        this.counted = counted;
    }

    /**
     * The first call sets lastState to the new state as well: setState(1) from 0 gives state 1 and
     * lastState 1, and a later setState(2) gives state 2 and lastState 1.
     */
    public void setState(int state) {
        if (this.state == 0) {
            lastState = state;
        } else {
            lastState = this.state;
        }
        this.state = state;
    }
}
