/*
 * Serves cached files for WebView resource requests and forwards cache bookkeeping to
 * MaterialCacheManager and AdCacheManager. loadResponse looks a URL up in three places of the
 * current template from TemplateCacheManager: a child template's resource list, the extras'
 * parameter pairs, and the root resource list. It wraps the first file found in a
 * WebResourceResponse. Files from the two resource lists are returned only when
 * FileNameUtils.getMd5 of the file matches the resource's recorded value, and most lookups find
 * nothing while TemplateCacheManager is not updated. Loading entries refreshes their update time,
 * which is the order MaterialCacheManager.trimCache removes by.
 */
package com.bytedance.sdk.component.adexpress.cache;

import app.codec.strings.runtime.core.StringDecoder;

import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.component.adexpress.model.AdTemplate2;
import com.bytedance.sdk.component.adexpress.model.CacheItem;
import com.bytedance.sdk.component.adexpress.template.model.MaterialInfo;
import com.bytedance.sdk.component.adexpress.utils.CloseButtonPresenter;
import com.bytedance.sdk.component.adexpress.utils.TaskScheduler;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.FileNameUtils;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.textcodec.decoder.impl.TextDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebResourceCache {

    /**
     * Serializes the background saves queued by saveEntry; touchEntries saves without taking it.
     */
    public static Object lock = new Object();

    /**
     * Only forces the TemplateCacheManager singleton to be created.
     */
    public static void initCache() {
        TemplateCacheManager.getInstance();
    }

    /**
     * TemplateStore is cleared before any files go. The parent of the cache directory is deleted
     * when there is one, so everything under that parent is removed, not just the cache directory.
     * A missing directory is a no-op, and every error is ignored.
     */
    public static void clearCacheDir() {
        try {
            TemplateStore.clearTemplate();
            File rootDir = TemplateCacheManager.getCacheDir2();
            if (rootDir == null || !rootDir.exists()) {
                return;
            }
            File parent = rootDir.getParentFile();
            if (parent != null) {
                FileUtils.delete(parent);
            } else {
                FileUtils.delete(rootDir);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Gates findResourceFile, findFileInMap, hasResource and isResourceInMap, which all report
     * nothing while this is false.
     */
    public static boolean isEnabled() {
        return TemplateCacheManager.getInstance().isUpdated();
    }

    public static String getCacheVersion() {
        return AdCacheManager.getTableName();
    }

    public static AdTemplate2 getConfig() {
        return TemplateCacheManager.getInstance().getTemplate();
    }

    // Type 1: file from the template map, 3: from the config params, 2: from the resource list;
    // 4 and 6 mark a resource missing from the map or from the resource list
    public static ResourceResult loadResponse(final String url, CloseButtonPresenter.ResourceRequest request, String templateId, String url1) {
        ResourceResult result = new ResourceResult();
        File file = null;
        if (!TextUtils.isEmpty(url1)) {
            file = findFileInMap(url1, url);
            if (file != null) {
                result.setType(1);
            }
        }

        if (file == null) {
            file = findConfigFile(url);
            if (file != null) {
                result.setType(3);
            }
        }

        if (file == null) {
            file = findResourceFile(url);
            if (file != null) {
                result.setType(2);
            }
        }

        // This membership check runs after the file search and can overwrite the type already set.
        // For example, if url1 is set and url is absent from that child template but listed in the
        // config params, the type goes from 3 to 4 and the file is still served.
        if (!TextUtils.isEmpty(url1)) {
            boolean resourceInMap = isResourceInMap(url, url1);
            if (!resourceInMap) {
                result.setType(4);
            }

        } else {
            boolean resource = hasResource(url);
            if (!resource) {
                result.setType(6);
            }
        }

        result.getType();

        // The MIME type comes from the request. If the file cannot be opened, the error is logged,
        // the response stays unset and the type set above is kept.
        if (file != null) {
            try {
                result.setResponse(new WebResourceResponse(request.getType(), TextDecoder.decode(new byte[]{}, 85), new FileInputStream(file)));
            } catch (Throwable e) {
                LogUtils2.logWithThrowable(TextDecoder.decode(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 49), e);
            }
        }
        return result;
    }

    public static void saveResource(final MaterialInfo info) {
        MaterialCacheManager.getInstance().saveResource(info, info.host);
    }

    /**
     * With touchAsync the refresh is queued on TaskScheduler, so the set returned may not yet
     * carry the new update times. Otherwise each entry is refreshed and saved before this returns.
     * A null or empty set is returned untouched.
     */
    public static Set<CacheItem> loadEntries(String templateId, boolean touchAsync) {
        Set<CacheItem> entries = MaterialCacheManager.getInstance().getEntries(templateId);
        if (entries != null && entries.size() > 0) {
            if (touchAsync) {
                TaskScheduler.execute(new NamedRunnable(TextDecoder.decode(new byte[]{}, 57)) {
                    @Override
                    public void run() {
                        touch(entries);
                    }
                }, 5);
            } else {
                touchEntries(entries);
            }
        }
        return entries;
    }

    public static void touch(Set<CacheItem> entries) {
        touchEntries(entries);
    }

    /**
     * Refreshes the update time so that trimCache treats the entry as recently used. The returned
     * entry already holds the new time, while its save runs later on TaskScheduler under lock.
     */
    public static CacheItem loadEntry(String entryId) {
        if (TextUtils.isEmpty(entryId)) {
            return null;
        }

        CacheItem entry = MaterialCacheManager.getInstance().getEntry(entryId);
        if (entry != null) {
            entry.setUpdateTime(System.currentTimeMillis());
            saveEntry(entry);
        }
        return entry;
    }

    @Deprecated
    private static String getDefaultVersion() {
        // The root template's name stands in as the version when no URL is given.
        AdTemplate2 adTemplate = getConfig();
        if (adTemplate == null) {
            return null;
        }
        return adTemplate.getName();
    }

    /**
     * An empty URL gives the root template's name; otherwise the URL picks a child template whose
     * name is returned. Null comes back when there is no template, no child templates, or no child
     * for that URL.
     */
    public static String getResourceVersion(String url) {
        AdTemplate2 adTemplate = getConfig();
        if (adTemplate == null) {
            return null;
        }

        if (!TextUtils.isEmpty(url)) {
            Map<String, AdTemplate2> children = adTemplate.getChildren();
            if (children == null || children.size() <= 0) {
                return null;
            }
            AdTemplate2 adTemplate2 = children.get(url);
            if (adTemplate2 == null) {
                return null;
            }
            return adTemplate2.getName();
        } else {
            return getDefaultVersion();
        }
    }

    /**
     * Each entry gets the current time and is saved with the flag true. A Throwable ends the loop
     * silently, so entries after the failing one are not saved.
     */
    private static void touchEntries(Set<CacheItem> entries) {
        try {
            for (CacheItem entry : entries) {
                entry.setUpdateTime(System.currentTimeMillis());
                AdCacheManager.getInstance().save(entry, true);
            }
        } catch (Throwable tr) {

        }
    }

    private static void saveEntry(final CacheItem cacheItem) {
        TaskScheduler.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 236)) {
            @Override
            public void run() {
                synchronized (lock) {
                    AdCacheManager.getInstance().save(cacheItem, true);
                }
            }
        }, 10);
    }

    /**
     * Each pair's second value is compared with the URL and its first value is used as a file name
     * in the cache directory; the first match wins. Unlike the other lookups, this one neither
     * checks isEnabled nor checks the file's existence or hash.
     */
    private static File findConfigFile(String url) {
        File file = null;
        AdTemplate2 adTemplate = getConfig();
        if (adTemplate == null) {
            return file;
        }
        AdTemplate2.Extras extras = adTemplate.getExtras();
        if (extras == null) {
            return file;
        }

        List<Pair<String, String>> params = extras.getParams();
        if (params != null && params.size() > 0) {
            for (Pair<String, String> param : params) {
                String u = param.second;
                if (u == null) {
                    continue;
                }
                if (u.equals(url)) {
                    String fileName = param.first;
                    file = new File(TemplateCacheManager.getCacheDir2(), fileName);
                    break;
                }
            }
        }
        return file;
    }

    private static File findResourceFile(String url) {
        File file = null;
        if (!isEnabled()) {
            return file;
        }

        AdTemplate2 adTemplate = getConfig();
        List<AdTemplate2.Resource> resources = adTemplate.getResources();


        for (AdTemplate2.Resource resource : resources) {
            String key = resource.getKey();

            if (key == null) {
                continue;
            }

            // The search stops at the first matching key either way. The file is kept only when
            // the resource's getUrl value equals getMd5 of the file; otherwise null is returned,
            // and later resources with the same key are not tried.
            if (key.equals(url)) {
                String fileName = FileNameUtils.getFileName(resource.getKey());
                file = new File(TemplateCacheManager.getCacheDir2(), fileName);
                String md5 = FileNameUtils.getMd5(file);

                String resourceUrl = resource.getUrl();
                if (resourceUrl != null && resourceUrl.equals(md5)) {
                    break;
                }
                file = null;
                break;
            }
        }

        return file;
    }

    /**
     * TextUtils.equals is used, so a null URL matches only a resource whose key is also null.
     */
    private static boolean hasResource(String url) {
        boolean res = false;
        if (!isEnabled()) {
            return res;
        }

        AdTemplate2 adTemplate = getConfig();
        if (adTemplate == null) {
            return res;
        }

        List<AdTemplate2.Resource> resources = adTemplate.getResources();
        if (resources == null) {
            return res;
        }

        for (AdTemplate2.Resource resource : resources) {
            if (resource == null) {
                continue;
            }

            if (TextUtils.equals(url, resource.getKey())) {
                res = true;
                break;
            }
        }

        return res;
    }

    /**
     * Looks only in the child template keyed by templateId, not in the root resource list.
     */
    private static boolean isResourceInMap(String url, String templateId) {
        boolean res = false;
        if (!isEnabled()) {
            return res;
        }

        AdTemplate2 adTemplate = getConfig();
        if (adTemplate == null) {
            return res;
        }

        Map<String, AdTemplate2> children = adTemplate.getChildren();
        if (children.size() == 0) {
            return res;
        }

        AdTemplate2 config = children.get(templateId);
        if (config == null) {
            return res;
        }

        List<AdTemplate2.Resource> resources = config.getResources();
        for (AdTemplate2.Resource resource : resources) {
            if (resource == null) {
                continue;
            }

            if (TextUtils.equals(url, resource.getKey())) {
                res = true;
                break;
            }
        }

        return res;
    }

    /**
     * Same key match and hash check as findResourceFile, but applied to the resources of the child
     * template keyed by templateId.
     */
    private static File findFileInMap(String templateId, String url) {
        File file = null;
        AdTemplate2 adTemplate = getConfig();
        if (adTemplate == null || !isEnabled()) {
            return file;
        }

        Map<String, AdTemplate2> children = adTemplate.getChildren();
        if (children.size() == 0) {
            return file;
        }

        AdTemplate2 adTemplate1 = children.get(templateId);
        if (adTemplate1 == null) {
            return file;
        }

        List<AdTemplate2.Resource> resources = adTemplate1.getResources();

        for (AdTemplate2.Resource resource : resources) {
            String key = resource.getKey();

            if (key == null) {
                continue;
            }

            if (key.equals(url)) {
                String fileName = FileNameUtils.getFileName(resource.getKey());
                file = new File(TemplateCacheManager.getCacheDir2(), fileName);
                String md5 = FileNameUtils.getMd5(file);

                String resourceUrl = resource.getUrl();
                if (resourceUrl != null && resourceUrl.equals(md5)) {
                    break;
                }

                file = null;
                break;
            }
        }

        return file;
    }

    /**
     * True when the field is present and its string form is non-empty; for example, a numeric 0
     * gives "0" and counts, while an empty string does not.
     */
    public static boolean hasValueField(JSONObject obj) {
        if (obj == null) {
            return false;
        }

        Object v = obj.opt(TextDecoder.decode(new byte[]{}, 247));
        return v != null && !TextUtils.isEmpty(v.toString());
    }

    /**
     * Same rule as hasValueField, applied to a different field.
     */
    public static boolean hasValue(JSONObject obj) {
        if (obj == null) {
            return false;
        }
        Object v = obj.opt(StringDecoder.decode(new byte[]{}, 125));
        return v != null && !TextUtils.isEmpty(v.toString());
    }

    /**
     * A missing or empty array gives false, and so does any element that is not an object or lacks
     * a non-empty field value. For example, an array holding one valid object and then {} returns
     * false at index 1. Only when every element passes does this return true.
     */
    public static boolean hasValidItems(JSONObject obj) {
        if (obj == null) {
            return false;
        }

        try {
            JSONArray items = obj.optJSONArray(StringDecoder.decode(new byte[]{}, 102));
            if (items != null && items.length() > 0) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    if (item == null) {
                        return false;
                    }
                    Object itemValue = item.opt(TextDecoder.decode(new byte[]{}, 97));
                    if (itemValue == null || TextUtils.isEmpty(itemValue.toString())) {
                        return false;
                    }
                }
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
