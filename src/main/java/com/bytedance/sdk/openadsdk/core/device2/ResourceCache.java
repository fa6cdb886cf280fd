/*
 * Keeps a disk cache of downloaded resource packs and serves their files to a WebView. preload
 * first deletes cached pack directories absent from the server list, then downloads each pack's
 * first bundle asynchronously and unzips it into a per-pack subdirectory on a pool thread.
 * In-flight bundles are tracked in pendingUrls so repeat calls are skipped. matchResources picks
 * cached packs whose version string appears in a request path, and interceptRequest maps that path
 * to a file under the pack directory, records a hit or a miss and touches the directory.
 * evictExpired deletes entries untouched for seven days and reports each removal to the listener.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import app.codec.StringDecoder;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.cache3.BaseHttpCall;
import com.bytedance.sdk.component.cache3.DownloadCache;
import com.bytedance.sdk.component.request.callback.DownloadCallback;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.FileNameUtils;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.ZipUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.settings.ResourceManager;
import com.strings.obfuscation.runtime.StringCipher;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class ResourceCache {

    /**
     * Per-path hit and miss counters; atomic counters let callers sharing one instance from the
     * stats map increment without extra locking.
     */
    public static class PathStats {
        private final String path;
        private final AtomicInteger hitCount = new AtomicInteger(0);
        private final AtomicInteger missCount = new AtomicInteger(0);

        public PathStats(String path) {
            this.path = path;
        }

        public String getPath() { return path; }
        public int getHitCount() { return hitCount.get(); }
        public int getMissCount() { return missCount.get(); }
        public void recordHit() { hitCount.incrementAndGet(); }
        public void recordMiss() { missCount.incrementAndGet(); }
    }

    /**
     * Bundle names with a download in flight: added before loadAsync and removed in both
     * callbacks, so a second preload of the same bundle returns early instead of starting a
     * duplicate download.
     */
    private final Set<String> pendingUrls = Collections.synchronizedSet(new HashSet<String>());
    private static volatile ResourceCache instance;
    /**
     * Resolved lazily by getCacheDir; stays null if resolving throws, so the next call tries
     * again.
     */
    private String cacheDir;

    /**
     * Double-checked locking; the volatile field makes the second thread see a fully constructed
     * instance.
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
     * Builds the cache root under the plugin root directory, creates it if missing and memoizes
     * the absolute path; on failure it logs and returns null.
     */
    private String getCacheDir() {
        if (TextUtils.isEmpty(cacheDir)) {
            try {
                File f = new File(PluginDirs.getRootDir(SdkContext.getContext()), StringDecoder.decode(new byte[]{}, 128));
                if (!f.exists()) {
                    f.mkdirs();
                }
                cacheDir = f.getAbsolutePath();
            } catch (Throwable t) {
                LogUtils2.w(StringDecoder.decode(new byte[]{}, 250), StringCipher.decode(new byte[]{}, 197) + t);
            }
        }
        return cacheDir;
    }

    /**
     * removeStale runs first so directories for packs the server no longer lists are gone before
     * any download starts.
     */
    public void preload(List<ResourceManager.ResourcePack> packs, final ResourceManager.ResourceListener listener) {
        removeStale(packs, listener);
        for (ResourceManager.ResourcePack pack : packs) {
            downloadResource(pack, listener);
        }
    }

    /**
     * Downloads only when no directory for this pack name holds the hashed current version; an
     * outdated directory is deleted and reported before the new download begins.
     */
    private void downloadResource(final ResourceManager.ResourcePack pack, final ResourceManager.ResourceListener listener) {
        final ResourceManager.ResourceBundle bundle = pack.getFirstBundle();
        final String bundleName = pack.getFirstBundle().getName();

        // A bundle already downloading is not requested again.
        if (pendingUrls.contains(bundleName)) {
            return;
        }

        // Each cached directory name holds the pack name before one delimiter and the hashed
        // version after another; a name match with an equal hash means the pack is current and
        // nothing is done.
        File root = new File(getCacheDir());
        if (root.exists()) {
            File[] subFiles = root.listFiles();
            if (subFiles != null && subFiles.length > 0) {
                for (File f : subFiles) {
                    if (f.isDirectory()) {
                        String fileName = f.getName();
                        String name = fileName.substring(0, fileName.indexOf(StringCipher.decode(new byte[]{}, 184)));
                        String version = fileName.substring(fileName.indexOf(StringDecoder.decode(new byte[]{}, 48)) + 1);
                        if (name.equals(pack.getName())) {
                            if (version.equals(FileNameUtils.hash(pack.getVersion()))) {
                                return;
                            }
                            FileUtils.delete(f);
                            if (listener != null) {
                                listener.onPackRemoved(findResource(pack.getName()));
                            }
                        }
                    }
                }
            }
        }

        // Marked pending before the async call so concurrent preloads see it.
        pendingUrls.add(bundleName);

        // The archive is written into the cache root under the hash of the bundle name, then
        // unpacked elsewhere.
        final File tlFile = new File(getCacheDir(), FileNameUtils.hash(bundleName));
        DownloadCache cache = AdConfigHolder.getInstance().getNetworkClient().newDownloadCache();
        cache.setUrl(bundleName);
        cache.setCachePath(tlFile.getParent(), tlFile.getName());
        cache.loadAsync(new DownloadCallback() {
            @Override
            public void onResponse(BaseHttpCall baseHttpCall, DownloadResult downloadResult) {
                // Cleared on every outcome so a later preload can retry this bundle.
                pendingUrls.remove(bundleName);
                if (!downloadResult.isSuccessful() || downloadResult.getFile() == null || !downloadResult.getFile().exists()) {
                    LogUtils2.w(StringDecoder.decode(new byte[]{}, 142), StringCipher.decode(new byte[]{}, 214) + bundleName);
                    return;
                }
                // Unzipping runs as a pool task, off the download callback.
                ThreadPool.execute(new NamedRunnable(StringCipher.decode(new byte[]{}, 71)) {
                    @Override
                    public void run() {
                        try {
                            String path = downloadResult.getFile().getAbsolutePath();
                            // The destination directory comes from pack.describe() and is created
                            // if missing; onPackAdded fires only when unzip returns without
                            // throwing.
                            ZipUtils.unzip(path, subDirectoryOf(ResourceCache.this, pack.describe()));
                            if (listener != null) {
                                listener.onPackAdded(pack);
                            }
                        } catch (Throwable t) {
                            LogUtils2.e(StringCipher.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 223) + subDirectoryOf(ResourceCache.this, pack.describe()), t);
                        }
                        // The archive is deleted whether or not unzip succeeded, leaving only the
                        // unpacked directory.
                        try {
                            downloadResult.getFile().delete();
                        } catch (Throwable ignore) {
                        }
                    }
                }, 5);
            }

            @Override
            public void onFailure(BaseHttpCall baseHttpCall, IOException e) {
                pendingUrls.remove(bundleName);
                LogUtils2.w(StringDecoder.decode(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 254) + bundleName);
            }
        });
    }

    /**
     * Deletes each cached directory whose name prefix matches no pack in serverPacks, notifying
     * the listener with the locally known pack, which may be null.
     */
    public void removeStale(List<ResourceManager.ResourcePack> serverPacks, final ResourceManager.ResourceListener listener) {
        File root = new File(getCacheDir());
        if (root.exists()) {
            File[] subFiles = root.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.isDirectory();
                }
            });
            if (subFiles != null) {
                for (File f : subFiles) {
                    // The pack name is the directory name up to the first delimiter.
                    String name = f.getName().substring(0, f.getName().indexOf(StringDecoder.decode(new byte[]{}, 70)));
                    boolean isFound = false;
                    for (ResourceManager.ResourcePack pack : serverPacks) {
                        if (pack.getName().equals(name)) {
                            isFound = true;
                            break;
                        }
                    }
                    if (!isFound) {
                        FileUtils.delete(f);
                        if (listener != null) {
                            listener.onPackRemoved(findResource(name));
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear search of ResourceManager's cached packs by name; returns null when the list is empty
     * or nothing matches.
     */
    public static ResourceManager.ResourcePack findResource(String name) {
        if (ResourceManager.getCachedPacks().isEmpty()) {
            return null;
        }
        for (ResourceManager.ResourcePack pack : ResourceManager.getCachedPacks()) {
            if (pack.getName().equals(name)) {
                return pack;
            }
        }
        return null;
    }

    /**
     * Returns null when the feature is off, no packs are cached, the URL is malformed or its path
     * is empty; otherwise a possibly empty list of packs whose version string occurs in the path,
     * e.g. path "/s/v12/app.js" matches a pack with version "v12".
     */
    public List<ResourceManager.ResourcePack> matchResources(String url) {
        if (!ResourceManager.enabled) {
            return null;
        }
        if (ResourceManager.getCachedPacks().isEmpty()) {
            return null;
        }
        ArrayList<ResourceManager.ResourcePack> res = new ArrayList<>();
        try {
            URL u = new URL(url);
            String path = u.getPath();
            if (path == null || path.isEmpty()) {
                return null;
            }
            for (ResourceManager.ResourcePack pack : ResourceManager.getCachedPacks()) {
                if (path.contains(pack.getVersion())) {
                    res.add(pack);
                }
            }
        } catch (Exception ignore) {
            return null;
        }
        return res;
    }

    /**
     * Tries each matched pack in order and stops at the first whose file exists; when realResp is
     * null a new response is built, otherwise the existing one is given the local file stream. Any
     * exception leaves the response as it was.
     */
    public WebResourceResponse interceptRequest(WebResourceResponse realResp, String url, List<ResourceManager.ResourcePack> packs, Map<String, PathStats> statsMap) {
        WebResourceResponse resp = realResp;
        try {
            URL u = new URL(url);
            String path = u.getPath();
            
            // 获取或创建路径统计对象
            PathStats pathStats;
            // Without a map the stats object is a throwaway, so counts are not kept.
            if (statsMap != null) {
                pathStats = statsMap.get(path);
                if (pathStats == null) {
                    pathStats = new PathStats(path);
                    statsMap.put(path, pathStats);
                }
            } else {
                pathStats = new PathStats(path);
            }

            String contentType = StringDecoder.decode(new byte[]{}, 60);
            FileInputStream is = null;
            for (ResourceManager.ResourcePack pack : packs) {
                // Path from the first occurrence of the version with the version removed:
                // "/a/v12/js/app.js" with version "v12" gives "/js/app.js", resolved under the
                // pack directory. If the version is absent, substring throws and the catch returns
                // the response unchanged.
                String relativePath = path.substring(path.indexOf(pack.getVersion())).replace(pack.getVersion(), "");
                String packDir = getSubDirectory(pack.describe());
                File tlFile = new File(packDir, relativePath);
                // A relative path with ".." that resolves outside the pack directory is skipped
                // like a missing file.
                if (!isInsideDirectory(packDir, tlFile) || !tlFile.exists()) {
                    continue;
                }
                is = new FileInputStream(tlFile);
                // The content type is taken from the bundle item whose checksum equals the file
                // name, falling back to the default; only building a new response counts as a hit,
                // refilling realResp does not.
                if (resp == null) {
                    for (ResourceManager.ResourceItem item : pack.getFirstBundle().getItems()) {
                        if (TextUtils.equals(item.getChecksum(), tlFile.getName())) {
                            contentType = item.getMd5();
                            break;
                        }
                    }
                    resp = new WebResourceResponse(contentType, StringDecoder.decode(new byte[]{}, 81), is);
                    // 仅在新建响应时记录命中
                    pathStats.recordHit();
                } else {
                    resp.setData(is);
                }
                // Touching the pack directory on each serve keeps evictExpired from deleting it
                // for another seven days.
                File tlDir = new File(getSubDirectory(pack.describe()));
                markUsed(tlDir);
                break;
            }

            // 没有找到本地文件时记录未命中
            if (is == null) {
                pathStats.recordMiss();
            }
        } catch (Exception ignore) {
        }
        return resp;
    }

    /**
     * Compares canonical paths; appending the separator keeps base "/c/pack" from accepting
     * "/c/pack2/x". Failure to canonicalize counts as outside.
     */
    private static boolean isInsideDirectory(String baseDir, File file) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Creates the subdirectory on demand, so lookups for uncached packs leave empty directories
     * behind.
     */
    private String getSubDirectory(String name) {
        File resDir = new File(getCacheDir(), name);
        if (!resDir.exists()) {
            resDir.mkdirs();
        }
        return resDir.getAbsolutePath();
    }

    /**
     * Sets the modification time to now; if that fails it renames the file onto itself and logs
     * when the timestamp is still older.
     */
    private void touchFile(File file) {
        try {
            if (!file.exists()) {
                return;
            }
            long nowMs = System.currentTimeMillis();
            if (!file.setLastModified(nowMs)) {
                file.renameTo(file);
                if (file.lastModified() < nowMs) {
                    LogUtils2.d(StringCipher.decode(new byte[]{}, 200), new StringBuilder(StringDecoder.decode(new byte[]{}, 193)).append(new Date(file.lastModified())).append(StringCipher.decode(new byte[]{}, 27)).append(file.getAbsolutePath()).toString());
                }
            }
        } catch (Throwable fail) {
        }
    }

    /**
     * Besides the timestamp, the directory is reported to the SDK cache manager; errors there are
     * ignored.
     */
    private void markUsed(File dir) {
        touchFile(dir);
        try {
            AdSdkManager.getInstance().getCacheManager().markUsed(dir);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Deletes every root entry, files included, last modified at least 604800000 ms (7 × 24 × 3600
     * × 1000) ago, then reports the pack named by the entry's prefix. A throw for one entry skips
     * only its report; a throw outside ends the pass quietly.
     */
    public void evictExpired(final ResourceManager.ResourceListener listener) {
        try {
            File root = new File(getCacheDir());
            for (File f : root.listFiles()) {
                long diff = System.currentTimeMillis() - f.lastModified();
                // 七天内用过的保留
                if (diff < 604800000) {
                    continue;
                }
                try {
                    FileUtils.delete(f);
                    String name = f.getName();
                    name = name.substring(0, name.indexOf(StringCipher.decode(new byte[]{}, 161)));
                    if (listener != null) {
                        listener.onPackRemoved(findResource(name));
                    }
                } catch (Throwable ignore) {
                }
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Static accessor used by the unzip task to resolve, and create, a pack's target directory.
     */
    public static String subDirectoryOf(ResourceCache cache, String name) {
        return cache.getSubDirectory(name);
    }

    /**
     * Returns the live pending set itself, not a copy.
     */
    public static Set getPendingUrls(ResourceCache cache) {
        return cache.pendingUrls;
    }
}
