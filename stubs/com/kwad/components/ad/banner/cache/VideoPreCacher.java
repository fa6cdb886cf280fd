// Stand-in for the SDK class com.kwad.components.ad.banner.cache.VideoPreCacher, which this repository lacks: fetches the first part of
// an ad's video into the video cache on a worker thread, then tells the callback.
package com.kwad.components.ad.banner.cache;

import com.kwad.sdk.core.network.http.ProxyDownloader;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.core.videocache.VideoProxyCache;
import com.kwad.sdk.core.videocache.factory.VideoCacheFactory;
import com.kwad.sdk.service.ServiceProvider;

public class VideoPreCacher {
    public static void preCacheVideo(final AdTemplate adTemplate, final AdVideoPreCacheConfig config, final PreCacheCallback callback) {
        GlobalThreadPools.getWorkerPool().execute(new Runnable() {
            @Override
            public void run() {
                String url = AdInfoUtils.getVideoUrl(AdTemplateHelper.getAdInfo(adTemplate));
                VideoProxyCache cache = VideoCacheFactory.createDefault(ServiceProvider.getAppContext());
                long maxSize = config.continueLoadingAll ? -1 : config.adVideoPreCacheSize * 1024L;
                if (cache.isCached(url) || cache.download(url, maxSize, new ProxyDownloader.ProxyResult(), null)) {
                    callback.onCacheFinished();
                } else {
                    callback.onCacheFailed();
                }
            }
        });
    }
}
