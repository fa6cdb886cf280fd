/*
 * Decodes image bytes and shows them in an ImageView, choosing a decoder from the data's leading
 * bytes. A GifView receives the raw data directly. A header equal to a fixed type string goes to
 * showAnimated (WebpDrawable or bitmap), and data that passes isAnimatedImage goes to
 * ImageDecoder. Everything else becomes an RGB_565 bitmap. Decoding runs on the calling thread,
 * and each view update is posted to the main handler.
 */
package com.bytedance.sdk.component.adexpress.utils;

import app.codec.text.table.strings.StringDecoder;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.adsdk.image.animated.WebpDrawable;
import com.bytedance.sdk.component.adexpress.widget.GifView;
import com.bytedance.sdk.component.image.decode.bitmap.BitmapLoader;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.component.utils.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class ImageLoader {

    public static void displayImage(final ImageView imageView, byte[] data, int imageWidth, final int imageHeight) {
        try {
            if (imageView instanceof GifView) {
                ((GifView) imageView).setGifData(data, false);
                return;
            }

            // The first getHeaderLength bytes are turned into a string. Data shorter than that is
            // zero-padded by copyOfRange.
            String fileType = StringUtils.bytesToString(Arrays.copyOfRange(data, 0, StringUtils.getHeaderLength()));
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 95), fileType)) {
                showAnimated(imageView, data, imageWidth, imageHeight);
            } else if (isAnimatedImage(data, 0)) {
                showWithImageDecoder(imageView, data, imageWidth, imageHeight);
            } else {
                showBitmap(imageView, data, imageWidth, imageHeight);
            }
        } catch (Throwable e) {
            // Every throwable is swallowed here, so a failed decode leaves the view as it was.
            e.getMessage();
        }
    }

    public static void showWithImageDecoder(final ImageView imageView, byte[] data, int imageWidth, final int imageHeight) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        // ImageDecoder exists only from API 28. Older devices get a static bitmap.
        if (Build.VERSION.SDK_INT >= 28) {
            ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);

            try {
                final Drawable decoded = ImageDecoder.decodeDrawable(source);

                MainHandler.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // An animated drawable must be started to play. Other drawables are set as
                        // they are.
                        if (decoded instanceof AnimatedImageDrawable) {
                            ((AnimatedImageDrawable) decoded).start();
                        }
                        imageView.setImageDrawable(decoded);
                    }
                });
            } catch (IOException e) {
                // On an IOException nothing is posted, so the view keeps its previous content.
                LogUtils2.logError(e);
            }
        } else {
            showBitmap(imageView, data, imageWidth, imageHeight);
        }

    }

    private static void showBitmap(final ImageView imageView, byte[] mImageData, final int mImageWidth, final int mImageHeight) {
        // The width and height are passed twice, along with the view's scale type and RGB_565, a
        // config that stores no alpha channel.
        BitmapLoader loader = new BitmapLoader(mImageWidth, mImageHeight, imageView.getScaleType(), Bitmap.Config.RGB_565, mImageWidth, mImageHeight);
        final Bitmap mBitmap = loader.decode(mImageData);
        // A null decode result skips the post and leaves the view unchanged.
        if (mBitmap != null) {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    imageView.setImageBitmap(mBitmap);
                }
            });
        }
    }

    private static void showAnimated(final ImageView imageView, byte[] imageData, final int imageWidth, final int imageHeight) {
        // Data that ImageHeaderChecker does not accept falls back to the bitmap path.
        if (isSupportedImage(imageData)) {
            final WebpDrawable drawable = WebpDrawable.create(ByteBuffer.wrap(imageData));
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    imageView.setImageDrawable(drawable);
                }

            });
        } else {
            showBitmap(imageView, imageData, imageWidth, imageHeight);
        }
    }

    public static boolean isSupportedImage(byte[] header) {
        // Null or empty input returns false before delegating.
        if (header == null || header.length <= 0) {
            return false;
        }
        return ImageHeaderChecker.isSupported(header);
    }

    private static boolean matchesAt(byte[] data, int offset, byte[] pattern) {
        if (pattern == null || data == null) {
            return false;
        }
        // Returns false when the pattern would run past the end, so the loop cannot index out of
        // bounds. For example, a 4-byte pattern at offset 12 needs at least 16 bytes.
        if (pattern.length + offset > data.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (data[i + offset] != pattern[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Built once at class load, from a decoded string in a decoded charset.
     */
    private static final byte[] headerMarker = toBytes(StringDecoder.decode(new byte[]{}, 30));

    // Checks the marker at offset + 12 and the flag bit at offset + 20.
    public static boolean isAnimatedImage(byte[] imageData, int offset) {
        try {
            boolean markerMatches = matchesAt(imageData, offset + 12, headerMarker);
            // matchesAt already handles short data, but the flag byte lies beyond the marker, so
            // the length is checked again before reading it. With offset 0 the array needs at
            // least 21 bytes.
            if (imageData.length <= offset + 20) {
                return false;
            }
            boolean isAnimated = (imageData[offset + 20] & 2) == 2;
            return markerMatches && isAnimated;
        } catch (Throwable e) {
            LogUtils2.logError(e);
        }
        return false;
    }

    private static byte[] toBytes(String s) {
        try {
            return s.getBytes(com.strings.codec.extra.StringDecoder.decode(new byte[]{}, 162));
        } catch (UnsupportedEncodingException e) {
            // If the charset is unsupported, the marker becomes a single zero byte.
            return new byte[1];
        }
    }
}
