/*
 * Caches downloadable offline web packages on disk and serves WebView requests from them. init
 * loads the on-disk index into cachedPackages, then preloadPackages reads the package list from
 * the SDK config, prunes stale entries and starts downloads. A network listener repeats that
 * preload whenever WiFi or mobile data comes up. shouldInterceptRequest resolves each request to a
 * cached package by the cache key in its URL, or by trying each key in cachedUrls, and starts a
 * background download when a configured package is not cached yet. cachedPackages is the lock
 * object for index reads and writes; savePackages and loadPackages rebuild cachedUrls.
 */
package com.kwad.sdk.core.webview.offline;

import app.codec.text.strings.StringDecoder;
import app.network.log.AppLog;
import com.app.codec.text.TextDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonParserCreator;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.config.ConfigItemRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.webview.cache.HybridLoadReporter;
import com.kwad.sdk.core.webview.cache.WebCacheFiles;
import com.kwad.sdk.core.webview.offline.download.PackageChecker;
import com.kwad.sdk.core.webview.download.PackageDownloader;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.apk.AdSceneInfo;
import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExceptionCollector;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class H5PreloadManager {
    /**
     * The singleton holds mContext, which init takes from ServiceProvider.getAppContext() rather
     * than from the caller.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static volatile H5PreloadManager sInstance;
    private Context mContext;
    /**
     * Volatile because shouldInterceptRequest reads it on WebView threads without taking the init
     * lock.
     */
    private volatile boolean mHasInit = false;

    /**
     * Packages whose download passed PackageChecker, mirrored to the index file by savePackages;
     * it also serves as the lock for index reads and writes.
     */
    private final List<ApkDownloadInfo> cachedPackages = new CopyOnWriteArrayList<>();
    /**
     * Keys tried in turn by matchCachedResponse: appIds of silentInstall packages, plus cache keys
     * added by loadWebResource until the next save or load rebuilds the list.
     */
    private final List<String> cachedUrls = new CopyOnWriteArrayList<>();
    /**
     * appIds with a download in flight, so startPackageDownload does not start a second download
     * for the same package.
     */
    private final List<String> loadingUrls = new CopyOnWriteArrayList<>();

    /**
     * Stays 0 unless the offline package switch was on when the init task ran.
     */
    private long initTime;

    /**
     * A change to WiFi or mobile data reruns the whole preload; any other state is ignored.
     */
    private final NetworkMonitor.NetworkStateListener networkListener = new NetworkMonitor.NetworkStateListener() {
        @Override
        public void onNetworkStateChanged(NetworkMonitor.NetworkState networkState) {
            if (networkState == NetworkMonitor.NetworkState.NETWORK_WIFI || networkState == NetworkMonitor.NetworkState.NETWORK_MOBILE) {
                H5PreloadManager.this.preloadPackages();
            }
        }
    };

    private H5PreloadManager() {
    }

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to threads
     * that skip the synchronized block.
     */
    public static H5PreloadManager getInstance() {
        if (sInstance == null) {
            synchronized (H5PreloadManager.class) {
                if (sInstance == null) {
                    sInstance = new H5PreloadManager();
                }
            }
        }
        return sInstance;
    }

    public final long getInitTime() {
        return initTime;
    }

    /**
     * Runs at most once: a second call returns immediately, and a null context does not set the
     * flag.
     */
    public final synchronized void init(Context context) {
        if (mHasInit || context == null) {
            return;
        }
        mContext = ServiceProvider.getAppContext();

        // Set before the background task runs, so requests are intercepted even when the offline
        // switch later turns out to be off.
        mHasInit = true;
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                try {
                    if (!ConfigHosts.getBooleanValue(ConfigItemRegistry.offlinePackageSwitch)) {
                        return;
                    }
                    initTime = System.currentTimeMillis();
                    // The index must be loaded before preloading, so that packages already on disk
                    // are not downloaded again.
                    loadPackages(context);
                    preloadPackages();
                    NetworkMonitor.getInstance().registerListener(mContext, networkListener);
                } catch (Throwable throwable) {
                    ServiceProvider.get(ExceptionCollector.class).gatherException(throwable);
                }
            }
        });
    }

    /**
     * 请求H5离线包配置，并下载
     */
    public final void preloadPackages() {
        // Both this flag and the offline switch in init gate preloading; the network listener
        // calls in here directly, so only this check applies to it.
        if (!ConfigHosts.isH5PreloadEnabled()) {
            return;
        }
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                try {
                    List<ApkDownloadInfo> configPackages = getConfigPackages();
                    if (configPackages == null || configPackages.isEmpty()) {
                        return;
                    }
                    // Mutates configPackages: entries whose resource is already on disk are
                    // removed, so the loop below only downloads what is missing.
                    replaceCachedPackages(configPackages);
                    for (ApkDownloadInfo packageInfo : configPackages) {
                        // Only packageType 1 is preloaded. loadType 1 downloads on any network and
                        // loadType 2 only on WiFi, so a loadType 2 package seen on mobile data
                        // waits for a WiFi change or a cache miss.
                        if (packageInfo.packageType != 1) {
                            continue;
                        }
                        boolean allowPreloadInBackground = packageInfo.loadType == 1 ||
                                (packageInfo.loadType == 2 && NetworkUtils.isWifiConnected(mContext));
                        if (allowPreloadInBackground) {
                            startPackageDownload(packageInfo);
                        }
                    }
                } catch (Throwable throwable) {
                    ServiceProvider.get(ExceptionCollector.class).gatherException(throwable);
                }
            }
        });
    }

    @Nullable
    private List<ApkDownloadInfo> getConfigPackages() {
        SdkConfigData config = ConfigHosts.getSdkConfigData();
        if (config == null) {
            return null;
        }
        List<AdSceneInfo> configPackages = config.h5PreloadConfigs;
        if (configPackages == null) {
            return null;
        }
        List<ApkDownloadInfo> result = new ArrayList<>();
        for (AdSceneInfo configPackage : configPackages) {
            if (configPackage == null || configPackage.apkDownloadInfos == null) {
                continue;
            }
            for (ApkDownloadInfo packageInfo : configPackage.apkDownloadInfos) {
                // The config objects are filled in place, so each call rewrites appId, appName and
                // md5 on the shared config entries.
                fillPackageInfo(packageInfo, configPackage);
                if (packageInfo.isValid()) {
                    result.add(packageInfo);
                }
            }
        }
        return result;
    }

    /**
     * Returns an empty list for empty input; on malformed JSON the catch keeps only the items
     * parsed before the error.
     */
    @Deprecated
    private static List<ApkDownloadInfo> parsePackages(String jsonString, @NonNull JsonParserCreator<ApkDownloadInfo> creator) {
        List<ApkDownloadInfo> result = new ArrayList<>();
        if (TextUtils.isEmpty(jsonString)) {
            return result;
        }
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                ApkDownloadInfo info = creator.createInstance();
                info.parseJson(item);
                result.add(info);
            }
        } catch (Throwable tr) {
            // ignore
        }
        return result;
    }

    /**
     * appId becomes the scene id, which is the key that cache lookups and loadingUrls compare
     * against.
     */
    private void fillPackageInfo(ApkDownloadInfo info, AdSceneInfo sceneInfo) {
        info.appId = sceneInfo.sceneId;
        if (!TextUtils.isEmpty(info.packageUrl)) {
            String appName = WebCacheFiles.getResourceName(info.packageUrl);
            if (!TextUtils.isEmpty(appName)) {
                info.appName = appName;
                // md5 receives the local resource file from getResourceFile; replaceCachedPackages
                // later deletes a file by this value.
                info.md5 = WebCacheFiles.getResourceFile(mContext, appName);
            }
        }
    }

    /**
     * Runs under the cache lock so that the reload, pruning and save form one step against
     * concurrent downloads and lookups.
     */
    private void replaceCachedPackages(final List<ApkDownloadInfo> replacePackages) {
        synchronized (cachedPackages) {
            // Reloads from disk first, so pruning works on the index file's contents rather than a
            // possibly stale in-memory list.
            loadPackages(mContext);
            for (ApkDownloadInfo cachedPkg : cachedPackages) {
                // A cached package the config no longer lists loses its file and its cache entry;
                // CopyOnWriteArrayList iterates a snapshot, so removing inside the loop is
                // allowed.
                if (!replacePackages.contains(cachedPkg)) {
                    FileUtils.deleteFile(new File(cachedPkg.md5));
                    cachedPackages.remove(cachedPkg);
                    continue;
                }
                // 已经下载完毕的资源，不做更新
                if (FileUtils.isFileExists(WebCacheFiles.getNormalizedResourcePath(mContext, cachedPkg.appName))) {
                    replacePackages.remove(cachedPkg);
                }
            }
            // Persists the pruned list and rebuilds cachedUrls from it.
            savePackages(mContext);
        }
    }

    /**
     * Returns null when no offline resource applies, and the WebView then loads the URL normally.
     */
    @Nullable
    public final WebResourceResponse shouldInterceptRequest(String originUrl, String loadUrl) {
        if (!mHasInit) {
            return null;
        }
        // URL里有cacheKey时通过cacheKey找到离线包；否则逐个匹配已缓存的离线包
        String cacheKey = WebCacheFiles.getUrlQueryValue(originUrl);
        // A cache key in the URL means a direct lookup with timing reports around it; without one,
        // every key in cachedUrls is tried.
        if (!TextUtils.isEmpty(cacheKey)) {
            HybridLoadReporter.recordResource(loadUrl, cacheKey, originUrl);
            WebResourceResponse response = loadWebResource(cacheKey, originUrl);
            HybridLoadReporter.recordResourceTiming(loadUrl, cacheKey, originUrl);
            return response;
        } else {
            return matchCachedResponse(originUrl);
        }
    }

    /**
     * Passes isReal as true and returns the first non-null response; any error gives null, so the
     * request falls back to the network.
     */
    private WebResourceResponse matchCachedResponse(String originUrl) {
        try {
            HybridLoadReporter.ReportMessage message = new HybridLoadReporter.ReportMessage();
            synchronized (cachedPackages) {
                // Holds the cache lock across all attempts, so the cache cannot change between
                // keys.
                for (String sceneId : cachedUrls) {
                    WebResourceResponse response = loadCachedResource(sceneId, originUrl, message, true);
                    if (response != null) {
                        return response;
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    private WebResourceResponse loadWebResource(String cacheKey, String originUrl) {
        long startTime = System.currentTimeMillis();
        try {
            HybridLoadReporter.ReportMessage message = new HybridLoadReporter.ReportMessage();
            // Remembering the key lets later requests without a key be matched against this
            // package by matchCachedResponse.
            cachedUrls.add(cacheKey);
            WebResourceResponse response = loadCachedResource(cacheKey, originUrl, message, false);
            long takeTime = System.currentTimeMillis() - startTime;
            // The reported result is 1 on a hit and 2 on a miss, and a miss carries the reason
            // that loadCachedResource put in message.msg.
            if (response != null) {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 148), TextDecoder.decode(new byte[]{}, 186) + takeTime + StringDecoder.decode(new byte[]{}, 132) + originUrl);
                HybridLoadReporter.reportHybridResult(originUrl, cacheKey, 1, "", takeTime);
            } else {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 71), TextDecoder.decode(new byte[]{}, 227) + message.msg + TextDecoder.decode(new byte[]{}, 200) + originUrl);
                HybridLoadReporter.reportHybridResult(originUrl, cacheKey, 2, message.msg, takeTime);
            }
            return response;
        } catch (Throwable throwable) {
            Logger2.printStackTraceOnly(throwable);
            long takeTime = System.currentTimeMillis() - startTime;
            // An exception is also reported as result 2, with the stack trace appended to the
            // reason.
            HybridLoadReporter.reportHybridResult(originUrl, cacheKey, 2, TextDecoder.decode(new byte[]{}, 90) + AppLog.stackTraceToString(throwable), takeTime);
        }
        return null;
    }

    /**
     * sceneId is compared with appId. On a miss, message.msg records whether the package is
     * configured at all, and a configured package starts downloading so a later request can hit.
     */
    private WebResourceResponse loadCachedResource(@NonNull String sceneId, String originUrl,
                                                   HybridLoadReporter.ReportMessage message,
                                                   boolean isReal) {
        ApkDownloadInfo packageInfo = findCachedPackage(sceneId);
        if (packageInfo == null) {
            // The config list is rebuilt on every miss because findConfigPackage calls
            // getConfigPackages.
            ApkDownloadInfo configInfo = findConfigPackage(sceneId);
            if (configInfo == null) {
                message.msg = StringDecoder.decode(new byte[]{}, 111);
            } else {
                message.msg = StringDecoder.decode(new byte[]{}, 218) + configInfo.loadType;
                preloadInBackground(configInfo);
            }
            return null;
        }
        // Only a package whose download passed PackageChecker reaches here, and the interceptor
        // builds the response from its files.
        return OfflineResourceInterceptor.intercept(mContext, originUrl, packageInfo, message, isReal);
    }

    /**
     * Moves the download start off the calling thread, which may be the WebView's request thread.
     */
    private void preloadInBackground(@NonNull final ApkDownloadInfo info) {
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                if (info != null) {
                    startPackageDownload(info);
                }
            }
        });
    }

    /**
     * Checks loadingUrls, but the appId is only added in onStart, so it is PackageDownloader that
     * must call onStart before another request arrives.
     */
    private void startPackageDownload(@NonNull ApkDownloadInfo info) {
        if (loadingUrls.contains(info.appId) || TextUtils.isEmpty(info.packageUrl)) {
            return;
        }
        PackageDownloader.startDownload(info, new PackageDownloader.DownloadListener2() {
            @Override
            public void onStart(ApkDownloadInfo info) {
                // Marks the package as loading; onFailed and onCached both clear the mark, so a
                // later attempt can retry.
                loadingUrls.add(info.appId);
                Logger2.debug(TextDecoder.decode(new byte[]{}, 218), StringDecoder.decode(new byte[]{}, 251) + info.toString());
            }

            @Override
            public void onFailed(ApkDownloadInfo info) {
                Logger2.debug(TextDecoder.decode(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 86) + info.toString());
                loadingUrls.remove(info.appId);
            }

            @Override
            public void onCached(ApkDownloadInfo info) {
                Logger2.debug(TextDecoder.decode(new byte[]{}, 72), TextDecoder.decode(new byte[]{}, 237) + info.toString());
                // An unverified download is not added to the cache, but its loading mark is still
                // cleared below.
                if (PackageChecker.check(mContext, info)) {
                    Logger2.debug(TextDecoder.decode(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 197) + info.toString());
                    cachedPackages.add(info);
                    savePackages(mContext);
                    HybridLoadReporter.reportHybridLoad(info, 4);
                }
                loadingUrls.remove(info.appId);
            }
        });
    }

    /**
     * Compares the argument with appId and returns the first match; an empty key or an empty cache
     * returns null.
     */
    private ApkDownloadInfo findCachedPackage(String url) {
        synchronized (cachedPackages) {
            if (TextUtils.isEmpty(url) || cachedPackages.size() <= 0) {
                return null;
            }
            for (ApkDownloadInfo info : cachedPackages) {
                if (TextUtils.equals(url, info.appId)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Uses ObjectUtils.isEquals where findCachedPackage uses TextUtils.equals; both compare the
     * key with appId.
     */
    private ApkDownloadInfo findConfigPackage(String url) {
        List<ApkDownloadInfo> configs = getConfigPackages();
        if (configs == null || configs.isEmpty()) {
            return null;
        }
        for (ApkDownloadInfo info : configs) {
            if (ObjectUtils.isEquals(url, info.appId)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Writes the whole cache list as JSON to the index file, replacing its contents; a write error
     * is logged and cachedUrls is still rebuilt.
     */
    private void savePackages(Context context) {
        synchronized (cachedPackages) {
            FileOutputStream outputStream = null;
            try {
                File indexFile = WebCacheFiles.createCacheIndexFile(context);
                // getBytes uses the platform default charset, and InputStreamReader in
                // loadPackages reads with the same default.
                String json = JsonUtils.toJson(cachedPackages).toString();
                outputStream = new FileOutputStream(indexFile);
                outputStream.write(json.getBytes());
            } catch (Exception e) {
                Logger2.error(TextDecoder.decode(new byte[]{}, 252), TextDecoder.decode(new byte[]{}, 236));
            } finally {
                IoUtils.closeQuietly(outputStream);
            }
            // The rebuild drops any cache keys that loadWebResource added, keeping only
            // silentInstall appIds.
            cachedUrls.clear();
            for (ApkDownloadInfo cachedPackage : cachedPackages) {
                if (cachedPackage.silentInstall) {
                    cachedUrls.add(cachedPackage.appId);
                }
            }
        }
    }

    /**
     * Holds the cache lock while it replaces cachedPackages from the index file and rebuilds
     * cachedUrls.
     */
    private void loadPackages(Context context) {
        synchronized (cachedPackages) {
            List<ApkDownloadInfo> pkgList = null;
            FileInputStream inputStream = null;
            try {
                File indexFile = WebCacheFiles.createCacheIndexFile(context);
                // With no index file, pkgList stays null and the in-memory list is kept; an
                // existing but empty file clears the cache.
                if (FileUtils.isFileExists(indexFile)) {
                    inputStream = new FileInputStream(indexFile);
                    String json = StreamUtils.readAsString(new InputStreamReader(inputStream));
                    pkgList = parsePackages(json, new JsonParserCreator<ApkDownloadInfo>() {
                        @Override
                        public ApkDownloadInfo createInstance() {
                            return new ApkDownloadInfo();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(inputStream);
            }
            // Replacement happens only after the whole file is read and parsed, so a read error
            // leaves the current list unchanged.
            if (pkgList != null) {
                cachedPackages.clear();
                cachedPackages.addAll(pkgList);
            }
            cachedUrls.clear();
            for (ApkDownloadInfo cachedPackage : cachedPackages) {
                // Drops entries whose resource file is gone from disk, for example after the app
                // cache was cleared, so they are neither served nor skipped by the next preload.
                if (!FileUtils.isFileExists(WebCacheFiles.getNormalizedResourcePath(mContext, cachedPackage.appName))) {
                    cachedPackages.remove(cachedPackage);
                }
                if (cachedPackage.silentInstall) {
                    cachedUrls.add(cachedPackage.appId);
                }
            }
        }
    }
}
