/*
 * Keeps one process-wide ad template in step with the template the config provider currently
 * offers, caching it and its resource files in a directory below the cache storage base. Creating
 * the lazily built singleton queues a background task that loads the saved template from disk,
 * clears the pending flag, re-checks whether the cached resources are usable and then runs a first
 * sync. syncTemplate does nothing until that task clears pending, and lets one sync proceed at a
 * time through the loading flag. When the provider's template differs from the stored one, a sync
 * clears pooled web views, passes any extras action to downloadAndUnzip, works out which resource
 * files to remove, and saves the new template. Each sync that gets past these checks ends by
 * refreshing the update status and the last sync time.
 */
package com.bytedance.sdk.component.adexpress.cache;

import app.codec.strings.runtime.impl.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.template.config.AdConfigManager;
import com.bytedance.sdk.component.adexpress.model.AdTemplate2;
import com.bytedance.sdk.component.adexpress.utils.TaskScheduler;
import com.bytedance.sdk.component.adexpress.webpool.WebViewPool;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.stringcodec.text.util.TextDecoder;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The inherited ResourceCache helpers do the file and comparison work; this class decides when
 * they run and in what order.
 */
public class TemplateCacheManager extends ResourceCache {
    /**
     * Starts true and is cleared only by the init task once the disk copy is in TemplateStore;
     * while it is true, syncTemplate returns at once.
     */
    private AtomicBoolean pending = new AtomicBoolean(true);
    /**
     * Set while a sync is running; another syncTemplate call in that time returns early and may
     * count itself in pendingRequests.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Result of the last refreshUpdateStatus that found a valid template, read through isUpdated;
     * a plain field written from whichever thread runs the sync.
     */
    private boolean updated = false;
    private AtomicBoolean busy = new AtomicBoolean(false);
    /**
     * Counts sync requests made with queueIfBusy true while a sync was running; resyncIfStale
     * resets it to zero.
     */
    private AtomicInteger pendingRequests = new AtomicInteger(0);
    /**
     * Wall-clock millis of the last sync that completed or found nothing changed; starts at 0.
     */
    private AtomicLong lastSyncTime = new AtomicLong();
    /**
     * Built once by getCacheDir2 and then reused; stays null if building it throws.
     */
    private static File cacheDir;
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile TemplateCacheManager instance = null;

    private TemplateCacheManager() {
        scheduleInit();
    }

    private void  scheduleInit() {
        NamedRunnable initTask = new NamedRunnable(TextDecoder.decode(new byte[]{}, 42)) {
            @Override
            public void run() {
                // Order matters: the disk copy must be in TemplateStore before pending is cleared,
                // because syncTemplate compares the provider's template against the stored one.
                TemplateStore.loadFromDisk();
                getPending(TemplateCacheManager.this).set(false);
                TemplateCacheManager.this.refreshUpdateStatus();
                TemplateCacheManager.this.sync();
                // The post happens only when a provider exists and its context reports a network
                // connection.
                if (AdConfigManager.getInstance().getProvider() != null && NetworkUtils.isNetworkAvailable(AdConfigManager.getInstance().getProvider().getContext())) {
                    AdConfigManager.getInstance().getProvider().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (AdConfigManager.getInstance().getProvider() != null) {
                                AdConfigManager adConfigManager = AdConfigManager.getInstance();
                            }
                        }
                    });
                }
            }
        };
        // 提交模板缓存加载任务
        TaskScheduler.execute(initTask, 10);
    }
    /**
     * The first call constructs the instance, which also queues the disk load and first sync.
     */
    public static TemplateCacheManager getInstance() {
        if (null == instance) {
            synchronized (TemplateCacheManager.class) {
                if (null == instance) {
                    instance = new TemplateCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static accessor so the anonymous init task can reach the pending flag.
     */
    public static AtomicBoolean getPending(TemplateCacheManager templateCacheManager) {
        return templateCacheManager.pending;
    }

    /**
     * Builds the directory as two nested children of the CacheStorage base and creates them; on
     * any Throwable it logs and returns the current cacheDir, which is null if it was never built.
     */
    public static File getCacheDir2() {
        try {
            if (cacheDir == null) {
                File databaseDir = CacheStorage.getBaseDir();
                File filesDir = new File(databaseDir, StringDecoder.decode(new byte[]{}, 227));
                File dir = new File(filesDir, StringDecoder.decode(new byte[]{}, 239));
                // The mkdirs result is not checked; it returns false when the directories already
                // exist, and the path is used either way.
                dir.mkdirs();
                cacheDir = dir;
            }
        } catch (Throwable th2) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 16), th2);
        }
        return cacheDir;
    }

    /**
     * Consumes the queued count whatever happens: with 2 queued requests and a last sync 11
     * minutes ago, the count drops to 0 and sync runs; with 2 queued and a sync 5 minutes ago, the
     * count still drops to 0 and nothing runs.
     */
    private void resyncIfStale() {
        boolean pendingReq = pendingRequests.getAndSet(0) > 0;
        boolean timeout = System.currentTimeMillis() - lastSyncTime.get() > TimeUnit.MINUTES.toMillis(10);
        if (pendingReq && timeout) {
            sync();
        }
    }

    public AdTemplate2 getTemplate() {
        return TemplateStore.getTemplate();
    }

    /**
     * Acts only on a valid stored template; with none, updated keeps its previous value.
     */
    public void refreshUpdateStatus() {
        AdTemplate2 template = TemplateStore.getTemplate();
        if (template != null && template.isValid()) {
            boolean needsUpdate = needsUpdate(template);
            if (!needsUpdate) {
                // When the stored template's resources fail every check in needsUpdate, its files
                // are deleted and the store is emptied.
                TemplateStore.clearTemplate();
            }
            updated = needsUpdate;
        }
    }

    public boolean isUpdated() {
        return updated;
    }

    /**
     * Calls made while a sync is running are dropped, not counted.
     */
    public void sync() {
        syncTemplate(false);
    }

    public boolean needsUpdate(AdTemplate2 template) {
        if (template == null) {
            return false;
        }
        // True if any one of the three ResourceCache checks passes, on the children map, the
        // extras or the resource list.
        boolean available = isAllResourcesValid(template.getChildren()) || hasAllPairFiles(template.getExtras()) || isResourceListValid(template.getResources());
        return available;
    }

    /**
     * Points the inherited ResourceCache helpers at the same shared directory that TemplateStore
     * uses.
     */
    @Override
    public File getCacheDir() {
        return getCacheDir2();
    }

    public void syncTemplate(final boolean queueIfBusy) {
        try {
            // Before the disk load finishes, requests are dropped even when queueIfBusy is true.
            if (pending.get()) {
                return;
            }
            boolean isPendingRequest = false;
            boolean isStateChanged = false;
            if (loading.get()) {
                // 正在同步，只记录本次请求
                if (queueIfBusy) {
                    pendingRequests.getAndIncrement();
                }
                return;
            }
            loading.set(true);
            AdTemplate2 newTemplate = AdConfigManager.getInstance().getProvider().getTemplate();
            AdTemplate2 oldTemplate = TemplateStore.getTemplate();

            // An absent or invalid provider template ends the sync with setCacheLimit(109) and
            // leaves lastSyncTime and the stored template as they were.
            if (newTemplate == null || !newTemplate.isValid()) {
                loading.set(false);
                setCacheLimit(109);
                return;
            }

            // Nothing differs from the stored template, so only the sync time moves forward.
            if (!TemplateStore.isChanged(newTemplate)) {
                loading.set(false);
                lastSyncTime.set(System.currentTimeMillis());
                return;
            }

            if (AdConfigManager.getInstance().getProvider() != null) {
                // The clear runs later on the provider's handler thread, not on the thread running
                // this sync.
                AdConfigManager.getInstance().getProvider().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        WebViewPool.getInstance().clearAll();
                    }
                });
            }

            // The store holds the new template in memory from here on; it is written to disk only
            // in the block further down.
            TemplateStore.setTemplate(newTemplate);

            // isPendingRequest ends up true only when an extras action exists and downloadAndUnzip
            // reports success.
            if (newTemplate.getExtras() != null && !TextUtils.isEmpty(newTemplate.getExtras().getAction())) {
                String actionUrl = newTemplate.getExtras().getAction();
                boolean success = downloadAndUnzip(actionUrl);
                isPendingRequest = success;
            }

            List<AdTemplate2.Resource> removeFiles = null;
            // With children, computeUpdateList decides: a null list means no change, and any list,
            // even an empty one, counts as a change.
            if (newTemplate.getChildren().size() != 0) {
                removeFiles = computeUpdateList(newTemplate, oldTemplate);
                if (null == removeFiles) {
                    isStateChanged = false;
                } else {
                    isStateChanged = true;
                }
            } else {
                // Without children, a change is recorded only if the extras download succeeded.
                isStateChanged = isPendingRequest;
            }

            // When no download succeeded, diffResources also compares the resource lists; its
            // result replaces isStateChanged and its entries are merged into removeFiles.
            if (!isPendingRequest) {
                List<AdTemplate2.Resource> resourceDiffs = diffResources(newTemplate, oldTemplate);
                if (removeFiles != null && resourceDiffs != null) {
                    removeFiles.addAll(resourceDiffs);
                } else {
                    removeFiles = resourceDiffs;
                }

                if (null == resourceDiffs) {
                    isStateChanged = false;
                } else {
                    isStateChanged = true;
                }

                if (resourceDiffs == null) {
                    loading.set(false);
                }
            }

            // Saving and deleting old files need both a detected change and a new template whose
            // resources pass needsUpdate.
            if (isStateChanged && needsUpdate(newTemplate)) {
                TemplateStore.setTemplate(newTemplate);
                TemplateStore.saveTemplate();
                // Receives the merged list of resources to remove, which may be null when only the
                // extras download recorded the change.
                clearResources(removeFiles);
            }

            // May drop the just-stored template again if its resources turn out unusable.
            refreshUpdateStatus();
            loading.set(false);
            lastSyncTime.set(System.currentTimeMillis());
            // Handles requests counted while this sync ran, against the sync time set on the line
            // above.
            resyncIfStale();
        } catch (Throwable ignored) {
        }
    }
}
