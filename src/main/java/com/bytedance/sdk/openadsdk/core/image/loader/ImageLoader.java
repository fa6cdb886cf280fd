/*
 * Loads an image through an ImageRequest and reports the outcome to an ImageCallback. Each load
 * variant builds the request from the ImageSource url and key, bounds it by the given width and
 * height, decodes to RGB_565, and turns request logging on only when the log tag is non-empty. The
 * request listener sends success to deliverResult, which wraps a byte array or Bitmap into an
 * ImageResult with a code taken from the response headers, and sends failure to deliverError.
 * finishLoad runs right after the request is started, separately from when the listener fires.
 */
package com.bytedance.sdk.openadsdk.core.image.loader;

import app.codec.StringDecoder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.component.image.ImageListener;
import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.image.LoadOptions;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.image.ImageSource;
import com.bytedance.sdk.openadsdk.net.ImageRequest;
import com.alvotec.strings.TextDecoder;

import java.util.Map;

/**
 * 图片加载入口，通过 {@link ImageRequest} 发起请求，并将结果回调给 {@link ImageCallback}。
 */
public class ImageLoader {

    /**
     * 图片加载回调。
     */
    public interface ImageCallback {
        /**
         * 加载成功。
         *
         * @param request     对应的响应对象
         * @param resultModel 结果封装
         */
        void onSuccess(ImageResponse request, ImageResult resultModel);

        /**
         * 加载失败。
         */
        void onError(int code, String message, Throwable throwable);
    }

    /**
     * Each call returns a new instance, and both of its methods do nothing.
     */
    public static EmptyImageCallback createNoOpCallback() {
        return new EmptyImageCallback();
    }

    public void load(
            ImageSource source,
            final ImageCallback imageCallback,
            int maxWidth,
            int maxHeight,
            String logTag
    ) {
        // Delegates with the scale type fixed to CENTER_INSIDE; use loadInto to choose another
        // one.
        loadInto(source, imageCallback, maxWidth, maxHeight, ImageView.ScaleType.CENTER_INSIDE, logTag);
    }

    public void loadWithOptions(
            ImageSource source,
            final ImageCallback imageCallback,
            int maxWidth,
            int maxHeight,
            String logTag,
            int requestMode,
            LoadOptions options,
            boolean timeoutRetry
    ) {
        // Same as loadIntoWithOptions with CENTER_INSIDE; requestMode, options and timeoutRetry
        // are passed through unchanged.
        loadIntoWithOptions(source, imageCallback, maxWidth, maxHeight, ImageView.ScaleType.CENTER_INSIDE, logTag, requestMode, options, timeoutRetry);
    }

    public void loadInto(
            ImageSource source,
            final ImageCallback imageCallback,
            int maxWidth,
            int maxHeight,
            ImageView.ScaleType scaleType,
            String logTag
    ) {
        // source must be non-null because its url and key are read directly, and a null or empty
        // logTag turns request logging off.
        ImageRequest
                .from(source.url)
                .key(source.key)
                .width(maxWidth)
                .height(maxHeight)
                .tag(logTag)
                .config(Bitmap.Config.RGB_565)
                .scaleType(scaleType)
                .logEnabled(!TextUtils.isEmpty(logTag))
                .start(new ImageListener() {
                    @Override
                    @ATSMethod(1)
                    public void onLoadSuccess(ImageResponse packaging) {
                        deliverResult(packaging, imageCallback);
                    }

                    @Override
                    @ATSMethod(2)
                    public void onLoadFailed(int code, String message, Throwable packaging) {
                        deliverError(code, message, packaging, imageCallback);
                    }
                });

        // Called as soon as start returns, not from the listener, so it must not assume the
        // listener has already fired.
        finishLoad();
    }

    public void loadIntoWithOptions(
            ImageSource source,
            final ImageCallback imageCallback,
            int maxWidth,
            int maxHeight,
            ImageView.ScaleType scaleType,
            String logTag,
            int requestMode,
            LoadOptions options,
            boolean timeoutRetry
    ) {
        // Unlike loadInto, this passes options and timeoutRetry to the request and starts it with
        // startWithMode, which receives requestMode along with the listener.
        ImageRequest
                .from(source.url)
                .key(source.key)
                .width(maxWidth)
                .height(maxHeight)
                .tag(logTag)
                .config(Bitmap.Config.RGB_565)
                .scaleType(scaleType)
                .options(options)
                .timeoutRetry(timeoutRetry)
                .logEnabled(!TextUtils.isEmpty(logTag))
                .startWithMode(new ImageListener() {
                    @Override
                    @ATSMethod(1)
                    public void onLoadSuccess(ImageResponse packaging) {
                        deliverResult(packaging, imageCallback);
                    }

                    @Override
                    @ATSMethod(2)
                    public void onLoadFailed(int code, String message, Throwable packaging) {
                        deliverError(code, message, packaging, imageCallback);
                    }
                }, requestMode);

        finishLoad();
    }

    /**
     * Does nothing when imageCallback is null, so neither success nor error is reported; otherwise
     * packaging must be non-null because its data is read at once.
     */
    public void deliverResult(ImageResponse packaging, ImageCallback imageCallback) {
        if (imageCallback != null) {
            Object rawImage = packaging.getData();
            // The header code is read for both payload kinds and defaults to 0 when it is absent
            // or cannot be parsed.
            int retCode = readCodeFromMap(packaging);
            if (rawImage instanceof byte[]) {
                imageCallback.onSuccess(packaging, new ImageResult((byte[]) rawImage, retCode));
            } else if (rawImage instanceof Bitmap) {
                imageCallback.onSuccess(packaging, new ImageResult((Bitmap) rawImage, retCode));
            } else {
                // Any other payload, including null data, is reported as an error with code 0 and
                // no throwable.
                imageCallback.onError(0, StringDecoder.decode(new byte[]{}, 13), null);
            }
        }
    }

    /**
     * Looks up one header under a decoded key and parses it as an int. Only a String value counts:
     * a header "200" gives 200, while "abc" throws NumberFormatException inside the try and yields
     * 0. Null headers, a missing entry or a non-String value also yield 0.
     */
    private int readCodeFromMap(ImageResponse packaging) {
        Map headers = packaging.getHeaders();
        if (headers != null) {
            try {
                Object codeObjs = headers.get(TextDecoder.decode(new byte[]{}, 56));
                if (codeObjs != null && codeObjs instanceof String) {
                    return Integer.parseInt((String) codeObjs);
                }
            } catch (Throwable e) {
            }
        }
        return 0;
    }

    /**
     * Forwards the failure details unchanged; a null callback drops them.
     */
    public void deliverError(int code, String message, Throwable packaging, ImageCallback imageCallback) {
        if (imageCallback != null) {
            imageCallback.onError(code, message, packaging);
        }
    }

    public void finishLoad() {
        // called after a load request has been issued; does nothing by default
    }

    /**
     * Callback whose two methods ignore every result and every error.
     */
    public static class EmptyImageCallback implements ImageCallback {
        @Override
        public void onSuccess(ImageResponse request, ImageResult resultModel) {
        }

        @Override
        public void onError(int code, String message, Throwable error) {
        }
    }
}
