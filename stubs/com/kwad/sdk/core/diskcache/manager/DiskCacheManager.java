// Stand-in for the SDK class com.kwad.sdk.core.diskcache.manager.DiskCacheManager, which this repository lacks: whole ad files kept in
// the app's cache folder, one file per URL, fetched through ProxyDownloader.
package com.kwad.sdk.core.diskcache.manager;

import android.content.Context;

import com.kwad.sdk.core.network.http.ProxyDownloader;
import com.kwad.sdk.service.ServiceProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class DiskCacheManager {
    private static final DiskCacheManager INSTANCE = new DiskCacheManager();

    public static DiskCacheManager getInstance() {
        return INSTANCE;
    }

    public File getCacheFile(String url) {
        Context context = ServiceProvider.getAppContext();
        if (context == null) {
            return null;
        }
        return new File(new File(context.getCacheDir(), "ksad_disk_cache"), Integer.toHexString(url.hashCode()));
    }

    public boolean download(String url, ProxyDownloader.ProxyResult result) {
        File file = getCacheFile(url);
        if (file == null) {
            return false;
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            if (ProxyDownloader.download(url, out, result, -1, false, null)) {
                return true;
            }
        } catch (Exception e) {
            result.msg = e.getMessage();
        }
        file.delete();
        return false;
    }
}
