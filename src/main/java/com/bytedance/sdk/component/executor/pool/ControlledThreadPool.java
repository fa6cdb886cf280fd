/*
 * Runs no threads of its own: each accepted task is wrapped as a PriorityTask, counted against a
 * worker slot and handed to a shared cached pool taken from ThreadPoolConfig. A single atomic
 * control word packs the run state and the count of occupied slots, and submissions flow through
 * execute, then enqueueTask, then either addWorker or the work queue. runQueuedTask drains the
 * queue, either running queued PriorityTasks inline on the calling thread or passing them back to
 * the cached pool, and releases its slot once the queue is empty. Shutdown moves the state forward
 * under mainLock, and tryTerminate completes the move to TERMINATED once no slots remain, waking
 * awaitTermination callers.
 */
package com.bytedance.sdk.component.executor.pool;

import app.codec.StringDecoder;

import app.util3.AppUtils;

import com.bytedance.sdk.component.thread.PoolExecutor;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.thread.settings.ThreadSettings;
import com.shared.strings.codec.TextCodec;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class ControlledThreadPool implements PoolExecutor {
    // The run state lives in the high three bits of the control word, the worker count in the rest.
    private static final int CAPACITY = 0x1fffffff;
    /**
     * The states are ordered as signed ints so that plain comparisons work: RUNNING is 0xE0000000
     * and negative, then SHUTDOWN 0, STOP 0x20000000, TIDYING 0x40000000 and TERMINATED
     * 0x60000000. For example ctlOf(RUNNING, 3) is 0xE0000003, which is below zero so isRunning is
     * true, and masking gives a count of 3.
     */
    private static final int RUNNING = -536870912;
    private static final int SHUTDOWN = 0;
    private static final int STOP = 536870912;
    private static final int TIDYING = 1073741824;
    private static final int TERMINATED = 1610612736;

    /**
     * Starts RUNNING with zero slots; every state or count change goes through compare-and-set on
     * this word.
     */
    private final AtomicInteger controlState = new AtomicInteger(ctlOf(RUNNING, 0));
    /**
     * Serialises the final move to TIDYING and TERMINATED, largestPoolSize updates and the drain
     * in shutdownNow; termination waiters block on its condition.
     */
    private final ReentrantLock mainLock = new ReentrantLock();
    private final Condition termination = mainLock.newCondition();
    /**
     * Passed to the rejection handler as its executor argument in place of this object.
     */
    private final ThreadPoolExecutor executor;
    private volatile int corePoolSize;
    private volatile int maximumPoolSize;
    private volatile long keepAliveNanos;
    private volatile ThreadFactory threadFactory;
    private volatile RejectedExecutionHandler rejectedHandler;
    /**
     * Read here only by setKeepAliveTime, which refuses a zero keep-alive while it is set.
     */
    private boolean coreThreadTimeOut;
    private int largestPoolSize;
    /**
     * Filled lazily by getDefaultExecutor; tasks accepted by addWorker or handed off from the
     * queue run there.
     */
    private ThreadPoolExecutor defaultExecutor;
    private final BlockingQueue<Runnable> workQueue;

    public ControlledThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue, ThreadFactory threadFactory, RejectedExecutionHandler rejectedExecutionHandler, ThreadPoolExecutor threadPoolExecutor) {
        // Core may be 0, but the maximum must be positive and at least core; a null queue, factory
        // or handler raises NullPointerException through throw null, and keep-alive is stored in
        // nanoseconds.
        if (corePoolSize < 0 || maximumPoolSize <= 0 || maximumPoolSize < corePoolSize || keepAliveTime < 0) {
            throw new IllegalArgumentException();
        } else if (blockingQueue == null || threadFactory == null || rejectedExecutionHandler == null) {
            throw null;
        } else {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.workQueue = blockingQueue;
            this.keepAliveNanos = timeUnit.toNanos(keepAliveTime);
            this.threadFactory = threadFactory;
            this.rejectedHandler = rejectedExecutionHandler;
            this.executor = threadPoolExecutor;
        }
    }

    private boolean compareAndDecrementCount(int expect) {
        return this.controlState.compareAndSet(expect, expect - 1);
    }

    /**
     * Spins until the decrement lands, retrying with a fresh read whenever another thread changed
     * the word; callers must hold a slot, since decrementing a zero count would borrow from the
     * state bits.
     */
    private void decrementCount() {
        while (!compareAndDecrementCount(this.controlState.get())) {
        }
    }

    private boolean compareAndIncrementCount(int expect) {
        return this.controlState.compareAndSet(expect, expect + 1);
    }

    /**
     * Priority 1 always allows a queued task to run inline; priority 2 only when ThreadSettings
     * enables inline runs; any other value, including the 0 priorityOf gives plain runnables,
     * never does.
     */
    private boolean canUseFastPath(int priority) {
        if (priority == 1) {
            return true;
        }
        return priority == 2 && ThreadSettings.isInlineRunEnabled();
    }

    /**
     * Moves the state forward while keeping the worker count; the loop exits once the state is
     * already at or past the target, so shutdown after shutdownNow leaves STOP in place rather
     * than moving back.
     */
    private void advanceRunState(int targetState) {
        while (true) {
            int ctl = this.controlState.get();
            if (!stateAtLeast(ctl, targetState) && !this.controlState.compareAndSet(ctl, ctlOf(targetState, workerCountOf(ctl)))) {
            } else {
                return;
            }
        }
    }

    @Override
    public void allowCoreThreadTimeOut(boolean value) {
        this.coreThreadTimeOut = value;
    }

    @Override
    public boolean allowsCoreThreadTimeOut() {
        return this.coreThreadTimeOut;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        long nanos = timeUnit.toNanos(timeout);
        ReentrantLock reentrantLock = this.mainLock;
        reentrantLock.lock();
        try {
            // awaitNanos returns the time left, so repeated wakeups count down a single budget; a
            // zero or negative timeout returns false at once unless already TERMINATED.
            while (!stateAtLeast(this.controlState.get(), TERMINATED)) {
                if (nanos <= 0) {
                    return false;
                }
                nanos = this.termination.awaitNanos(nanos);
            }
            return true;
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public void execute(Runnable runnable) {
        // A null task is ignored here instead of raising an exception.
        if (runnable == null) {
            return;
        }
        PriorityTask priorityTask;
        // An incoming PriorityTask is reused and re-pointed at this pool; any other runnable is
        // wrapped, so tasks entering through execute always reach the queue as PriorityTasks.
        if (runnable instanceof PriorityTask) {
            priorityTask = (PriorityTask) runnable;
            priorityTask.setListener(this);
        } else {
            priorityTask = new PriorityTask(runnable, this);
        }
        enqueueTask(priorityTask);
    }

    @Override
    public void finalize() {
        // Collection of an unreferenced pool triggers an orderly shutdown.
        shutdown();
    }

    @Override
    public int getActiveCount() {
        // Reports occupied worker slots, the same figure getPoolSize gives while the pool is below
        // TIDYING.
        return workerCountOf(this.controlState.get());
    }

    @Override
    public int getCorePoolSize() {
        return this.corePoolSize;
    }

    @Override
    public long getKeepAliveTime(TimeUnit timeUnit) {
        return timeUnit.convert(this.keepAliveNanos, TimeUnit.NANOSECONDS);
    }

    @Override
    public int getMaximumPoolSize() {
        return this.maximumPoolSize;
    }

    @Override
    public int getPoolSize() {
        // From TIDYING on, the size is reported as 0 regardless of the low bits.
        if (stateAtLeast(this.controlState.get(), TIDYING)) {
            return 0;
        }
        return workerCountOf(this.controlState.get());
    }

    @Override
    public BlockingQueue<Runnable> getQueue() {
        return this.workQueue;
    }

    @Override
    public RejectedExecutionHandler getRejectedExecutionHandler() {
        return this.rejectedHandler;
    }

    @Override
    public ThreadFactory getThreadFactory() {
        return this.threadFactory;
    }

    @Override
    public boolean isShutdown() {
        return !isRunning(this.controlState.get());
    }

    @Override
    public boolean isTerminated() {
        return stateAtLeast(this.controlState.get(), TERMINATED);
    }

    @Override
    public boolean isTerminating() {
        int ctl = this.controlState.get();
        // True for SHUTDOWN, STOP and TIDYING, i.e. shutdown has begun but has not completed.
        return !isRunning(ctl) && stateLessThan(ctl, TERMINATED);
    }

    @Override
    public void purge() {
        BlockingQueue<Runnable> blockingQueue = this.workQueue;
        try {
            // Removes queued entries that are cancelled Futures; if the iterator throws
            // ConcurrentModificationException, the scan restarts over a snapshot array and removes
            // each match from the live queue.
            Iterator<Runnable> it = blockingQueue.iterator();
            while (it.hasNext()) {
                Runnable next = it.next();
                if ((next instanceof Future) && ((Future) next).isCancelled()) {
                    it.remove();
                }
            }
        } catch (ConcurrentModificationException e) {
            for (Object obj : blockingQueue.toArray()) {
                if ((obj instanceof Future) && ((Future) obj).isCancelled()) {
                    blockingQueue.remove(obj);
                }
            }
        }
        // Removing entries can leave a shut-down pool with an empty queue, so termination is
        // retried.
        tryTerminate();
    }

    @Override
    public boolean remove(Runnable runnable) {
        // Removal alone can let a SHUTDOWN pool finish, so tryTerminate follows; enqueueTask
        // relies on this when pulling back a task after a racing shutdown.
        boolean remove = this.workQueue.remove(runnable);
        tryTerminate();
        return remove;
    }

    /**
     * Finishes only when all hold: not RUNNING, not yet TIDYING, queue empty unless the state is
     * STOP, and worker count 0. Otherwise it returns unchanged; e.g. SHUTDOWN with 2 slots held
     * waits until checkTerminated brings the count to 0 and calls back in.
     */
    public final void tryTerminate() {
        while (true) {
            int ctl = this.controlState.get();
            if (!isRunning(ctl) && !stateAtLeast(ctl, TIDYING)) {
                if (runStateOf(ctl) != 0 || this.workQueue.isEmpty()) {
                    if (workerCountOf(ctl) != 0) {
                        return;
                    }
                    ReentrantLock reentrantLock = this.mainLock;
                    reentrantLock.lock();
                    try {
                        // The compare-and-set fails if the word moved since it was read; the lock
                        // is then released and the loop re-evaluates from a fresh read.
                        if (this.controlState.compareAndSet(ctl, ctlOf(TIDYING, 0))) {
                            // TIDYING lasts only an instant; TERMINATED is set and all
                            // awaitTermination waiters are woken before the lock is released.
                            this.controlState.set(ctlOf(TERMINATED, 0));
                            this.termination.signalAll();
                            return;
                        }
                    } finally {
                        reentrantLock.unlock();
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    @Override
    public void setKeepAliveTime(long time, TimeUnit timeUnit) {
        // Negative times are refused, and zero is also refused while core threads may time out.
        if (time < 0) {
            throw new IllegalArgumentException();
        } else if (time != 0 || !allowsCoreThreadTimeOut()) {
            this.keepAliveNanos = timeUnit.toNanos(time);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 203));
        }
    }

    @Override
    public void setMaximumPoolSize(int maximumPoolSize) {
        // The new maximum must be positive and not below the current core size; it only affects
        // later addWorker limit checks.
        if (maximumPoolSize <= 0 || maximumPoolSize < this.corePoolSize) {
            throw new IllegalArgumentException();
        }
        this.maximumPoolSize = maximumPoolSize;
        this.controlState.get();
    }

    @Override
    public void setRejectedExecutionHandler(RejectedExecutionHandler rejectedExecutionHandler) {
        Objects.requireNonNull(rejectedExecutionHandler);
        this.rejectedHandler = rejectedExecutionHandler;
    }

    @Override
    public void setThreadFactory(ThreadFactory factory) {
        Objects.requireNonNull(factory);
        this.threadFactory = factory;
    }

    @Override
    public void shutdown() {
        ReentrantLock reentrantLock = this.mainLock;
        reentrantLock.lock();
        try {
            // SHUTDOWN keeps queued tasks so they can still be drained; termination is attempted
            // after the lock is released.
            advanceRunState(SHUTDOWN);
        } finally {
            reentrantLock.unlock();
        }
        tryTerminate();
    }

    @Override
    public List<Runnable> shutdownNow() {
        List<Runnable> tasks;
        ReentrantLock reentrantLock = this.mainLock;
        reentrantLock.lock();
        try {
            // After STOP, enqueueTask stops offering to the queue and tryTerminate no longer waits
            // for the queue to empty.
            advanceRunState(STOP);
            tasks = drainQueue();
        } finally {
            reentrantLock.unlock();
        }
        tryTerminate();
        return tasks;
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        if (runnable == null) {
            return null;
        }
        // Returns null for a null task instead of throwing; the FutureTask itself goes through
        // execute, so its result or exception lands in the returned Future.
        FutureTask futureTask = new FutureTask(runnable, null);
        execute(futureTask);
        return futureTask;
    }

    public String toString() {
        int ctl = this.controlState.get();
        // Builds a one-line description: class name, identity hash in hex, a state label picked
        // from the control word, then core size, maximum size, worker count and queue length, with
        // labels produced by the decoding helpers.
        String decode = stateLessThan(ctl, 0) ? StringDecoder.decode(new byte[]{}, 100) : stateAtLeast(ctl, TERMINATED) ? StringDecoder.decode(new byte[]{}, 161) : StringDecoder.decode(new byte[]{}, 252);
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(StringDecoder.decode(new byte[]{}, 119));
        sb.append(Integer.toHexString(hashCode()));
        AppUtils.appendDecodedStrVoid(new byte[]{}, 160, sb, decode);
        sb.append(StringDecoder.decode(new byte[]{}, 182));
        sb.append(this.corePoolSize);
        sb.append(TextCodec.decode(new byte[]{}, 80));
        sb.append(this.maximumPoolSize);
        sb.append(TextCodec.decode(new byte[]{}, 47));
        sb.append(workerCountOf(ctl));
        sb.append(StringDecoder.decode(new byte[]{}, 83));
        sb.append(this.workQueue.size());
        return AppUtils.buildDecodedText(new byte[]{}, 121, sb);
    }

    /**
     * Fetches the shared cached pool from ThreadPoolConfig on first use and keeps it for every
     * later hand-off.
     */
    public ThreadPoolExecutor getDefaultExecutor() {
        if (this.defaultExecutor == null) {
            this.defaultExecutor = ThreadPoolConfig.INSTANCE.getCachedPool();
        }
        return this.defaultExecutor;
    }

    /**
     * Releases one slot and tries to finish termination under mainLock; used when addWorker fails
     * after reserving a slot, and when runQueuedTask stops at STOP or finds the queue empty.
     */
    private void checkTerminated() {
        ReentrantLock reentrantLock = this.mainLock;
        reentrantLock.lock();
        try {
            decrementCount();
            tryTerminate();
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * drainTo moves what it can in one call; anything left behind is removed one at a time from a
     * snapshot, only entries still removable are kept, and in this second pass PriorityTask
     * wrappers are unwrapped to their inner task.
     */
    private List<Runnable> drainQueue() {
        BlockingQueue<Runnable> blockingQueue = this.workQueue;
        ArrayList arrayList = new ArrayList();
        blockingQueue.drainTo(arrayList);
        if (!blockingQueue.isEmpty()) {
            for (Object obj : (Runnable[]) blockingQueue.toArray(new Runnable[0])) {
                Runnable runnable = (Runnable) obj;
                if (blockingQueue.remove(runnable)) {
                    if (runnable instanceof PriorityTask) {
                        arrayList.add(((PriorityTask) runnable).task);
                    } else {
                        arrayList.add(runnable);
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        if (callable == null) {
            return null;
        }
        FutureTask futureTask = new FutureTask(callable);
        execute(futureTask);
        return futureTask;
    }

    /**
     * The handler receives the ThreadPoolExecutor given to the constructor, not this pool.
     */
    public final void reject(Runnable runnable) {
        this.rejectedHandler.rejectedExecution(runnable, this.executor);
    }

    /**
     * Tries, in order: a core slot while below corePoolSize; a non-core slot when no slot is held;
     * the queue while RUNNING; finally a non-core slot up to maximumPoolSize, else rejection. With
     * core 2, max 4 and two slots busy, the first two steps are skipped and the task is queued if
     * the queue accepts it.
     */
    private void enqueueTask(PriorityTask priorityTask) {
        int ctl = this.controlState.get();
        if (workerCountOf(ctl) < this.corePoolSize) {
            if (addWorker(priorityTask, true)) {
                ThreadPoolConfig.INSTANCE.getTaskTracker();
                return;
            }
            // Another thread may have changed state or count while addWorker ran, so the steps
            // below use a fresh read.
            ctl = this.controlState.get();
        }
        if (workerCountOf(ctl) == 0) {
            if (addWorker(priorityTask, false)) {
                ThreadPoolConfig.INSTANCE.getTaskTracker();
                return;
            }
            ctl = this.controlState.get();
        }
        if (isRunning(ctl) && this.workQueue.offer(priorityTask)) {
            // A shutdown may have raced the offer; if the task can still be pulled back out it is
            // rejected, otherwise it stays queued for a later drain.
            if (!isRunning(this.controlState.get()) && remove(priorityTask)) {
                reject(priorityTask.getTask());
            }
            ThreadPoolConfig.INSTANCE.getTaskTracker();
        } else if (workerCountOf(ctl) >= this.maximumPoolSize || !addWorker(priorityTask, false)) {
            reject(priorityTask.getTask());
            ThreadPoolConfig.INSTANCE.getTaskTracker();
        } else {
            ThreadPoolConfig.INSTANCE.getTaskTracker();
        }
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T result) {
        if (runnable == null) {
            return null;
        }
        FutureTask futureTask = new FutureTask(runnable, result);
        execute(futureTask);
        return futureTask;
    }

    /**
     * Reserves a slot by raising the count, then hands the task to the shared cached pool. It
     * refuses once the pool is not RUNNING, except in SHUTDOWN with a null task and a non-empty
     * queue, and refuses when the count has reached CAPACITY or the core or maximum limit selected
     * by core.
     */
    private boolean addWorker(Runnable runnable, boolean core) {
        while (true) {
            int ctl = this.controlState.get();
            int runState = runStateOf(ctl);
            if (runState >= 0 && (runState != 0 || runnable != null || this.workQueue.isEmpty())) {
                return false;
            }
            while (true) {
                int workerCount = workerCountOf(ctl);
                if (workerCount >= CAPACITY || workerCount >= (core ? this.corePoolSize : this.maximumPoolSize)) {
                    return false;
                }
                // A failed compare-and-set means the word changed: if only the count moved, the
                // limit check repeats; a changed run state restarts from the outer state check.
                if (compareAndIncrementCount(ctl)) {
                    boolean added = false;
                    try {
                        ReentrantLock reentrantLock = this.mainLock;
                        reentrantLock.lock();
                        try {
                            // State is checked again under the lock because a shutdown may have
                            // landed after the slot was reserved.
                            int currentRunState = runStateOf(this.controlState.get());
                            if (currentRunState < 0 || (currentRunState == 0 && runnable == null)) {
                                getDefaultExecutor().execute(runnable);
                                int count = workerCountOf(this.controlState.get());
                                // The peak slot count is tracked under mainLock.
                                if (count > this.largestPoolSize) {
                                    this.largestPoolSize = count;
                                }
                                added = true;
                            }
                            return added;
                        } finally {
                            reentrantLock.unlock();
                        }
                    } finally {
                        // If the hand-off did not happen, including when execute threw, the
                        // reserved slot is released so the count matches tasks actually handed
                        // off.
                        if (!added) {
                            checkTerminated();
                        }
                    }
                } else {
                    ctl = this.controlState.get();
                    if (runStateOf(ctl) != runState) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Keeps one slot busy draining the queue: a queued PriorityTask is run inline on the calling
     * thread when the caller's priority allows it, and the next is then polled; anything else is
     * handed to the shared cached pool, which takes the slot with it. An empty queue releases the
     * slot.
     */
    public void runQueuedTask(Runnable runnable, boolean flag) {
        int ctl = this.controlState.get();
        int priorityOf = priorityOf(runnable);
        // At STOP or later on entry, the slot is released without running anything.
        if (!stateLessThan(ctl, STOP)) {
            checkTerminated();
            return;
        }
        while (true) {
            Runnable poll = this.workQueue.poll();
            if (poll != null) {
                if (!canUseFastPath(priorityOf) || !(poll instanceof PriorityTask)) {
                    getDefaultExecutor().execute(poll);
                    return;
                }
                PriorityTask priorityTask = (PriorityTask) poll;
                // Before an inline run, the task records its queue delay, takes on the caller's
                // priority and is detached from this pool.
                priorityTask.recordQueueDelay();
                priorityTask.setState(priorityOf);
                priorityTask.setListener(null);
                poll.run();
                if (!stateLessThan(ctl, STOP)) {
                    tryTerminate();
                    return;
                }
            } else {
                checkTerminated();
                return;
            }
        }
    }

    /**
     * Plain runnables count as priority 0, which never qualifies for the inline path.
     */
    private int priorityOf(Runnable runnable) {
        return runnable instanceof PriorityTask ? ((PriorityTask) runnable).getState() : 0;
    }

    /**
     * Only RUNNING has the sign bit set, so a negative word means running whatever the count.
     */
    private static boolean isRunning(int ctl) {
        return ctl < 0;
    }

    private static boolean stateAtLeast(int ctl, int state) {
        return ctl >= state;
    }

    /**
     * Example: 0x20000005, STOP with 5 slots, masks to 5.
     */
    private static int workerCountOf(int ctl) {
        return ctl & CAPACITY;
    }

    private static boolean stateLessThan(int ctl, int state) {
        return ctl < state;
    }

    /**
     * Keeps the top three bits; 0x20000005 gives 0x20000000, which is STOP.
     */
    private static int runStateOf(int ctl) {
        return ctl & -536870912;
    }

    private static int ctlOf(int runState, int workerCount) {
        // OR is enough because counts stay within CAPACITY and never touch the state bits.
        return runState | workerCount;
    }

    @Override
    public int prestartAllCoreThreads() {
        return 0;
    }

    @Override
    public boolean prestartCoreThread() {
        return false;
    }

    @Override
    public void setCorePoolSize(int corePoolSize) {
    }

    @Override
    public long getCompletedTaskCount() {
        return 0;
    }

    @Override
    public int getLargestPoolSize() {
        return 0;
    }

    @Override
    public long getTaskCount() {
        return 0;
    }
}
