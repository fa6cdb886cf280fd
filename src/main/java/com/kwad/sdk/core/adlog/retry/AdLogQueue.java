/*
 * Keeps a process-wide list of ad log requests that are waiting to be resent, controlled by an
 * AdLogConfig parsed once from the config service's JSON. enqueueReport admits a new or re-failed
 * request. It drops the request once its retry count reaches the limit, and it evicts the oldest
 * entry when the list is full. takeForRetry removes the head, discards it if it has waited longer
 * than the timeout, and otherwise raises its retry count and returns it. scheduleFlush posts
 * AdLogFlusher.flush to the UI thread while entries are waiting. Each stage sends a metric through
 * AdLogReporter that includes the current list size.
 */
package com.kwad.sdk.core.adlog.retry;

import app.runtime.codec.strings.table.StringDecoder;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParserCreator;
import com.kwad.sdk.core.adlog.AdLogExtra;
import com.kwad.sdk.core.adlog.AdLogFlusher;
import com.kwad.sdk.core.adlog.report.AdLogReporter;
import com.kwad.sdk.core.adlog.track.AdLogData;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService2;
import com.kwad.sdk.utils.CollectionUtils;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.Task;
import com.support.text.codec.TextDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class AdLogQueue {
    private final AdLogConfig config;
    /**
     * A copy-on-write list, so size and emptiness reads need no lock; removal and addition go
     * through the synchronized pollFirst and addToQueue, which lock on this instance.
     */
    private final List<AdLogRequest> pendingQueue;

    private AdLogQueue() {
        pendingQueue = new CopyOnWriteArrayList<>();
        // The config is parsed only here; if the parsed result is null, isDisabled stays true and
        // both enqueueReport and scheduleFlush return early for the life of the singleton.
        config = JsonUtils.parseModel(ServiceProvider.get(ConfigService2.class).getConfigJson(), new JsonParserCreator() {
            private static AdLogConfig createConfig() {
                return new AdLogConfig();
            }

            @Override
            public final JsonModel create() {
                return createConfig();
            }
        });
    }

    public static AdLogQueue getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Removes and returns the oldest entry, or null when the list is empty; the check and the
     * removal run under the instance lock, so another pollFirst cannot empty the list between
     * them.
     */
    @Nullable
    private synchronized AdLogRequest pollFirst() {
        if (CollectionUtils.isEmpty(pendingQueue)) {
            return null;
        }
        return pendingQueue.remove(0);
    }

    /**
     * A missing config counts as disabled.
     */
    private boolean isDisabled() {
        return config == null || !config.enabled;
    }

    /**
     * Unlike isDisabled, a missing config means reporting is not limited.
     */
    private boolean isReportLimited() {
        return config != null && config.reportLimited;
    }

    // Only these report types are still queued while reporting is limited.
    private static boolean isCriticalType(AdLogData data) {
        // Null data counts as non-critical, so enqueueReport drops it while reporting is limited.
        if (data == null) {
            return false;
        }
        int type = data.type;
        return type == 1 || type == 2;
    }

    /**
     * Does nothing when disabled or when the list is empty; any throwable, including one from
     * posting the task, is reported to the SDK and not rethrown.
     */
    public final void scheduleFlush() {
        try {
            if (isDisabled()) {
                return;
            }
            if (CollectionUtils.isEmpty(pendingQueue)) {
                return;
            }
            ExceptionUtils.runOnUiThread(new Task() {
                @Override
                public final void doTask() {
                    AdLogFlusher.flush();
                }
            });
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    @Nullable
    public final AdLogRequest takeForRetry() {
        // The head is removed before the age check, so an expired request is discarded and not
        // left in the list.
        AdLogRequest req = pollFirst();
        if (req == null) {
            return null;
        }
        // The size passed here is taken after the head was removed.
        AdLogReporter.reportAdLanding(req, config, pendingQueue.size());
        // Requests that waited longer than the configured timeout are dropped.
        long dt = System.currentTimeMillis() - req.createTime;
        // The product is computed as a long; with timeoutSeconds 30 the limit is 30000 ms, so a
        // request aged 30000 ms is still retried and one aged 30001 ms is dropped.
        boolean expired = dt > config.timeoutSeconds * 1000L;
        if (expired) {
            AdLogReporter.reportAdTime(req, config, pendingQueue.size(), dt);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, 25));
            sb.append(dt);
            sb.append(StringDecoder.decode(new byte[]{}, 67));
            sb.append(req);
            Logger2.i(StringDecoder.decode(new byte[]{}, 138), sb.toString());
            return null;
        } else {
            // The count is raised when a request is handed out; a fresh request starts at 0, so
            // with maxRetryCount 3 it can be taken three times, and the next enqueueReport rejects
            // it at count 3.
            req.retryCount++;
            AdLogReporter.reportAdPlayEnd(req, config, pendingQueue.size(), dt);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(TextDecoder.decode(new byte[]{}, 42));
            sb2.append(req);
            Logger2.i(StringDecoder.decode(new byte[]{}, 164), sb2.toString());
            return req;
        }
    }

    /**
     * Either builds a fresh request from url, json and data, or re-queues the same existing
     * object; in that case url and json are ignored, and data is used only for the limit check.
     */
    public final void enqueueReport(@Nullable AdLogRequest existing, String url, JSONObject json, AdLogData data, int sceneType, String pageTag) {
        try {
            if (isDisabled()) {
                return;
            }
            if (isReportLimited() && !isCriticalType(data)) {
                return;
            }
            AdLogRequest req;
            if (existing == null) {
                if (data != null) {
                    AdLogExtra.AdLogExtraCollector collector = data.getExtraCollector() == null
                            ? new AdLogExtra.AdLogExtraCollector() : data.getExtraCollector();
                    // The retry flag and the embedded model JSON are set only for fresh requests;
                    // a null data.model throws here and is caught below, so nothing is queued.
                    collector.retryFlag = 1;
                    data.setExtraCollector(collector);
                    JsonUtils.putValue(
                        json,
                        StringDecoder.decode(new byte[]{}, 226),
                        data.model.toJson().toString()
                    );
                }
                // createTime is set only at creation, so takeForRetry measures age from the first
                // enqueue and not from the latest failure.
                req = AdLogRequest.create()
                    .setUrl(url)
                    .setExtraData(json)
                    .setReportParam(data)
                    .setCreateTime(System.currentTimeMillis());
            } else {
                req = existing;
            }

            // Scene type and page tag are overwritten on every enqueue, including for existing
            // requests.
            req.setSceneType(sceneType).setPageTag(pageTag);
            AdLogReporter.reportAdShow(req, config, pendingQueue.size());

            if (req.retryCount >= config.maxRetryCount) {
                AdLogReporter.reportAdSkip(req, config, pendingQueue.size());
                StringBuilder sb = new StringBuilder();
                sb.append(TextDecoder.decode(new byte[]{}, 102));
                sb.append(req.retryCount);
                sb.append(TextDecoder.decode(new byte[]{}, 182));
                sb.append(req);
                Logger2.i(StringDecoder.decode(new byte[]{}, 93), sb.toString());
                return;
            }

            // When full, the oldest entry is evicted before adding: with maxQueueSize 50 and 50
            // queued, one is removed and the new request brings the size back to 50.
            if (pendingQueue.size() >= config.maxQueueSize) {
                AdLogRequest evicted = pollFirst();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(StringDecoder.decode(new byte[]{}, 68));
                sb2.append(pendingQueue.size());
                sb2.append(StringDecoder.decode(new byte[]{}, 210));
                sb2.append(evicted);
                Logger2.i(StringDecoder.decode(new byte[]{}, 166), sb2.toString());
                AdLogReporter.reportAdEnd(evicted, config, pendingQueue.size());
            }

            addToQueue(req);
            StringBuilder sb3 = new StringBuilder();
            sb3.append(TextDecoder.decode(new byte[]{}, 80));
            sb3.append(pendingQueue.size());
            sb3.append(StringDecoder.decode(new byte[]{}, 203));
            sb3.append(req);
            Logger2.i(TextDecoder.decode(new byte[]{}, 25), sb3.toString());

            // The size reported here includes the request just added.
            AdLogReporter.reportAdClick(req, config, pendingQueue.size());
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    private synchronized void addToQueue(AdLogRequest req) {
        pendingQueue.add(req);
    }

    /**
     * The JVM initializes this holder on the first getInstance call, so the queue and its config
     * parse are created lazily and exactly once.
     */
    public static final class SingletonHolder {
        private static final AdLogQueue instance = new AdLogQueue();

        public static AdLogQueue getInstance() {
            return instance;
        }
    }
}
