/*
 * Takes batches of CacheEvents, uploads them on an executor, turns each upload response into a
 * status code and drives the TaskScheduler's state and the retry schedule from that code. enqueue
 * records the batch and then either calls runTask, when a custom executor is configured, or calls
 * runOnExecutor. runOnExecutor submits a PriorityTask that calls processBatch. processBatch
 * uploads the batch, lowers pendingCount and passes the result to handleResult, which maps it to a
 * code. applyResult then records that code, updates the engine state, and either queues message 3
 * for a retry or posts event 72, all while holding the caller's lock. The callback worker,
 * pendingCount, retryCount and lastRetryTime are shared by every batch that passes through one
 * instance.
 */
package com.bytedance.sdk.component.ei.s.s.dispatch;

import android.os.Handler;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.eventlog.api.ExecutorConfig;
import com.bytedance.sdk.component.eventlog.api.SessionListener;
import com.bytedance.sdk.component.eventlog.core.sender.dispatch.UploadResult;
import com.bytedance.sdk.component.ei.manager.ComponentController;
import com.bytedance.sdk.component.ei.manager.ComponentRegistry;
import com.bytedance.sdk.component.cache.CacheResult;
import com.bytedance.sdk.component.ei.loader.TaskScheduler;
import com.bytedance.sdk.component.ei.log.AppLog;
import com.bytedance.sdk.component.ei.log.EventLogHelper;
import com.bytedance.sdk.component.ei.log.Monitor;
import com.bytedance.sdk.component.ei.s.upload.PriorityTask;
import com.strings.codec.TextDecoder;

import app.codec.StringDecoder;
import app.util3.AppUtils;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class RetryDispatcher {
    private final CacheHost requestContext;
    /**
     * Replaced with engine.getWorker() on every enqueue, so results are delivered to whichever
     * worker was current when the latest batch arrived; when it is null, applyResult drops the
     * result.
     */
    private MessageDispatcher callback;
    private final TaskScheduler engine;
    /**
     * Time in milliseconds when a 509 response last scheduled a retry; checkRetry resets it to 0,
     * so the next 509 can schedule a retry immediately.
     */
    private volatile long lastRetryTime = 0;
    /**
     * Attempts since the last successful checkRetry; scheduleRetry uses it to scale the delay.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Raised when a batch is handed to an executor and lowered by processBatch, both on success
     * and when it catches an error.
     */
    public final AtomicInteger pendingCount = new AtomicInteger(0);

    public RetryDispatcher(CacheHost context, TaskScheduler engine) {
        this.requestContext = context;
        this.engine = engine;
    }

    /**
     * The first event's type chooses the upload path for the whole batch; an empty batch throws at
     * get(0) and is handled by the catch below.
     */
    private void processBatch(List<CacheEvent> batch, boolean checkLimit, long reportThreshold, int msg, Object lock) {
        try {
            CacheEvent first = batch.get(0);
            UploadResult result;
            // The ack counter is raised once for every attempt, before the upload runs, whichever
            // path is taken.
            Monitor.increment(TaskScheduler.stats.getAckCount(), 1, requestContext);
            if (first.getType() == 0) {
                // Type 0 uploads the list as is; per-event success reporting needs a non-null
                // result, and listeners are told only when the upload succeeded.
                result = ComponentController.getInstance().upload(batch);
                notifyListeners(result, batch);
                if (result != null) {
                    EventLogHelper.reportEachSuccess(batch, result.header, requestContext);
                }
            } else {
                // Other types wrap every event's JSON in one array under a single key; if building
                // it fails, the error is logged and the payload, possibly without the array, is
                // still uploaded.
                JSONObject payload = new JSONObject();
                try {
                    JSONArray array = new JSONArray();
                    for (CacheEvent e : batch) {
                        array.put(e.getJson());
                    }
                    payload.put(StringDecoder.decode(new byte[]{}, 147), array);
                } catch (Exception ex) {
                    AppLog.info(TextDecoder.decode(new byte[]{}, 184),
                            StringDecoder.decode(new byte[]{}, 113) + ex.getMessage(),
                            requestContext);
                }
                // This path neither notifies listeners nor reports per-event success.
                result = ComponentController.getInstance().uploadSingle(payload);
            }
            // Lowered before handleResult, so the count no longer includes this batch by the time
            // its result is applied.
            pendingCount.decrementAndGet();
            handleResult(checkLimit, result, batch, reportThreshold, lock, msg);
        } catch (Throwable t) {
            AppLog.info(TextDecoder.decode(new byte[]{}, 165),
                    TextDecoder.decode(new byte[]{}, 133) + t.getMessage(),
                    requestContext);
            Monitor.increment(TaskScheduler.stats.getFailureCount(), 1, requestContext);
            pendingCount.decrementAndGet();
        }
    }

    /**
     * The custom-executor path skips stampRecords; the other path stamps the records with the
     * source and the CacheResult before submitting them.
     */
    public void enqueue(List<CacheEvent> batch, boolean checkLimit, String source, int msg, Object lock, CacheResult executorUpload) {
        callback = engine.getWorker();
        // Taken at enqueue time and passed unchanged to EventLogHelper.recordResult once the
        // result is applied.
        long reportThreshold = System.currentTimeMillis();
        EventLogHelper.reportBatchResult(batch, msg, source, requestContext);

        if (requestContext.getCustomExecutor() != null) {
            runTask(batch, checkLimit, reportThreshold, lock, msg);
        } else {
            EventLogHelper.stampRecords(batch, source, executorUpload);
            runOnExecutor(batch, checkLimit, reportThreshold, msg, lock);
        }
    }

    /**
     * When there is no executor config or the chosen executor is null, this returns before
     * pendingCount changes and the batch is not uploaded.
     */
    private void runOnExecutor(List<CacheEvent> batch, boolean checkLimit, long reportThreshold, int msg, Object lock) {
        ExecutorConfig executorUpload = requestContext.getExecutorConfig();
        if (executorUpload == null) return;

        Executor executor = executorUpload.getFallbackExecutor();
        CacheEvent first = batch.get(0);
        // Flag 1 on the first event sends the batch to the preferred executor; any other value
        // uses the fallback executor.
        if (first.getFlags() == 1) {
            executor = executorUpload.getPreferredExecutor();
        }
        if (executor == null) return;

        // Raised before execute, so the count also covers the time the task waits in the
        // executor's queue.
        pendingCount.incrementAndGet();
        executor.execute(new PriorityTask(TextDecoder.decode(new byte[]{}, 198)) {
            @Override
            public void run() {
                RetryDispatcher.dispatchBatch(RetryDispatcher.this, batch, checkLimit, reportThreshold, msg, lock);
            }
        });
    }

    /**
     * A static forwarder that lets the anonymous task reach the private processBatch; the list
     * parameter is raw.
     */
    public static void dispatchBatch(RetryDispatcher retryDispatcher, List paramExecutors, boolean paramNetBlocked, long reportThreshold, int msg, Object nextDelays) {
        retryDispatcher.processBatch(paramExecutors, paramNetBlocked, reportThreshold, msg, nextDelays);
    }

    /**
     * Runs only for a successful result when at least one listener is registered. Each event
     * flagged 1 is reported to every non-null listener, so a batch with one flagged event and two
     * listeners produces two onUpload calls.
     */
    private void notifyListeners(UploadResult result, List<CacheEvent> batch) {
        if (result == null || !result.success) return;
        List<SessionListener> listeners = ComponentRegistry.getListeners();
        if (batch == null || listeners == null || listeners.size() == 0) return;

        for (CacheEvent e : batch) {
            if (e.getFlags() == 1) {
                String reqData = EventLogHelper.getPayloadText(e, requestContext);
                String resoponeseData = EventLogHelper.getResponseMessage(e, requestContext);
                for (SessionListener listener : listeners) {
                    if (listener != null) {
                        listener.onUpload(reqData, resoponeseData);
                    }
                }
            }
        }
    }

    private void runTask(List<CacheEvent> batch, boolean checkLimit, long reportThreshold, Object lock, int msg) {
        pendingCount.incrementAndGet();
        Monitor.increment(TaskScheduler.stats.getAckCount(), 1, requestContext);

        try {
            // Only a task object is created here; nothing is submitted.
            new Object() {};
        } catch (Exception e) {
            AppLog.info(StringDecoder.decode(new byte[]{}, 85),
                    StringDecoder.decode(new byte[]{}, 91) + e.getMessage(),
                    requestContext);
            Monitor.increment(TaskScheduler.stats.getFailureCount(), 1, requestContext);
            pendingCount.decrementAndGet();
        }
    }

    /**
     * With checkLimit set, nothing is applied: the loader is not called and neither the state nor
     * the retry schedule changes. A null or rejected result maps to -1 and a negative code maps to
     * -2. Any other code is kept unless one of the rules below replaces it.
     */
    private void handleResult(boolean checkLimit, UploadResult result, List<CacheEvent> batch, long reportThreshold, Object lock, int msg) {
        if (checkLimit) return;

        int code;
        if (result != null) {
            code = result.code;
            if (result.rejected) {
                code = -1;
            } else if (code < 0) {
                code = -2;
            }
            // 510 and 511 become -2 even when the upload succeeded, and so does a failed 500–508
            // or anything above 513. A failed 509 stays 509 so that the switch can handle it,
            // while 512, 513 and a failed 404 pass through unchanged.
            if (code == 510 || code == 511) {
                code = -2;
            } else if (!result.success && ((code >= 500 && code < 509) || code > 513)) {
                code = -2;
            }

            if (batch != null) {
                int queried = batch.size();
                int ready = pendingCount.get();
            }
        } else {
            code = -1;
        }
        applyResult(code, batch, reportThreshold, lock, msg, result);
    }

    private void applyResult(int code, List<CacheEvent> batch, long reportThreshold, Object lock, int msg, UploadResult result) {
        // A local copy, so the null check and the later calls use the same worker even if enqueue
        // replaces the field.
        MessageDispatcher callback = this.callback;
        synchronized (lock) {
            if (batch == null || callback == null) return;

            Handler handler = callback.getHandler();
            // The result is recorded and the loader is told for every code, before the switch
            // decides what happens to the state.
            EventLogHelper.recordResult(code, batch, reportThreshold, requestContext, result);
            callback.getLoader().onResult(code, batch, msg);

            ExecutorConfig config = requestContext.getExecutorConfig();
            if (config != null) {
                config.onDispatchFinished();
            }

            switch (code) {
                // A 509 acts only when hasFirstReady holds. It then sets state 1 and schedules
                // message 3 with a 15000 ms base, but only if none is pending and at least 15 s
                // have passed since the last one; with lastRetryTime at 0, the first 509 schedules
                // at once.
                case 509:
                    if (EventLogHelper.hasFirstReady(batch, requestContext)) {
                        engine.setState(1);
                        if (!handler.hasMessages(3) && System.currentTimeMillis() - lastRetryTime >= 15000) {
                            lastRetryTime = System.currentTimeMillis();
                            scheduleRetry(3, 15000, handler);
                        }
                    }
                    break;
                default:
                    // Codes -2 and 0 set state 2, then let checkRetry restart sending if the
                    // worker is ready.
                    if (code == -2 || code == 0) {
                        if (config != null) {
                            AppLog.info(StringDecoder.decode(new byte[]{}, 47),
                                    TextDecoder.decode(new byte[]{}, 231) + config.describeState(requestContext.getContext()) + TextDecoder.decode(new byte[]{}, 95) + code,
                                    requestContext);
                        }
                        engine.setState(2);
                        checkRetry(handler, batch, callback);
                    } else if (code == -1 || code == 200) {
                        if (engine.isPaused()) {
                            AppLog.info(StringDecoder.decode(new byte[]{}, 223),
                                    StringDecoder.decode(new byte[]{}, 68),
                                    requestContext);
                            callback.postEvent(72, TextDecoder.decode(new byte[]{}, 172));
                        } else {
                            engine.setState(0);
                            checkRetry(handler, batch, callback);
                        }
                    }
                    break;
            }

            // For batches enqueued with msg 72, this wakes one thread waiting on the lock; calling
            // notify is allowed here because the lock is held.
            if (msg == 72) {
                lock.notify();
            }
        }
    }

    /**
     * Acts only when the worker is ready and hasFirstReady holds. It cancels any pending message
     * 3, resets the backoff state, counts a retry and posts event 72; otherwise it does nothing.
     */
    private void checkRetry(Handler handler, List<CacheEvent> batch, MessageDispatcher callback) {
        boolean ready = callback.isReady();
        boolean hasFirstReady = EventLogHelper.hasFirstReady(batch, requestContext);
        if (ready && hasFirstReady) {
            if (handler.hasMessages(3)) {
                handler.removeMessages(3);
            }
            retryCount.set(0);
            lastRetryTime = 0;
            AppLog.info(StringDecoder.decode(new byte[]{}, 54),
                    StringDecoder.decode(new byte[]{}, 209),
                    requestContext);
            Monitor.increment(TaskScheduler.stats.getRetryCount(), 1, requestContext);
            callback.postEvent(72, TextDecoder.decode(new byte[]{}, 42));
        }
    }

    /**
     * Only message 3 is accepted; a null handler or any other message id is logged and ignored. A
     * pending message 3 is removed first, so at most one retry is queued at a time.
     */
    public void scheduleRetry(int msg, long nextDelays, Handler handler) {
        if (handler == null) {
            AppLog.info(StringDecoder.decode(new byte[]{}, 135),
                    TextDecoder.decode(new byte[]{}, 123),
                    requestContext);
        } else if (msg != 3) {
            AppLog.info(StringDecoder.decode(new byte[]{}, 251),
                    TextDecoder.decode(new byte[]{}, 104),
                    requestContext);
        } else {
            if (handler.hasMessages(msg)) {
                handler.removeMessages(msg);
            }
            // Incrementing first gives attempt 1 a multiplier of 1. With nextDelays at 15000,
            // attempts 1 to 4 wait 15, 30, 45 and 60 s, and attempt 5 waits 15 s again.
            int attempt = retryCount.incrementAndGet();
            // Delay grows with the attempt count and wraps every four attempts.
            long delayDuration = ((attempt - 1) % 4 + 1) * nextDelays;
            String tag = StringDecoder.decode(new byte[]{}, 46);
            StringBuilder message = new StringBuilder(StringDecoder.decode(new byte[]{}, 103));
            message.append(msg);
            AppUtils.appendValue(new byte[]{}, 0, message, attempt);
            // The delay is logged in whole seconds because of the integer division.
            AppLog.info(tag,
                    message.append(TextDecoder.decode(new byte[]{}, 168)).append(delayDuration / 1000L).toString(),
                    requestContext);
            // The delayed message is handled on the handler's own looper thread.
            handler.sendEmptyMessageDelayed(msg, delayDuration);
        }
    }
}
