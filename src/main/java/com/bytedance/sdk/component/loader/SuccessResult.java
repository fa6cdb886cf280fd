/*
 * Ends a successful load, carrying the loaded value, optional raw bytes, the network response and
 * a from-cache flag. As in ErrorResult, every request waiting under the same task key gets its own
 * delivery, and then the waiting list is cleared and its key removed. Each delivery adapts the
 * value to the request's result type before building the result with ResultBuilder.
 */
package com.bytedance.sdk.component.loader;

import app.strings.codec.decoder.runtime.StringDecoder;

import com.bytedance.sdk.component.image.CacheConfig;
import com.bytedance.sdk.component.image.HttpResult;
import com.bytedance.sdk.component.image.ImageLoadListener;
import com.bytedance.sdk.component.image.core.ImageRequest;
import com.bytedance.sdk.component.image.core.ResultBuilder;
import com.text.codec.secure.TextDecoder;

import java.util.List;
import java.util.Map;

public class SuccessResult<T> extends ResponseRouter {
    /**
     * Null when the value did not come from the network; getHeaders then yields null.
     */
    private HttpResult response;
    private T data;
    private boolean fromCache;
    /**
     * May start null; the first type-3 delivery can fill it from disk, and later deliveries in the
     * same loop reuse that field.
     */
    private byte[] rawBytes;

    public SuccessResult(T data, byte[] rawBytes, HttpResult response, boolean fromCache) {
        this.data = data;
        this.response = response;
        this.fromCache = fromCache;
        this.rawBytes = rawBytes;
    }

    private Map<String, String> getHeaders() {
        if (response != null) {
            return response.getHeaders();
        }
        return null;
    }

    @Override
    public void route(ImageRequest request) {
        String imageKey = request.getTaskKey();
        Map<String, List<ImageRequest>> taskHolders = request.getManager().getTaskHolders();
        List<ImageRequest> tasks = taskHolders.get(imageKey);
        if (tasks == null) {
            deliver(request);
        } else {
            synchronized (tasks) {
                for (ImageRequest task : tasks) {
                    deliver(task);
                }
                tasks.clear();
                taskHolders.remove(imageKey);
            }
        }
    }

    private void deliver(ImageRequest request) {
        ImageLoadListener loadListener = request.getListener();
        int type = request.getResultType();
        if (loadListener != null) {
            Object value = data;
            // type 3 asks for the raw bytes, type 2 for a decoded bitmap
            if (type == 3) {
                CacheConfig config = request.getCacheConfig();
                // The disk is read only when no bytes were given and the delivering request's
                // config enables disk caching.
                if (rawBytes == null && config.isDiskCacheEnabled()) {
                    rawBytes = request.getManager().getDiskCache(config).get(request.getDiskCacheKey());
                }

                // Without bytes, the carried data is used instead.
                value = (rawBytes == null) ? data : rawBytes;

                if (!(value instanceof byte[])) {
                    loadListener.onFailed(2000, StringDecoder.decode(new byte[]{}, 46), new RuntimeException(TextDecoder.decode(new byte[]{}, 134)));
                }
            } else if (type == 2 && value instanceof byte[]) {
                try {
                    value = request.getManager().getDecoder(request).decode((byte[]) value);
                } catch (Throwable t) {
                    loadListener.onFailed(2000, StringDecoder.decode(new byte[]{}, 222), t);
                    return;
                }
            }
            // Headers come from the response, or null when there was none.
            loadListener.onSuccess(new ResultBuilder().build(request, value, getHeaders(), fromCache));
        }
    }

    @Override
    public String getTypeName() {
        return StringDecoder.decode(new byte[]{}, 21);
    }
}
