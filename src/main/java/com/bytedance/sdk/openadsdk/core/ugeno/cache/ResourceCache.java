/*
 * Keeps a template config and its resource files on disk so WebView requests can be answered from
 * local files. On a background thread, preloadInBackground loads the saved config JSON into the
 * static cachedConfig, computes the ready flag, then calls refresh. refresh builds a template from
 * the SDK config and, when the cached one is outdated and the new resources pass validation, saves
 * it and clears the resources that differ. interceptRequest only serves a file once ready is set
 * and the stored file's digest matches its resource entry.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.cache;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.adexpress.model.AdTemplate2;
import com.bytedance.sdk.component.adexpress.resource.cache.CacheDirs;
import com.bytedance.sdk.component.adexpress.utils.CloseButtonPresenter;
import com.bytedance.sdk.component.adexpress.webpool.WebViewPool;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.FileNameUtils;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdRuntimeState;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ugeno.template.UgenoTemplate;
import com.protect.strings.codec.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import protect.strings.runtime.codec.bytes.ByteStringDecoder;

/**
 * Supplies its own getCacheDir and relies on inherited helpers for diffing, validating, saving and
 * deleting resources.
 */
public class ResourceCache extends com.bytedance.sdk.component.adexpress.cache.ResourceCache {
    // 本地缓存的模板配置
    private static AtomicReference<UgenoTemplate> cachedConfig = new AtomicReference<UgenoTemplate>(null);
    /**
     * Set while refresh runs so a second call returns at once; each early return in refresh clears
     * it again.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Becomes true only through updateReadyState; while false, getCachedFile returns null for
     * every URL.
     */
    private AtomicBoolean ready = new AtomicBoolean(false);
    private static volatile File cacheDir;
    private static volatile ResourceCache instance;

    /**
     * Double-checked locking on the class with a volatile field, so racing threads still get a
     * single instance.
     */
    public static ResourceCache getInstance() {
        if (instance == null) {
            synchronized (ResourceCache.class) {
                if (instance == null) {
                    instance = new ResourceCache();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the saved config file from the cache directory and parses it into a template; does
     * nothing if a config is already held.
     */
    private void loadConfig() {
        if (cachedConfig.get() != null) {
            return;
        }
        InputStream is = null;
        try {
            File file = new File(getCacheDir(), StringDecoder.decode(new byte[]{}, 0));
            Long fileLength = file.length();
            // length() is 0 for a missing file, so missing and empty files are both skipped and
            // cachedConfig stays null.
            if (fileLength > 0 && file.exists() && file.isFile()) {
                byte[] fileContent = new byte[fileLength.intValue()];
                is = new FileInputStream(file);
                // A single read call fills the buffer sized from the file length.
                is.read(fileContent);
                String configStr = new String(fileContent, ByteStringDecoder.decode(new byte[]{}, 198));
                JSONObject jsonObject = new JSONObject(configStr);
                UgenoTemplate ugenoTemplate = UgenoTemplate.fromJson6(jsonObject);
                cachedConfig.set(ugenoTemplate);
            }
        } catch (Throwable e) {
            // Any failure while reading or parsing is logged and leaves cachedConfig unchanged.
            Logger.error(ByteStringDecoder.decode(new byte[]{}, 104),
                    StringDecoder.decode(new byte[]{}, 45), e);
        } finally {
            // Closed in finally so the stream is released even when parsing throws.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Logger.printStack(e);
                }
            }
        }
    }

    /**
     * 预加载本地配置
     */
    public static void preload(ResourceCache instance) {
        instance.loadConfig();
    }

    /**
     * 清除本地文件和配置
     */
    public void clearCache() {
        // Deletes resource files on disk for the current config, then drops the in-memory config;
        // ready is left as it is.
        deleteResourceFiles(getCacheDir(), cachedConfig.get(),
                ByteStringDecoder.decode(new byte[]{}, 138));
        cachedConfig.set(null);
    }

    public boolean isReady() {
        return ready != null && ready.get();
    }

    /**
     * 预加载配置和更新
     */
    public void preloadInBackground() {
        // The order matters: the saved config must be in memory before readiness is computed and
        // before refresh compares against it; any exception is swallowed.
        ThreadPool.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 236)) {
            @Override
            public void run() {
                try {
                    preload(ResourceCache.this);
                    updateReadyState();
                    refresh();
                } catch (Throwable e) {
                }
            }
        });
    }

    public void refresh() {
        try {
            if (loading.get()) return;
            loading.set(true);
            // The candidate comes from the SDK's live config; an invalid candidate ends the
            // refresh with the cached config kept.
            UgenoTemplate newConfig = new UgenoTemplate(SdkContext.getInstance().getConfig(2));
            UgenoTemplate oldConfig = cachedConfig.get();
            if (!newConfig.isValid()){
                loading.set(false);
                return;
            }
            // When the cached config is not outdated against the new version, nothing is replaced.
            if (!isVersionOutdated(oldConfig, newConfig.getVersion())) {
                loading.set(false);
                return;
            }
            // Clearing the WebView pool is posted to the runtime handler rather than run on this
            // background thread.
            AdRuntimeState.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    WebViewPool.getInstance().clearAll();
                }
            });
            boolean modified = true;
            // A null diff marks the refresh as unmodified, so nothing is saved or cleared.
            List<AdTemplate2.Resource> diffResources = diffResources(newConfig, oldConfig);
            if (diffResources == null) {
                modified = false;
                loading.set(false);
            }
            // The new config replaces the old only when its resource list validates; it is written
            // to disk before the differing resources are cleared.
            if (modified && isResourceListValid(newConfig.getResources())) {
                //保存新的config
                cachedConfig.set(newConfig);
                saveContentToFile(getCacheDir(), cachedConfig.get(), ByteStringDecoder.decode(new byte[]{}, 79));
                clearResources(diffResources);
            }
            // Readiness is recomputed whether or not the config changed.
            updateReadyState();
            loading.set(false);
        } catch (Throwable e) {}
    }

    public void updateReadyState() {
        UgenoTemplate config = cachedConfig.get();
        // With no config or an invalid one, ready keeps its previous value; otherwise it mirrors
        // resource validity, and invalid resources also wipe the cache.
        if (config != null && config.isValid()) {
            boolean isResourceValid = isResourceListValid(config.getResources());
            if (!isResourceValid) {
                clearCache();
            }
            ready.set(isResourceValid);
        }
    }

    /**
     * 删除整个cache文件
     */
    public void deleteCacheFiles() {
        try {
            clearCache();
            File cacheDir = getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                // Deletes the parent of the resource directory, i.e. the whole subfolder under the
                // cache root, falling back to the resource directory itself.
                File dir = cacheDir.getParentFile();
                if (dir != null) {
                    FileUtils.delete(dir);
                } else {
                    FileUtils.delete(cacheDir);
                }
            }
        } catch (Throwable e) {
            Logger.printStack(e);
        }
    }

    @Override
    public File getCacheDir() {
        // Built lazily as root/first name/second name; if creation throws, the field stays null
        // and the next call tries again.
        if (cacheDir == null) {
            try {
                File dir = CacheDirs.getRootDir();
                File subDir = new File(dir, StringDecoder.decode(new byte[]{}, 128));
                File resourceDir = new File(subDir, StringDecoder.decode(new byte[]{}, 242));
                resourceDir.mkdirs();
                cacheDir = resourceDir;
            } catch (Throwable e) {
                Logger.error(StringDecoder.decode(new byte[]{}, 115),
                        StringDecoder.decode(new byte[]{}, 118), e);
            }
        }
        return cacheDir;
    }

    private File getCachedFile(String url) {
        if(!isReady())return null;
        UgenoTemplate template = cachedConfig.get();
        if (template == null) {
            return null;
        }
        // 只检查第一个匹配的资源
        for (AdTemplate2.Resource rs : template.getResources()) {
            if (rs.getKey()==null || !rs.getKey().equals(url)) {
                continue;
            }
            // The local file name is derived from the resource key, and the resource's url field
            // must equal the stored file's digest for the file to be served.
            String resourceFileName = FileNameUtils.toFileName(rs.getKey());
            File file = new File(getCacheDir(), resourceFileName);
            String fileDigest = FileNameUtils.fileDigest(file);
            if (rs.getUrl() != null && rs.getUrl().equals(fileDigest)) {
                return file;
            }
            // A key match with a digest mismatch returns null without looking at later entries.
            return null;
        }
        return null;
    }

    public WebResourceResponse interceptRequest(WebView webView, CloseButtonPresenter.ResourceType resourceType, String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            // 该类型不走缓存
            if (resourceType == CloseButtonPresenter.ResourceType.NOT_CACHED) {
                return null;
            }
            File file = getCachedFile(url);
            if (file == null) {
                return null;
            }
            // The response streams the cached file with the resource type's MIME type and a fixed
            // encoding.
            return new WebResourceResponse(resourceType.getType(), StringDecoder.decode(new byte[]{}, 85),
                    new FileInputStream(file));
        } catch (Throwable e) {
            // Any failure, such as the file vanishing before it is opened, is logged and yields
            // null, meaning no cached response.
            Logger.error(StringDecoder.decode(new byte[]{}, 41),
                    StringDecoder.decode(new byte[]{}, 44), e);
        }
        return null;
    }
}
