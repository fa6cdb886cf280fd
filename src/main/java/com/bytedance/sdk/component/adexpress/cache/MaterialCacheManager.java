/*
 * Records downloadable materials in a persistent cache through AdCacheManager and keeps that cache
 * bounded. saveResource fills in a host and queues the save on TaskScheduler. saveOrUpdate and
 * saveWithCallback are both synchronized on the single instance. For a known name they store the
 * given version, MD5 and path directly; for an unknown name missing one of those, they first
 * download a JSON description from the material URL and store the values it lists. Each stored
 * item is stamped with the current time before trimCache drops the oldest items once the count
 * passes the configured limit, and a template sync may be requested after each save attempt.
 */
package com.bytedance.sdk.component.adexpress.cache;

import app.codec.strings.runtime.core.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.template.config.AdConfig;
import com.bytedance.sdk.component.adexpress.template.config.AdConfigManager;
import com.bytedance.sdk.component.adexpress.model.CacheItem;
import com.bytedance.sdk.component.adexpress.template.model.MaterialInfo;
import com.bytedance.sdk.component.adexpress.utils.TaskScheduler;
import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.cache3.UrlRequest;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.textcodec.decoder.impl.TextDecoder;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class MaterialCacheManager {
    /**
     * Declared volatile so that a thread passing the unlocked null check in getInstance sees a
     * fully constructed instance.
     */
    private static volatile MaterialCacheManager instance;

    private AtomicBoolean trimming = new AtomicBoolean(false);

    private MaterialCacheManager() {

    }

    /**
     * saveWithCallback reports its outcome through one of these two methods, called once on each
     * path that returns normally.
     */
    public interface LoadCallback {

        void onSuccess();

        void onFailure();
    }

    /**
     * Double-checked locking: the second null check inside the class lock stops two racing threads
     * from each creating an instance.
     */
    public static MaterialCacheManager getInstance() {
        if (instance == null) {
            synchronized (MaterialCacheManager.class) {
                if (instance == null) {
                    instance = new MaterialCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * The fields are read into locals at call time, so later changes to materialInfo do not reach
     * the queued task. A null materialInfo or an empty name logs and returns without scheduling
     * anything. An empty host is replaced by the configured default host, or by an empty string
     * when no config is loaded.
     */
    public void saveResource(MaterialInfo materialInfo, String host) {
        if (materialInfo == null) {
            LogUtils2.logMessage(StringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 231));
            return;
        }
        final String name = materialInfo.name;
        final String url = materialInfo.url;
        final String version = materialInfo.version;
        final String md5 = materialInfo.md5;
        final String path = materialInfo.path;
        String defaultHost = (AdConfigManager.getInstance().getConfig() != null) ? AdConfigManager.getInstance().getConfig().getDefaultHost() : "";
        final String id = TextUtils.isEmpty(host) ? defaultHost : host;

        if (TextUtils.isEmpty(name)) {
            LogUtils2.logMessage(StringDecoder.decode(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 238));
            return;
        }

        // saveOrUpdate may execute a blocking request through fetchJson, so queueing it here keeps
        // that request off the caller's thread.
        TaskScheduler.execute(new NamedRunnable(TextDecoder.decode(new byte[]{}, 34)) {
            @Override
            public void run() {
                saveInstance(MaterialCacheManager.this, name, url, version, md5, path, id);
            }
        }, 10);
    }

    /**
     * Static bridge used by the queued task; it only forwards to the manager's synchronized
     * saveOrUpdate.
     */
    public static void saveInstance(MaterialCacheManager manager, String name, String url, String materialVersion, String materialMd5, String materialPath, String host) {
        manager.saveOrUpdate(name, url, materialVersion, materialMd5, materialPath, host);
    }

    /**
     * Synchronized on the instance, so this method and saveWithCallback never interleave, and a
     * JSON download made here holds the lock until it ends. A known name with an empty MD5 or
     * version returns at once, with no write and no template sync. An unknown name with either
     * value missing takes the JSON path instead.
     */
    private synchronized void saveOrUpdate(String name, String url, String materialVersion, String materialMd5, String materialPath, String host) {
        CacheItem entry = getEntry(name);
        if (entry != null) {
            if (TextUtils.isEmpty(materialMd5) || TextUtils.isEmpty(materialVersion)) {
                return;
            }
            saveEntry(host, name, materialVersion, url, materialMd5, materialPath);

        } else {
            if (TextUtils.isEmpty(materialMd5)) {
                saveFromJson(url, host, name);
            } else if (TextUtils.isEmpty(materialVersion)) {
                saveFromJson(url, host, name);
            } else {
                saveEntry(host, name, materialVersion, url, materialMd5, materialPath);
            }
        }

        // This runs even when the JSON path stored nothing. For example, while
        // WebResourceCache.isEnabled is false, every call that gets this far requests a sync.
        boolean inTemplate = TemplateStore.containsKey(materialPath);
        if (!WebResourceCache.isEnabled() || inTemplate) {
            TemplateCacheManager.getInstance().syncTemplate(true);
        }
    }

    /**
     * Needs a non-empty URL. It stores an item only when the downloaded JSON gives a non-empty
     * version, path and MD5; any other outcome stores nothing and reports nothing.
     */
    private void saveFromJson(String url, String templateId, String name) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        JSONObject jsonObject = fetchJson(url);

        if (jsonObject != null) {
            String version = jsonObject.optString(StringDecoder.decode(new byte[]{}, 89));
            String path = jsonObject.optString(StringDecoder.decode(new byte[]{}, 251));
            String md5 = jsonObject.optString(TextDecoder.decode(new byte[]{}, 25));
            if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(path) && !TextUtils.isEmpty(md5)) {
                CacheItem entry = new CacheItem().setTemplateId(templateId).setName(name).setVersion(version).setUrl(url).setMd5(md5).setPath(path).setUpdateTime(System.currentTimeMillis());
                AdCacheManager.getInstance().save(entry, false);
                trimCache();

                // The path checked here comes from the JSON, not from the caller, so a material
                // can trigger a sync through either saveOrUpdate's check or this one.
                boolean inTemplate = TemplateStore.containsKey(path);
                if (inTemplate) {
                    entry.setPath(path);
                    TemplateCacheManager.getInstance().syncTemplate(true);
                }
            }
        }

    }

    /**
     * Mirrors saveOrUpdate but reports the result, and loadCallback is used without a null check,
     * so callers must pass one. The early failure return for a known name skips the template sync,
     * while failures on the JSON path still reach it.
     */
    public synchronized void saveWithCallback(String name, String url, String materialVersion, String materialMd5, String materialPath, String host, LoadCallback loadCallback) {
        CacheItem entry = getEntry(name);
        if (entry != null) {
            if (TextUtils.isEmpty(materialMd5) || TextUtils.isEmpty(materialVersion)) {
                loadCallback.onFailure();
                return;
            }
            saveEntry(host, name, materialVersion, url, materialMd5, materialPath);

            loadCallback.onSuccess();
        } else {
            if (TextUtils.isEmpty(materialMd5)) {
                saveFromJsonWithCallback(url, host, name, loadCallback);
            } else if (TextUtils.isEmpty(materialVersion)) {
                saveFromJsonWithCallback(url, host, name, loadCallback);
            } else {
                saveEntry(host, name, materialVersion, url, materialMd5, materialPath);
                loadCallback.onSuccess();
            }
        }

        boolean inTemplate = TemplateStore.containsKey(materialPath);
        if (!WebResourceCache.isEnabled() || inTemplate) {
            TemplateCacheManager.getInstance().syncTemplate(true);
        }
    }


    /**
     * A missing URL fails at once. When the download or parse fails, fetchJsonWithCallback has
     * already called onFailure and this method adds nothing, so failure is reported once.
     */
    private void saveFromJsonWithCallback(String url, String templateId, String name, LoadCallback loadCallback) {
        if (TextUtils.isEmpty(url)) {
            loadCallback.onFailure();
            return;
        }
        JSONObject jsonObject = fetchJsonWithCallback(url, loadCallback);

        if (jsonObject != null) {
            String version = jsonObject.optString(TextDecoder.decode(new byte[]{}, 238));
            String path = jsonObject.optString(TextDecoder.decode(new byte[]{}, 229));
            String md5 = jsonObject.optString(TextDecoder.decode(new byte[]{}, 127));
            if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(path) && !TextUtils.isEmpty(md5)) {
                CacheItem entry = new CacheItem().setTemplateId(templateId).setName(name).setVersion(version).setUrl(url).setMd5(md5).setPath(path).setUpdateTime(System.currentTimeMillis());
                // Fails before writing anything when AdConfigManager has no storage.
                if (entry == null || AdConfigManager.getInstance().getStorage() == null) {
                    loadCallback.onFailure();
                    return;
                }
                if (TextUtils.isEmpty(entry.getName())) {
                    loadCallback.onFailure();
                    return;
                }
                AdCacheManager.getInstance().save(entry, false);
                trimCache();

                boolean inTemplate = TemplateStore.containsKey(path);
                if (inTemplate) {
                    entry.setPath(path);
                    TemplateCacheManager.getInstance().syncTemplate(true);
                }
                loadCallback.onSuccess();
            } else {
                loadCallback.onFailure();
            }
        }
    }

    /**
     * An empty name returns null without querying AdCacheManager.
     */
    public CacheItem getEntry(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return AdCacheManager.getInstance().getItem(name);
    }

    public Set<CacheItem> getEntries(String templateId) {
        return AdCacheManager.getInstance().queryAsSet(templateId);
    }

    /**
     * Any Throwable from deleteAll is swallowed, so the caller cannot tell whether the items were
     * removed.
     */
    public void deleteEntries(Set<String> buildIds) {
        try {
            AdCacheManager.getInstance().deleteAll(buildIds);
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    /**
     * The new item carries the current time, so it sorts after the older items in trimCache, and
     * the trim that follows removes earlier items first.
     */
    private void saveEntry(String templateId, String name, String materialVersion, String materialUrl, String materialMD5, String path) {
        CacheItem entry = new CacheItem().setTemplateId(templateId).setName(name).setVersion(materialVersion).setUrl(materialUrl).setMd5(materialMD5).setPath(path).setUpdateTime(System.currentTimeMillis());
        AdCacheManager.getInstance().save(entry, false);
        trimCache();
    }

    /**
     * Same download as fetchJson, but a null result is also reported through onFailure. Callers
     * must therefore not report failure again when they get null.
     */
    private JSONObject fetchJsonWithCallback(String url, LoadCallback loadCallback) {
        JSONObject json = null;
        if (AdConfigManager.getInstance().getConfig() == null) {
            loadCallback.onFailure();
            return json;
        }
        UrlRequest request = AdConfigManager.getInstance().getConfig()
                .createRequest();
        request.setUrl(url);
        DownloadResult downloadResult = request.execute();
        if (downloadResult != null) {
            try {
                // An unsuccessful response, a null body, or a body that does not parse as a JSON
                // object all leave json null. Parse exceptions are logged rather than thrown.
                if (downloadResult.isSuccessful() && downloadResult.getBodyString() != null) {
                    json = new JSONObject(downloadResult.getBodyString());
                }
            } catch (Exception e) {
                LogUtils2.logException(e);
            }

        }
        if (json == null) {
            loadCallback.onFailure();
        }
        return json;
    }

    /**
     * Returns null without sending a request when no config is loaded.
     */
    private JSONObject fetchJson(String url) {
        JSONObject json = null;
        AdConfig config = AdConfigManager.getInstance().getConfig();
        if (config == null) {
            return json;
        }
        UrlRequest request = config.createRequest();
        request.setUrl(url);
        DownloadResult downloadResult = request.execute();
        if (downloadResult != null) {
            try {
                if (downloadResult.isSuccessful() && downloadResult.getBodyString() != null) {
                    json = new JSONObject(downloadResult.getBodyString());
                }
            } catch (Exception e) {
                LogUtils2.logException(e);
            }
        }
        return json;
    }

    // Once the cache holds more than its limit, removes the least recently updated entries
    private void trimCache() {
        if (AdConfigManager.getInstance().getConfig() == null) {
            return;
        }
        int maxMaterials = AdConfigManager.getInstance().getConfig().getMaxCacheCount();
        // A limit of zero or less falls back to 100.
        if (maxMaterials <= 0) {
            maxMaterials = 100;
        }
        List<CacheItem> allItems = AdCacheManager.getInstance().loadAll();
        // Nothing is trimmed until the count is above the limit; for example, a limit of 100 with
        // exactly 100 items returns here.
        if (allItems == null || allItems.isEmpty() || maxMaterials >= allItems.size()) {
            if (allItems != null) {
                allItems.size();
            }
            return;
        }

        // TreeMap iterates keys in ascending order, so the least recently updated items come
        // first.
        TreeMap<Long, CacheItem> treeMap = new TreeMap<>();
        for (CacheItem item : allItems) {
            treeMap.put(item.getUpdateTime(), item);
        }
        HashSet<String> needDeletedBuildIds = new HashSet<>();
        // Trims down to three quarters of the limit. With a limit of 100 and 130 items, 130 - 75.0
        // = 55 items are removed, leaving 75. The cast truncates: with a limit of 10 and 11 items,
        // 11 - 7.5 = 3.5 becomes 3.
        int needTrimCount = (int) (allItems.size() - maxMaterials * 0.75f);
        int trimCount = 0;
        // The loop uses continue rather than break, so it walks the whole map but collects only
        // the first needTrimCount names.
        for (Map.Entry<Long, CacheItem> entry : treeMap.entrySet()) {
            if (entry == null || trimCount >= needTrimCount) {
                continue;
            }
            trimCount++;
            entry.getKey();
            CacheItem item = entry.getValue();
            if (item != null) {
                needDeletedBuildIds.add(item.getName());
            }
        }
        // Deletion is by name, through deleteEntries, which swallows failures.
        deleteEntries(needDeletedBuildIds);
        trimming.set(false);
    }
}
