/*
 * Preloads an ad template's video and records on the template how that was done.
 * ConfigHosts.getPreloadSize picks the mode: a negative size fetches the whole file into the disk
 * cache, a positive size fetches preloadSize times 1024 through a video proxy cache chosen by
 * ConfigHosts.getVideoCacheType, and zero skips downloading. The outcome sets the template's
 * download status and is returned to the interstitial loader, which uses it to decide whether a
 * video ad is kept.
 */
package com.kwad.components.ad.interstitial.preload;

import shield.strings.codec.text.decoder.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.interstitial.report.PreloadReporter;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter;
import com.kwad.sdk.core.network.http.ProxyDownloader;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.VideoProxyCache;
import com.kwad.sdk.core.videocache.factory.VideoCacheFactory;
import com.kwad.sdk.core.diskcache.manager.DiskCacheManager;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;

public final class MaterialPreloader {
    /**
     * A template without a video URL is reported as an error and returns false without touching
     * its download fields.
     */
    public static boolean preloadMaterial(@NonNull AdTemplate tpl) {
        final String videoUrl = AdInfoUtils.getVideoUrl(AdTemplateHelper.getAdInfo(tpl));
        if (TextUtils.isEmpty(videoUrl)) {
            PreloadReporter.getInstance().reportError(tpl, StringDecoder.decode(new byte[]{}, 104));
            return false;
        }
        PreloadReporter.getInstance().reportStart(tpl);
        int preloadSize = ConfigHosts.getPreloadSize();
        boolean isSuccess = false;
        String error = "";
        long downloadSize = 0;
        // In full-download mode an existing cache file counts as success with no download; the
        // recorded size is the cache file's length after any download, or 0 when no file object
        // came back.
        if (preloadSize < 0) {
            File cacheFile = DiskCacheManager.getInstance().getCacheFile(videoUrl);
            if (FileUtils.exists(cacheFile)) {
                isSuccess = true;
            } else {
                ProxyDownloader.ProxyResult proxyResult = new ProxyDownloader.ProxyResult();
                isSuccess = DiskCacheManager.getInstance().download(videoUrl, proxyResult);
                error = proxyResult.msg;
            }
            if (cacheFile != null) {
                downloadSize = cacheFile.length();
            }
            tpl.setDownloadSize(downloadSize);
            tpl.setDownloadType(2);
        } else if (preloadSize > 0) {
            VideoProxyCache videoCache;
            ProxyDownloader.ProxyResult proxyResult = new ProxyDownloader.ProxyResult();
            // Cache types 1 and 2 differ only in the factory's last argument, and any other value
            // uses the default cache.
            if (ConfigHosts.getVideoCacheType() == 1) {
                videoCache = VideoCacheFactory.create(ServiceProvider.getContext(), 1, 0);
            } else if (ConfigHosts.getVideoCacheType() == 2) {
                videoCache = VideoCacheFactory.create(ServiceProvider.getContext(), 1, 1);
            } else {
                videoCache = VideoCacheFactory.createDefault(ServiceProvider.getContext());
            }
            if (!videoCache.isCached(videoUrl)) {
                // An already cached URL counts as success with no download; otherwise the first
                // preloadSize times 1024 are fetched, so 300 gives 307200. The recorded size is
                // this requested amount, not a measured one.
                isSuccess = videoCache.download(videoUrl, preloadSize * 1024, proxyResult, null);
            } else {
                isSuccess = true;
            }
            error = proxyResult.msg;
            tpl.setDownloadSize(preloadSize * 1024L);
            tpl.setDownloadType(3);
        } else {
            // Zero means no preload, recorded as type 1 with size 0, and it always succeeds.
            tpl.setDownloadSize(0);
            tpl.setDownloadType(1);
            isSuccess = true;
        }
        // Status 2 marks failure and 1 success; the reported error is proxyResult.msg from the
        // download path, or stays empty when an existing disk-cache file was used.
        if (!isSuccess) {
            tpl.setDownloadStatus(2);
            PreloadReporter.getInstance().reportError(tpl, error);
            InterstitialRealTimeReporter.getInstance().reportMaterialError(error, tpl);
        } else {
            tpl.setDownloadStatus(1);
        }
        return isSuccess;
    }
}
