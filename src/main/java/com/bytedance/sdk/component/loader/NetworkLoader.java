/*
 * Fetches the request's URL with the manager's ImageFetcher and routes the outcome. A 200
 * response's body goes as bytes, along with the response, to ByteDataHandler. It is then written
 * to the disk cache if enabled and, on the manager's executor, to the secondary cache if enabled.
 * Any other status marks a failure on the manager and ends in ErrorResult with the response's
 * status and message; any thrown Throwable ends in ErrorResult with code 1004.
 */
package com.bytedance.sdk.component.loader;

import app.strings.codec.decoder.runtime.StringDecoder;

import com.bytedance.sdk.component.image.CacheConfig;
import com.bytedance.sdk.component.image.HttpResult;
import com.bytedance.sdk.component.image.ImageFetcher;
import com.bytedance.sdk.component.image.core.ImageManager;
import com.bytedance.sdk.component.image.core.ImageRequest;
import com.bytedance.sdk.component.image.net.NetRequest;

public class NetworkLoader extends ResponseRouter {

    @Override
    public void route(ImageRequest request) {
        ImageManager manager = request.getManager();
        ImageFetcher call = manager.getFetcher();
        // Set before the call so a thrown exception leaves it false; once a response arrives, it
        // mirrors the response's own flag.
        request.setFromCache(false);
        try {
            HttpResult response = call.call(new NetRequest(request.getUrl(), request.getRequestHeaders(), request.getRequestConfig(), request.getStepListener()));
            int status = response.getCode();
            request.setFromCache(response.isFromCache());
            if (response.getCode() == 200) {
                // The body is cast to byte[]; a body of another type throws ClassCastException,
                // which the catch below turns into 1004.
                byte[] data = (byte[]) response.getBody();
                ByteDataHandler byteDataHandler = new ByteDataHandler(data, response);
                request.dispatch(byteDataHandler);
                // Caching follows the dispatch, so the bytes are handed on first.
                String cacheKey = request.getDiskCacheKey();
                final CacheConfig config = request.getCacheConfig();
                if (config.isDiskCacheEnabled()) {
                    manager.getDiskCache(request.getCacheConfig()).put(cacheKey, data);
                }
                // the secondary cache is written on the manager's executor
                manager.getExecutor().submit(new Runnable() {
                    @Override
                    public void run() {
                        // The config is checked inside the task, when it runs on the executor, not
                        // when it is submitted.
                        if (config.isSecondaryCacheEnabled()) {
                            manager.getSecondaryCache(request.getCacheConfig()).put(cacheKey, data);
                        }
                    }
                });
            } else {
                manager.markFailure();
                String.valueOf(response);
                Object data = response.getBody();
                // A body that is not a Throwable leaves the cause null.
                Throwable throwable = data instanceof Throwable ? (Throwable) data : null;

                sendError(status, response.getMessage(), throwable, request);
            }
        } catch (Throwable e) {
            // Covers failures in the fetcher call and anything thrown while dispatching or
            // caching.
            sendError(1004, StringDecoder.decode(new byte[]{}, 126), e, request);
        }
    }

    private void sendError(int code, String message, Throwable cause, ImageRequest request) {
        request.dispatch(new ErrorResult(code, message, cause));
    }

    @Override
    public String getTypeName() {
        return StringDecoder.decode(new byte[]{}, 30);
    }
}
