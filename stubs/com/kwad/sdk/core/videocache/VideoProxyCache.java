// Stand-in for the SDK class com.kwad.sdk.core.videocache.VideoProxyCache, which this repository lacks: the first bytes of ad videos,
// kept in a cache folder and fetched through ProxyDownloader.
package com.kwad.sdk.core.videocache;

import com.kwad.sdk.core.network.http.ProxyDownloader;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class VideoProxyCache {
    private final File dir;

    public VideoProxyCache(File dir) {
        this.dir = dir;
    }

    private File fileOf(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    public boolean isCached(String url) {
        return fileOf(url).exists();
    }

    public boolean download(String url, long maxSize, ProxyDownloader.ProxyResult result, AdHttpResponseListener listener) {
        File file = fileOf(url);
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            if (ProxyDownloader.download(url, out, result, maxSize, false, listener)) {
                return true;
            }
        } catch (Exception e) {
            result.msg = e.getMessage();
        }
        file.delete();
        return false;
    }
}
