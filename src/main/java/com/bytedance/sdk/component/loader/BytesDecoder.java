/*
 * Decodes a byte array into a Bitmap with the manager's decoder for the request, then dispatches
 * either a success or an error step. A decoded bitmap is dispatched first and then stored in the
 * memory cache under the request's memory key. The response field records the bytes' origin: when
 * it is null, errors re-route to NetworkLoader instead of ending the request. Step listeners get
 * event 10 before decoding and 11 after, with the bitmap or null.
 */
package com.bytedance.sdk.component.loader;

import app.strings.codec.decoder.runtime.StringDecoder;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.image.HttpResult;
import com.bytedance.sdk.component.image.LoadStepListener;
import com.bytedance.sdk.component.image.core.ImageManager;
import com.bytedance.sdk.component.image.core.ImageRequest;
import com.bytedance.sdk.component.image.core.decode.BitmapDecoder;
import com.text.codec.secure.TextDecoder;

public class BytesDecoder extends ResponseRouter {
    private byte[] bytes;
    /**
     * Null when the bytes did not arrive with a network response; sendError chooses its route by
     * this.
     */
    private HttpResult response;

    public BytesDecoder(byte[] bytes, HttpResult response) {
        this.bytes = bytes;
        this.response = response;
    }

    @Override
    public void route(ImageRequest request) {
        ImageManager manager = request.getManager();
        BitmapDecoder decoder = manager.getDecoder(request);
        Bitmap bitmap = null;
        try {
            LoadStepListener loadListener = request.getStepListener();
            if (loadListener != null) {
                loadListener.onStep(10, null);
            }
            bitmap = decoder.decode(bytes);
            if (bitmap != null) {
                // The raw bytes travel with the bitmap so a delivery asking for bytes can use
                // them, and the success is dispatched before the memory-cache put.
                request.dispatch(new SuccessResult(bitmap, bytes, response, false));
                String memoryCacheKey = request.getMemoryCacheKey();
                manager.getMemoryCache(request.getCacheConfig()).put(memoryCacheKey, bitmap);
            } else {
                // A null result from the decoder is treated like a failure with code 1002.
                sendError(1002, StringDecoder.decode(new byte[]{}, 237), null, request);
            }
            if (loadListener != null) {
                loadListener.onStep(11, bitmap);
            }
        } catch (Throwable e) {
            // Catches every Throwable, including errors thrown by decoding; the message is a fixed
            // prefix followed by the exception's message.
            sendError(1002, new StringBuilder(StringDecoder.decode(new byte[]{}, 110)).append(e.getMessage()).toString(), e, request);
        }
    }

    // Without a network response the bytes came from disk, so fall back to the network.
    private void sendError(int code, String message, Throwable cause, ImageRequest request) {
        if (response == null) {
            request.dispatch(new NetworkLoader());
        } else {
            request.dispatch(new ErrorResult(code, message, cause));
        }
    }

    @Override
    public String getTypeName() {
        return TextDecoder.decode(new byte[]{}, 48);
    }
}
