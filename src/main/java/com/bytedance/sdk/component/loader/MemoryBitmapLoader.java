/*
 * Tries to satisfy a request from memory before any disk or network work. Only result types 1 and
 * 2 look in memory: usually the memory cache for the request's config, or the manager's fallback
 * bitmap sources when memory caching is skipped or disabled. A found bitmap goes straight to
 * SuccessResult with no bytes or response. Otherwise the request moves to DiskCacheLoader when
 * disk caching is enabled, or to CacheFetcher when it is not.
 */
package com.bytedance.sdk.component.loader;

import app.strings.codec.decoder.runtime.StringDecoder;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.image.FallbackBitmapSource;
import com.bytedance.sdk.component.image.core.ImageRequest;

import java.util.Collection;

public class MemoryBitmapLoader extends ResponseRouter {

    private Bitmap loadFromCache(ImageRequest request) {
        return request.getManager().getMemoryCache(request.getCacheConfig()).get(request.getMemoryCacheKey());
    }

    private Bitmap loadFromFallbacks(ImageRequest request) {
        // Sources are tried in collection order, and the first non-null bitmap wins; a null
        // collection or no match gives null.
        Collection<FallbackBitmapSource> collection = request.getManager().getFallbackSources();
        Bitmap image = null;
        if (collection == null) {
            return null;
        }
        for (FallbackBitmapSource fallback : collection) {
            image = fallback.getBitmap(request.getMemoryCacheKey());
            if (image != null) {
                break;
            }
        }
        return image;
    }

    @Override
    public void route(ImageRequest request) {
        Bitmap image = null;
        int type = request.getResultType();
        // Other types, such as 3, which SuccessResult treats as a request for raw bytes, leave
        // image null and go on to disk or fetch.
        if (type == 2 || type == 1) {
            if (request.skipMemoryCache() || request.getCacheConfig().isMemoryCacheDisabled()) {
                image = loadFromFallbacks(request);
            } else {
                image = loadFromCache(request);
            }
        }
        if (image == null) {
            if (request.getCacheConfig().isDiskCacheEnabled()) {
                request.dispatch(new DiskCacheLoader());
            } else {
                request.dispatch(new CacheFetcher());
            }
        } else {
            request.dispatch(new SuccessResult(image, null, null, false));
        }
    }

    @Override
    public String getTypeName() {
        return StringDecoder.decode(new byte[]{}, 171);
    }
}
